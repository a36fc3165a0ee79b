/*
 * Holds one comment record as the list and its adapter read it.
 */
package com.obrora.jiayongandroid.ui.page.mine.comment

data class CommentBean(
    val create_time: String,
    val id: Int,
    val order_sn: String,
    val title: String,
    val type: Int
)
