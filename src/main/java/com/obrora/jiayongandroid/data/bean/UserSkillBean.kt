/*
 * Holds one user skill record in mutable fields, each defaulting to an empty or zero value, so no
 * constructor argument is required.
 */
package com.obrora.jiayongandroid.data.bean

data class UserSkillBean(
        var create_time: String = "",
        var end_time: String = "",
        var id: Int = 0,
        var picture: String = "",
        var pictures: List<String> = emptyList(),
        var productTitle: String = "",
        var product_id: Int = 0,
        var skill_star: Double = 0.0,
        var start_time: String = ""
)
