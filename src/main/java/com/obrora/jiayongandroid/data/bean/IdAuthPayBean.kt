/*
 * Holds an id, money amount and title, defaulting to zero or empty.
 */
package com.obrora.jiayongandroid.data.bean

data class IdAuthPayBean(
    var id: Int = 0,
    var money: Double = 0.00,
    var title: String = ""
)
