package com.obrora.jiayongandroid.util

import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.Url
import kotlinx.coroutines.CancellationException
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.io.IOException

/**
 * Uploads files to the backend's storage (Index/upload, multipart); the reply's data is the file's URL.
 */
object CosUploadUtils {
    /** The uploaded file's URL, "" when the upload fails. */
    suspend fun upload(path: String): String = try {
        RxHttp.postForm(Url.baseUrl + "Index/upload").addFile("file", File(path))
            .toParser(object : ResponseAnyParser<String>() {}).await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ""
    }

    /** The URLs in the order of [paths]; throws when one fails. */
    suspend fun uploadList(paths: List<String>): List<String> =
        paths.map { path -> upload(path).ifEmpty { throw IOException("upload failed: $path") } }
}
