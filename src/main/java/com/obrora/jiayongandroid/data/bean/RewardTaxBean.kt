/*
 * Holds two mutable Double amounts, actual_money and paid, each defaulting to 0.0.
 */
package com.obrora.jiayongandroid.data.bean

data class RewardTaxBean(
    var actual_money: Double = 0.0,
    var paid: Double = 0.0
)
