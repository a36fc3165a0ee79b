package com.talrozo.mvvmlibs.bean

/**
 * 一次请求的结果: 状态、数据、失败时的错误码和信息
 */
class Resources<T>(val status: Status, data: T?, val message: String = "", val code: String = "") {
    /**
     * Read as non-null by the observers of SUCCESS; LOADING and FAILED carry no data.
     */
    @Suppress("UNCHECKED_CAST")
    val data: T = data as T
}
