package com.obrora.jiayongandroid.util

import com.blankj.utilcode.util.SPUtils

/**
 * The search history; cleared on logout.
 */
object SearchCacheUtils {
    fun clearHistory() = SPUtils.getInstance("searchHistory").clear()
}
