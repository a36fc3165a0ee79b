package com.obrora.jiayongandroid

import android.app.Activity
import com.obrora.jiayongandroid.AppDriver.follow
import com.obrora.jiayongandroid.AppDriver.texts
import com.obrora.jiayongandroid.ui.page.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): serves the backend replacement on 127.0.0.1, boots MyApp and the launcher
 * activity from the manifest under Robolectric, follows the screens the app opens for a new user, and saves a
 * screenshot and the visible texts of the screen it reaches into target/start/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppDriver.useServer()
        // the device holds a GPS fix in the replacement's seed city, as a phone with location on does
        AppDriver.locate(AppDriver.seedCityFix())
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppDriver.waitUntil(3) { false }
        save(screen, "1-splash")
        // a new user first accepts the agreement, as a person would
        screen.findViewById<android.view.View>(R.id.btnAgree)?.performClick()
        AppDriver.waitUntil(3) { false }
        AppDriver.advance(5000)
        while (true) screen = follow(screen)?.also { AppDriver.waitUntil(3) { false } } ?: break
        save(screen, "2-" + screen.javaClass.simpleName)
    }

    private fun save(activity: Activity, name: String) {
        val dir = File("target/start")
        AppDriver.screenshot(activity, File(dir, "$name.png"))
        File(dir, "$name.txt").writeText(texts(activity.window.decorView).joinToString("\n"))
        println("start: ${activity.javaClass.name} -> target/start/$name.png\n" + File(dir, "$name.txt").readText())
    }
}
