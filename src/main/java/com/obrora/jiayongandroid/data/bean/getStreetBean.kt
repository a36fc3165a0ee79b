/*
 * Holds a single site string; equality and copy() compare and carry that one value.
 */
package com.obrora.jiayongandroid.data.bean

data class getStreetBean(
    val site: String
)
