package com.obrora.jiayongandroid.data.bean

/**
 * @param create_time 创建时间
 * @param damage 违约金
 * @param order_sn 订单号
 * @param title 标题
 * @param pay_time 支付时间
 * @param pay_type 支付方式
 * @param service_money 服务费
 * @param trade_no 流水号
 */
data class PayTechnicalServiceChargeBean(
    var award_id:Int = 0,
    var create_time:Long=0L,
    var damage:Double =0.00,
    var id :Int = 0 ,
    var money :Double = 0.0  ,
    var order_id:Int = 0,
    var order_sn:String = "",
    var title:String = "" ,
    var pay_time:Long = 0L ,
    var pay_type:Int = 0,
    var service_money :Double = 0.0 ,
    var service_order_no:String ="",
    var status:Int=0 ,
    var trade_no:String = "",
    var user_id:Int = 0
)
