/*
 * Red packet summary made of two money strings and a list of nested entries, with every field
 * defaulting to an empty or zero value.
 */
package com.obrora.jiayongandroid.data.bean

data class MyRedPacketListBean(
    var money: String="",
    var list: List<MyRedPacketBean> = emptyList(),
    var cash_money: String=""
) {
    /**
     * One list entry; its defaults allow construction without arguments.
     */
    data class MyRedPacketBean(
        var content: String="",
        var create_time: String="",
        var order_sn: String="",
        var id: Int=0,
        var insert_type: Int=0,
        var money: String="",
        var trade_no: String="",
        var intro: String="",
        var type: Int=0
    )
}
