package com.obrora.jiayongandroid.net

import rxhttp.wrapper.exception.ParseException

/**
 * The server's code of a failed call ("-1" when the call never got a reply the app could read).
 */
val Throwable.code: String
    @JvmName("codeOf") get() = (this as? ParseException)?.errorCode ?: "-1"

/**
 * The server's message of a failed call, or a short text for network failures.
 */
val Throwable.msg: String
    @JvmName("msgOf") get() = if (this is ParseException) message ?: "" else "网络异常,请稍后重试"

fun Throwable.getCode(): String = code

fun Throwable.getMsg(): String = msg

@JvmName("getCodeOf")
fun getCode(throwable: Throwable): String = throwable.code

@JvmName("getMsgOf")
fun getMsg(throwable: Throwable): String = throwable.msg
