/*
 * Four mutable integer fields, each zero by default, so the bean can be built without arguments.
 */
package com.obrora.jiayongandroid.data.bean

data class UserIntegralBean(
    var difference: Int=0,
    var integral: Int=0,
    var display: Int=0,
    var isConvert: Int=0,
)
