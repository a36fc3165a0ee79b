/*
 * Pairs an isLate String with lataDamageMoney; they default to an empty string and 0.0.
 */
package com.obrora.jiayongandroid.data.bean

data class ServiceLateBean(
    val isLate: String="",
    val lataDamageMoney: Double=0.0,
)
