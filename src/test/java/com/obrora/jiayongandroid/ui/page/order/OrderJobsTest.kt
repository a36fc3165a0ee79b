/*
 * Robolectric tests of the order screens against the replacement backend: orders are created and
 * moved through their states by direct API posts and by server hooks such as markPaid and review,
 * while the screens are opened with the order id and checked by their visible texts and the
 * server's rows. api() posts the form the way the app does and fails the test unless the response
 * code is 0. The later tests use Orders to build users, orders and sign-ins and to open the
 * employer's or servicer's detail screen.
 */
package com.obrora.jiayongandroid.ui.page.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chaychan.library.BottomBarLayout
import com.obrora.jiayongandroid.AppDriver
import com.obrora.jiayongandroid.AppDriver.follow
import com.obrora.jiayongandroid.AppDriver.texts
import com.obrora.jiayongandroid.AppDriver.waitUntil
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity
import com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity
import com.obrora.jiayongandroid.util.AccountUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.obrora.jiayongandroid.ui.page.comment.employer.CommentEmployerActivity
import com.amap.api.location.AMapLocationClient

/** The order screens: the employer's order tab and order details, and the servicer's taken order. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    /**
     * Shared across instances for the same reason as in the settings tests; the 137 prefix keeps
     * these mobiles apart from those.
     */
    companion object {
        var counter = 0
    }

    private val server = AppDriver.useServer()

    @Before
    fun agreed() {
        // Same preference as the settings tests, so screens start with it set.
        SPUtils.getInstance().put("kShowAgreementDialog", false)
        // What MyApp does at a start once the user has agreed: the location client may then be built.
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        // Privacy shown must be set before agreed, and both before any screen builds the location
        // client.
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
    }

    /**
     * Counter 0 gives "13720000000".
     */
    private fun newMobile() = "137" + (20000000 + counter++).toString()

    /** Registers through the register tab as a user does and returns the screen it opened. */
    private fun register(mobile: String, password: String = "abc123") = follow(AppDriver.register(mobile, password))

    /** Posts to the server as the app's RxHttp does (form fields plus the token) and returns data. */
    private fun api(path: String, token: String?, vararg fields: Pair<String, Any>): Any? {
        // The token is added only when given, so the sign-up calls made before login send none.
        val form = FormBody.Builder().apply { token?.let { add("token", it) }; fields.forEach { add(it.first, it.second.toString()) } }.build()
        val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).post(form).build()).execute().body!!.string()
        val json = JSONObject(body)
        // Passing the body as the message shows the server's reply when the code is not 0.
        assertEquals(body, 0, json.getInt("code"))
        // Returns the data field, or null when it is absent; callers cast it to Int or JSONObject.
        return json.opt("data")
    }

    /** An employer's order posted as AppointmentActivity posts it (Product/billServiceOrder), then paid. */
    private fun paidOrder(token: String): Int {
        // The returned data is the new order's id; the order uses productId 11 and a total price
        // of 100.
        val id = api("Product/billServiceOrder", token, "productId" to 11, "picture" to "", "servicePrice" to "50", "starPrice" to "0",
            "property" to "", "totalPrice" to "100", "serviceStat" to "1", "type" to 1, "startTime" to "2030-01-10 09:00", "endTime" to "2030-01-10 11:00",
            "site" to "阳光小区", "address" to "北京市朝阳区阳光小区3号楼", "realName" to "王女士", "mobile" to "13900000000", "sex" to "2",
            "firstLabel" to "", "secondLabel" to "", "longitude" to "116.4", "latitude" to "39.9", "invoice" to "0", "order_sex" to "0",
            "additionalTools" to "", "vaccine" to "", "journey" to "") as Int
        // Marks the order paid on the server without going through any payment screen.
        server.markPaid(id)
        return id
    }

    /**
     * Looks up the order's row by id in the order table; throws if the id is missing.
     */
    private fun order(id: Int) = org.json.JSONArray(server.table("order")).let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getInt("id") == id } }

    /**
     * Opens the employer's detail screen with the id extra, running its full start lifecycle.
     */
    private fun issueInfo(id: Int) = Robolectric.buildActivity(IssueOrderInfoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), IssueOrderInfoActivity::class.java).putExtra("id", id)).setup().get()

    @Test
    fun paidOrderShowsInTheOrderTabAndOpensItsDetails() {
        val main = register(newMobile()) as MainActivity
        val id = paidOrder(AccountUtils.getToken())
        // Child index 2 of the bottom bar is the order tab.
        main.findViewById<BottomBarLayout>(R.id.bbl).getChildAt(2).performClick()
        var row: View? = null
        assertTrue(waitUntil {
            // Collects every bound row of every RecyclerView under the content view and keeps the
            // first shown row that contains "S" plus the id.
            row = main.findViewById<View>(android.R.id.content).findAll<RecyclerView>().flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
                .firstOrNull { it.isShown && texts(it).contains("S$id") }
            row != null
        }, texts(main.window.decorView).toString() + server.requests().filter { it.contains("Order") })
        assertTrue(texts(row!!).toString(), texts(row!!).containsAll(listOf("日常保洁", "待接单", "北京市朝阳区阳光小区3号楼", "100元")))
        row!!.findViewById<View>(R.id.itemView).performClick()
        val info = follow(main) as IssueOrderInfoActivity
        assertTrue(waitUntil { info.findViewById<View>(R.id.rootView).isShown })
        val shown = texts(info.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("订单详情", "日常保洁", "待接单", "取消订单")))
        // Log entries take the form "METHOD path {fields", so this checks that details were loaded
        // for this id.
        assertTrue(server.requests().any { it.startsWith("POST Product/getUserOrderInfo {id=$id") })
    }

    @Test
    fun employerCancelsAWaitingOrder() {
        register(newMobile())
        val id = paidOrder(AccountUtils.getToken())
        val info = issueInfo(id)
        assertTrue(waitUntil { info.findViewById<View>(R.id.tvCancelOrder).isShown }, texts(info.window.decorView).toString())
        info.findViewById<View>(R.id.tvCancelOrder).performClick()
        // The confirm popup is found from the root view, and only a shown tvOk counts.
        assertTrue(waitUntil { info.window.decorView.rootView.findAll<TextView>().any { it.id == R.id.tvOk && it.isShown } })
        info.window.decorView.rootView.findAll<TextView>().first { it.id == R.id.tvOk && it.isShown }.performClick()
        // A cancelled order has status -2, and its reason is stored with it.
        assertTrue(waitUntil { order(id).getInt("status") == -2 })
        assertEquals("无原因取消订单", order(id).getString("reason"))
        // After cancelling, the cancel entry is hidden.
        assertTrue(waitUntil { !info.findViewById<View>(R.id.tvCancelOrder).isShown })
    }

    @Test
    fun servicersTakenOrderShowsInItsDetails() {
        // The 136 prefix with a base of 30000000 keeps the employer's mobile apart from those of
        // newMobile.
        val employer = "136" + (30000000 + counter++)
        api("Login/public/sendSms", null, "mobile" to employer, "type" to "register")
        // Registration returns an object whose token lets the employer post the order.
        val empToken = (api("Login/public/register", null, "mobile" to employer, "code" to server.lastSmsCode(employer)!!, "password" to "abc123",
            "rePassword" to "abc123") as JSONObject).getString("token")
        val id = paidOrder(empToken)
        val mobile = newMobile()
        register(mobile)
        val token = AccountUtils.getToken()
        // The steps from here to review() make the new account a reviewed servicer who can take
        // the order.
        server.verifyIdentity(mobile, "李师傅", "110101199001011234")
        api("Login/public/cardParse", token, "cardImage" to "a.png", "sideImage" to "b.png", "id" to AccountUtils.getUser()!!.id)
        api("Index/registerService", token)
        api("Login/public/putUserAddress", token, "userId" to AccountUtils.getUser()!!.id, "province" to "北京市", "city" to "北京市", "county" to "朝阳区",
            "street" to "三里屯街道", "latitude" to "39.9", "longitude" to "116.4", "isDefault" to 1)
        api("Login/public/putUserSkill", token, "productId" to 11)
        api("Login/public/putUserHealth", token, "picture" to "h.png", "startTime" to "2025-01-01", "endTime" to "2031-01-01")
        server.review(mobile, true)
        // Taking the order returns a separate orderId, which is then marked paid.
        server.markPaid((api("Product/orderReceiving", token, "id" to id) as JSONObject).getInt("orderId"))
        val info = Robolectric.buildActivity(OrderReceiveInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderReceiveInfoActivity::class.java).putExtra("id", id)).setup().get()
        assertTrue(waitUntil { info.findViewById<View>(R.id.rootView).isShown })
        assertTrue(waitUntil { texts(info.window.decorView).containsAll(listOf("日常保洁", "S$id", "等待雇主确认开始服务", "取消订单")) }, texts(info.window.decorView).toString())
        // The servicer's detail screen loads the order with a GET to the Plus endpoint.
        assertTrue(server.requests().any { it.startsWith("GET Product/getUserOrderInfoPlus {id=$id") })
    }

    @Test
    fun employerConfirmsTheStartAndPassesTheCheck() {
        val employer = Orders.user()
        val servicer = Orders.servicer()
        val id = Orders.order(employer, Orders.at(30), servicer)
        // the servicer applies to start where the phone stands
        AppDriver.locate(AppDriver.seedCityFix())
        Orders.signIn(servicer)
        var info: Activity = Orders.receive(id)
        assertTrue(waitUntil { info.findViewById<View>(R.id.llApplyStart).isShown })
        info.findViewById<View>(R.id.llApplyStart).performClick()
        assertTrue(Orders.shows(info, "等待雇主确认开始服务"))
        // The stored apply coordinates must equal the seeded city fix, as strings.
        assertEquals(listOf("39.914", "116.404"), listOf(Orders.row(id).getString("apply_latitude"), Orders.row(id).getString("apply_longitude")))
        Orders.signIn(employer)
        info = Orders.issue(id)
        assertTrue(Orders.shows(info, "服务者已申请开始服务"))
        assertTrue(texts(info.window.decorView).containsAll(listOf("服务者: 李师傅", "好评率: 100%")))
        Orders.tap(info, "确定")
        // After the employer confirms, check_service_button becomes 2 and the employer has no
        // pending entries left for this order.
        assertTrue(waitUntil { Orders.row(id).getInt("check_service_button") == 2 && Orders.pending(id, employer).isEmpty() })
        assertTrue(info.findViewById<View>(R.id.tvNavigation).isShown)
        info.findViewById<View>(R.id.tvStartService).performClick()
        assertTrue(waitUntil { Orders.row(id).getInt("status") == 4 })
        assertEquals(28, Orders.pending(id, servicer).last())

        // The servicer asks for the check through the API, and the details are then reopened to
        // show it.
        Orders.api("Product/applyCheckService", servicer, "id" to id)
        info = Orders.issue(id)
        assertTrue(Orders.shows(info, "请确认服务是否合格"))
        Orders.tap(info, "合格")
        assertTrue(waitUntil { info.window.decorView.findAll<android.widget.EditText>().any { it.isShown } })
        // Enters 90 as the amount in the first shown input of the popup.
        info.window.decorView.findAll<android.widget.EditText>().first { it.isShown }.setText("90")
        Orders.tap(info, "确定")
        assertTrue(waitUntil { Orders.row(id).getInt("affirm_money") == 1 })
        // actual_money must equal the amount entered, within 0.001.
        assertEquals(90.0, Orders.row(id).getDouble("actual_money"), 0.001)
        assertTrue(Orders.shows(info, "等待确认金额"))
        assertEquals(23, Orders.pending(id, servicer).last())
    }

    @Test
    fun servicerAppliesForTheCheckAndSettlesTheAmount() {
        val employer = Orders.user()
        val servicer = Orders.servicer()
        val id = Orders.order(employer, Orders.at(30), servicer)
        // Applies to start and confirms the start through the API, so the servicer's screen opens
        // at the start step.
        Orders.api("Product/applyServiceOrder", servicer, "id" to id, "latitude" to "39.9", "longitude" to "116.4")
        Orders.api("Product/affirmService", employer, "id" to id)
        Orders.signIn(servicer)
        var info: Activity = Orders.receive(id)
        assertTrue(Orders.shows(info, "开始服务"))
        Orders.tap(info, "确定")
        assertTrue(Orders.shows(info, "申请雇主验收"))
        info.findViewById<View>(R.id.tvApplyFinish).performClick()
        assertTrue(waitUntil { Orders.row(id).getInt("service_order_status") == 1 })
        assertEquals(21, Orders.pending(id, employer).last())

        // The employer passes the check with an amount of 90.
        Orders.api("Product/checkServiceOrder", employer, "type" to 2, "id" to id, "state" to 0, "money" to "90")
        info = Orders.receive(id)
        assertTrue(Orders.shows(info, "90"))
        Orders.tap(info, "确认")
        assertTrue(waitUntil { Orders.row(id).getInt("affirm_money") == 2 })
        // The servicer's cash balance is stored with two decimals, "90.00".
        assertEquals("90.00", Orders.me(servicer).getString("cash_money"))
        assertTrue(Orders.shows(info, "评价结束后"))
        Orders.tap(info, "确定")
        // Confirming ends on the screen that starts the comment on the employer.
        assertTrue(waitUntil { shadowOf(info).nextStartedActivity?.component?.className == CommentEmployerActivity::class.java.name })
    }

    /**
     * Two-argument overload that takes the condition first and the message second, so a message
     * can follow the condition.
     */
    private fun assertTrue(ok: Boolean, msg: String) = org.junit.Assert.assertTrue(msg, ok)

    /**
     * Lists this view and all its descendants in pre-order, without checking whether they are
     * shown.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Keeps only the views of type V from that walk, including the view itself.
     */
    private inline fun <reified V : View> View.findAll(): List<V> = all().filterIsInstance<V>()
}
