/*
 * Builds the fixed rows of an order-detail list. A user-info row comes first, followed by title
 * and value text rows, with one rating row partway through.
 */
package com.obrora.jiayongandroid.ui.page.order

import com.obrora.jiayongandroid.net.Url

/**
 * One mutable ArrayList is shared at top level, so changes to it are seen by every reader.
 * Url.randomImageUrl() runs only once, when the list is first created.
 */
val initOrderInfoData = arrayListOf(
    OrderInfoItemBean(3, name = "用户名称", headImage = Url.randomImageUrl(), skillRating = 3.0, orderNum = 34),
    OrderInfoItemBean(1, "订单编号", "202105231209505909"),
    OrderInfoItemBean(1, "悬赏金", "悬赏金"),
    OrderInfoItemBean(1, "服务地址", "江苏省苏州市虎丘区苏州科技城***"),
    OrderInfoItemBean(1, "计费方式", "按平方米"),
    OrderInfoItemBean(1, "服务商品", "日常保洁(含擦玻璃)"),
    OrderInfoItemBean(2, serviceLevel = 5.0),
    OrderInfoItemBean(1, "附加工具", "无"),
    OrderInfoItemBean(1, "室内高度", "3米以上"),
    OrderInfoItemBean(1, "服务场所", "商品房住宅"),
    OrderInfoItemBean(1, "联系人姓名", "****明"),
    OrderInfoItemBean(1, "被服务对象性别", "男"),
    OrderInfoItemBean(1, "联系人手机号码", "130****0000"),
    OrderInfoItemBean(1, "预约服务开始时间", "2021-06-09 12:56:34"),
    OrderInfoItemBean(1, "雇主希望结束时间", "2021-06-09 12:56:34"),
    OrderInfoItemBean(1, "是否有电梯", "是"),
    OrderInfoItemBean(1, "玻璃分类", "2*2cm"),
    OrderInfoItemBean(1, "品牌型号", "格力")

)
