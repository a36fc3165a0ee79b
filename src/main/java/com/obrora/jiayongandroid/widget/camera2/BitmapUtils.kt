/*
 * Saves a captured JPEG frame as a file in the cache directory, flipped left to right when asked,
 * and reports the outcome through one of two callbacks instead of a return value.
 */
package com.obrora.jiayongandroid.widget.camera2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.talrozo.mvvmlibs.utils.getContext
import java.io.File

object BitmapUtils {

    /**
     * 把一帧JPEG存为缓存目录里的文件(isMirror时左右翻转), 成功回调(路径, 文件名), 失败回调(原因)
     */
    fun savePic(data: ByteArray, isMirror: Boolean, onSuccess: (String, String) -> Unit, onFailure: (String) -> Unit) {
        try {
            // decodeByteArray gives null for bytes it cannot read, and the elvis then returns
            // right after onFailure, so onSuccess is never reached.
            var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size) ?: return onFailure("图片解析失败")
            if (isMirror) {
                // A scale of (-1, 1) mirrors the image, and createBitmap moves the result back to
                // the origin, so a 640×480 frame stays 640×480.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postScale(-1f, 1f) }, false)
            }
            val name = "face_${System.currentTimeMillis()}.jpg"
            val file = File(getContext().cacheDir, name)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            onSuccess(file.absolutePath, name)
        } catch (e: Exception) {
            onFailure(e.message ?: "保存失败")
        }
    }
}
