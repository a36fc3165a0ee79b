/*
 * Stores six mutable string fields, each defaulting to empty, so construction needs no arguments.
 */
package com.obrora.jiayongandroid.data.bean

data class BlackBean(
    var create_time: String = "",
    var head_pic: String = "",
    var blocked_id: String = "",
    var level_code: String = "",
    var sex: String = "",
    var real_name: String = "",
)
