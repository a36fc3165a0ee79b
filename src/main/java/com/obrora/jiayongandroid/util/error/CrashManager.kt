package com.obrora.jiayongandroid.util.error

import android.app.Application
import android.util.Log
import java.io.File

/**
 * Uncaught exceptions are written to a crash file (the newest is [crashFile], uploaded by
 * MainActivity), then handed to the handler that was there before. State is shared by all
 * instances: MyApp installs a new one and calls init on getInstance().
 */
class CrashManager : Thread.UncaughtExceptionHandler {
    companion object {
        private val single by lazy { CrashManager() }
        private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
        private var dir: File? = null

        @JvmStatic
        fun getInstance() = single
    }

    fun init(application: Application) {
        dir = File(application.filesDir, "crash")
    }

    /** The newest crash file, null when there is none. */
    val crashFile: File?
        get() = dir?.listFiles()?.maxByOrNull { it.lastModified() }

    override fun uncaughtException(t: Thread, e: Throwable) {
        runCatching {
            dir?.let { File(it.apply { mkdirs() }, "crash_${System.currentTimeMillis()}.log").writeText(Log.getStackTraceString(e)) }
        }
        previous?.takeIf { it !is CrashManager }?.uncaughtException(t, e)
    }
}
