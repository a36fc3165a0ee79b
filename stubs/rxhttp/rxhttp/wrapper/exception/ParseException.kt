// Stand-in (a working replacement) for RxHttp: ParseException, thrown when a reply can't be used;
// errorCode is the server's code (also what localizedMessage gives, as in RxHttp), message its msg.
package rxhttp.wrapper.exception

import okhttp3.Response
import java.io.IOException

class ParseException(val errorCode: String, message: String?, response: Response?) : IOException(message) {
    val requestUrl: String? = response?.request?.url?.toString()
    override fun getLocalizedMessage(): String = errorCode
    override fun toString() = "${javaClass.name}: code=$errorCode, msg=$message, url=$requestUrl"
}
