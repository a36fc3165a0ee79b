/*
 * Plain holder of an order comment's penalty, user id and type.
 */
package com.obrora.jiayongandroid.data.bean

data class OrderComment(
    var penalty:Int,
    var user_id:Int,
    var type:Int
)
