/*
 * Holds eight fields of a record, each defaulting to an empty string, 0 or 0.0.
 */
package com.obrora.jiayongandroid.data.bean

data class BailLogBean(
    var content: String = "",
    var id: Int = 0,
    var money: Double = 0.0,
    var order_sn: String = "",
    var pay_time: String = "",
    var pay_type: String = "",
    var trade_no: String = "",
    var type: Int = 0
)
