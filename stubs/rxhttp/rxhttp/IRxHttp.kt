// Stand-in (a working replacement) for RxHttp: IRxHttp, IAwait and the coroutine extensions
// (toParser, toClass, await, toDownload). Calls go through okhttp on Dispatchers.IO and are
// cancelled with the calling coroutine.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser
import java.io.File
import java.io.IOException
import kotlin.coroutines.resumeWithException

interface IRxHttp {
    fun newCall(): Call
}

interface IAwait<T> {
    suspend fun await(): T
}

/** Sends the request and suspends until the response headers arrive; cancelling cancels the call. */
suspend fun IRxHttp.execute(): Response = suspendCancellableCoroutine { c ->
    val call = newCall()
    c.invokeOnCancellation { call.cancel() }
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) = c.resumeWithException(e)
        override fun onResponse(call: Call, response: Response) = c.resume(response) { response.close() }
    })
}

fun <T> IRxHttp.toParser(parser: Parser<T>): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) { execute().use { parser.onParse(it) } }
}

inline fun <reified T> IRxHttp.toClass(): IAwait<T> = toParser(object : SimpleParser<T>() {})

suspend inline fun <reified T> IRxHttp.await(): T = toClass<T>().await()

/** Writes the body to [destPath] and returns that path; [progress] runs on the download's thread. */
fun IRxHttp.toDownload(
    destPath: String,
    progress: (suspend (ProgressT<String>) -> Unit)? = null
): IAwait<String> = object : IAwait<String> {
    override suspend fun await(): String = withContext(Dispatchers.IO) {
        execute().use { response ->
            if (!response.isSuccessful) throw ParseException(response.code.toString(), response.message, response)
            val body = response.body ?: throw IOException("empty body")
            val total = body.contentLength()
            val file = File(destPath).apply { parentFile?.mkdirs() }
            var done = 0L
            var last = -1
            body.byteStream().use { input ->
                file.outputStream().use { out ->
                    val buf = ByteArray(8192)
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        done += n
                        val p = if (total > 0) (done * 100 / total).toInt() else 0
                        if (progress != null && p != last) {
                            last = p
                            progress(ProgressT(p, done, total))
                        }
                    }
                }
            }
            if (last != 100) progress?.invoke(ProgressT(100, done, done, destPath))
            destPath
        }
    }
}
