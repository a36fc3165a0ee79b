/*
 * Holds three order counters, each defaulting to zero when omitted.
 */
package com.obrora.jiayongandroid.data.bean

data class ServiceTake(
    val takeServiceOrderCount: Int = 0,
    val takeCount: Int = 0,
    val haveOrderCount: Int = 0
)
