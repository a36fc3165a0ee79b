/*
 * Holds one polled message record: a top-level row of ids and integer codes, plus a list of
 * content entries that each carry a title, text and a flat set of order details. Every property
 * has a default, so each class can be built with no arguments, and all are var, so fields can be
 * filled in after construction.
 */
package com.obrora.jiayongandroid.data.bean

/**
 * Status, type and flag fields are plain Ints that default to 0, and contentData starts as an
 * empty list rather than null.
 */
data class PollingBean(
    var content: String = "",
    var contentData: List<ContentData> = listOf(),
    var create_time: String = "",
    var id: Int = 0,
    var is_ball: Int = 0,
    var is_dispose: Int = 0,
    var order_id: Int = 0,
    var push_type: Int = 0,
    var status: Int = 0,
    var type: Int = 0,
    var user_id: Int = 0
) {
    /**
     * Each entry pairs a title and text with one Map of details; map defaults to a fresh Map whose
     * fields are all empty strings.
     */
    data class ContentData(
        var map: Map = Map(),
        var text: String = "",
        var title: String = ""
    ) {
        /**
         * Amounts, ids and counts here are Strings, so callers must parse them before arithmetic,
         * and an unset field reads as "" rather than null. Inside ContentData the name Map refers
         * to this class, shadowing kotlin.collections.Map.
         */
        data class Map(
            var content: String = "",
            var orderId: String = "",
            var orderSn: String = "",
            var productTitle: String = "",
            var title: String = ""
            ,
            var damage_money: String = ""//损坏赔偿金
            ,
            var surplus_damage_money: String = ""//完好赔偿金
            ,
            var surplus_money: String = ""//剩余赔偿金
            ,
            var refund_money: String = ""
            ,
            var technical_id: String = ""//师傅id
            ,
            var bail_money: String = ""//保证金
            ,
            var integral: String = ""
            ,
            var penalty: String = ""
            ,
            var messagesCount: String = ""
            ,
            var bounty_money: String = ""//赏金
            ,
            var reason: String = ""
            ,
            var cancelStatus: String = ""
            ,
            var faceCount: String = ""
            ,
            var actualMoney: String = ""
            ,
            var service_mobile: String = ""//客服电话
        )
    }
}
