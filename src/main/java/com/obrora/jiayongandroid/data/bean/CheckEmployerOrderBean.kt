/*
 * Holds a check price and an integer check flag for an employer order.
 */
package com.obrora.jiayongandroid.data.bean

data class CheckEmployerOrderBean(
    val check_price: Double,
    var is_check: Int
)
