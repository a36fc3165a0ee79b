package com.obrora.jiayongandroid.data.bean

/**
 * @param orderId 支付的订单的id
 */
data class PayOrderIdBean(
    var orderId:Int = 0,
)
