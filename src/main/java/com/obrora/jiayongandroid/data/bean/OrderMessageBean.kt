package com.obrora.jiayongandroid.data.bean

/**
 * @param order_id 订单id
 * @param product_id 产品id
 * @param type 消息类型
 * @param level_id 等级id
 * @param is_read 是否查看过
 * @param content 内容
 * @param order_sn 订单编号
 * @param create_time 创建时间
 */
data class OrderMessageBean(
    var content: String = "",
    var create_time: String = "",
    var id: Int = 0,
    var is_read: Int = 0,
    var level_id: Int = 0,
    var order_id: Int = 0,
    var order_sn: String = "",
    var product_id: Int = 0,
    var type: String = "",
    var service: String = "",
    var is_service: String = "",
    var is_service_me: String = "",

    )
