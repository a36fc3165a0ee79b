/*
 * Has the same single mutable String price as ServicePriceBean, empty by default.
 */
package com.obrora.jiayongandroid.data.bean

data class ServicePriceBean2(
    var price:String = ""
) {
}
