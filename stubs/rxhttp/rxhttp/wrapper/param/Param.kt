// Stand-in (a working replacement) for RxHttp's Param: method, url, parameters, headers and files
// of one request, built into an okhttp Request (query for GET, form/multipart or JSON body otherwise).
package rxhttp.wrapper.param

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * This stub's Method has only GET, POST and PATCH, while RxHttp's own Method enum also has HEAD,
 * PUT and DELETE.
 */
enum class Method {
    GET, POST, PATCH;

    val isGet get() = this == GET
    val isPost get() = this == POST
}

class Param(val method: Method, var url: String, private val json: Boolean = false) {
    private val params = LinkedHashMap<String, Any?>()
    private val files = ArrayList<Pair<String, File>>()
    private val headers = Headers.Builder()
    var isAssemblyEnabled = true

    fun add(key: String, value: Any?) = apply { params[key] = value }
    fun addAll(map: Map<String, *>) = apply { params.putAll(map) }
    fun addFile(key: String, file: File) = apply { files += key to file }
    fun addHeader(key: String, value: String) = apply { headers.add(key, value) }

    fun buildRequest(): Request {
        val builder = Request.Builder().headers(headers.build())
        if (method.isGet) {
            val httpUrl = url.toHttpUrl().newBuilder()
            params.forEach { (k, v) -> if (v != null) httpUrl.addQueryParameter(k, v.toString()) }
            return builder.url(httpUrl.build()).get().build()
        }
        return builder.url(url).method(method.name, body()).build()
    }

    private fun body(): RequestBody = when {
        json -> Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        files.isNotEmpty() -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            params.forEach { (k, v) -> if (v != null) addFormDataPart(k, v.toString()) }
            files.forEach { (k, f) -> addFormDataPart(k, f.name, f.asRequestBody("application/octet-stream".toMediaType())) }
        }.build()
        else -> FormBody.Builder().apply { params.forEach { (k, v) -> if (v != null) add(k, v.toString()) } }.build()
    }
}
