/*
 * Pairs a required order id with user and service ids that default to 0.
 */
package com.obrora.jiayongandroid.data.bean

data class TechnicalOrder(
        var order_id: Int,
        var user_id: Int=0,
        var service_id:Int=0
)
