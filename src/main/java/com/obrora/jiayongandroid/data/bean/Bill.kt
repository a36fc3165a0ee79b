/*
 * Groups five read-only order counts in a data class, each defaulting to zero.
 */
package com.obrora.jiayongandroid.data.bean

data class Bill(
    val billOrderCount: Int = 0,
    val finishOrderCount: Int = 0,
    val serviceIngOrderCount: Int = 0,
    val waitingServiceOrderCount: Int = 0,
    val waitingTakeOrderCount: Int = 0
) {

}
