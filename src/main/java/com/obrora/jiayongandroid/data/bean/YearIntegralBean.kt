/*
 * Holds two Double amounts and two Int fields, surplus and year, all defaulting to zero.
 */
package com.obrora.jiayongandroid.data.bean

data class YearIntegralBean(
    var money: Double = 0.0,
    var price: Double = 0.0,
    var surplus: Int = 0,
    var year: Int = 0
)
