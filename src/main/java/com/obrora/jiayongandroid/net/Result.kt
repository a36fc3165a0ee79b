package com.obrora.jiayongandroid.net

/**
 * data has no default, so every construction passes it, even as null; code defaults to 0.
 */
data class Result<T>(
    var data: T?,
    var code: Int = 0, var message: String = ""
)
