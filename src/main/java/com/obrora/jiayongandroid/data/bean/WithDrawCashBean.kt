/*
 * Wraps a code, a message and a TechnicalOrder, with no defaults, so all three arguments are
 * required.
 */
package com.obrora.jiayongandroid.data.bean

data class WithDrawCashBean(var code: Int, var msg: String, var technicalOrder: TechnicalOrder)
