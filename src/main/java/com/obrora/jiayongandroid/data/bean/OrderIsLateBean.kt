/*
 * Holds server and employer late flags as strings, each with a money amount that defaults to 0.0.
 */
package com.obrora.jiayongandroid.data.bean

data class OrderIsLateBean(var isServerLate: String,var lataServerDamageMoney: Double = 0.0, val isEmployerLate: String, var lataEmployerDamageMoney: Double = 0.0)
