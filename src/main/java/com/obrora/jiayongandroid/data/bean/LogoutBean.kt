/*
 * Mutable holder of a code, Int data, message and TechnicalOrder; all required.
 */
package com.obrora.jiayongandroid.data.bean

data class LogoutBean(
    var code: Int,
    var `data`: Int,
    var msg: String,
    var technicalOrder: TechnicalOrder
)
