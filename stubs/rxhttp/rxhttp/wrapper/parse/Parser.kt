// Stand-in (a working replacement) for RxHttp's parsers: Parser, TypeParser (type arguments taken
// from the subclass's generic superclass, or given), SimpleParser (the whole body as T, via gson).
package rxhttp.wrapper.parse

import okhttp3.Response
import rxhttp.wrapper.utils.Converter
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

abstract class TypeParser<T> : Parser<T> {
    protected val types: Array<out Type>

    protected constructor() {
        var c: Class<*> = javaClass
        while (c.genericSuperclass !is ParameterizedType) c = c.superclass
        types = (c.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    protected constructor(type: Type) {
        types = arrayOf(type)
    }
}

open class SimpleParser<T> : TypeParser<T> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T =
        if (types[0] == Unit::class.java) response.close().let { Unit as T } else Converter.convertTo(response, types[0])
}
