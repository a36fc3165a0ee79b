package com.obrora.jiayongandroid.util

import android.content.Context

object CommonUtils {
    /** The shown name of a billing-method/site item: its title (or name) field, "" when it has none. */
    fun getJffsName(context: Context, bean: Any?): String = bean?.let { b ->
        listOf("title", "name").firstNotNullOfOrNull { field ->
            runCatching { b.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(b)?.toString() }.getOrNull()
        }
    } ?: ""
}
