/*
 * Read-only record of id, mobile, level, level code and creation time; servant defaults to 1,
 * real_name to empty.
 */
package com.obrora.jiayongandroid.data.bean

data class InvitationBean(
    val create_time: String,
    val id: Int,
    val level_code: String, //等级编码
    val level: Int, //等级
    val mobile: String,
    val servant: Int = 1,
    val real_name: String = "", //真实姓名
)
