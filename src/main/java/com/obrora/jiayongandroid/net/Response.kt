package com.obrora.jiayongandroid.net

/**
 * The server's reply {code, msg, data}; code 0 is success.
 */
data class Response<T>(var code: Int = 0, var msg: String = "", var data: T? = null)
