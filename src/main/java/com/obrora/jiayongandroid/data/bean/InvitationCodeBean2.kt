/*
 * An entry with id, file URL, type and picture; isCheck is its only mutable field, defaulting to
 * 0.
 */
package com.obrora.jiayongandroid.data.bean

data class InvitationCodeBean2(
    val id: String,
    val fileUrl: String,
    var isCheck: Int = 0,
    val type: Int,
    val picture: String
)
