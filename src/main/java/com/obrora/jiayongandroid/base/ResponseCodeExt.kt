package com.obrora.jiayongandroid.base

import com.obrora.jiayongandroid.net.ResponseCodeParser
import rxhttp.IAwait
import rxhttp.IRxHttp
import rxhttp.toParser

/**
 * The request's reply read for its code only (ResponseCodeParser): Any() on code 0, a
 * ParseException with the server's code and msg otherwise.
 */
fun IRxHttp.toResponseCode(): IAwait<Any> = toParser(object : ResponseCodeParser<Any>() {})

/** The same, in the form called with a type argument (the reply's data is not read). */
@JvmName("toResponseCodeOf")
fun <T> IRxHttp.toResponseCode(): IAwait<Any> = toResponseCode()
