/*
 * Runs the app's first jobs under Robolectric against the stub server: the launch screen's two
 * exits, registration, mobile-and-password login, the forgot-password reset and the main screen's
 * bottom bar. Each test instance points the app at the shared server through its field
 * initializer, and @Before then stores the agreement flag. The register and loggedOut helpers
 * build on AppDriver.register, so every test starts from a new mobile number. The tests run the
 * main looper with waitUntil, move its clock on with advance and open started activities with
 * follow, so assertions are checked only after the server's replies have been handled.
 */
package com.obrora.jiayongandroid

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.chaychan.library.BottomBarItem
import com.chaychan.library.BottomBarLayout
import com.obrora.jiayongandroid.ui.page.invitation.share.InvitationShareActivity2
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import com.obrora.jiayongandroid.AppDriver.follow
import com.obrora.jiayongandroid.AppDriver.texts
import com.obrora.jiayongandroid.AppDriver.waitUntil
import com.obrora.jiayongandroid.databinding.ActivityForgetBinding
import com.obrora.jiayongandroid.databinding.FragmentLoginBinding
import com.obrora.jiayongandroid.ui.page.login.LoginActivity
import com.obrora.jiayongandroid.ui.page.login.forget.ForgetActivity
import com.obrora.jiayongandroid.ui.page.login.login.LoginFragment
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.splash.SplashActivity
import com.obrora.jiayongandroid.util.AccountUtils
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The jobs of the start: launch, register, login and the main screen's tabs, through the app as it is joined,
 * against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /**
     * Kept in the companion so every test instance the run creates continues the same sequence,
     * and no two tests register the same mobile.
     */
    companion object {
        var counter = 0
    }

    private val server = AppDriver.useServer()

    /**
     * Stores false under kShowAgreementDialog before each test; StartApp, which skips this step,
     * taps btnAgree instead.
     */
    @Before
    fun agreed() = SPUtils.getInstance().put("kShowAgreementDialog", false)

    /**
     * Counter 0 gives 13810000000 and counter 1 gives 13810000001, eleven digits as long as the
     * counter stays below 90000000.
     */
    private fun newMobile() = "138" + (10000000 + counter++).toString()

    /** Registers through the register tab as a user does and returns the screen it opened. */
    private fun register(mobile: String, password: String = "abc123") = follow(AppDriver.register(mobile, password))

    /** A registered user who left the main screen and logged out (its requests answered first, as Settings' 退出登录 leaves it). */
    private fun loggedOut(mobile: String) {
        // register returns the main screen that registration opened; finishing it leaves only the
        // stored login behind.
        register(mobile, "abc123")!!.finish()
        // Logging out only once no call is running or queued keeps a late reply to the main
        // screen's requests from changing the state the next steps check.
        waitUntil { AppDriver.settled() }
        AccountUtils.logout()
    }

    /**
     * reified lets the is-check see F at run time; the cast to BaseVMFragment gives callers its
     * binding, and first throws if no such fragment is attached.
     */
    private inline fun <reified F> fragment(activity: FragmentActivity): com.obrora.jiayongandroid.base.BaseVMFragment<*, *> =
        activity.supportFragmentManager.fragments.first { it is F } as com.obrora.jiayongandroid.base.BaseVMFragment<*, *>

    @Test
    fun launchShowsTheServersLaunchScreenThenLoginWhenLoggedOut() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val skip = splash.findViewById<TextView>(R.id.tvSkip)
        // The skip label gets its count once the launch data has arrived; waitUntil returns false
        // after 60 seconds, and the assert then fails.
        assertTrue(waitUntil { skip.text.startsWith("跳过 ") })
        assertTrue(server.requests().any { it.contains("Index/getLaunchList") })
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.ivSplash).visibility)
        // Moves the looper clock 4 seconds on, so the count-down ends and the splash screen starts
        // its next activity without a tap.
        AppDriver.advance(4000)
        assertEquals(LoginActivity::class.java, follow(splash)?.javaClass)
    }

    @Test
    fun launchGoesToTheMainScreenWhenLoggedIn() {
        // Leaves this new user saved, which sends the splash screen to the main screen instead of
        // login.
        register(newMobile())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.findViewById<TextView>(R.id.tvSkip).text.startsWith("跳过 ") }
        AppDriver.advance(4000)
        assertEquals(MainActivity::class.java, follow(splash)?.javaClass)
    }

    @Test
    fun registerWithTheServersSmsCodeOpensTheMainScreen() {
        val mobile = newMobile()
        assertEquals(MainActivity::class.java, register(mobile)?.javaClass)
        assertEquals(mobile, AccountUtils.getUser()?.mobile)
    }

    @Test
    fun loginWithMobileAndPassword() {
        val mobile = newMobile()
        loggedOut(mobile)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = fragment<LoginFragment>(login).binding as FragmentLoginBinding
        form.etMobile.setText(mobile)
        form.etPassword.setText("wrong1")
        form.cbAgreement.isChecked = true
        form.btnLogin.performClick()
        // The server refuses the wrong password, its message appears as the toast, and no login is
        // stored.
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "手机号或密码错误" })
        assertFalse(AccountUtils.isLogin())
        form.etPassword.setText("abc123")
        // A real-time pause, so the second tap on the same button gets past its repeat guard,
        // which AppointmentJobsTest gives as 600 ms.
        Thread.sleep(700)
        form.btnLogin.performClick()
        waitUntil { AccountUtils.isLogin() }
        assertEquals(MainActivity::class.java, follow(login)?.javaClass)
    }

    @Test
    fun forgotPasswordResetsItWithTheServersSmsCode() {
        val mobile = newMobile()
        loggedOut(mobile)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = fragment<LoginFragment>(login).binding as FragmentLoginBinding
        form.btnForget.performClick()
        val forget = follow(login) as ForgetActivity
        val reset = forget.binding as ActivityForgetBinding
        reset.etMobile.setText(mobile)
        reset.tvSendCode.performClick()
        assertTrue(waitUntil { server.lastSmsCode(mobile) != null && !reset.tvSendCode.isEnabled })
        val code = server.lastSmsCode(mobile)!!
        reset.etPassword.setText("new456")
        reset.etRePassword.setText("new456")
        // Adds one, takes the result modulo a million and zero-pads it to six digits: 123456
        // becomes 123457 and 999999 becomes 000000, so the code sent differs from the server's.
        reset.etCode.setText("%06d".format((code.toInt() + 1) % 1000000))
        reset.btnSubmit.performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        // A refused reset keeps the reset screen open.
        assertFalse(forget.isFinishing)
        reset.etCode.setText(code)
        Thread.sleep(700)
        reset.btnSubmit.performClick()
        assertTrue(waitUntil { forget.isFinishing })
        assertEquals("密码重置成功, 请登录", ShadowToast.getTextOfLatestToast())
        // form still belongs to the login screen under the finished reset screen, so the login
        // continues there.
        form.etMobile.setText(mobile)
        form.etPassword.setText("abc123")
        form.cbAgreement.isChecked = true
        form.btnLogin.performClick()
        // The old password is refused now that the reset has taken effect.
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "手机号或密码错误" })
        form.etPassword.setText("new456")
        Thread.sleep(700)
        form.btnLogin.performClick()
        assertTrue(waitUntil { AccountUtils.isLogin() })
        assertEquals(MainActivity::class.java, follow(login)?.javaClass)
    }

    @Test
    fun mainScreenOpensItsTabsAndShowsTheServersUnreadCounts() {
        val main = register(newMobile()) as MainActivity
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val bar = main.findViewById<BottomBarLayout>(R.id.bbl)
        // Asks the server for this user's counts directly, with a plain OkHttpClient and the
        // stored token, so the badges are compared with the server's own numbers.
        val counts = JSONObject(OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "User/getUserMessageCount")
            .post(FormBody.Builder().add("token", AccountUtils.getToken()).build()).build()).execute().body!!.string()).getJSONObject("data")
        // Reads the unread number of the bottom-bar item at index i.
        val badge = { i: Int -> (bar.getChildAt(i) as BottomBarItem).unreadNum }
        // Badge 4 shows all_count and badge 2 shows allOrderCount; the wait lasts until both
        // replies are shown.
        assertTrue(waitUntil { badge(4) == counts.getInt("all_count") && badge(2) == counts.getInt("allOrderCount") })
        assertEquals(counts.getJSONObject("service").getInt("takeOrderAllCount"), badge(1))
        // Tabs 2, 4 and 0 each switch the pager to the page with the same index, and this order
        // makes every tap change the page.
        for (tab in listOf(2, 4, 0)) {
            bar.getChildAt(tab).performClick()
            assertEquals(tab, pager.currentItem)
        }
        // Tab 3 opens no page; tapping it starts the invitation share screen instead.
        bar.getChildAt(3).performClick()
        assertEquals(InvitationShareActivity2::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
