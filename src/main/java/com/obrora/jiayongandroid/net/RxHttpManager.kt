/*
 * Sets up RxHttp's global client once: an OkHttp client with 45-second connect, read and write
 * timeouts plus MyHttpLogInterceptor. Every request built afterwards passes through the
 * param-assembly hook. That hook adds the stored token as a "token" parameter when one exists, and
 * always sets a deviceType header. init has to run before requests are built for these settings to
 * apply.
 */
package com.obrora.jiayongandroid.net

import android.app.Application
import com.obrora.jiayongandroid.util.AccountUtils
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import java.util.concurrent.TimeUnit

/**
 * RxHttp
 */
class RxHttpManager private constructor() {
    companion object {
        fun init(context: Application) {
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(45L, TimeUnit.SECONDS)
                .readTimeout(45L, TimeUnit.SECONDS)
                .writeTimeout(45L, TimeUnit.SECONDS)
                .addInterceptor(MyHttpLogInterceptor())
                .build()
            // RxHttp's own debug logging is switched off, so logging comes from the interceptor.
            // Excluding "time" from cache keys lets requests that differ only in that parameter
            // share one cache entry.
            RxHttpPlugins.init(okHttpClient).setDebug(false, true)
                .setExcludeCacheKeys("time")
                // 全局公共参数
                .setOnParamAssembly { p ->
                    val method = p.method
                   if (method.isGet || method.isPost) {
                    }

                    //添加token
                    val token = AccountUtils.getToken()
                    // Without a token (empty string), no token parameter is sent at all, rather
                    // than an empty one.
                    if (token.isNotEmpty() )
                        p.add("token", token)
                    // Set on every request, whatever its method and whether or not a token exists.
                    p.addHeader("deviceType","android")

                }
        }
    }
}
