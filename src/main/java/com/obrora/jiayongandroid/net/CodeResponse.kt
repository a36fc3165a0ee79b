package com.obrora.jiayongandroid.net

/**
 * A reply read only for its code and message.
 */
data class CodeResponse(var code: Int = 0, var msg: String = "") {
    fun success() = code == 0
}
