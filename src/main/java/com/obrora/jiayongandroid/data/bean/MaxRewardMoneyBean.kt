/*
 * Immutable holder that carries money as a String rather than a number.
 */
package com.obrora.jiayongandroid.data.bean

data class MaxRewardMoneyBean(
    val money: String
)
