package com.obrora.jiayongandroid

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrora.jiayongandroid.net.Url
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rxhttp.RxHttpPlugins
import stubserver.StubServer
import java.io.File

/**
 * Drives the app under Robolectric the way a user does, against the backend replacement on 127.0.0.1.
 */
object AppDriver {
    val server: StubServer by lazy { StubServer.start() }

    /** Points the app at the backend replacement (before MyApp makes its first call). */
    fun useServer(): StubServer = server.also {
        Url.baseUrl = it.baseUrl()
        Url.baseH5Url = it.h5Url()
    }

    /** Runs the main looper (and waits for network replies) until done() holds, for at most seconds (room for a loaded CI). */
    fun waitUntil(seconds: Long = 60, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** No request of the app is on its way, so no late answer can overwrite what a tap loads next. */
    fun settled() = RxHttpPlugins.getOkHttpClient().dispatcher.let { it.runningCallsCount() == 0 && it.queuedCallsCount() == 0 }

    /** Lets the main looper's clock run on (count-downs, delays). */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

    /** Opens the activity that activity started last, as Android would. */
    fun follow(activity: Activity): Activity? {
        val intent = shadowOf(activity).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts a user sees on the screen, top to bottom. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    /** Saves what the activity shows as a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
