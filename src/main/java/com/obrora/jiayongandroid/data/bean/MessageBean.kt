/*
 * Holds a String count and a required ArrayList of nested List2 entries whose fields all default.
 */
package com.obrora.jiayongandroid.data.bean

data class MessageBean(
    var count: String = "",
    var list: ArrayList<List2>
) {
    data class List2(
        var notice_title: String = "",
        var create_time: String = "",
        var flag: String = "",
        var id: Int = 0,
        var notice_id: String = ""
    )
}
