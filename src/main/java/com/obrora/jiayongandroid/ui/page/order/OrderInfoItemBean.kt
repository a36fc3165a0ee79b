/*
 * One order-detail row: type decides which fields are filled, and unused fields keep their empty
 * or zero defaults.
 */
package com.obrora.jiayongandroid.ui.page.order

data class OrderInfoItemBean(
    // 1是文本，2是星级 , 3是用户信息
    val type: Int = 1,
    val title: String = "",
    val subtitle: String = "",
    val name: String = "",
    val headImage: String = "",
    val skillRating: Double = 0.0,
    val orderNum: Int = 0,
    val serviceLevel: Double = 0.0

)
