/*
 * Holds payment parameters as strings that all default empty; `package` needs backquotes because
 * it is a Kotlin keyword.
 */
package com.obrora.jiayongandroid.data.bean

data class WechatPayBean(
    var appid: String = "",
    var noncestr: String = "",
    var `package`: String = "",
    var partnerid: String = "",
    var prepayid: String = "",
    var sign: String = "",
    var timestamp: String = "",
    var trade_type: String = ""
)
