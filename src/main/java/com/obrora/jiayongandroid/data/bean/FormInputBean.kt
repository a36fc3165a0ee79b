/*
 * Describes one form input by integer fields and a module name, all defaulted.
 */
package com.obrora.jiayongandroid.data.bean

data class FormInputBean(
    var id: Int = 0,
    var input_type: Int = 0,
    var is_must: Int = 0,
    var min_value: Int = 0,
    var module_name: String = ""
)
