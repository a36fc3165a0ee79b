/*
 * Holds a single success value as a string, which is empty by default.
 */
package com.obrora.jiayongandroid.data.bean

data class AliPayBean(var success: String = "")
