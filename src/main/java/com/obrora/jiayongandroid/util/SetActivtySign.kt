package com.obrora.jiayongandroid.util

/**
 * Ids already shown once in this process (e.g. a polled order's prompt).
 */
class SetActivtySign private constructor() {
    companion object {
        private val single by lazy { SetActivtySign() }

        @JvmStatic
        fun getInstance() = single
    }

    private val ids = HashSet<Int?>()

    /** true the first time [id] is added, false after. */
    @Synchronized
    fun add(id: Int?): Boolean = ids.add(id)
}
