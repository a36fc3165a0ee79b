/*
 * Immutable health record for a user, holding check, start and end times, a status, and a picture
 * plus a picture list.
 */
package com.obrora.jiayongandroid.data.bean

data class UserHealthInfoBean(
    val check_time: String,
    val create_time: String,
    val end_time: String,
    val id: Int,
    val picture: String,
    val picture_array: List<String>,
    val start_time: String,
    val status: Int,
    val user_id: Int
)
