/*
 * Holds three immutable counts, each defaulting to zero when not supplied.
 */
package com.obrora.jiayongandroid.data.bean

data class Notice(val informCount: Int = 0,
                  val noticeAllCount: Int = 0,
                  val noticeCount: Int = 0)
