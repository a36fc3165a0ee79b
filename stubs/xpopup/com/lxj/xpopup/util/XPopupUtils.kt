// Stand-in (working replacement) for XPopup's XPopupUtils: saves an image into the shared Pictures collection.
package com.lxj.xpopup.util

import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import com.lxj.xpopup.interfaces.XPopupImageLoader

object XPopupUtils {
    /** Fetches [uri] through [loader] off the main thread, inserts it into MediaStore and toasts the outcome. */
    fun saveBmpToAlbum(context: Context, loader: XPopupImageLoader?, uri: Any?) {
        val app = context.applicationContext
        // This asks for no storage permission first, unlike XPopup's saveBmpToAlbum. Where writing
        // needs that permission, the insert or write throws, and the failure toast shows.
        Thread {
            val ok = runCatching {
                val file = loader?.getImageFile(app, uri)!!
                val mime = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    .also { BitmapFactory.decodeFile(file.path, it) }.outMimeType ?: "image/jpeg"
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.${mime.substringAfter('/')}")
                    put(MediaStore.Images.Media.MIME_TYPE, mime)
                    if (Build.VERSION.SDK_INT >= 29) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val target = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                app.contentResolver.openOutputStream(target)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            }.isSuccess
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(app, if (ok) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
            }
        }.start()
    }
}
