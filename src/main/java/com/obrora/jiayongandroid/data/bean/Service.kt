/*
 * Holds five read-only Int order counts, each defaulting to zero when omitted.
 */
package com.obrora.jiayongandroid.data.bean

data class Service(
    val takeOrderAllCount: Int=0,
    val takeOrderCount: Int=0,
    val takeOrderCountTint: Int=0,
    val exclusiveOrderCountTint: Int=0,
    val exclusiveOrderCount: Int=0,
)
