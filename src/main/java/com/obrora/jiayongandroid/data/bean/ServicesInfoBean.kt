/*
 * Models a service record as mutable data classes that nest Banner and Price lists; every property
 * has a default, so an instance can be built with no arguments.
 */
package com.obrora.jiayongandroid.data.bean

data class ServicesInfoBean(
    var bannerList: List<Banner> = emptyList(),
    var content: String = "",
    var id: Int = 0,
    var priceList: List<Price> = emptyList(),
    var thumb: String = "",
    var title: String = "",
    var distance: Int = 0

) {
    data class Banner(
        var id: Int = 0,
        var product_banner: String = ""
    )

    /**
     * The price stays a String with a default of "0", so callers must parse it before doing any
     * arithmetic.
     */
    data class Price(
        var charge_id: Int = 0,
        var height_name: String = "",
        var modelName: String = "",
        var place_name: String = "",
        var price: String = "0",
        var product_name: String = "",
        var unit: String = ""
    )
}
