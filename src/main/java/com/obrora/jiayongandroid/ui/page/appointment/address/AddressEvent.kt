/*
 * Holds one address record as plain strings, including latitude and longitude; every field
 * defaults to empty and is var, so it can be filled in after construction.
 */
package com.obrora.jiayongandroid.ui.page.appointment.address

data class AddressEvent(
        var address: String = "",
        var city: String = "",
        var county: String = "",
        var first_label: String = "",
        var latitude: String = "",
        var longitude: String = "",
        var mobile: String = "",
        var province: String = "",
        var real_name: String = "",
        var second_label: String = "",
        var sex: String = "",
        var street: String = ""
)
