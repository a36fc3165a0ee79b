/*
 * Mutable holder of a name, Double money and id, all defaulted.
 */
package com.obrora.jiayongandroid.data.bean

data class LevelInfoBean(
    var level_name: String = "",
    var money: Double = 0.0,
    var id: Int = 0
)
