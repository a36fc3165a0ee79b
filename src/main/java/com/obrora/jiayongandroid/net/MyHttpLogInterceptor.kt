/*
 * Logs every OkHttp exchange as one error-level entry under the "OkHttp" tag. It builds the line
 * from the method, the URL and the request body read as UTF-8, then sends the request down the
 * chain. After that it appends the response body, status code and message, and returns the
 * response unchanged. If the call throws, it logs what it has so far plus the exception and
 * rethrows. The response body is read from a cloned buffer, so the caller can still consume it
 * afterwards.
 */
package com.obrora.jiayongandroid.net

import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * 日志拦截器
 */
class MyHttpLogInterceptor : Interceptor {
    private val OK_HTTP_TAG = "OkHttp"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        // One builder holds the whole exchange, so the request and its response land in a single
        // log entry instead of two that could interleave with other calls.
        val sb = StringBuilder()
        sb.append("--> ").append(request.method).append("  ")
            .append(request.url.toString())
        val requestBody = request.body
        if (requestBody != null) {
            // The body is written into a separate okio Buffer and decoded as UTF-8 only for the
            // log. A body that writes nothing adds no text.
            val requestBuffer = Buffer()
            requestBody.writeTo(requestBuffer)

            val body = requestBuffer.readString(StandardCharsets.UTF_8)
            if (body.isNotEmpty()) {
                sb.append("  ").append(body)

            }
        }
        sb.append("\n")


        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            sb.append("<-- HTTP FAILED: $e")
            LogUtils.eTag(OK_HTTP_TAG, sb.toString())
            throw e

        }

        val responseBody = response.body
        if (responseBody != null) {
            val headers = response.headers
            val source = responseBody.source()
            // The loaded bytes stay in the source's own buffer, which the app later reads as the
            // response body.
            source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
            var buffer = source.buffer


            // For gzip responses a clone is decompressed into a fresh Buffer. The compressed bytes
            // in the source stay untouched for the real consumer.
            if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
                val gzippedResponseBody = GzipSource(buffer.clone())
                buffer = Buffer()
                buffer!!.writeAll(gzippedResponseBody)
                gzippedResponseBody.close()
            }


            // readString drains the Buffer it reads from. Without this clone, the non-gzip path
            // would empty the source's buffer and leave the caller an empty body.
            val bufferClone: Buffer =buffer.clone()


            val responseBodyString =bufferClone.readString( StandardCharsets.UTF_8)

            if (responseBodyString.isNotEmpty()) {
                // Formats with an indent of 1. Only output shorter than 700 characters is kept: a
                // 699-character result is logged formatted, while 700 or more falls back to the
                // raw string.
                var responseStr = JsonUtils.formatJson(responseBodyString, 1)
                //格式化后过长则输出原文
                if (responseStr.length < 700) sb.append(responseStr) else sb.append(
                    responseBodyString
                )
            } else {
                sb.append("no body")
            }


            sb.append("\n")

        }
        // The status line is appended last, and also when the response has no body.
        sb.append("<-- ").append(response.code).append("  ").append(response.message)
        LogUtils.eTag(OK_HTTP_TAG, sb.toString())
        return response
    }

}
