/*
 * Robolectric tests that drive the settings screens through their views against the replacement
 * backend, then check the result in the server's tables and request log and in AccountUtils. Each
 * test first signs up a fresh account with register(), opens the screen under test with open(),
 * and moves on to each started screen with follow(). The helpers tap, typeServerCode, post and me
 * all read the same server instance. newMobile numbers come from a counter that all instances
 * share, so every call in a run gives a different mobile.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.obrora.jiayongandroid.AppDriver
import com.obrora.jiayongandroid.AppDriver.follow
import com.obrora.jiayongandroid.AppDriver.settled
import com.obrora.jiayongandroid.AppDriver.texts
import com.obrora.jiayongandroid.AppDriver.waitUntil
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.databinding.FragmentLoginBinding
import com.obrora.jiayongandroid.ui.page.login.LoginActivity
import com.obrora.jiayongandroid.ui.page.login.login.LoginFragment
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.black.BlackAdapter
import com.obrora.jiayongandroid.ui.page.mine.settings.disturb.DoNotDisturbActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.logout.confirm.LogoutConfirmActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.logout.success.LogoutSuccessActivity
import com.obrora.jiayongandroid.util.AccountUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** The settings jobs, driven through the app's screens against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * The counter sits in the companion because JUnit builds a new instance for each test, and an
     * instance field would restart at 0 every time.
     */
    companion object { var counter = 0 }

    /**
     * Replacement backend from AppDriver.useServer; SMS codes, tables, the request log and baseUrl
     * are all read through it.
     */
    private val server = AppDriver.useServer()

    /**
     * Runs before every test, so each screen starts with false stored under kShowAgreementDialog.
     */
    @Before
    fun agreed() = SPUtils.getInstance().put("kShowAgreementDialog", false)

    /**
     * Prefix plus an 8-digit number gives an 11-digit mobile; counter 0 gives "13920000000" and
     * the next call gives "13920000001".
     */
    private fun newMobile() = "139" + (20000000 + counter++).toString()

    /**
     * Logs out first so each registration starts signed out; calling it twice in one test leaves
     * only the second account logged in. Returns whatever follow reports for the registration,
     * which may be null.
     */
    private fun register(mobile: String = newMobile(), password: String = "abc123"): Activity? {
        AccountUtils.logout()
        return follow(AppDriver.register(mobile, password))
    }

    /**
     * Picks the first attached fragment of type F and casts it so its binding can be read; throws
     * NoSuchElementException when none is attached.
     */
    private inline fun <reified F> fragment(activity: FragmentActivity): BaseVMFragment<*, *> =
        activity.supportFragmentManager.fragments.first { it is F } as BaseVMFragment<*, *>

    /**
     * setup() runs the full start lifecycle, so any request the screen makes on start has already
     * been issued when this returns.
     */
    private inline fun <reified A : Activity> open(): A = Robolectric.buildActivity(A::class.java).setup().get()

    /**
     * Unchecked cast to the caller's type, so a wrong V fails only where the view is used.
     */
    private fun <V : View> Activity.v(id: Int): V = findViewById(id)

    /** Taps the topmost shown text with this label (a popup's button lies over the screen). */
    private fun tap(activity: Activity, label: String) {
        // Depth-first walk that drops every subtree not shown and keeps TextViews whose text
        // equals the label exactly.
        fun all(v: View): List<TextView> = when {
            !v.isShown -> emptyList()
            v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
            v is TextView && v.text.toString() == label -> listOf(v)
            else -> emptyList()
        }
        // Throws NoSuchElementException when no shown view carries the label.
        all(activity.window.decorView).last().performClick()
    }

    /** Sends the SMS code from a screen's tvSendCode and types what the server issued into etCode. */
    private fun typeServerCode(activity: Activity, mobile: String) {
        // The code from before the click is kept so the wait can tell a newly issued code from an
        // older one for the same mobile, such as the one used at sign-up.
        val before = server.lastSmsCode(mobile)
        activity.v<TextView>(R.id.tvSendCode).performClick()
        // Waits for a new code and for tvSendCode to be disabled, so the screen has handled the
        // send before the code is typed.
        assertTrue(waitUntil { server.lastSmsCode(mobile) != before && !activity.v<TextView>(R.id.tvSendCode).isEnabled })
        activity.v<TextView>(R.id.etCode).text = server.lastSmsCode(mobile)
    }

    /**
     * Sends the current token plus each field turned into a string, runs the call synchronously
     * and returns the raw body without checking its code; body!! throws if there is no body.
     */
    private fun post(path: String, vararg fields: Pair<String, Any>) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path)
        .post(FormBody.Builder().apply { add("token", AccountUtils.getToken()); fields.forEach { add(it.first, it.second.toString()) } }.build())
        .build()).execute().body!!.string()

    /**
     * Parses the server's users table and returns the row whose id matches the logged-in user's
     * id; returns null when no row matches.
     */
    private fun me() = server.table("users").let { t -> com.google.gson.JsonParser.parseString(t).asJsonArray.map { it.asJsonObject }
        .firstOrNull { it.get("id").asString == AccountUtils.getUser()?.id.toString() } }

    @Test
    fun logoutClearsTheTokenAndOpensLogin() {
        register()
        val settings = open<SettingsActivity>()
        settings.v<View>(R.id.tvLogout).performClick()
        // Confirms the logout popup by its label; tap picks the last shown match, which is the
        // popup's button.
        tap(settings, "是")
        assertFalse(AccountUtils.isLogin())
        // The push-token removal may arrive after the click returns, so it is awaited in the
        // request log.
        assertTrue(waitUntil { server.requests().any { it.contains("Login/public/delPushToken") } })
        assertEquals(LoginActivity::class.java, follow(settings)?.javaClass)
    }

    @Test
    fun changingTheLoginPasswordWithTheServersSmsCodeLetsTheUserLogInWithTheNewOne() {
        val mobile = newMobile()
        register(mobile, "abc123")
        val settings = open<SettingsActivity>()
        settings.v<View>(R.id.llPassword).performClick()
        // follow(settings) gives the screen that settings started, here the password manager.
        val manager = follow(settings)!!
        manager.v<View>(R.id.llLoginPassword).performClick()
        val one = follow(manager)!!
        typeServerCode(one, mobile)
        one.v<View>(R.id.btnNext).performClick()
        val two = follow(one)!!
        two.v<TextView>(R.id.etPassword).text = "xyz789"
        two.v<TextView>(R.id.etRePassword).text = "xyz789"
        two.v<View>(R.id.btnOk).performClick()
        // The app signs the user out once the new password is saved, and the response is
        // asynchronous, hence the wait.
        assertTrue(waitUntil { !AccountUtils.isLogin() })
        val login = follow(two) as LoginActivity
        // Fills the login form through the fragment's binding instead of searching the view tree.
        val form = fragment<LoginFragment>(login).binding as FragmentLoginBinding
        form.etMobile.setText(mobile)
        form.etPassword.setText("xyz789")
        form.cbAgreement.isChecked = true
        form.btnLogin.performClick()
        assertTrue(waitUntil { AccountUtils.isLogin() })
        assertEquals(MainActivity::class.java, follow(login)?.javaClass)
    }

    @Test
    fun blackListShowsTheServersRowsAndRemovingOneReachesTheServer() {
        register()
        // The first account's id is read before the second register() logs it out.
        val blocked = AccountUtils.getUser()!!.id
        register()
        // The second account blocks the first directly through the API, using its own token.
        post("User/insetBlacklist", "blockedId" to blocked)
        val settings = open<SettingsActivity>()
        settings.v<View>(R.id.llBlackList).performClick()
        val black = follow(settings)!!
        val list = black.v<RecyclerView>(R.id.recyclerView)
        // Waits until exactly one row is bound and shows the added-time prefix.
        assertTrue(waitUntil { list.childCount == 1 && texts(list).any { it.startsWith("添加时间: ") } })
        list.getChildAt(0).findViewById<View>(R.id.tvDel).performClick()
        tap(black, "确定")
        assertTrue(waitUntil { (list.adapter as BlackAdapter).data.isEmpty() })
        // The removal request must carry the blocked id as blockedId.
        assertTrue(server.requests().any { it.contains("User/deleteUserBlacklist") && it.contains("blockedId=$blocked") })
        // Filtering the black table for rows with that blocked_id must give an empty JSON array.
        assertEquals("[]", server.table("black").let { t -> com.google.gson.JsonParser.parseString(t).asJsonArray
            .filter { it.asJsonObject.get("blocked_id").asInt == blocked }.toString() })
    }

    @Test
    fun settingAnEmergencyContactReachesTheServer() {
        register()
        val settings = open<SettingsActivity>()
        settings.v<View>(R.id.llEmergencyContact).performClick()
        val contact = follow(settings)!!
        contact.v<TextView>(R.id.etName).text = "张三"
        contact.v<TextView>(R.id.etMobile).text = "13700000000"
        contact.v<View>(R.id.btnOk).performClick()
        // The screen finishing is the sign that the save response arrived.
        assertTrue(waitUntil { contact.isFinishing })
        assertEquals("13700000000", me()!!.get("emergency_contact_mobile").asString)
        assertEquals("张三", me()!!.get("emergency_contact").asString)
        // The locally stored user must be updated too, not only the server row.
        assertEquals("张三", AccountUtils.getUser()!!.emergency_contact)
    }

    @Test
    fun bindingAnInviteCodeReachesTheServer() {
        register()
        // Invitation code of the first account, bound later by the second.
        val code = AccountUtils.getUser()!!.invitation_code
        register()
        val settings = open<SettingsActivity>()
        // The code entry must be shown for the freshly registered second account.
        assertTrue(settings.v<View>(R.id.llCode).isShown)
        settings.v<View>(R.id.llCode).performClick()
        val input = follow(settings)!!
        input.v<TextView>(R.id.etCode).text = code
        input.v<View>(R.id.btnNext).performClick()
        assertTrue(waitUntil { input.isFinishing })
        assertEquals(code, me()!!.get("parent_code").asString)
    }

    @Test
    fun doNotDisturbSwitchReachesTheServer() {
        register()
        val screen = open<DoNotDisturbActivity>()
        // Waits until the screen has asked for the current switch state.
        assertTrue(waitUntil { server.requests().any { it.contains("User/getUserMessagesSwitch") } })
        val sw = screen.v<Switch>(R.id.switch1)
        // The condition is never true, so this only lets time pass so the fetched state reaches
        // the switch before it is read.
        waitUntil(1) { false }
        val was = sw.isChecked
        sw.performClick()
        // The server stores 1 for on and 2 for off: if the switch was off, the click turns it on
        // and 1 is expected.
        val sent = if (was) 2 else 1
        assertTrue(waitUntil { me()!!.getAsJsonObject("sw").get("systemMessages").asInt == sent })
        assertEquals(!was, sw.isChecked)
    }

    @Test
    fun systemMessagesListByTabAndOpeningOneShowsItAndClearsItsBadge() {
        register()
        val settings = open<SettingsActivity>()
        val badge = settings.v<TextView>(R.id.btvSystemMessageCount)
        // A fresh account starts with a badge of "2".
        assertTrue(waitUntil { badge.isShown && badge.text == "2" })
        settings.v<View>(R.id.llSystemMessage).performClick()
        val messages = follow(settings)!!
        val list = messages.v<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { settled() && list.childCount == 1 && texts(list).contains("提现时间通知") })
        // Switches the list to the announcement tab; settled() makes the wait skip any state
        // between the two lists.
        messages.v<View>(R.id.flAnnouncement).performClick()
        assertTrue(waitUntil { settled() && list.childCount == 1 && texts(list).contains("平台公告") })
        list.getChildAt(0).performClick()
        val info = follow(messages)!!
        val url = shadowOf(info.v<WebView>(R.id.webView)).lastLoadedUrl
        // The detail URL joins h5Url, the user id and noticeId=1.
        assertTrue(url, url.startsWith(server.h5Url() + "message.html?id=${AccountUtils.getUser()!!.id}&noticeId=1"))
        // what the page's web view shows
        assertTrue(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string().contains("<p>欢迎使用本平台</p>"))
        // After one notice is opened, a newly built settings screen shows the badge one lower,
        // "1".
        val again = open<SettingsActivity>().v<TextView>(R.id.btvSystemMessageCount)
        assertTrue(waitUntil { again.isShown && again.text == "1" })
    }

    @Test
    fun changingTheMobileWithBothSmsCodesReachesTheServer() {
        val old = newMobile()
        val new = newMobile()
        register(old)
        val settings = open<SettingsActivity>()
        settings.v<View>(R.id.llChangeMobile).performClick()
        val one = follow(settings)!!
        // The first step sends its code to the old mobile, the second to the new one.
        typeServerCode(one, old)
        one.v<View>(R.id.btnNext).performClick()
        assertTrue(waitUntil { shadowOf(one).peekNextStartedActivity() != null })
        val two = follow(one)!!
        two.v<TextView>(R.id.etMobile).text = new
        typeServerCode(two, new)
        two.v<View>(R.id.btnNext).performClick()
        assertTrue(waitUntil { two.isFinishing })
        assertEquals(new, me()!!.get("mobile").asString)
        assertEquals(new, AccountUtils.getUser()!!.mobile)
        // replaceRange(3, 7) masks indices 3 to 6, so "13920000001" is shown as "139****0001".
        assertTrue(waitUntil { settings.v<TextView>(R.id.tvMobile).text.toString() == new.replaceRange(3, 7, "****") })
    }

    @Test
    fun cancellingTheAccountWithTheSmsCodeRemovesItAndOpensLogin() {
        val mobile = newMobile()
        register(mobile)
        val confirm = open<LogoutConfirmActivity>()
        // The confirm screen must show the account's mobile somewhere in its texts.
        assertTrue(texts(confirm.window.decorView).any { it.contains(mobile) })
        confirm.v<View>(R.id.btnNext).performClick()
        assertTrue(waitUntil { shadowOf(confirm).peekNextStartedActivity() != null })
        val check = follow(confirm)!!
        typeServerCode(check, mobile)
        check.v<View>(R.id.btnNext).performClick()
        assertTrue(waitUntil { shadowOf(check).peekNextStartedActivity() != null })
        val done = follow(check)!!
        assertEquals(LogoutSuccessActivity::class.java, done.javaClass)
        // The quoted mobile must no longer appear anywhere in the users table JSON.
        assertFalse(server.table("users").contains("\"$mobile\""))
        done.v<View>(R.id.btnNext).performClick()
        assertFalse(AccountUtils.isLogin())
        assertEquals(LoginActivity::class.java, follow(done)?.javaClass)
    }

    @Test
    fun aNewerVersionShowsTheUpdatePromptOnMainAndSettingsAndUpgradeDownloadsIt() {
        register()
        val current = open<SettingsActivity>().v<TextView>(R.id.tvVersion)
        // Before anything is published the app reports version 1.0 as current.
        assertTrue(waitUntil { current.text == "已是最新版本 1.0" })
        // Publishes 1.1 with a 4096-byte package whose bytes count up from 0 and wrap past 127
        // through toByte.
        server.publishVersion("1.1", ByteArray(4096) { it.toByte() })
        val main = open<MainActivity>()
        assertTrue(waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val prompt = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("发现新版本, 是否更新", shadowOf(prompt).message)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val apk = File(main.cacheDir, "apk/app-1.1.apk")
        // The download is complete when the cached file reaches the full 4096 bytes.
        assertTrue(waitUntil { apk.length() == 4096L })
        val settings = open<SettingsActivity>()
        assertTrue(waitUntil { settings.v<TextView>(R.id.tvVersion).text == "发现新版本 1.0" })
        settings.v<View>(R.id.llVersion).performClick()
        // Tapping the version entry must open a new dialog that is not the earlier prompt.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().let { it != prompt && it.isShowing })
    }

    /** Opens the pay-password keypad of a screen, types the digits and confirms with btnOk. */
    private fun typePayPassword(screen: Activity, digits: String) {
        // bll opens the keypad, and each digit is pressed by its label through tap.
        screen.v<View>(R.id.bll).performClick()
        digits.forEach { tap(screen, it.toString()) }
        screen.v<View>(R.id.btnOk).performClick()
    }

    @Test
    fun settingThenChangingTheWithdrawalPasswordReachesTheServer() {
        val mobile = newMobile()
        register(mobile)
        // Opens settings, taps the password entry and follows to the password manager.
        val manager = open<SettingsActivity>().let { it.v<View>(R.id.llPassword).performClick(); follow(it)!! }
        manager.v<View>(R.id.llWithdrawCashPassword).performClick()
        val check = follow(manager)!!
        typeServerCode(check, mobile)
        check.v<View>(R.id.btnNext).performClick()
        assertTrue(waitUntil { shadowOf(check).peekNextStartedActivity() != null })
        val set = follow(check)!!
        // The title label shows this is the set-password screen, not the change screen.
        assertTrue(texts(set.window.decorView).contains("设置提现密码"))
        typePayPassword(set, "123456")
        assertTrue(waitUntil { set.isFinishing })
        // The server stores the digits exactly as typed.
        assertEquals("123456", me()!!.get("pay_password").asString)
        Thread.sleep(700)
        // With a password now set, the same entry leads to the old-password screen instead of the
        // SMS check.
        manager.v<View>(R.id.llWithdrawCashPassword).performClick()
        val old = follow(manager)!!
        typePayPassword(old, "123456")
        assertTrue(waitUntil { shadowOf(old).peekNextStartedActivity() != null })
        val change = follow(old)!!
        assertTrue(texts(change.window.decorView).contains("修改提现密码"))
        typePayPassword(change, "654321")
        assertTrue(waitUntil { change.isFinishing })
        assertEquals("654321", me()!!.get("pay_password").asString)
    }
}
