/*
 * Checks how the network layer handles requests and replies by calling the app's ApiService and
 * RxHttp directly against a stub server of its own, with screens involved only where a reply opens
 * one. @Before points Url.baseUrl at that server and rebuilds the RxHttp client with a network
 * interceptor that records each request's deviceType header in deviceType, by path. signIn
 * registers and stores a new user as the login screen does, so tests that need a token call it
 * first. The server's request log then shows what each form post carried.
 */
package com.obrora.jiayongandroid.net

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.obrora.jiayongandroid.AppDriver.texts
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.BlackBean
import com.obrora.jiayongandroid.data.bean.LaunchBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.obrora.jiayongandroid.ui.page.login.LoginActivity
import com.obrora.jiayongandroid.util.AccountUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rxhttp.RxHttpPlugins
import rxhttp.toParser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.param.RxHttp
import stubserver.StubServer

/** The rules net/ applies to every call (issues 3 and 4), through the app's calls against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class NetRulesTest {
    companion object {
        /**
         * Started lazily on first use and shared by every test in the class.
         */
        val server: StubServer by lazy { StubServer.start() }
        /**
         * Each signIn without a mobile takes the next number, so users don't repeat across the
         * tests of one run.
         */
        var next = 13700000000L
    }

    /** deviceType header of each request as it went out, by path. */
    private val deviceType = mutableMapOf<String, String?>()

    @Before
    fun useServer() {
        Url.baseUrl = server.baseUrl()
        // A network interceptor sees each request as it leaves, after the client's other
        // interceptors have added their headers; the key drops the path's leading slash to match
        // names such as User/userInfo.
        RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient().newBuilder().addNetworkInterceptor { chain ->
            deviceType[chain.request().url.encodedPath.trimStart('/')] = chain.request().header("deviceType")
            chain.proceed(chain.request())
        }.build())
    }

    /** Registers a new user with the server's SMS code and keeps it as LoginFragment does. */
    private suspend fun signIn(mobile: String = (next++).toString()): UserBean {
        // register sends back the SMS code the server stored for this number.
        assertTrue(ApiService.sendSms(mobile, "register").success())
        val user = ApiService.register(mobile, "abc123", "abc123", server.lastSmsCode(mobile), "P", "C", "D", "S", 30.5, 120.1).data!!
        AccountUtils.saveToken(user.token)
        AccountUtils.saveUser(user)
        return user
    }

    @Test
    fun formPostsCarryDeviceTypeAndTheTokenOnlyOnceLoggedIn() = runBlocking {
        val mobile = (next++).toString()
        assertFalse(AccountUtils.isLogin())
        val token = signIn(mobile).token
        ApiService.getUserInfo()
        val log = server.requests()
        // Exactly two logged requests carry this mobile, the SMS request and registration, and
        // neither sends a token, since none was saved yet.
        assertTrue(log.filter { "mobile=$mobile" in it }.let { it.size == 2 && it.none { r -> "token=" in r } })
        assertTrue(log.any { it.startsWith("POST User/userInfo ") && "token=$token" in it })
        // All three requests, before and after login, went out with deviceType android.
        listOf("Login/public/sendSms", "Login/public/register", "User/userInfo").forEach { assertEquals("android", deviceType[it]) }
    }

    @Test
    fun codeZeroGivesTheDataAndTheServersMessage() = runBlocking {
        val launch = ApiService.getLaunch()
        // A zero-code reply gives its parsed data, with the server's message kept beside it.
        assertEquals(LaunchBean(server.baseUrl() + "files/launch.png", 1, 3, 1), launch.data)
        assertEquals("操作成功", launch.message)
    }

    @Test
    fun nonZeroCodeThrowsWithTheServersCodeAndMessage() = runBlocking {
        val e = runCatching { ApiService.login("13600000000", "wrong1") }.exceptionOrNull()
        assertTrue(e is ParseException)
        // The non-zero code and the message of the reply reach the caller inside a ParseException.
        assertEquals("1" to "手机号或密码错误", e!!.code to e.msg)
    }

    @Test
    fun codeMinusOneLogsOutAndOpensLogin() = runBlocking {
        // The server doesn't know this token, so it answers with code -1.
        AccountUtils.saveToken("unknown-token")
        AccountUtils.saveUser(UserBean(token = "unknown-token"))
        val e = runCatching { ApiService.getUserInfo() }.exceptionOrNull()!!
        // Runs the main-looper work that the reply posted, which clears the login and starts the
        // login screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(e is ParseException)
        assertEquals("-1", e.code)
        assertEquals("" to false, AccountUtils.getToken() to AccountUtils.isLogin())
        // The login screen is started from the application context, so it is looked for on the
        // Application.
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component?.className)
    }

    @Test
    fun code301FromTheServerShowsItsDialogOverTheScreenAndConfirmOpensIdAuth() = runBlocking {
        val user = signIn()
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val e = runCatching {
            // The anonymous subclass keeps the type argument for the parser; the server answers
            // this call with code 301.
            RxHttp.postForm("Index/registerService").add("userId", user.id).toParser(object : ResponseCodeParser<Any>() {}).await()
        }.exceptionOrNull()
        assertEquals("301", (e as ParseException).code)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is drawn in the screen's own view tree, so its text is among the screen's
        // visible texts.
        assertTrue(texts(screen.window.decorView).any { it.startsWith("您未进行身份证认证,是否前往注册身份证?") })
        screen.findViewById<TextView>(com.obrora.jiayongandroid.R.id.tvOk).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(IdAuthActivity::class.java.name, started.component?.className)
        // The identity screen is opened with isVerifyAge set to 1.
        assertEquals(1, started.getIntExtra("isVerifyAge", 0))
    }

    @Test
    fun emptyListDataGivesAnEmptyList() = runBlocking {
        signIn()
        // Empty list data comes back as an empty list both through ApiService and through
        // ResponseListParser used directly.
        assertEquals(emptyList<BlackBean>(), ApiService.getBlackList(1, "").data)
        val list = RxHttp.postForm("User/getUserBlacklist").add("p", 1).toParser(ResponseListParser<BlackBean>(BlackBean::class.java)).await()
        assertEquals(emptyList<BlackBean>(), list)
    }
}
