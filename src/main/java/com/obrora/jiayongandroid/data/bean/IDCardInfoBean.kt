/*
 * Immutable ID card record with ten required fields; id is Int, status is Boolean, and the rest
 * are Strings.
 */
package com.obrora.jiayongandroid.data.bean

data class IDCardInfoBean(
    val address: String,
    val birthday: String,
    val card_front: String,
    val card_no: String,
    val card_side: String,
    val head_pic: String,
    val id: Int,
    val real_name: String,
    val sex: String,
    val status: Boolean
)
