package com.obrora.jiayongandroid.data.bean

/**
 *  注　释：身份证解析
 */
data class CardParseBean(
    var address:String,
    var age:Int,
    var birthday:String,
    var cardFront:String,
    var cardNo:String,
    var cardSide:String,//反面
    var checkTime:String,
    var headPic:String,
    var orderId:String,
    var realName:String,
    var sex:String,
    var status:Int,
    var userId:Int
) {
}
