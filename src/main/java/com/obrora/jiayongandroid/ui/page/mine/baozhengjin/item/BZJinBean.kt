/*
 * Holds one deposit detail record. Money and pay_time are kept as strings, not as numbers or
 * dates.
 */
package com.obrora.jiayongandroid.ui.page.mine.baozhengjin.item

data class BZJinBean(
    val money: String, //金额
    val trade_no: String,
    val id: Int,
    val type: Int,
    val pay_type: Int,
    val order_sn: String, //编号
    val content: String, //操作内容
    val pay_time: String, //时间
)
