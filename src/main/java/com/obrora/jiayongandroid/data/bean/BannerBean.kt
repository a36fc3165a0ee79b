/*
 * Holds one banner record; every field defaults to empty or zero, so construction needs no
 * arguments.
 */
package com.obrora.jiayongandroid.data.bean

data class BannerBean(
        var create_time: String="",
        var id: Int=0,
        var member_name: String="",
        var picture: String="",
        var sort: Int=0,
        var status: Int=0,
        var title: String="",
        var type: Int=0,
        var video_url: String=""
)
