/*
 * Holds one order record as plain mutable fields; every property defaults to zero or an empty
 * string.
 */
package com.obrora.jiayongandroid.data.bean

data class UserTechnicalOrderBean(
    var create_time: String = "",
    var id: Int = 0,
    var money: Double = 0.0,
    var order_id: Int = 0,
    var order_sn: String = "",
    var pay_type: Int = 0,
    var status: Int = 0,
    var user_id: Int = 0
)
