/*
 * Holds one VIP record: creation time, integer level, and maximum-order string.
 */
package com.obrora.jiayongandroid.data.bean

data class MyVipBean(var create_time: String = "",
                     var level: Int = 0,
                     var max_order: String = "")
