/*
 * Drives the servicer side of the app under Robolectric against a test server. Each test builds
 * its users and orders by posting the same form calls the app makes, then opens real activities,
 * taps views and waits for screens or server tables to change. The helpers share a static counter
 * for unique mobiles, an api wrapper that fails on any non-zero code, and view-tree walkers that
 * find popups layered over the decor view. Order detail flows run agree, then takeAndPayBond, then
 * the pay screen through payInApp, and the tests check both the texts shown and the server's
 * order, pay, bail, skill and cert tables.
 */
package com.obrora.jiayongandroid.ui.page.take

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapsInitializer
import com.blankj.utilcode.util.SPUtils
import com.lnkj.social.Social
import com.obrora.jiayongandroid.AppDriver
import com.obrora.jiayongandroid.AppDriver.follow
import com.obrora.jiayongandroid.AppDriver.texts
import com.obrora.jiayongandroid.AppDriver.waitUntil
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.ui.dialog.AddSkillPriceDialog
import com.obrora.jiayongandroid.ui.dialog.ChooseSkillDialog
import com.obrora.jiayongandroid.ui.dialog.TakeOrderOrderPayDialog
import com.obrora.jiayongandroid.ui.page.agreement.AgreementActivity
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.mine.receive.ReceiveOrderActivity
import com.obrora.jiayongandroid.ui.page.orderArea.list.OrderAreaListActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.ui.page.skill.list.ServiceSkillCertificateListActivity
import com.obrora.jiayongandroid.ui.page.skill.my.MySkillListActivity
import com.obrora.jiayongandroid.ui.page.take.info.TakeOrderInfoActivity
import com.obrora.jiayongandroid.ui.page.takeArea.edit.EditTakeOrderAreaActivity
import com.obrora.jiayongandroid.util.AccountUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The servicer's take-order tab and order detail (distance, agreement, bond, pay), and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class TakeOrderJobsTest {
    /**
     * Kept in the companion because JUnit builds a new instance for each test, so mobiles stay
     * distinct across the whole run.
     */
    companion object { var counter = 0 }

    /**
     * Every api call, table read and markPaid in this class goes to this server.
     */
    private val server = AppDriver.useServer()

    @Before
    fun agreedAndLocated() {
        // Runs before every test, so each screen opened afterwards starts with this stored answer
        // and this location.
        SPUtils.getInstance().put("kShowAgreementDialog", false)
        // As MyApp does at a start after the agreement (it ran before this test stored the answer).
        MapsInitializer.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
        // The first test expects the CheckTheDistance request to carry latitude 39.914 and
        // longitude 116.404.
        AppDriver.locate(AppDriver.seedCityFix())
    }

    /**
     * The first call gives "139" + 40000000 = "13940000000", and the next gives "13940000001".
     */
    private fun newMobile() = "139" + (40000000 + counter++).toString()

    /** Registers through the register tab as a user does. */
    private fun register(mobile: String) = AppDriver.register(mobile)

    /** Posts to the server as the app's RxHttp does (form fields plus the token) and returns data. */
    private fun api(path: String, token: String?, vararg fields: Pair<String, Any>): Any? {
        // The token is added only when it is non-null. Each field goes through toString, so an Int
        // 11 is sent as "11".
        val form = FormBody.Builder().apply { token?.let { add("token", it) }; fields.forEach { add(it.first, it.second.toString()) } }.build()
        val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).post(form).build()).execute().body!!.string()
        // The raw body is the assertion message, so a failure shows the server's whole answer.
        assertEquals(body, 0, JSONObject(body).getInt("code"))
        // opt gives null when the answer has no data.
        return JSONObject(body).opt("data")
    }

    /** Another phone's user, registered with the server's SMS code; returns its token. */
    private fun employer(): String {
        // Unlike servicer, this never signs in through the app, so AccountUtils keeps whichever
        // user registered through the app last.
        val mobile = newMobile()
        api("Login/public/sendSms", null, "mobile" to mobile, "type" to "register")
        // The !! fails at once if the server recorded no SMS code for this mobile.
        return (api("Login/public/register", null, "mobile" to mobile, "code" to server.lastSmsCode(mobile)!!, "password" to "abc123",
            "rePassword" to "abc123") as JSONObject).getString("token")
    }

    /** An employer's paid order at 建外街道, posted as AppointmentActivity posts it (type 2 with an exclusive servicer). */
    private fun order(token: String, productId: Int, exclusiveId: Int = 0): Int {
        // With exclusiveId 5 the order is posted as type 2. With the default 0 it is type 1, and
        // exclusiveId is still sent, as "0".
        val id = api("Product/billServiceOrder", token, "productId" to productId, "servicePrice" to "50", "totalPrice" to "100", "serviceStat" to "1",
            "type" to (if (exclusiveId > 0) 2 else 1), "exclusiveId" to exclusiveId, "startTime" to "2030-01-10 09:00", "endTime" to "2030-01-10 11:00",
            "site" to "建外街道", "address" to "北京市朝阳区建外街道1号", "realName" to "王女士", "mobile" to "13900000000",
            "longitude" to "116.451", "latitude" to "39.905") as Int
        // The order is marked paid on the server directly, without the app's pay screens.
        server.markPaid(id)
        return id
    }

    /**
     * Registers through the app, then posts what the ID, face, service-area, skill and certificate screens post (a default area at
     * 朝外街道, 日常保洁, and 推拿按摩 with its certificate), and the platform's reviewer passes them. Returns the user id.
     */
    private fun servicer(area: Boolean = true): Int {
        val mobile = newMobile()
        // Registering through the app leaves AccountUtils holding this servicer's token and user,
        // which tests read straight after each servicer() call.
        register(mobile)
        val token = AccountUtils.getToken()
        val uid = AccountUtils.getUser()!!.id
        server.verifyIdentity(mobile, "李师傅", "110101199001011234")
        api("Login/public/cardParse", token, "id" to uid, "cardImage" to "front.png", "sideImage" to "side.png")
        api("Login/public/faceDiscern", token)
        // With area = false no default service area exists. isDefault 2 is what the area test
        // later expects to show as checked (家), while 1 (公司) shows unchecked.
        if (area) api("Login/public/putUserAddress", token, "userId" to uid, "province" to "北京市", "city" to "北京市", "county" to "朝阳区",
            "street" to "朝外街道", "label" to "家", "latitude" to "39.921", "longitude" to "116.434", "isDefault" to 2)
        // Fees are posted for both products, with an empty list, before the skills.
        for (product in listOf(11, 21)) api("Index/putUserServiceFee", token, "userId" to uid, "productId" to product, "feeJson" to "[]")
        api("Login/public/putUserSkill", token, "userId" to uid, "productId" to 11)
        // Only product 21 gets a certificate picture and dates; the certificate test looks for
        // 推拿按摩 in its list.
        api("Login/public/putUserSkill", token, "userId" to uid, "productId" to 21, "picture" to "cert.png", "startTime" to "2026-01-01", "endTime" to "2099-12-31")
        api("Login/public/putUserHealth", token, "picture" to "health.png", "startTime" to "2026-01-01", "endTime" to "2099-12-31")
        // The reviewer pass covers everything posted above, so skills and the certificate show
        // 审核通过.
        server.review(mobile, true)
        return uid
    }

    /**
     * setup() takes the activity through create, start and resume. Every extra here is an Int.
     */
    private fun <A : Activity> open(cls: Class<A>, vararg extras: Pair<String, Int>): A =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /**
     * The walk is depth-first with each parent before its children, so among matches, last()
     * prefers views in later-added subtrees.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Only child views currently laid out are listed, not the adapter's whole data, so a row must
     * be on screen to be found or clicked.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** The visible rows' texts of id in a list. */
    private fun column(rv: RecyclerView, id: Int) = rows(rv).mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    /** Clicks the shown view with this id inside popup (or the last one shown on the screen). */
    private fun tap(root: View, id: Int) = root.all().last { it.id == id && it.isShown }.performClick()

    private fun table(name: String) = JSONArray(server.table(name)).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /** Reads the contract and agrees, as 服务合同 on the order detail has the user do. */
    private fun agree(info: TakeOrderInfoActivity) {
        // The started intent is peeked before follow opens the contract, so that the same request
        // can be handed back with the contract's result.
        info.findViewById<View>(R.id.llAgreement).performClick()
        val asked = shadowOf(info).peekNextStartedActivity()
        val contract = follow(info) as AgreementActivity
        contract.findViewById<View>(R.id.tvAgree).performClick()
        // This delivers the contract's result code and intent back to the detail screen, as if it
        // had returned.
        shadowOf(info).receiveResult(asked, shadowOf(contract).resultCode, shadowOf(contract).resultIntent)
    }

    /** Takes the order: 接单, then pays on the bond dialog. */
    private fun takeAndPayBond(info: TakeOrderInfoActivity): TakeOrderOrderPayDialog {
        info.findViewById<View>(R.id.tvTakeOrder).performClick()
        // The dialog is assigned inside the wait's condition, and the wait succeeds only once a
        // shown TakeOrderOrderPayDialog exists.
        lateinit var dialog: TakeOrderOrderPayDialog
        assertTrue(waitUntil { info.window.decorView.all().filterIsInstance<TakeOrderOrderPayDialog>().firstOrNull { it.isShown }?.also { dialog = it } != null })
        return dialog
    }

    /** Pays on the pay screen; the payment provider's notice reaches the server while the app waits on the pay answer. Returns the pay id. */
    private fun payInApp(pay: PayOrderActivity): Int {
        // -1 comes back when the pay screen was started without an id.
        val payId = pay.intent.getIntExtra("id", -1)
        Social.nextPaid = true
        pay.findViewById<View>(R.id.btnPay).performClick()
        val end = System.currentTimeMillis() + 60_000
        // Polls every 20 ms, for up to 60 s, until the pay row has a trade_no. first() throws if
        // the row itself is missing. markPaid runs even if the loop ran out of time.
        while (table("pay").first { it.getInt("id") == payId }.optString("trade_no").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        server.markPaid(payId)
        return payId
    }

    @Test
    fun servicerOpensTheTakeOrderTabAndTakesAnOrder() {
        // Three orders: open uses product 11, glass uses product 12, and exclusive is bound to
        // this servicer.
        val employer = employer()
        val me = servicer()
        val open = order(employer, 11)
        val glass = order(employer, 12)
        val exclusive = order(employer, 11, exclusiveId = me)
        val main = open(MainActivity::class.java)
        // The address is province + city + county + street of the default area: 北京市 + 北京市 + 朝阳区 +
        // 朝外街道.
        assertTrue(waitUntil { AccountUtils.getUser()?.serviceAddress == "北京市北京市朝阳区朝外街道" })
        main.findViewById<View>(R.id.bblTakeOrder).performClick()
        val tab = main.supportFragmentManager.fragments.first { it is TakeOrderFragment }.requireView()
        val list = tab.findViewById<RecyclerView>(R.id.recyclerView)
        // The requests are the message, so a failure lists what the tab actually called.
        assertTrue(server.requests().toString(), waitUntil { server.requests().any { it.startsWith("POST Index/registerService") } && tab.isShown })
        // the list scrolls: what it holds, less other tests' orders
        val shown = { (list.adapter as TakeOrderAdapter).data.map { it.order_sn }.filter { it in listOf("S$open", "S$glass", "S$exclusive") } }
        // The general tab must hold open and glass in that order, but not exclusive. The second
        // condition waits until rows are laid out for the row click further down.
        assertTrue(waitUntil { shown() == listOf("S$open", "S$glass") && column(list, R.id.tvOrderSn).isNotEmpty() })
        tab.findViewById<View>(R.id.flExclusiveOrder).performClick()
        // The exclusive tab holds only the order bound to this servicer.
        assertTrue(waitUntil { shown() == listOf("S$exclusive") })
        // Back on the general tab, picking 日常保洁 in the skill filter must leave only the product-11
        // order and drop glass.
        tab.findViewById<View>(R.id.flGeneralOrder).performClick()
        tab.findViewById<View>(R.id.llSkillCate).performClick()
        lateinit var skills: ChooseSkillDialog
        assertTrue(waitUntil { main.window.decorView.all().filterIsInstance<ChooseSkillDialog>().firstOrNull { it.isShown }?.also { skills = it } != null })
        val choices = skills.all().filterIsInstance<RecyclerView>().first()
        assertTrue(waitUntil { column(choices, R.id.tvTitle).containsAll(listOf("日常保洁", "推拿按摩")) })
        rows(choices).first { it.findViewById<TextView>(R.id.tvTitle).text == "日常保洁" }.performClick()
        tap(skills, R.id.llOk)
        assertTrue(waitUntil { shown() == listOf("S$open") })

        // The row is found among laid-out rows by its order number, "S" followed by the id.
        rows(list).first { it.findViewById<TextView>(R.id.tvOrderSn).text == "S$open" }.performClick()
        val info = follow(main) as TakeOrderInfoActivity
        assertTrue(waitUntil { info.findViewById<View>(R.id.tvAll).isShown })
        // The contract is agreed before distance and taking, as the detail screen asks.
        agree(info)
        info.findViewById<View>(R.id.tvViewingDistance).performClick()
        // The two distances must match exactly, including the newline between them.
        assertTrue(waitUntil { texts(info.window.decorView).contains("当前位置距离服务地址4.13公里。\n默认接单位置距离服务地址2.30公里") })
        assertTrue(server.requests().any { it.startsWith("POST Product/CheckTheDistance") && it.contains("latitude=39.914") && it.contains("longitude=116.404") })
        tap(info.window.decorView, R.id.tvOk)
        val bond = takeAndPayBond(info)
        // The bond shows 50 here, against the order's totalPrice of 100.
        assertEquals("50", bond.findViewById<TextView>(R.id.tvPayMoney).text.toString())
        tap(bond, R.id.tvOk)
        // OK on the bond dialog must start PayOrderActivity before it can be followed.
        assertTrue(waitUntil { shadowOf(info).peekNextStartedActivity()?.component?.className == PayOrderActivity::class.java.name })
        val pay = follow(info) as PayOrderActivity
        assertEquals("50", pay.findViewById<TextView>(R.id.tvMoney).text.toString())
        payInApp(pay)
        // Only after the provider's notice and markPaid does the detail screen show 接单成功.
        assertTrue(waitUntil { texts(info.window.decorView).contains("接单成功") })
        tap(info.window.decorView, R.id.tvOk)
        // OK on the success dialog opens the received-orders list, which must contain this order.
        val received = follow(info) as ReceiveOrderActivity
        assertTrue(waitUntil { texts(received.window.decorView).contains("S$open") })
    }

    @Test
    fun leavingAnOrderBeforePayingDropsTheGrabButAPaidOneStaysTaken() {
        val employer = employer()
        val me = servicer()
        val token = AccountUtils.getToken()
        api("Index/registerService", token, "userId" to me)
        val unpaid = order(employer, 11)
        val paid = order(employer, 11)
        api("Product/orderReceiving", token, "productId" to 11, "orderId" to unpaid)
        server.markPaid((api("Product/orderReceiving", token, "productId" to 11, "orderId" to paid) as JSONObject).getInt("orderId"))
        for (id in listOf(unpaid, paid)) {
            val info = open(TakeOrderInfoActivity::class.java, "id" to id)
            assertTrue(waitUntil { info.findViewById<View>(R.id.tvAll).isShown })
            // Leaving by the back button must send cancelOrderReceiving for this order and finish
            // the screen, in both cases.
            info.findViewById<View>(R.id.ivBack).performClick()
            assertTrue(waitUntil { server.requests().any { it.startsWith("POST Product/cancelOrderReceiving {orderId=$id") } && info.isFinishing })
        }
        // The condition never holds, so this only waits out its limit to let pending work finish.
        waitUntil(2) { false }
        // The unpaid grab leaves no bond payment behind.
        assertTrue(table("pay").none { it.optString("kind") == "bond" && it.getInt("order_id") == unpaid })
        // The cancel request does not take the paid order away: its service_id stays this
        // servicer.
        assertEquals(me, table("order").first { it.getInt("id") == paid }.getInt("service_id"))
    }

    @Test
    fun aBondPaidForAnOrderAnotherServicerTookMeanwhileIsNotTaken() {
        val id = order(employer(), 11)
        // otherToken is read right away, because the next servicer() call replaces the signed-in
        // user.
        val other = servicer()
        val otherToken = AccountUtils.getToken()
        api("Index/registerService", otherToken, "userId" to other)
        val me = servicer()
        api("Index/registerService", AccountUtils.getToken(), "userId" to me)
        val info = open(TakeOrderInfoActivity::class.java, "id" to id)
        assertTrue(waitUntil { info.findViewById<View>(R.id.tvAll).isShown })
        agree(info)
        tap(takeAndPayBond(info), R.id.tvOk)
        assertTrue(waitUntil { shadowOf(info).peekNextStartedActivity()?.component?.className == PayOrderActivity::class.java.name })
        // The other servicer grabs the order and has its bond settled while this servicer's pay
        // screen is already open but unpaid.
        server.markPaid((api("Product/orderReceiving", otherToken, "productId" to 11, "orderId" to id) as JSONObject).getInt("orderId"))
        val payId = payInApp(follow(info) as PayOrderActivity)
        // This servicer's later payment must be answered with the 已被别人抢单 notice.
        assertTrue(waitUntil { texts(info.window.decorView).contains("该订单已被别人抢单，保证金将原路退回！") })
        // The order stays with the other servicer, this payment is flagged refund 1, and no bail
        // row is made for this servicer.
        assertEquals(other, table("order").first { it.getInt("id") == id }.getInt("service_id"))
        assertEquals(1, table("pay").first { it.getInt("id") == payId }.getInt("refund"))
        assertTrue(table("bail").none { it.getInt("user_id") == me })
        tap(info.window.decorView, R.id.tvOk)
        assertTrue(waitUntil { info.isFinishing })
    }

    @Test
    fun takingWithoutADefaultServiceAreaLeadsToTheServiceAreaList() {
        val order = order(employer(), 11)
        // The servicer is built with no default service area, which is the condition under test.
        servicer(area = false)
        api("Index/registerService", AccountUtils.getToken(), "userId" to AccountUtils.getUser()!!.id)
        val info = open(TakeOrderInfoActivity::class.java, "id" to order)
        assertTrue(waitUntil { info.findViewById<View>(R.id.tvAll).isShown })
        agree(info)
        tap(takeAndPayBond(info), R.id.tvOk)
        // On failure the message lists the shown texts and every Product/ request made.
        assertTrue(texts(info.window.decorView).toString() + server.requests().filter { it.contains("Product/") },
            waitUntil { texts(info.window.decorView).contains("您未注册默认接单区域,是否前往注册默认接单区域?") })
        tap(info.window.decorView, R.id.tvOk)
        // OK on the prompt must start OrderAreaListActivity.
        assertEquals(OrderAreaListActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }

    @Test
    fun aReviewedSkillsPricesAreEditedAndTheSkillDeleted() {
        val me = servicer()
        val skills = open(MySkillListActivity::class.java)
        val list = skills.findViewById<RecyclerView>(R.id.recyclerView)
        val row = { rows(list).first { it.findViewById<TextView>(R.id.tvTitle).text == "日常保洁" } }
        // The wait passes once a 日常保洁 row is laid out; row() finds it again each time because the
        // list rebinds.
        assertTrue(waitUntil { rows(list).any { it.findViewById<TextView>(R.id.tvTitle).text == "日常保洁" } })
        assertEquals("审核通过", row().findViewById<TextView>(R.id.tvStatus).text.toString())
        assertTrue(row().findViewById<View>(R.id.tvEdit).isShown)
        row().findViewById<View>(R.id.tvEdit).performClick()
        lateinit var prices: AddSkillPriceDialog
        assertTrue(waitUntil { skills.window.decorView.all().filterIsInstance<AddSkillPriceDialog>().firstOrNull { it.isShown }?.also { prices = it } != null })
        // The result of this wait is not asserted; it only gives the dialog time to build its two
        // price fields.
        waitUntil { prices.all().filterIsInstance<EditText>().size == 2 }
        // Only the first price field changes, to 60; the row must then show 60元/小时 and keep
        // 4元/平方米.
        prices.all().filterIsInstance<EditText>().first().setText("60")
        tap(prices, R.id.tvOk)
        assertTrue(waitUntil { texts(row()).contains("60元/小时") })
        assertTrue(texts(row()).contains("4元/平方米"))
        row().findViewById<View>(R.id.tvDel).performClick()
        assertTrue(waitUntil { texts(skills.window.decorView).contains("是否确认删除该服务技能!") })
        tap(skills.window.decorView, R.id.tvOk)
        // isNotEmpty makes sure the list did not simply vanish. The skill table must then have no
        // product-11 row for this servicer.
        assertTrue(waitUntil { rows(list).none { it.findViewById<TextView>(R.id.tvTitle).text == "日常保洁" } && rows(list).isNotEmpty() })
        assertTrue(table("skill").none { it.getInt("user_id") == me && it.getInt("product_id") == 11 })
    }

    @Test
    fun aReviewedCertificateShowsPassedAndOpeningItMarksItRead() {
        val me = servicer()
        val certificates = open(ServiceSkillCertificateListActivity::class.java)
        val list = certificates.findViewById<RecyclerView>(R.id.recyclerView)
        // This list uses the tv_title and tv_status_text ids, not the tvTitle used by the skill
        // list.
        assertTrue(waitUntil { column(list, R.id.tv_title).contains("推拿按摩") })
        val row = rows(list).first { it.findViewById<TextView>(R.id.tv_title).text == "推拿按摩" }
        assertEquals("审核通过", row.findViewById<TextView>(R.id.tv_status_text).text.toString())
        row.performClick()
        // Opening the certificate's detail is what must set read_state to 1 on the server.
        follow(certificates)
        assertTrue(waitUntil { table("cert").first { it.getInt("user_id") == me }.getInt("read_state") == 1 })
    }

    @Test
    fun theDefaultServiceAreaShowsAsDefaultAndCanBeMoved() {
        servicer()
        // A second area, 公司, is added with isDefault 1, beside the servicer's 家 area posted with
        // isDefault 2.
        api("Login/public/putUserAddress", AccountUtils.getToken(), "userId" to AccountUtils.getUser()!!.id, "province" to "北京市", "city" to "北京市",
            "county" to "东城区", "street" to "东华门街道", "label" to "公司", "latitude" to "39.914", "longitude" to "116.404", "isDefault" to 1)
        val areas = open(OrderAreaListActivity::class.java)
        val list = areas.findViewById<RecyclerView>(R.id.recyclerView)
        // Each row's label is mapped to the resource id its default icon was created from.
        val icons = { rows(list).associate { it.findViewById<TextView>(R.id.tvLabel).text.toString() to shadowOf(it.findViewById<ImageView>(R.id.ivDefault).drawable).createdFromResId } }
        val checked = R.mipmap.icon_order_area_check_s
        val unchecked = R.mipmap.icon_order_area_check_n
        assertTrue(waitUntil { icons() == mapOf("家" to checked, "公司" to unchecked) })
        // Tapping 公司's icon must swap the checked and unchecked icons between the two rows.
        rows(list).first { it.findViewById<TextView>(R.id.tvLabel).text == "公司" }.findViewById<View>(R.id.ivDefault).performClick()
        assertTrue(waitUntil { icons() == mapOf("家" to unchecked, "公司" to checked) })
    }

    @Test
    fun aBillAddressNeedsTheFixTheWarningAndALabel() {
        // The user is only registered, without any servicer setup.
        register(newMobile())
        val edit = open(EditTakeOrderAreaActivity::class.java)
        edit.findViewById<View>(R.id.llLocation).performClick()
        // Tapping the location fills province, county and township from the device's location.
        assertTrue(waitUntil { edit.findViewById<TextView>(R.id.tvTownship).text == "东华门街道" })
        assertEquals("北京市", edit.findViewById<TextView>(R.id.tvProvince).text.toString())
        assertEquals("东城区", edit.findViewById<TextView>(R.id.tvCounty).text.toString())
        // the cover over the address field warns first, then lets the user type
        val cover = edit.findViewById<View>(R.id.viewClick)
        // The cover and the address field share one parent.
        assertEquals(edit.findViewById<View>(R.id.etAddress).parent, cover.parent)
        cover.performClick()
        assertTrue(waitUntil { texts(edit.window.decorView).contains("重要提示!") })
        tap(edit.window.decorView, R.id.tvOk)
        // Once the warning is confirmed, the cover is hidden so the field can be typed in.
        assertFalse(cover.isShown)
        edit.findViewById<EditText>(R.id.etAddress).setText("南池子大街1号")
        // With no label, saving only toasts and never posts User/putBillAddress.
        edit.findViewById<View>(R.id.btn).performClick()
        assertEquals("请输入地址标签", ShadowToast.getTextOfLatestToast())
        assertFalse(server.requests().any { it.contains("User/putBillAddress") })
    }
}
