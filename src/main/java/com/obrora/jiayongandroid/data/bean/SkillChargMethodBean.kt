/*
 * Mutable charging-option record whose fields all have defaults, so it can be built without
 * arguments; first starts as true.
 */
package com.obrora.jiayongandroid.data.bean

data class SkillChargMethodBean(
    var charge_id: Int = 0,
    var id: Int = 0,
    var title: String = "",
    var price: String = "",
    var type: String = "",
    var unit: String = "",
    var first: Boolean = true
)
