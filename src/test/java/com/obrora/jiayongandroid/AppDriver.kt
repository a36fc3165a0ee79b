package com.obrora.jiayongandroid

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.os.bundleOf
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.obrora.jiayongandroid.databinding.FragmentRegisterBinding
import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.ui.page.login.LoginActivity
import com.obrora.jiayongandroid.ui.page.login.register.RegisterFragment
import com.obrora.jiayongandroid.util.AccountUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rxhttp.RxHttpPlugins
import stubserver.StubServer
import java.io.File

/**
 * Drives the app under Robolectric the way a user does, against the backend replacement on 127.0.0.1.
 */
object AppDriver {
    val server: StubServer by lazy { StubServer.start() }

    /**
     * Points the app at the backend replacement (before MyApp makes its first call), and hands utilcode this test's Application, as
     * utilcode's file provider does when a process starts (Robolectric starts no providers; each test has a new Application).
     */
    fun useServer(): StubServer = server.also {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        Url.baseUrl = it.baseUrl()
        Url.baseH5Url = it.h5Url()
    }

    /**
     * Sets the device's location as a phone has it: the app's location permission granted and, with a fix, the location
     * switch on and that GPS fix held by Android's LocationManager; without one (null) the switch is off.
     */
    fun locate(fix: Location?) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(fix != null)
        if (fix != null) manager.setProviderEnabled(fix.provider, true)
        if (fix != null) manager.simulateLocation(fix)
    }

    /** A GPS fix in the replacement's seed city (Beijing, Dongcheng), with the place names AMap's reverse geocoding gives it. */
    fun seedCityFix() = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 39.914
        longitude = 116.404
        accuracy = 10f
        time = System.currentTimeMillis()
        extras = bundleOf("province" to "北京市", "city" to "北京市", "district" to "东城区", "street" to "南池子大街",
            "address" to "北京市东城区南池子大街", "aoiName" to "南池子")
    }

    /**
     * Registers on the login screen's register tab as a user does, with the server's SMS code; returns that login screen once
     * this new user is saved (the screen it opens is its next started activity).
     */
    fun register(mobile: String, password: String = "abc123"): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil { login.supportFragmentManager.fragments.any { it is RegisterFragment } }
        val form = (login.supportFragmentManager.fragments.first { it is RegisterFragment } as RegisterFragment).binding as FragmentRegisterBinding
        form.etMobile.setText(mobile)
        form.tvSendCode.performClick()
        waitUntil { server.lastSmsCode(mobile) != null && !form.tvSendCode.isEnabled }
        form.etPassword.setText(password)
        form.etRePassword.setText(password)
        form.etCode.setText(server.lastSmsCode(mobile))
        form.cbAgreement.isChecked = true
        form.btnRegister.performClick()
        waitUntil { AccountUtils.getUser()?.mobile == mobile }
        return login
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
