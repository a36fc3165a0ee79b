/*
 * Holds sign data as a mutable data class with a nested SingInfo list; every property defaults to
 * zero or empty.
 */
package com.obrora.jiayongandroid.data.bean

data class SignInfoBean(
    var continuous_day: Int = 0,
    var integral: Int = 0,
    var isSign: Int = 0,
    var day_integral: Int = 0,
    var singInfo: List<SingInfo> = emptyList()
) {
    data class SingInfo(
        var continuous_day: Int = 0,
        var id: Int = 0,
        var sign_day_time: String = ""
    )
}
