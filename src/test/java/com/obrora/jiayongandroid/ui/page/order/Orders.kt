package com.obrora.jiayongandroid.ui.page.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.obrora.jiayongandroid.AppDriver
import com.obrora.jiayongandroid.AppDriver.texts
import com.obrora.jiayongandroid.AppDriver.waitUntil
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity
import com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity
import com.obrora.jiayongandroid.util.AccountUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Employers, servicers and their orders on the backend replacement, set up through the calls the app makes, and the order screens' dialogs. */
object Orders {
    private val server get() = AppDriver.server
    private var counter = 0

    /** Posts to the server as the app's RxHttp does (form fields plus the token) and returns the whole answer. */
    fun call(path: String, token: String?, vararg fields: Pair<String, Any>): JSONObject {
        val form = FormBody.Builder().apply { token?.let { add("token", it) }; fields.forEach { add(it.first, it.second.toString()) } }.build()
        return JSONObject(OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).post(form).build()).execute().body!!.string())
    }

    /** As call, for a call that must succeed: its data. */
    fun api(path: String, token: String?, vararg fields: Pair<String, Any>): Any? =
        call(path, token, *fields).also { assertEquals(it.toString(), 0, it.getInt("code")) }.opt("data")

    /** A new user registered with an SMS code: their token. */
    fun user(mobile: String = "135" + (40000000 + counter++)): String {
        api("Login/public/sendSms", null, "mobile" to mobile, "type" to "register")
        return (api("Login/public/register", null, "mobile" to mobile, "code" to server.lastSmsCode(mobile)!!, "password" to "abc123", "rePassword" to "abc123")
                as JSONObject).getString("token")
    }

    /** A servicer who may take orders of service 11: identity, service area, skill and a reviewed health certificate. */
    fun servicer(): String {
        val mobile = "135" + (40000000 + counter++)
        val token = user(mobile)
        val id = (api("User/userInfo", token) as JSONObject).getInt("id")
        server.verifyIdentity(mobile, "李师傅", "110101199001011234")
        api("Login/public/cardParse", token, "cardImage" to "a.png", "sideImage" to "b.png", "id" to id)
        api("Index/registerService", token)
        api("Login/public/putUserAddress", token, "userId" to id, "province" to "北京市", "city" to "北京市", "county" to "朝阳区", "street" to "三里屯街道",
            "latitude" to "39.9", "longitude" to "116.4", "isDefault" to 1)
        api("Login/public/putUserSkill", token, "productId" to 11)
        api("Login/public/putUserHealth", token, "picture" to "h.png", "startTime" to "2025-01-01", "endTime" to "2099-01-01")
        server.review(mobile, true)
        return token
    }

    /** An employer's paid order (100 yuan unless total says) starting at start, taken by the servicer when one is given (bond paid). */
    fun order(employer: String, start: LocalDateTime, servicer: String? = null, total: Int = 100): Int {
        val at = start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        val id = api("Product/billServiceOrder", employer, "productId" to 11, "servicePrice" to "50", "starPrice" to "0", "totalPrice" to total,
            "serviceStat" to "1", "type" to 1, "startTime" to at, "endTime" to at, "site" to "阳光小区", "address" to "北京市朝阳区阳光小区3号楼",
            "realName" to "王女士", "mobile" to "13900000000", "sex" to "2", "longitude" to "116.4", "latitude" to "39.9", "invoice" to "0") as Int
        server.markPaid(id)
        servicer?.let { server.markPaid((api("Product/orderReceiving", it, "id" to id) as JSONObject).getInt("orderId")) }
        return id
    }

    fun row(table: String, id: Int): JSONObject = JSONArray(server.table(table)).let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getInt("id") == id } }

    fun row(id: Int) = row("order", id)

    fun me(token: String) = api("User/userInfo", token) as JSONObject

    /** The push types waiting for the user on the order (not yet marked handled). */
    fun pending(id: Int, token: String): List<Int> = row(id).getJSONArray("pushes").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        .filter { it.getInt("user_id") == me(token).getInt("id") && it.getInt("is_dispose") == 1 }.map { it.getInt("push_type") }

    /** The user has seen the pushes waiting for them on the order (marked through the route the app calls). */
    fun seen(id: Int, token: String) = row(id).getJSONArray("pushes").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        .filter { it.getInt("user_id") == me(token).getInt("id") && it.getInt("is_dispose") == 1 }.forEach { api("Product/editUserOrderPush", token, "id" to it.getInt("id")) }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Sends the order screens opened before to the background, as a user leaves them: a screen left on top would go on answering its replies, later calling with another user's token. */
    private fun close() {
        opened.forEach { it.pause().stop() }
        opened.clear()
    }

    /** The app's signed-in user becomes the token's user, as after a login. */
    fun signIn(token: String) {
        close()
        AccountUtils.saveToken(token)
        AccountUtils.saveUser(GsonUtils.fromJson(me(token).toString(), UserBean::class.java))
    }

    fun issue(id: Int): IssueOrderInfoActivity = open(IssueOrderInfoActivity::class.java, id)

    fun receive(id: Int): OrderReceiveInfoActivity = open(OrderReceiveInfoActivity::class.java, id)

    private fun <A : Activity> open(cls: Class<A>, id: Int): A {
        close()
        val screen = Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id)).setup().also { opened += it }.get()
        assertTrue("order $id loaded", waitUntil { screen.findViewById<View>(R.id.rootView).isShown })
        return screen
    }

    /** Waits, letting the screen's delayed posts run, until some text the screen shows contains part. */
    fun shows(activity: Activity, part: String) = waitUntil { AppDriver.advance(100); texts(activity.window.decorView).any { it.contains(part) } }
        .also { if (!it) println("NOT SHOWN: $part in " + texts(activity.window.decorView) + server.requests().takeLast(8)) }

    /** Taps the newest shown view with exactly this text (the top popup's button). */
    fun tap(activity: Activity, text: String) {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        fun find() = all(activity.window.decorView).lastOrNull { it is TextView && it.isShown && it.text.toString() == text }
        assertTrue("$text in " + texts(activity.window.decorView), waitUntil { AppDriver.advance(100); find() != null })
        find()!!.performClick()
    }

    fun at(minutes: Long): LocalDateTime = LocalDateTime.now().plusMinutes(minutes)
}
