/*
 * Holds a single info string, which is empty when not set.
 */
package com.obrora.jiayongandroid.data.bean

data class AliAuthBean(
    var info: String = ""
)
