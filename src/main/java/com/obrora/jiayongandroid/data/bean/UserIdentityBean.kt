/*
 * Two mutable integer flags, is_black and is_exclusive, each zero by default.
 */
package com.obrora.jiayongandroid.data.bean

data class UserIdentityBean(
    var is_black: Int = 0,
    var is_exclusive: Int = 0,
)
