package com.obrora.jiayongandroid.data.bean

// 新订单消息数
data class OrderMessage(val OrderMessageCount: Int = 0, val mutualOrderMessageCount: Int = 0, val newOrderMessageCount: Int = 0)
