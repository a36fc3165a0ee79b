/*
 * Carries a string flag and a money amount, both defaulted, so it can be built empty.
 */
package com.obrora.jiayongandroid.data.bean

data class EmployerLateBean(
    val isQuestion: String = "",
    val damageMoney: Double = 0.0
)
