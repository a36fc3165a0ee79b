// The code RxHttp's annotation processor generates for this app (written by hand here, as the stand-in in
// stubs/rxhttp has no processor): the RxHttp request class, whose relative paths resolve against the
// app's default domain Url.baseUrl at request time, and the toXxx() functions of the app's parser classes.
package rxhttp.wrapper.param

import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.ResponseCodeParser
import com.obrora.jiayongandroid.net.Url
import okhttp3.Call
import rxhttp.IAwait
import rxhttp.IRxHttp
import rxhttp.RxHttpPlugins
import rxhttp.toParser
import java.io.File

class RxHttp private constructor(private val param: Param) : IRxHttp {

    fun add(key: String, value: Any?) = apply { param.add(key, value) }

    fun addAll(map: Map<String, *>) = apply { param.addAll(map) }

    fun addFile(key: String, file: File) = apply { param.addFile(key, file) }

    fun addHeader(key: String, value: String) = apply { param.addHeader(key, value) }

    fun setAssemblyEnabled(enabled: Boolean) = apply { param.isAssemblyEnabled = enabled }

    override fun newCall(): Call {
        // joined with one slash, as RxHttp does: the app's paths come with and without a leading "/"
        if (!param.url.startsWith("http")) param.url = Url.baseUrl.trimEnd('/') + "/" + param.url.trimStart('/')
        return RxHttpPlugins.newCall(param)
    }

    companion object {
        @JvmStatic
        fun get(url: String) = RxHttp(Param(Method.GET, url))

        @JvmStatic
        fun postForm(url: String) = RxHttp(Param(Method.POST, url))

        @JvmStatic
        fun postJson(url: String) = RxHttp(Param(Method.POST, url, json = true))

        @JvmStatic
        fun patchForm(url: String) = RxHttp(Param(Method.PATCH, url))
    }
}

/** From ResponseAnyParser: the data of the reply as T. */
inline fun <reified T> IRxHttp.toResponse(): IAwait<T> = toParser(object : ResponseAnyParser<T>() {})

/** From ResponseCodeParser. */
inline fun <reified T> IRxHttp.toResponseCode(): IAwait<Any> = toParser(object : ResponseCodeParser<T>() {})
