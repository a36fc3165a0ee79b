/*
 * A plain mutable record with snake_case fields; defaults of zero or an empty string allow a
 * no-argument constructor.
 */
package com.obrora.jiayongandroid.data.bean

data class MyAddSkillBean(
        var distance: Int = 0,
        var id: Int = 0,
        var is_add: Int = 0,
        var thumb: String = "",
        var title: String = "",
        var is_certificate: Int = 0,
        var user_hint: String = ""

)
