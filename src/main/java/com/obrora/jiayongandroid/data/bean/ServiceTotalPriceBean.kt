/*
 * Wraps one mutable price, held as a String rather than a number.
 */
package com.obrora.jiayongandroid.data.bean

data class ServiceTotalPriceBean(var price: String = "")
