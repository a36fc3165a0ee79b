/*
 * Mutable picture record in which every field has a default, so it can be built without arguments.
 */
package com.obrora.jiayongandroid.data.bean

data class UserSharePictureBean(
    var create_time: String="",
    var id: Int = 0,
    var picture: String="",
)
