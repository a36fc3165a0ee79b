/*
 * Mutable holder; every field defaults to empty or zero, allowing no-argument construction.
 */
package com.obrora.jiayongandroid.data.bean

data class LaunchBean(
    var fileUrl: String = "",
    var id: Int = 0,
    var stopTime: Int = 0,
    var type: Int = 0
)
