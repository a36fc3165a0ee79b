/*
 * Holds one mutable price kept as a String, empty by default.
 */
package com.obrora.jiayongandroid.data.bean

data class ServicePriceBean(
    var price:String = ""
) {
}
