package com.obrora.jiayongandroid.util.ext

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This date in [pattern], e.g. "yyyy-MM-dd". */
fun Date.toDateForm(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(this)

@JvmName("toDateFormOf")
fun toDateForm(date: Date, pattern: String): String = date.toDateForm(pattern)

/** An amount with at most two decimals and no trailing zeros: 12.50 -> "12.5", 3.0 -> "3". */
fun Double.toFormat(): String =
    BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

fun Int.toFormat(): String = toString()

/** The same for an amount held as text; text that is no number is given back as it is ("" for null). */
fun String?.toFormat(): String = this?.toDoubleOrNull()?.toFormat() ?: (this ?: "")

@JvmName("toFormatOf")
fun toFormat(value: Double): String = value.toFormat()

@JvmName("toFormatOf")
fun toFormat(value: String?): String = value.toFormat()
