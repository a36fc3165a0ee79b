/*
 * Follows an employer ordering a service under Robolectric against the stub server. The employer
 * opens a product from the home grid or goes straight to the order form, picks a saved address,
 * times, billing way and star level, and waits for the total the server prices, then signs the
 * contract, submits and pays. The helpers build on one another: register yields the main screen,
 * fromHome and form yield an AppointmentActivity, pickAddress, pickTime, pickStar and total fill
 * it in and wait for the server, and submit gets through the contract page. When a screen is
 * opened for a result, the test hands that result back itself with returnResult.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.SPUtils
import com.lnkj.social.Social
import com.obrora.jiayongandroid.AppDriver
import com.obrora.jiayongandroid.AppDriver.follow
import com.obrora.jiayongandroid.AppDriver.texts
import com.obrora.jiayongandroid.AppDriver.waitUntil
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.ui.page.city.ChooseCityListActivity
import com.obrora.jiayongandroid.ui.page.home.HomeFragment
import com.obrora.jiayongandroid.ui.page.home.info.ServicesInfoActivity
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.mine.issue.IssueOrderActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.ui.page.vip_rule.VipRuleActivity
import com.obrora.jiayongandroid.util.AccountUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The employer orders a service: from the home grid through the service page to the form, its prices as the server computes them, submit and pay; no price in a place, an unpaid fee; the city choice. */
@RunWith(RobolectricTestRunner::class)
class AppointmentJobsTest {
    /**
     * Shared by every instance the run creates, so each register call gets a new mobile.
     */
    companion object {
        var counter = 0
    }

    private val server = AppDriver.useServer()

    /** The user accepted the privacy agreement earlier (the app then opts the location SDK in at start). */
    @Before
    fun agreed() {
        SPUtils.getInstance().put("kShowAgreementDialog", false)
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
    }

    /**
     * Counter 0 gives 13630000000; the 136 prefix keeps these numbers apart from the 138 ones that
     * AppJobsTest registers on the same AppDriver server.
     */
    private fun register(mobile: String = "136" + (30000000 + counter++), password: String = "abc123"): MainActivity {
        val login = AppDriver.register(mobile, password)
        // The main screen it opens (a login screen that a stale reply of an earlier test may start meanwhile is passed over)
        var main: Intent? = null
        assertTrue(waitUntil {
            // nextStartedActivity removes each intent it returns, so every poll empties the
            // started list and keeps the last main-screen intent it saw.
            generateSequence { shadowOf(login).nextStartedActivity }.forEach { if (it.component?.className == MainActivity::class.java.name) main = it }
            main != null
        })
        // The main screen is built from the very intent the login screen started, extras included.
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
    }

    /** This user's orders that reached the server. */
    private fun orders() = server.requests().filter { it.contains("Product/billServiceOrder") && it.contains("token=${AccountUtils.getToken()}") }

    /** The view showing exactly this text (popups included), clicked. */
    private fun click(activity: Activity, text: String) {
        // Searches depth first through the view tree for the first visible TextView whose whole
        // text equals text.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The failure message carries the latest toast, so a failed wait also reports what the app
        // last said.
        assertTrue(text + " / " + ShadowToast.getTextOfLatestToast(), waitUntil { find(activity.window.decorView) != null })
        // The view is looked up again because the wait keeps only its Boolean.
        find(activity.window.decorView)!!.performClick()
    }

    /** A second tap on a button counts only after its double-tap guard (600 ms) has passed. */
    private fun tap(view: View) {
        Thread.sleep(650)
        view.performClick()
    }

    /** The screen that activity starts once the server has answered. */
    private fun next(activity: Activity): Activity {
        // peek leaves the intent in place, so follow can take it and open it.
        assertTrue(waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        return follow(activity)!!
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private fun returnResult(caller: Activity, callee: Activity) =
        shadowOf(caller).receiveResult(callee.intent, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)

    private fun rowOf(list: RecyclerView, i: Int): View {
        // The holder exists only once the row is laid out; if the wait runs out, the !! below
        // throws.
        waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The fields are in the order saveAddress and chooseBeijing read them: province, city, county,
     * street, latitude, longitude.
     */
    private val beijing = listOf("北京市", "北京市", "朝阳区", "建外街道", "39.905", "116.451")
    private val shanghai = listOf("上海市", "上海市", "徐汇区", "天平路街道", "31.205", "121.446")

    /** A bill address the user saved earlier (as PerfectTakeOrderAreaActivity posts it). */
    private fun saveAddress(place: List<String>, address: String) =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "User/putBillAddress").post(FormBody.Builder().add("token", AccountUtils.getToken())
            .add("province", place[0]).add("city", place[1]).add("county", place[2]).add("street", place[3]).add("address", address)
            .add("firstLabel", "家").add("secondLabel", "公司").add("latitude", place[4]).add("longitude", place[5]).build()).build()).execute().close()

    /** Beijing chosen in the city list the service page opens. */
    private fun chooseBeijing(info: Activity) {
        info.findViewById<View>(R.id.llChooseCity).performClick()
        // The city list itself never runs: the intent it was started with comes back at once with
        // Beijing's fields and result code 200, which is the code ChooseCityListActivity returns
        // in chosenCityReturnsToTheServicePage.
        shadowOf(info).receiveResult(shadowOf(info).nextStartedActivity, 200, Intent().putExtra("province", beijing[0]).putExtra("city", beijing[1])
            .putExtra("county", beijing[2]).putExtra("street", beijing[3]).putExtra("latitude", beijing[4]).putExtra("longitude", beijing[5]))
    }

    /** A new employer with a saved address in Beijing opens the home grid's product at row, chooses Beijing on its service page, gives the real name once and reaches its form. */
    private fun fromHome(row: Int): AppointmentActivity {
        val main = register()
        saveAddress(beijing, "建国路1号")
        val grid = (main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding.recyclerView
        // Waits for more than row items, so that index row exists.
        assertTrue(waitUntil { (grid.adapter?.itemCount ?: 0) > row })
        // A fixed 1080 by 1920 measure and layout makes the grid create view holders for its
        // visible rows, which findViewHolderForAdapterPosition needs.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val info = follow(main) as ServicesInfoActivity
        chooseBeijing(info)
        // The price list fills once the server has answered for the chosen city.
        assertTrue(waitUntil { (info.findViewById<RecyclerView>(R.id.rvPrice).adapter?.itemCount ?: 0) > 0 })
        info.findViewById<View>(R.id.btn).performClick()
        // The real-name popup sits in the service page's own window, so its field is found from
        // that decor view.
        assertTrue(waitUntil { info.window.decorView.findViewById<TextView>(R.id.etRealName) != null })
        val name = info.window.decorView.findViewById<TextView>(R.id.etRealName)
        name.text = "张三"
        // Walks up from the name field until an ancestor holds a tvOk, so the confirm button of
        // this popup is pressed and not another tvOk on the page.
        generateSequence(name.parent as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.tvOk) }.performClick()
        return next(info) as AppointmentActivity
    }

    /** The form as the service page opens it, for a new user with saved addresses in Beijing and Shanghai. */
    private fun form(id: Int, title: String): AppointmentActivity {
        register()
        saveAddress(beijing, "建国路1号")
        saveAddress(shanghai, "淮海中路2号")
        // Opened straight from an intent, without the home grid or the real-name popup.
        return Robolectric.buildActivity(AppointmentActivity::class.java, Intent().putExtra("id", id).putExtra("title", title).putExtra("distance", 5)).setup().get()
    }

    /** Picks the saved address holding this text through the address list and fills in the contact. */
    private fun pickAddress(form: AppointmentActivity, text: String) {
        // Uses tap rather than a plain click, since one test picks an address twice and its second
        // tap would otherwise fall within the guard.
        tap(form.findViewById(R.id.fwdzLayout))
        val list = follow(form)!!
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { texts(list.window.decorView).any { it.contains(text) } })
        // The row index is the first whose visible texts contain text; rowOf waits for each
        // candidate row to be laid out before it is read.
        rowOf(rv, (0 until rv.adapter!!.itemCount).first { texts(rowOf(rv, it)).any { t -> t.contains(text) } }).performClick()
        // The chosen address opens a second screen, where the contact and the rbFwzxbMan choice
        // are filled in before it returns to the form.
        val perfect = follow(list)!!
        perfect.findViewById<TextView>(R.id.etContactName).text = "张三"
        perfect.findViewById<TextView>(R.id.etContactMobile).text = "13900000000"
        perfect.findViewById<View>(R.id.rbFwzxbMan).performClick()
        perfect.findViewById<View>(R.id.btn).performClick()
        // The form shows the address once that screen has handed it back.
        assertTrue(waitUntil { form.findViewById<TextView>(R.id.tvFwdzContent).text.contains(text) })
    }

    /** Picks a time some years ahead in the picker the row opens; returns it as the form shows it. */
    private fun pickTime(form: Activity, row: Int, shown: Int, years: Int = 1): String {
        form.findViewById<View>(row).performClick()
        // The row's picker is the latest dialog that ShadowDialog recorded.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The search is depth first, so the first NumberPicker in the dialog's tree is the one
        // moved ahead.
        fun first(v: View): NumberPicker? = v as? NumberPicker ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it)) } }
        val year = first(picker.window!!.decorView)!!
        // One year ahead puts the start time in the future; byThePane asks for two years for the
        // end time, so it falls after that start.
        year.value = year.value + years
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { form.findViewById<TextView>(shown).text.isNotEmpty() })
        return form.findViewById<TextView>(shown).text.toString()
    }

    /** Opens the star levels the server priced for the form's choices and picks one. */
    private fun pickStar(form: AppointmentActivity, star: Int) {
        form.findViewById<View>(R.id.llXzfwxj).performClick()
        // Star 1 to 6 maps to rows llStar1 to llStar6; any other value throws.
        val row = listOf(R.id.llStar1, R.id.llStar2, R.id.llStar3, R.id.llStar4, R.id.llStar5, R.id.llStar6)[star - 1]
        // The star rows appear only once the server has priced the star levels.
        assertTrue(waitUntil { form.window.decorView.findViewById<View>(row)?.isShown == true })
        form.window.decorView.findViewById<View>(row).performClick()
    }

    /** Waits for the total the server computed for the form's choices. */
    /** The server's total is on screen once every price request has been answered (a late older reply would overwrite it). */
    private fun total(form: AppointmentActivity, money: String) {
        val shown = form.findViewById<TextView>(R.id.tvTotalMoney)
        // settled is read before advance(0) runs the replies already posted, so a match counts
        // only if no request was still on its way when this poll began.
        assertTrue(waitUntil { val quiet = AppDriver.settled(); AppDriver.advance(0); quiet && shown.text.toString() == "${money}元" })
    }

    /** The glass cleaning form (product 12) billed by the pane: its unit price before and after the billing way, a count and an end time, star level 4. */
    private fun byThePane(form: AppointmentActivity): String {
        pickTime(form, R.id.llYyfwkssj, R.id.tvYyfwkssjContent)
        // Before a billing way is chosen the unit price reads 6.00; tvJffsCheck3 raises it to
        // 30.00 and sets the count to 1.
        assertTrue(waitUntil { form.price == "6.00" })
        form.findViewById<View>(R.id.tvJffsCheck3).performClick()
        assertTrue(waitUntil { form.price == "30.00" && form.findViewById<TextView>(R.id.etXzslNumbee)?.text.toString() == "1" })
        // The end time is two years ahead, after the start time picked one year ahead.
        val end = pickTime(form, R.id.llGzxwjssj, R.id.tvGzxwjssjContent, 2)
        pickStar(form, 4)
        // Star level 4 at a count of 1 totals 50, matching the starPrice 50.0 that the glass order
        // carries later.
        total(form, "50")
        return end
    }

    /** Submits the filled form: the contract is agreed on its page, then the deposit notice is confirmed. */
    private fun submit(form: AppointmentActivity) {
        // The first submit opens the contract page instead of sending anything.
        tap(form.findViewById(R.id.btnSubmit))
        val contract = follow(form)!!
        contract.findViewById<View>(R.id.tvAgree).performClick()
        // The agreed contract's result reaches the form, so the second submit goes on to the
        // deposit notice.
        returnResult(form, contract)
        tap(form.findViewById(R.id.btnSubmit))
        click(form, "知道了")
    }

    @Test
    fun formAsksForTheAddressAndTheStartTimeBeforeSendingAnything() {
        val form = form(11, "日常保洁")
        // The form's sections come from the server's form request for product 11.
        assertTrue(waitUntil { texts(form.window.decorView).containsAll(listOf("日常保洁", "服务场所", "计费方式", "住宅", "按小时")) })
        assertTrue(server.requests().any { it.contains("Product/makeOrderForm") && it.contains("productId=11") })
        // A tap on viewUnClick before any address is chosen shows the prompt to choose one.
        form.findViewById<View>(R.id.viewUnClick).performClick()
        assertTrue(waitUntil { texts(form.window.decorView).contains("请选择服务地址!") })
        // The submit tap sends no order either.
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(orders().isEmpty())
    }

    @Test
    fun anOrderPricedByTheServerReachesItAndOnlyAPaidBondPublishesIt() {
        val form = fromHome(0)
        assertTrue(waitUntil { texts(form.window.decorView).containsAll(listOf("日常保洁", "服务场所", "计费方式", "住宅", "按小时", "选择服务星级")) })
        pickAddress(form, "建国路1号")
        // The saved address makes the form ask for that address's prices.
        assertTrue(waitUntil { server.requests().any { it.contains("Product/getAddressPrice") && it.contains("productId=11") } })
        form.findViewById<View>(R.id.btnSubmit).performClick()
        // Without a billing way, submit stops with a toast.
        assertEquals("请选择计费方式", ShadowToast.getTextOfLatestToast())
        val start = pickTime(form, R.id.llYyfwkssj, R.id.tvYyfwkssjContent)
        // With the start time set the unit price reads 4.00; tvJffsCheck1 then sets 50.00 with two
        // hours and shows the people row, and tvFwcsCheck3 sets 70.00.
        assertTrue(waitUntil { form.price == "4.00" })
        form.findViewById<View>(R.id.tvJffsCheck1).performClick()
        assertTrue(waitUntil { form.price == "50.00" && form.findViewById<TextView>(R.id.tvXzscNumbee)?.text.toString() == "2" && form.findViewById<View>(R.id.llXzrs)?.isShown == true })
        form.findViewById<View>(R.id.tvFwcsCheck3).performClick()
        assertTrue(waitUntil { form.price == "70.00" })
        pickStar(form, 3)
        // The total is the starPrice of 80 for each hour and each person: 80 × 2 hours × 1 person
        // = 160, one more hour gives 80 × 3 = 240, a second person 480 and a third 720.
        total(form, "160")
        form.findViewById<View>(R.id.ivXzscPlus).performClick()
        total(form, "240")
        form.findViewById<View>(R.id.ivXzrsPlus).performClick()
        total(form, "480")
        tap(form.findViewById(R.id.ivXzrsPlus))
        total(form, "720")
        // With three people the organisation fee row shows 30.
        assertTrue(waitUntil { form.findViewById<TextView>(R.id.tvZzfwfNumber).text.toString() == "30" })
        // back below three people: the organisation fee goes with its row
        tap(form.findViewById(R.id.ivXzrsSub))
        total(form, "480")
        assertFalse(form.findViewById<View>(R.id.llZzfwf).isShown)
        // A reward of 30 typed into tvXsjPrice is added on top: 480 + 30 = 510.
        form.findViewById<TextView>(R.id.tvXsjPrice).text = "30"
        total(form, "510")
        submit(form)
        assertTrue(waitUntil { orders().isNotEmpty() })
        // The order carries the picked start time, the address, the total with two decimals, the
        // star price and level, the reward and the unit price.
        assertTrue(orders()[0], listOf("productId=11", "startTime=$start", "address=建国路1号", "totalPrice=510.00", "starPrice=80.0", "serviceStat=3", "reward=30",
            "servicePrice=70.00").all { orders()[0].contains(it) })
        // With two people no serviceFee is sent.
        assertFalse(orders()[0], orders()[0].contains("serviceFee="))

        val pay = next(form) as PayOrderActivity
        assertTrue(texts(pay.window.decorView).containsAll(listOf("日常保洁", "510.00")))
        // The last row of the server's order table is the order just submitted.
        val order = JSONArray(server.table("order")).let { it.getJSONObject(it.length() - 1) }
        pay.findViewById<View>(R.id.llPayAli).performClick()
        pay.findViewById<View>(R.id.btnPay).performClick()
        // Before Social.nextPaid is set, the Alipay attempt ends with the failure toast, and its
        // request names this order with type 2.
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "支付失败, 请重试" })
        assertTrue(server.requests().any { it.contains("Pay/AliPay") && it.contains("orderId=${order.getInt("id")}") && it.contains("type=2") })
        // A failed payment keeps both the pay screen and the form open.
        assertFalse(pay.isFinishing || form.isFinishing)

        // Makes the next payment through Social succeed.
        Social.nextPaid = true
        tap(pay.findViewById(R.id.btnPay))
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "发布成功" })
        // Marks the order paid in the server's table; by then the app's success path has already
        // finished both screens.
        server.markPaid(order.getInt("id"))
        assertTrue(pay.isFinishing && form.isFinishing)
        // The form then starts IssueOrderActivity.
        assertEquals(IssueOrderActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
        assertEquals(2, JSONArray(server.table("order")).let { it.getJSONObject(it.length() - 1) }.getInt("status"))
    }

    @Test
    fun aGlassOrderHasItsOwnFormAndIsPricedByTheCount() {
        val form = fromHome(1)
        // Product 12 shows its own sections, and the venue section of product 11 is absent.
        assertTrue(waitUntil { texts(form.window.decorView).containsAll(listOf("玻璃清洗", "计费方式", "按平方米", "按扇", "玻璃分类")) })
        assertFalse(texts(form.window.decorView).contains("服务场所"))
        pickAddress(form, "建国路1号")
        val end = byThePane(form)
        // A second pane doubles the total: 50 × 2 = 100.
        form.findViewById<View>(R.id.ivXzslPlus).performClick()
        total(form, "100")
        submit(form)
        assertTrue(waitUntil { orders().isNotEmpty() })
        assertTrue(orders()[0], listOf("productId=12", "endTime=$end", "totalPrice=100.00", "starPrice=50.0", "serviceStat=4").all { orders()[0].contains(it) })
        assertTrue(next(form) is PayOrderActivity)
    }

    @Test
    fun lookingForServicersInAnEmptyAreaPointsToTheVipRules() {
        val form = fromHome(0)
        pickAddress(form, "建国路1号")
        form.findViewById<View>(R.id.tvLookService).performClick()
        val map = follow(form)!!
        // The map screen's intent holds a distance of 5.
        assertEquals(5, map.intent.getIntExtra("distance", 0))
        // The servicer search goes out for product 11 at the latitude of the saved Beijing
        // address.
        assertTrue(waitUntil { server.requests().any { it.contains("Product/lookService") && it.contains("productId=11") && it.contains("latitude=39.905") } })
        click(map, "了解详情")
        assertEquals(VipRuleActivity::class.java.name, shadowOf(map).nextStartedActivity.component!!.className)
    }

    @Test
    fun aServiceWithoutPricesInTheUsersCityClosesItsPage() {
        register()
        // Product 21 has no prices in Beijing on this server, so choosing Beijing brings up a
        // notice whose confirm button closes the page.
        val info = Robolectric.buildActivity(ServicesInfoActivity::class.java, Intent().putExtra("id", 21)).setup().get()
        chooseBeijing(info)
        click(info, "知道了")
        assertTrue(info.isFinishing)
        assertTrue(server.requests().any { it.contains("Index/getProductIno") && it.contains("id=21") })
    }

    @Test
    fun anAddressWithoutPricesAndAnUnpaidFeeEachStopTheOrder() {
        val form = form(12, "玻璃清洗")
        // The Shanghai address has no prices on this server; the notice saying so is confirmed.
        pickAddress(form, "淮海中路2号")
        click(form, "知道了")
        // Charges this user's mobile an unpaid technical fee of 12.5; the returned value is the id
        // the pay screen must receive.
        val fee = server.chargeTechnicalFee(AccountUtils.getUser()!!.mobile, 12.5)
        pickAddress(form, "建国路1号")
        byThePane(form)
        submit(form)
        // Submitting with the fee unpaid asks whether to pay it, and the yes answer opens the pay
        // screen for the fee.
        click(form, "是")
        val pay = next(form) as PayOrderActivity
        // The pay screen is for the fee: it gets the fee's services text, the fee's id and type 5.
        assertEquals(listOf("信息技术服务费", fee, 5), listOf(pay.intent.getStringExtra("services"), pay.intent.getIntExtra("id", 0), pay.intent.getIntExtra("type", 0)))
        // The order request reached the server, but no order row was stored for this user.
        assertTrue(orders().isNotEmpty())
        assertTrue(JSONArray(server.table("order")).let { a -> (0 until a.length()).none { a.getJSONObject(it).getInt("user_id") == AccountUtils.getUser()!!.id } })
    }

    @Test
    fun chosenCityReturnsToTheServicePage() {
        register()
        val info = Robolectric.buildActivity(ServicesInfoActivity::class.java, Intent().putExtra("id", 11)).setup().get()
        info.findViewById<View>(R.id.llChooseCity).performClick()
        val cities = follow(info) as ChooseCityListActivity
        val list = cities.findViewById<RecyclerView>(R.id.recyclerView)
        // The names the list shows at each level: the provinces, the city, the counties, then the
        // streets.
        val levels = listOf(listOf("北京市", "上海市"), listOf("北京市"), listOf("东城区", "朝阳区"), listOf("建外街道", "朝外街道"))
        for ((i, names) in levels.withIndex()) {
            // Each level waits for one more child-city request and for exactly these names on
            // screen.
            assertTrue(names.toString(), waitUntil { server.requests().count { it.contains("Index/getChildCity") } > i && texts(list) == names })
            if (i == 0) {
                // a failed city request leaves the provinces shown, and a province row tapped again is still a province
                server.failNext("Index/getChildCity")
                // The request for the tapped province fails, so the provinces stay on screen for
                // the loop's own tap on row 0.
                rowOf(list, 0).performClick()
                assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "服务繁忙, 请稍后重试" })
            }
            // Rows 0, 0, 1 and 0 choose 北京市, 北京市, 朝阳区 and 建外街道.
            rowOf(list, listOf(0, 0, 1, 0)[i]).performClick()
        }
        // Choosing a street finishes the list with result code 200.
        assertTrue(cities.isFinishing)
        assertEquals(200, shadowOf(cities).resultCode)
        returnResult(info, cities)
        // The service page shows the county, then the street, from the returned result.
        assertEquals("朝阳区建外街道", info.findViewById<TextView>(R.id.tvCity).text.toString())
        // The service page then saves the chosen position on the server, latitude included.
        assertTrue(waitUntil { server.requests().any { it.contains("Index/editUserPosition") && it.contains("street=建外街道") && it.contains("latitude=39.905") } })
    }
}
