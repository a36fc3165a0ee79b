// Stand-in (a working replacement) for MMKV: each MMKV id is a SharedPreferences file, written at once.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val sp: SharedPreferences) {
    fun putString(key: String, value: String?) = apply { sp.edit().putString(key, value).commit() }
    fun getString(key: String, defValue: String?): String? = sp.getString(key, defValue)
    fun putBoolean(key: String, value: Boolean) = apply { sp.edit().putBoolean(key, value).commit() }
    fun getBoolean(key: String, defValue: Boolean) = sp.getBoolean(key, defValue)
    fun clear() = apply { sp.edit().clear().commit() }

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            // MMKV keeps its files under this path; this stub only returns it and stores nothing
            // there.
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String) = MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE))
    }
}
