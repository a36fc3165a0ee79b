/*
 * Plain data holder for an id, level name and amount, defaulting to zero or empty.
 */
package com.obrora.jiayongandroid.data.bean

data class VipLevelInfoBean(
    var id: Int = 0,
    var level_name: String = "",
    var money: Double = 0.0
)
