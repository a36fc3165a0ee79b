/*
 * Generic response envelope: nullable data, a code that defaults to 0, and a message that Gson
 * reads from the JSON key "msg".
 */
package com.obrora.jiayongandroid.net

import com.google.gson.annotations.SerializedName

data class Result<T>(
    var data: T?,
    var code: Int = 0, @SerializedName("msg") var message: String = ""
)
