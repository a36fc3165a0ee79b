// Stand-in for the lnkj gallery saver (com.lnkj.gallerysaver): copies a local file, or downloads a URL over okhttp,
// into the MediaStore (Pictures / Movies) and calls back on the main thread once it is saved.
package com.lnkj.gallerysaver

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.InputStream

object GalleryUtils {
    private val client by lazy { OkHttpClient() }
    private val main = Handler(Looper.getMainLooper())

    fun saveVideoToGallery(context: Context, path: String, saveImageCallback: () -> Unit) =
        save(context.applicationContext, path, true, saveImageCallback)

    fun saveImageToGalleryWithUrl(context: Context, url: String, saveImageCallback: () -> Unit) =
        save(context.applicationContext, url, false, saveImageCallback)

    private fun save(context: Context, source: String, video: Boolean, done: () -> Unit) {
        Thread {
            val ok = runCatching {
                open(source).use { insert(context, it, source, video) }
            }.isSuccess
            main.post { if (ok) done() else Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show() }
        }.start()
    }

    private fun open(source: String): InputStream {
        val local = File(if (source.startsWith("file://")) Uri.parse(source).path!! else source)
        if (local.isFile) return local.inputStream()
        val response = client.newCall(Request.Builder().url(source).build()).execute()
        if (!response.isSuccessful) { response.close(); error("HTTP ${response.code}") }
        return response.body!!.byteStream()
    }

    private fun insert(context: Context, input: InputStream, source: String, video: Boolean) {
        val ext = MimeTypeMap.getFileExtensionFromUrl(source).ifEmpty { if (video) "mp4" else "jpg" }
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: if (video) "video/mp4" else "image/jpeg"
        val name = "${System.currentTimeMillis()}.$ext"
        val dir = if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            if (Build.VERSION.SDK_INT >= 29) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            } else {
                @Suppress("DEPRECATION")
                val file = File(Environment.getExternalStoragePublicDirectory(dir).apply { mkdirs() }, name)
                @Suppress("DEPRECATION")
                put(MediaStore.MediaColumns.DATA, file.path)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(collection, values) ?: error("MediaStore refused $name")
        try {
            (resolver.openOutputStream(uri) ?: error("no stream for $uri")).use { input.copyTo(it) }
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            throw e
        }
        if (Build.VERSION.SDK_INT >= 29) resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
    }
}
