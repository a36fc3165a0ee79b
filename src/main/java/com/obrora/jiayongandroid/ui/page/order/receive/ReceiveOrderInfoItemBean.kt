package com.obrora.jiayongandroid.ui.page.order.receive

/**
 * Every field has a default, so it can be built without arguments.
 */
data class ReceiveOrderInfoItemBean(
    val type: Int = 1,
    val title: String = "", // 标题
    val subtitle: String = "", // 副标题
    val name: String = "", // 名字
    val headImage: String = "", // 头像
    val mobile: String = "", // 电话
    val serviceLevel: Double = 0.0, // 评分
)
