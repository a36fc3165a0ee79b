/*
 * Holds Double values for star levels and a price kept as a String, all mutable and defaulted.
 */
package com.obrora.jiayongandroid.data.bean

data class ServiceStarBean(var five_star: Double = 0.0, var four_star: Double = 0.0, var price: String = "", var six_star: Double = 0.0, var three_star: Double = 0.0, var two_star: Double = 0.0)
