/*
 * The three states a Resources reports; observers send each one to its own handler.
 */
package com.talrozo.mvvmlibs.bean

/**
 * 数据请求状态
 */
enum class Status {
    SUCCESS, LOADING, FAILED
}
