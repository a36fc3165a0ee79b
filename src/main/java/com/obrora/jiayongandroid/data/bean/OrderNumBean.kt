package com.obrora.jiayongandroid.data.bean

/**
 * @param count  数量
 */
data class OrderNumBean(
    var count: Int = 0

)
