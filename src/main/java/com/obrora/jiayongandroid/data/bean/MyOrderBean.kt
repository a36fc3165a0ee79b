package com.obrora.jiayongandroid.data.bean

/**
 * No field has a default or is nullable, so every value must be supplied; technicalOrder is typed
 * Any, so its type must be checked before use.
 */
data class MyOrderBean(
    val create_time: String,//订单创建时间
    val id: Int,//订单id
    val order_sn: String,//订单号
    val productTitle: String,//产品名称
    val product_id: Int,//产品id
    val serviceAddress: String,//服务地址
    val serviceTime: String,//服务时间
    val start_time: String,//开始时间
    val service_order_time: String,//服务方抢单时间
    val affirm_start_time: String,//对方确认给服务时间
    val cancel_order_time: String,//订单取消时间
    val service_address: Int,  //服务地址id
    val service_stat: Int,//服务状态
    val total_price: Double,//服务费用
    val type: Int,//订单类型
    val status: Int,//订单状态
    val employer_comment: Int, //服务者是否对雇主已评价
    val cancel_status: Int,//取消状态
    val technicalOrder: Any,
    val service_comment: Int, //雇主是否评价

)
