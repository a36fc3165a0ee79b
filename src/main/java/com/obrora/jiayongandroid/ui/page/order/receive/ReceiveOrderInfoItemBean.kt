/*
 * Defines one row of an order detail list, where type picks how the row is drawn, and a top-level
 * list of rows in display order: a user-info row first, then text rows with one star row rated 3.0
 * among them. The list is built once, on first use, so the Url.randomImageUrl() result stays fixed
 * for the process. It is one mutable ArrayList shared by every reader.
 */
package com.obrora.jiayongandroid.ui.page.order.receive

import com.obrora.jiayongandroid.net.Url

/**
 * Every field has a default, so each row sets only the fields its type uses, and a row with no
 * type given is a text row (type 1).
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

// 用来记录显示的订单数据
val initReceiveOrderInfoData = arrayListOf(
    // 1 文本
    // 2 星级
    // 3 用户信息
    ReceiveOrderInfoItemBean(type = 3, title =  "", subtitle = "", name = "用户名称", headImage = Url.randomImageUrl(), mobile = "17800000001"),
    ReceiveOrderInfoItemBean(type = 1, title =  "订单编号", subtitle = "202105231209505909"),
    ReceiveOrderInfoItemBean(type = 1, title =  "悬赏金", subtitle = "悬赏金"),
    ReceiveOrderInfoItemBean(type = 1, title =  "服务地址", subtitle = "江苏省苏州市虎丘区苏州科技城***"),
    ReceiveOrderInfoItemBean(type = 1, title =  "计费方式", subtitle = "按平方米"),
    ReceiveOrderInfoItemBean(type = 1, title =  "服务商品", subtitle = "日常保洁(含擦玻璃)"),
    ReceiveOrderInfoItemBean(type = 2, title =  "服务星级", subtitle = "", serviceLevel = 3.0),
    ReceiveOrderInfoItemBean(type = 1, title =  "附加工具", subtitle = "无"),
    ReceiveOrderInfoItemBean(type = 1, title =  "室内高度", subtitle = "3米以上"),
    ReceiveOrderInfoItemBean(type = 1, title =  "服务场所", subtitle = "商品房住宅"),
    ReceiveOrderInfoItemBean(type = 1, title =  "联系人姓名", subtitle = "****桐"),
    ReceiveOrderInfoItemBean(type = 1, title =  "被服务对象性别", subtitle = "男"),
    ReceiveOrderInfoItemBean(type = 1, title =  "联系人手机号码", subtitle = "188****0987"),
    ReceiveOrderInfoItemBean(type = 1, title =  "预约服务开始时间", subtitle = "2021-06-09 12:56:34"),
    ReceiveOrderInfoItemBean(type = 1, title =  "雇主希望结束时间", subtitle = "2021-06-09 12:56:34"),
    ReceiveOrderInfoItemBean(type = 1, title =  "是否有电梯", subtitle = "是"),
    ReceiveOrderInfoItemBean(type = 1, title =  "玻璃分类", subtitle = "2*2cm"),
    ReceiveOrderInfoItemBean(type = 1, title =  "品牌型号", subtitle = "格力")
)
