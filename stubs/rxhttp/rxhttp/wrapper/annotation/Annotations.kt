// Stand-in (a working replacement) for RxHttp's annotations: @DefaultDomain marks the base URL that
// relative paths resolve against; @Parser names a parser whose toXxx() function RxHttp's processor
// generates (here written by hand into rxhttp.wrapper.param.RxHttp's file and rxhttp's Generated file).
package rxhttp.wrapper.annotation

import kotlin.reflect.KClass

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class DefaultDomain

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class Parser(val name: String, val wrappers: Array<KClass<*>> = [])
