package com.obrora.jiayongandroid.data.bean

/**
 * 身份认证获取成功后的信息
 */
data class IdAuthResultBean(
    //住址
    var Address: String = "",
    //高级信息
    var AdvancedInfo: String = "",
    //签发机关
    var Authority: String = "", // XXXX公安局
    //出生日期
    var Birth: String = "",
    //身份证号
    var IdNum: String = "",
    //姓名
    var Name: String = "",
    //民族
    var Nation: String = "", // 汉
    //请求id
    var RequestId: String = "",
    //性别
    var Sex: String = "", // 男
    //有效期
    var ValidDate: String = "" // 20xxxxx-203xxx
)
