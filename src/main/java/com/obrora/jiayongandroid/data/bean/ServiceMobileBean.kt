/*
 * Wraps one mobile String, which has no default and must always be supplied.
 */
package com.obrora.jiayongandroid.data.bean

data class ServiceMobileBean(
    val mobile: String
)
