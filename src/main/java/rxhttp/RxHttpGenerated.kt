// The toXxx() functions RxHttp's annotation processor generates into package rxhttp for the app's @Parser
// classes (written by hand here; see rxhttp/wrapper/param/RxHttp.kt).
package rxhttp

import com.obrora.jiayongandroid.net.ResponseCodeParser
import com.obrora.jiayongandroid.net.ResponseParser
import com.obrora.jiayongandroid.net.Result

/** From ResponseParser: the reply as Result<T>, its message from the server's msg. */
inline fun <reified T> IRxHttp.toResponse(): IAwait<Result<T>> = toParser(object : ResponseParser<T>() {})

/** From ResponseCodeParser. */
inline fun <reified T> IRxHttp.toResponseCode(): IAwait<Any> = toParser(object : ResponseCodeParser<T>() {})
