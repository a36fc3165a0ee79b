/*
 * Robolectric tests that drive the home tab, and the screens it opens, through clicks, typed text
 * and delivered activity results. Each test checks what the screens show and which requests
 * reached the server from AppDriver.useServer(). A test usually registers a fresh user through
 * AppDriver, or builds one activity directly, then polls with waitUntil until the asynchronous
 * loads have landed. Some tests prepare server state themselves by posting forms with the stored
 * token, or by calling server helpers such as markPaid, review, verifyIdentity or failNext. To act
 * as another user, a test swaps the stored account with AccountUtils.saveToken and saveUser.
 * Effects are checked through server.requests(), a log of strings holding each path and its form
 * fields, and through server.table(), which returns JSON text.
 */
package com.obrora.jiayongandroid.ui.page.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapsInitializer
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.tabs.TabLayout
import com.obrora.jiayongandroid.AppDriver
import com.obrora.jiayongandroid.AppDriver.follow
import com.obrora.jiayongandroid.AppDriver.settled
import com.obrora.jiayongandroid.AppDriver.texts
import com.obrora.jiayongandroid.AppDriver.waitUntil
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.data.bean.ServicesInfoBean
import com.obrora.jiayongandroid.ui.page.article.ArticleActivity
import com.obrora.jiayongandroid.ui.page.home.info.ItemPriceListAdapter
import com.obrora.jiayongandroid.ui.page.home.info.ServicesInfoActivity
import com.obrora.jiayongandroid.ui.page.home.operhelp.OperationGuideActivity
import com.obrora.jiayongandroid.ui.page.home.operhelp.OperationGuidePictureTextDetailActivity
import com.obrora.jiayongandroid.ui.page.home.search.HomeSearchActivity
import com.obrora.jiayongandroid.ui.page.invitation.InvitationActivity
import com.obrora.jiayongandroid.ui.page.invitation.share.InvitationShareActivity
import com.obrora.jiayongandroid.ui.page.invitation.share.InvitationShareActivity2
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.message.MessageActivity
import com.obrora.jiayongandroid.ui.page.mine.baozhengjin.BaozhengjinInfoActivity
import com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity
import com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity
import com.obrora.jiayongandroid.ui.page.scanner.CaptureActivity
import com.obrora.jiayongandroid.ui.page.vip_rule.VipRuleActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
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
import org.robolectric.shadows.ShadowToast

/** The home tab and what it opens (search, service info, guides, messages, invitation, VIP rules, articles), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * The counter lives in the companion, so it survives the fresh instance JUnit makes for each
     * test and only ever grows; every newMobile call in one run therefore gets a distinct number.
     */
    companion object { var counter = 0 }

    /**
     * Every request the app and these tests make is checked against this server, through baseUrl,
     * h5Url, requests() and table().
     */
    private val server = AppDriver.useServer()

    /**
     * Runs before each test and stores false under the agreement-dialog key, so screens open as
     * they do once that answer is saved. The service-info tests replay the map privacy calls
     * themselves for this reason.
     */
    @Before
    fun agreed() = SPUtils.getInstance().put("kShowAgreementDialog", false)

    /**
     * Counter 0 gives "13721210000" and the next call gives "13721210001", always 11 digits. The
     * prefix keeps these numbers apart from MineJobsTest's, which start with 139.
     */
    private fun newMobile() = "137" + (21210000 + counter++).toString()

    /** Registers through the register tab as a user does and returns the screen it opened. */
    private fun register(mobile: String, password: String = "abc123") = follow(AppDriver.register(mobile, password))

    /**
     * Throws NoSuchElementException if no HomeFragment is attached yet, and ClassCastException if
     * main is not a MainActivity.
     */
    private fun home(main: Activity) = (main as MainActivity).supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    /**
     * Items that are not HomeServiceProductBean map to null, so comparing against a list of titles
     * fails instead of throwing.
     */
    private fun titles(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map { (it as? com.obrora.jiayongandroid.data.bean.HomeServiceProductBean)?.title }

    /** The list's row at i, laid out as on a phone screen. */
    private fun row(rv: RecyclerView, i: Int): View {
        // Measures and lays out the list at a fixed 1080x1920 so that it binds its visible view
        // holders; without a layout pass, rows that were never bound have no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // The !! throws when position i falls outside the laid-out height, or when the adapter has
        // fewer items.
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Sends the form straight to the server as whoever is stored in AccountUtils, bypassing the
     * app's own network code. The token goes first, then each pair in order. The call is
     * synchronous, and a body that is not JSON makes the JSONObject constructor throw.
     */
    private fun post(path: String, vararg kv: Pair<String, String>): JSONObject {
        val form = FormBody.Builder().add("token", AccountUtils.getToken())
        kv.forEach { form.add(it.first, it.second) }
        return JSONObject(OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).post(form.build()).build()).execute().body!!.string())
    }

    @Test
    fun homeShowsTheServersBannersAndServiceTypesAndTheChosenTypesProducts() {
        // register returns the screen that registration ended on; the !! is there because follow
        // can return null.
        val main = register(newMobile())!!
        val b = home(main).binding
        // The first service type's products appear only after the home loads finish, so the test
        // polls instead of asserting at once.
        assertTrue(waitUntil { titles(b.recyclerView) == listOf("日常保洁", "玻璃清洗") })
        assertEquals(listOf("保洁清洗", "养生护理"), texts(b.tl10))
        assertEquals(2, b.banner.realCount)
        (b.tl10.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertTrue(waitUntil { titles(b.recyclerView) == listOf("推拿按摩") })
        assertTrue(server.requests().any { it.contains("Index/getServiceProductList") && it.contains("typeId=2") })
        row(b.recyclerView, 0).performClick()
        // nextStartedActivity consumes the intent it returns, so a second call would yield the
        // next started activity or null.
        val info = shadowOf(main).nextStartedActivity
        assertEquals(ServicesInfoActivity::class.java.name, info.component!!.className)
        // The id extra carries the product id of the tapped row, 21 for the second type's only
        // product.
        assertEquals(21, info.getIntExtra("id", -1))
    }

    @Test
    fun searchingAWordListsTheServersMatchingProductsAndKeepsTheWord() {
        // Built without extras; setup() runs create, start and resume, so the first loads start
        // here.
        val search = Robolectric.buildActivity(HomeSearchActivity::class.java).setup().get()
        val rv = search.findViewById<RecyclerView>(R.id.recyclerView)
        // advance(50) moves time forward inside each poll, so delayed loads fire; the list holds
        // three products before any word is searched.
        assertTrue(waitUntil { AppDriver.advance(50); titles(rv).size == 3 })
        val et = search.findViewById<EditText>(R.id.etSearch)
        et.setText("保洁")
        search.findViewById<View>(R.id.tvSearch).performClick()
        // Only the matching product must remain, and the request log must show the word sent as
        // keywords.
        assertTrue(waitUntil { titles(rv) == listOf("日常保洁") })
        assertTrue(server.requests().any { it.contains("Index/searchProductList") && it.contains("keywords=保洁") })
        assertEquals("保洁", et.text.toString())
        row(rv, 0).performClick()
        // The tapped search row opens the service info screen for product 11.
        assertEquals(11, shadowOf(search).nextStartedActivity.getIntExtra("id", -1))
    }

    @Test
    fun serviceInfoShowsTheSeedsPricesForTheChosenAddress() {
        register(newMobile())
        // As MyApp does at a start after the agreement (it ran before this test stored the answer).
        MapsInitializer.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
        // Product id 11 is the seeded product whose title and prices are asserted below.
        val info = Robolectric.buildActivity(ServicesInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ServicesInfoActivity::class.java).putExtra("id", 11)).setup().get()
        // Tapping the city row starts a picker; its intent is captured so that a result can be
        // delivered back for it.
        info.findViewById<View>(R.id.llChooseCity).performClick()
        val pick = shadowOf(info).nextStartedActivity
        // The answer comes back with result code 200 and these extras. The screen then saves the
        // position and asks for prices, as the requests checked below show.
        shadowOf(info).receiveResult(pick, 200, Intent().putExtra("province", "北京市").putExtra("city", "北京市").putExtra("county", "东城区")
            .putExtra("street", "东华门街道").putExtra("latitude", "39.914").putExtra("longitude", "116.404"))
        // The adapter is re-read on each call because it may be set only after the load, and it
        // stays null until then.
        val prices = { (info.findViewById<RecyclerView>(R.id.rvPrice).adapter as? ItemPriceListAdapter)?.data }
        assertTrue(waitUntil { prices() != null })
        assertEquals("日常保洁", info.findViewById<View>(R.id.appBar).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("东城区东华门街道", info.findViewById<TextView>(R.id.tvCity).text.toString())
        // Each price row is a map with a "title" string and a "value" list of
        // ServicesInfoBean.Price, one row per pricing unit.
        assertEquals(listOf("按小时", "按平方米"), prices()!!.map { it["title"] })
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("50", "4"), prices()!!.flatMap { (it["value"] as List<ServicesInfoBean.Price>).map { p -> p.price } })
        assertTrue(server.requests().any { it.contains("Index/editUserPosition") && it.contains("street=东华门街道") })
        // The address sent is province, city, county and street joined with no separator.
        assertTrue(server.requests().any { it.contains("Index/getProductIno") && it.contains("address=北京市北京市东城区东华门街道") })
    }

    @Test
    fun serviceInfoLocatesTheUserAndShowsTheServiceForTheFix() {
        register(newMobile())
        MapsInitializer.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
        // AppDriver.locate supplies the location fix the screen receives when it starts.
        AppDriver.locate(AppDriver.seedCityFix())
        val info = Robolectric.buildActivity(ServicesInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ServicesInfoActivity::class.java).putExtra("id", 11)).setup().get()
        val prices = { (info.findViewById<RecyclerView>(R.id.rvPrice).adapter as? ItemPriceListAdapter)?.data }
        // The message argument dumps the whole request log if the wait times out.
        assertTrue(server.requests().toString(), waitUntil { prices() != null })
        assertEquals("东城区东华门街道", info.findViewById<TextView>(R.id.tvCity).text.toString())
        // The fix's coordinates are posted to look up the street. Position and prices then use the
        // street that lookup returns.
        assertTrue(server.requests().any { it.startsWith("POST Product/getStreet") && it.contains("latitude=39.914") && it.contains("longitude=116.404") })
        assertTrue(server.requests().any { it.startsWith("POST Index/editUserPosition") && it.contains("province=北京市") && it.contains("county=东城区")
                && it.contains("street=东华门街道") && it.contains("latitude=39.914") })
        assertTrue(server.requests().any { it.contains("Index/getProductIno") && it.contains("address=北京市北京市东城区东华门街道") })
        // when the street lookup fails, the position is saved with the fix's own street and the service still shows
        server.failNext("Product/getStreet")
        val again = Robolectric.buildActivity(ServicesInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ServicesInfoActivity::class.java).putExtra("id", 11)).setup().get()
        // The second screen, opened after failNext, finds its street lookup failing but still
        // loads prices.
        assertTrue(waitUntil { (again.findViewById<RecyclerView>(R.id.rvPrice).adapter as? ItemPriceListAdapter)?.data != null })
        // The city line now shows the fix's own street instead of the street the lookup returned
        // before.
        assertEquals("东城区南池子大街", again.findViewById<TextView>(R.id.tvCity).text.toString())
        assertTrue(server.requests().any { it.contains("Index/getProductIno") && it.contains("address=北京市北京市东城区南池子大街") })
    }

    @Test
    fun serviceInfoWithTheLocationOffAsksToTurnItOn() {
        register(newMobile())
        MapsInitializer.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
        // A null fix is how location being off is presented to the screen.
        AppDriver.locate(null)
        val info = Robolectric.buildActivity(ServicesInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ServicesInfoActivity::class.java).putExtra("id", 11)).setup().get()
        assertTrue(waitUntil { texts(info.window.decorView).contains("检测到您没有打开定位服务, 是否去打开") })
        // Without a fix the screen never asks for a street.
        assertTrue(server.requests().none { it.contains("Product/getStreet") })
    }

    @Test
    fun operationGuidesListTheServersGuidesAndOpenAPictureGuide() {
        val main = register(newMobile())!!
        // ivAdd opens the home menu. Its items (tvHelp, tvCallService, tvScan) are then found
        // through main's window.
        home(main).binding.ivAdd.performClick()
        main.findViewById<View>(R.id.tvHelp).performClick()
        val guide = follow(main) as OperationGuideActivity
        // Each guide tab is a fragment with its own recyclerView. The lambda collects those whose
        // view exists, so it changes as fragments are created.
        val lists = { guide.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) } }
        assertTrue(waitUntil { lists().any { titlesOf(it) == listOf("接单操作演示") } })
        guide.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        // The second tab's list loads after selection, so time is advanced inside the poll.
        assertTrue(waitUntil { AppDriver.advance(50); lists().any { titlesOf(it) == listOf("如何预约服务") } })
        row(lists().first { titlesOf(it) == listOf("如何预约服务") }, 0).performClick()
        val detail = follow(guide) as OperationGuidePictureTextDetailActivity
        // The detail screen loads the page URL built from the server's base URL and the guide's
        // file path.
        assertEquals(server.baseUrl() + "files/guide1.html", shadowOf(detail.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // Fetches that same page directly to check that it holds the guide's title.
        assertTrue(OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "files/guide1.html").build()).execute().body!!.string().contains("如何预约服务"))
    }

    @Test
    fun homeMenuCallServiceDialsTheServersServiceNumber() {
        val main = register(newMobile())!!
        home(main).binding.ivAdd.performClick()
        main.findViewById<View>(R.id.tvCallService).performClick()
        // The ?. is needed because tvPhone exists only once the number has been fetched and shown.
        assertTrue(waitUntil { main.findViewById<TextView>(R.id.tvPhone)?.text == "客服热线 4000000000" })
        main.findViewById<View>(R.id.tvPhone).performClick()
        val dial = shadowOf(main).nextStartedActivity
        // The intent is ACTION_DIAL with a tel: URI, which only opens the dialer and needs no call
        // permission.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4000000000", dial.dataString)
    }

    /**
     * Reads titles by reflection, so any bean type with getTitle works; an item without that
     * method throws NoSuchMethodException.
     */
    private fun titlesOf(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map { it!!.javaClass.getMethod("getTitle").invoke(it) }

    /** Opens the order messages on a tab (1 新订单消息, 2 互动消息) once the screen's first loads are in. */
    private fun messages(tab: Int): MessageActivity {
        // Counts the message-list requests before the screen opens. The wait below then ensures
        // that at least two new ones have been made, and that the app has settled, before a tab is
        // clicked.
        val before = server.requests().count { it.contains("User/getUserOrderMessagesList") }
        val m = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        assertTrue(waitUntil { server.requests().count { it.contains("User/getUserOrderMessagesList") } >= before + 2 && settled() })
        // Tab 1 clicks flNotice; every other value clicks flAnnouncement.
        m.findViewById<View>(if (tab == 1) R.id.flNotice else R.id.flAnnouncement).performClick()
        return m
    }

    /**
     * Like titlesOf but for getContent, so one helper serves both the message and bail lists.
     */
    private fun contents(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map { it!!.javaClass.getMethod("getContent").invoke(it) }

    /**
     * Parses the server's msg table and returns the row for this order and the current stored
     * user. It throws NoSuchElementException if no such row exists.
     */
    private fun msgRow(order: Int) = JSONArray(server.table("msg")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        .first { it.getInt("order_id") == order && it.getInt("user_id") == AccountUtils.getUser()!!.id }

    @Test
    fun messagesListTheUsersOrderMessagesAndOpeningOneMarksItReadOnTheServer() {
        register(newMobile())
        // The data field of the reply is the new order's id.
        val order = post("Product/billServiceOrder", "productId" to "11", "address" to "北京市东城区东华门街道", "startTime" to "2030-01-10 09:00",
            "endTime" to "2030-01-10 11:00", "totalPrice" to "100").getInt("data")
        // Once the order is marked paid, the server posts the employer's new-order message
        // asserted below.
        server.markPaid(order)
        val m = messages(1)
        val rv = m.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { settled() && contents(rv) == listOf("订单发布成功，等待服务者接单") })
        assertTrue(waitUntil { m.findViewById<TextView>(R.id.tvNoticeNum).text.toString() == "1" })
        // blView is the unread mark on a message row.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById<View>(R.id.blView).visibility)
        row(rv, 0).findViewById<View>(R.id.llItem).performClick()
        // On the server, is_read 2 is the read state that opening the row must set.
        assertTrue(waitUntil { msgRow(order).getInt("is_read") == 2 })
        val opened = shadowOf(m).nextStartedActivity
        assertEquals(IssueOrderInfoActivity::class.java.name, opened.component!!.className)
        // The unread mark is hidden as soon as the row is opened.
        assertEquals(View.GONE, row(rv, 0).findViewById<View>(R.id.blView).visibility)
    }

    @Test
    fun aServicersNewOrderMessageOpensTheOrderTheyTookWhoseBondIsListedPaidAndTheEmployerFindsTheTakeUnderInteractions() {
        val servicer = newMobile()
        register(servicer)
        val me = AccountUtils.getUser()!!
        // The servicer's user and token are kept so the test can switch back after acting as the
        // employer.
        val token = AccountUtils.getToken()
        server.verifyIdentity(servicer, "李四", "110101199001011234")
        val uid = "userId" to me.id.toString()
        // These posts walk the servicer through the sign-up steps. review(servicer, true) then
        // passes them, which lets this user take orders below.
        post("Login/public/cardParse", "id" to me.id.toString(), "cardImage" to "a.png", "sideImage" to "b.png", "isVerifyAge" to "1")
        post("Index/registerService")
        post("Login/public/putUserAddress", uid, "province" to "北京市", "city" to "北京市", "county" to "东城区", "street" to "东华门街道",
            "latitude" to "39.914", "longitude" to "116.404")
        post("Login/public/putUserSkill", uid, "productId" to "11")
        post("Login/public/putUserHealth", uid, "picture" to "h.png", "startTime" to "2026-01-01", "endTime" to "2031-01-01")
        server.review(servicer, true)
        // Logs out so that the next registration becomes the employer who places the order.
        AccountUtils.logout()
        register(newMobile())
        val employer = AccountUtils.getUser()!!
        val employerToken = AccountUtils.getToken()
        val order = post("Product/billServiceOrder", "productId" to "11", "address" to "北京市东城区东华门街道", "startTime" to "2030-01-10 09:00",
            "endTime" to "2030-01-10 11:00", "totalPrice" to "100").getInt("data")
        server.markPaid(order)
        // Restores the servicer's token and user, so the following posts and screens act as the
        // servicer.
        AccountUtils.saveToken(token)
        AccountUtils.saveUser(me)
        // Taking the order returns data.orderId. Marking that id paid settles the bond the bail
        // list shows.
        server.markPaid(post("Product/orderReceiving", "orderId" to order.toString()).getJSONObject("data").getInt("orderId"))
        val m = messages(1)
        val rv = m.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { settled() && contents(rv) == listOf("有新的日常保洁订单，快去接单吧") })
        row(rv, 0).findViewById<View>(R.id.llItem).performClick()
        assertEquals(OrderReceiveInfoActivity::class.java.name, shadowOf(m).nextStartedActivity.component!!.className)
        val bail = Robolectric.buildActivity(BaozhengjinInfoActivity::class.java).setup().get()
        // One list per bail fragment, each read by getContent; a fragment without a view is
        // skipped.
        val lists = { bail.supportFragmentManager.fragments.mapNotNull { f -> f.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { contents(it) } } }
        assertTrue(waitUntil { AppDriver.advance(50); settled() && lists().firstOrNull() == listOf("接单保证金") })
        bail.findViewById<View>(R.id.flNotice).performClick()
        // flNotice switches to the type=2 list, so the test waits for that request and for both
        // fragments' lists to exist.
        assertTrue(waitUntil { AppDriver.advance(50); server.requests().any { it.contains("User/getUserBailLogList") && it.contains("type=2") } && settled() && lists().size == 2 })
        // The first list still holds the paid bond; the type=2 list is empty.
        assertEquals(listOf(listOf("接单保证金"), listOf()), lists())
        // Switches back to the employer, whose interactions tab must show the take.
        AccountUtils.saveToken(employerToken)
        AccountUtils.saveUser(employer)
        val e = messages(2)
        val erv = e.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { settled() && contents(erv) == listOf("您的订单已被接单") })
        assertTrue(waitUntil { e.findViewById<TextView>(R.id.tvAnnouncementNum).text.toString() == "1" })
    }

    @Test
    fun scanningAFriendsCodeBindsThemAndTheFriendsInvitationScreenShowsTheirCodeAndTheNewUser() {
        register(newMobile())
        val tokenA = AccountUtils.getToken()
        val userA = AccountUtils.getUser()!!
        val inviteA = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
        val codeView = inviteA.findViewById<TextView>(R.id.tvInvitationCode)
        assertTrue(waitUntil { codeView.text.isNotEmpty() })
        val code = codeView.text.toString()
        // The invitation code shown must equal the one in the stored user.
        assertEquals(userA.invitation_code, code)
        AccountUtils.logout()
        val main = register(newMobile())!!
        // Grants the permissions the scan menu item needs, so the scanner starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        home(main).binding.ivAdd.performClick()
        main.findViewById<View>(R.id.tvScan).performClick()
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(CaptureActivity::class.java.name, scan.component!!.className)
        // The scan result is the invitation register page on h5Url with the code as a query
        // parameter.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
            Intent().putExtra("result_type", 1).putExtra("result_string", server.h5Url() + "register.html?code=" + code))
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "绑定成功" })
        // Binding sends the code parsed from the scanned URL.
        assertTrue(server.requests().any { it.contains("User/bindingSuperiors") && it.contains("invitationCode=$code") })
        // Switches back to user A, whose invitation screen must count the new user.
        AccountUtils.saveToken(tokenA)
        AccountUtils.saveUser(userA)
        val invite = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
        assertTrue(waitUntil { invite.findViewById<TextView>(R.id.invitationCount).text == "共邀请注册1人" })
        assertTrue(waitUntil { (invite.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).data.size == 1 })
    }

    @Test
    fun aPosterOpensFromTheInvitationListAndSavesIntoTheGallery() {
        register(newMobile())
        val list = Robolectric.buildActivity(InvitationShareActivity2::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvList)
        // The poster list holds exactly one poster.
        assertTrue(waitUntil { rv.adapter!!.itemCount == 1 })
        row(rv, 0).performClick()
        val poster = follow(list) as InvitationShareActivity
        // The poster shows the stored user's own invitation code.
        assertEquals(AccountUtils.getUser()!!.invitation_code, poster.findViewById<TextView>(R.id.tvInvitationCode).text.toString())
        // Grants storage access so saving to the gallery can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        poster.findViewById<View>(R.id.llSave).performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "图片已保存到本地相册" })
    }

    @Test
    fun vipRulesAndArticlesOpenTheServersPages() {
        val vip = Robolectric.buildActivity(VipRuleActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VipRuleActivity::class.java).putExtra("index", 3)).setup().get()
        val web = shadowOf(vip.findViewById<WebView>(R.id.webView))
        // The index extra becomes the id in the level page URL.
        assertEquals(server.h5Url() + "level.html?id=3", web.lastLoadedUrl)
        vip.findViewById<View>(R.id.rbDiamondsVip).performClick()
        // Choosing the diamond option reloads the page with id 5.
        assertEquals(server.h5Url() + "level.html?id=5", web.lastLoadedUrl)
        val article = Robolectric.buildActivity(ArticleActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ArticleActivity::class.java).putExtra("title", "关于我们").putExtra("type", 1)).setup().get()
        val url = shadowOf(article.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // Fetches the URL the article screen loaded and checks the page body.
        assertTrue(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string().contains("<p>关于我们</p>"))
    }
}
