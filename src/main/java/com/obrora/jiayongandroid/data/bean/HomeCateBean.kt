/*
 * A category entry whose mutable choosed flag starts false unless set.
 */
package com.obrora.jiayongandroid.data.bean

data class HomeCateBean(
    var id: Int = 0,
    var sort: Int = 0,
    var status: Int = 0,
    var title: String = "",
    var choosed: Boolean = false
)
