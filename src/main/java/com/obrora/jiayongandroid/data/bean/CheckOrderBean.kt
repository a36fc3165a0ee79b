/*
 * Pairs a money amount with an order id; both default to zero.
 */
package com.obrora.jiayongandroid.data.bean

data class CheckOrderBean(
    var money: Double = 0.0,
    var orderId:Int = 0
)
