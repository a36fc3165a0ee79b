// Stand-in (a working replacement) for RxHttp's Converter: reads the body and converts it with gson
// into rawType<types...> (nested when rawType takes fewer type arguments, e.g. Response<List<T>>).
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import java.lang.reflect.Type

object Converter {
    private val gson = Gson()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> convertTo(response: Response, rawType: Type, vararg types: Type): R {
        val type = parameterize(rawType, types.toList())
        val text = response.body?.string() ?: throw ParseException("-1", "empty body", response)
        if (type == String::class.java) return text as R
        return gson.fromJson<R>(text, type) ?: throw ParseException("-1", "empty body", response)
    }

    private fun parameterize(raw: Type, args: List<Type>): Type {
        if (args.isEmpty() || raw !is Class<*>) return raw
        val n = raw.typeParameters.size
        return when {
            n == 0 || n > args.size -> raw
            n == args.size -> TypeToken.getParameterized(raw, *args.toTypedArray()).type
            else -> TypeToken.getParameterized(raw, parameterize(args[0], args.drop(1))).type
        }
    }
}
