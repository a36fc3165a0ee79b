package com.obrora.jiayongandroid.ui.page.order.receive

import com.obrora.jiayongandroid.net.Url

// 用来记录显示的订单数据
val initReceiveOrderInfoData = arrayListOf(
    // 1 文本
    // 2 星级
    // 3 用户信息
    ReceiveOrderInfoItemBean(itemType = 3, tag =  "", value = "", userName = "用户名称", userHeadImg = Url.randomImageUrl(), userPhoneNumber = "17800000001"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "订单编号", value = "202105231209505909"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "悬赏金", value = "悬赏金"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "服务地址", value = "江苏省苏州市虎丘区苏州科技城***"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "计费方式", value = "按平方米"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "服务商品", value = "日常保洁(含擦玻璃)"),
    ReceiveOrderInfoItemBean(itemType = 2, tag =  "服务星级", value = "", starLevel = 3.0),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "附加工具", value = "无"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "室内高度", value = "3米以上"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "服务场所", value = "商品房住宅"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "联系人姓名", value = "****桐"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "被服务对象性别", value = "男"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "联系人手机号码", value = "188****0987"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "预约服务开始时间", value = "2021-06-09 12:56:34"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "雇主希望结束时间", value = "2021-06-09 12:56:34"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "是否有电梯", value = "是"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "玻璃分类", value = "2*2cm"),
    ReceiveOrderInfoItemBean(itemType = 1, tag =  "品牌型号", value = "格力")
)
