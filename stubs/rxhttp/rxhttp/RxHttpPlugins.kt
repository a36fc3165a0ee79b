// Stand-in (a working replacement) for RxHttp: RxHttpPlugins — the shared OkHttpClient and the
// global parameter hook applied to every request whose assembly is enabled.
package rxhttp

import okhttp3.Call
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.Param

object RxHttpPlugins {
    private var client: OkHttpClient? = null
    private var onParamAssembly: ((Param) -> Unit)? = null
    private var excludeCacheKeys: Array<out String> = emptyArray()

    @JvmStatic
    fun init(okHttpClient: OkHttpClient) = apply { client = okHttpClient }

    fun setDebug(debug: Boolean, segmentPrint: Boolean) = this

    fun setExcludeCacheKeys(vararg keys: String) = apply { excludeCacheKeys = keys }

    fun setOnParamAssembly(assembly: (Param) -> Unit) = apply { onParamAssembly = assembly }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }

    /** Runs the global hook (if the request allows it) and makes the okhttp call. */
    @JvmStatic
    fun newCall(param: Param): Call {
        if (param.isAssemblyEnabled) onParamAssembly?.invoke(param)
        return getOkHttpClient().newCall(param.buildRequest())
    }
}
