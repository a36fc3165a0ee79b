/*
 * Wraps a code, a message and a string payload; all three constructor arguments are required.
 */
package com.obrora.jiayongandroid.data.bean

data class WithDrawCashDateBean(var code: Int, var msg: String, var data: String)
