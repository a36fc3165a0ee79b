/*
 * Holds one order's details as plain values: ids, prices and status codes as Int, times and text
 * as String, plus a list of named module entries.
 */
package com.obrora.jiayongandroid.data.bean

/*
* 订单详情
* */
data class OrderDetailBean(
    val check_status: String,
    val create_time: String,
    val exclusive_id: Int,
    val id: Int,
    val is_comment: Int,
    val list: List<List9>,
    val order_sn: String,
    val picture: String,
    val product_id: Int,
    val property: String,
    val serviceAddress: String,
    val service_address: Int,
    val service_id: Int,
    val service_price: Int,
    val service_stat: Int,
    val status: Int,
    val total_price: Int,
    val type: Int,
    val user_id: Int
) {
    /**
     * Each entry pairs a module name with its value, both kept as strings.
     */
    data class List9(
        val id: String,
        val module_name: String,
        val module_value: String
    )
}
