/*
 * Robolectric tests of the Mine tab's jobs, run through its screens. Each test registers a fresh
 * user through AppDriver and reaches screens either through MainActivity's bottom bar or directly
 * with open(). They assert on shown text and on the server's stored rows, read through me() and
 * server.table(). Server state is prepared with direct form posts under the stored token and with
 * server helpers such as markPaid, failNext, verifyIdentity, review and setConfig. find, click and
 * tapRow locate views by their text in depth-first order, and waitUntil polls until asynchronous
 * loads have landed.
 */
package com.obrora.jiayongandroid.ui.page.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.chaychan.library.BottomBarLayout
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.google.android.material.tabs.TabLayout
import com.obrora.jiayongandroid.AppDriver
import com.obrora.jiayongandroid.AppDriver.follow
import com.obrora.jiayongandroid.AppDriver.settled
import com.obrora.jiayongandroid.AppDriver.texts
import com.obrora.jiayongandroid.AppDriver.waitUntil
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.mine.edit.EditUserInfoActivity
import com.obrora.jiayongandroid.ui.page.mine.integration.IntegrationActivity
import com.obrora.jiayongandroid.ui.page.mine.integration.item.IntegrationItemFragment2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obrora.jiayongandroid.ui.page.mine.redpacket.RedPacketActivity
import com.obrora.jiayongandroid.ui.page.mine.reward.RewardMoneyActivity
import com.obrora.jiayongandroid.ui.page.mine.redpacket.withdraw.WithdrawCashActivity
import com.obrora.jiayongandroid.ui.page.mine.redpacket.password.WithdrawCashPasswordActivity
import com.obrora.jiayongandroid.ui.page.mine.signin.sign.SignActivity
import com.obrora.jiayongandroid.ui.page.mine.zjrz.ZjrzActivity
import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.obrora.jiayongandroid.ui.page.mine.vip.MyVipCenterActivity
import com.obrora.jiayongandroid.ui.page.mine.vip.upgrade.UpgradeVipActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.lnkj.social.Social
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import androidx.recyclerview.widget.RecyclerView
import com.obrora.jiayongandroid.ui.page.vip_rule.VipRuleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The jobs of the Mine tab, driven through its screens against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * Kept in the companion so it survives the fresh instance made for each test. Counter 0 gives
     * "13920000000", and each call adds one.
     */
    companion object { var counter = 0 }

    /**
     * The server that the app and the tests' own posts talk to.
     */
    private val server = AppDriver.useServer()

    /**
     * Stores false under the agreement-dialog key before each test, so screens open as after that
     * answer.
     */
    @Before
    fun agreed() = SPUtils.getInstance().put("kShowAgreementDialog", false)

    /**
     * The cast throws if registration ends on a screen other than MainActivity.
     */
    private fun register() = follow(AppDriver.register("139" + (20000000 + counter++).toString())) as MainActivity

    private fun <A : Activity> open(cls: Class<A>, vararg extras: Pair<String, Any>): A {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls)
        // Int and Boolean extras keep their types; any other value is stored as its toString, so a
        // Long arrives as a String extra.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Re-reads the whole users table on each call, so it always reflects the server at that
     * moment. It throws if no user is stored or no row has that id.
     */
    private fun me() = JSONArray(server.table("users")).let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getInt("id") == AccountUtils.getUser()!!.id } }
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * The !! throws when no TextView shows exactly this label.
     */
    private fun click(a: Activity, label: String) = find(a.window.decorView) { it is TextView && it.text.toString() == label }!!.performClick()
    /**
     * Searches depth-first: it tests the view itself, then each child in order, and returns the
     * first match or null.
     */
    private fun find(v: View, f: (View) -> Boolean): View? = if (f(v)) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), f) } }
    private fun mineTab(main: MainActivity): View {
        // Child 4 of the bottom bar is its fifth item, the Mine tab.
        main.findViewById<BottomBarLayout>(R.id.bbl).getChildAt(4).performClick()
        // The wait's result is ignored; if the fragment's view never appears, the next line's
        // requireView throws.
        waitUntil { main.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
    }

    @Test
    fun vipCentreRegistersATouristWhoseNameAndLevelShowOnTheMineTab() {
        val main = register()
        val centre = open(MyVipCenterActivity::class.java)
        // Before the rename, the stored user is at level 1 and shown with the tourist label.
        assertTrue(waitUntil { text(centre, R.id.tvVipLevel) == "游客" })
        centre.findViewById<View>(R.id.btnNext).performClick()
        // The screen that btnNext started, where the name is entered.
        val youke = follow(centre)!!
        youke.findViewById<EditText>(R.id.etCode).setText("张三")
        // a rename the server refuses leaves the tourist's level as it was
        server.failNext("Login/public/editUserName")
        youke.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "服务繁忙, 请稍后重试" })
        // The refused rename must leave level 1 on the server and keep the screen open.
        assertEquals(1, me().getInt("level"))
        assertFalse(youke.isFinishing)
        Thread.sleep(650)
        youke.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(waitUntil { youke.isFinishing })
        // After a successful rename the screen finishes with RESULT_OK, and the server holds the
        // name at level 2.
        assertEquals(Activity.RESULT_OK, shadowOf(youke).resultCode)
        assertEquals("张三", me().getString("real_name"))
        assertEquals(2, me().getInt("level"))
        val mine = mineTab(main)
        assertTrue(waitUntil { mine.findViewById<TextView>(R.id.tvName).text == "张三" })
        assertEquals("普通会员", mine.findViewById<TextView>(R.id.tvVipLevel).text)
        // The Mine tab shows integral and cash_money exactly as the server holds them.
        assertEquals(me().getInt("integral").toString(), mine.findViewById<TextView>(R.id.tvIntegration).text)
        assertEquals(me().getString("cash_money"), mine.findViewById<TextView>(R.id.tvCashRedPacket).text)
    }

    @Test
    fun editingTheSignatureReachesTheServerAndShowsAgain() {
        val main = register()
        val edit = open(EditUserInfoActivity::class.java)
        // The signature is typed first but reaches the server only when tvSave is clicked, after
        // both picture rounds.
        edit.findViewById<EditText>(R.id.etMySign).setText("认真负责")
        // a head picture from the gallery: a failed upload says so, the next one is saved
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // A small file in the cache directory becomes the picked image's compressPath.
        val photo = java.io.File(edit.cacheDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Two rounds: the first arms failNext on the upload and expects the failure toast, and the
        // second expects the success toast.
        for ((fails, said) in listOf(true to "上传失败", false to "图片上传成功")) {
            if (fails) server.failNext("Index/upload") else Thread.sleep(650)
            edit.findViewById<View>(R.id.llChangeHeadPic).performClick()
            click(edit, "从相册选择")
            // Calls the picture selector's static result listener directly, as a finished gallery
            // pick would, handing it the file.
            PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { compressPath = photo.path }))
            assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == said })
        }
        edit.findViewById<View>(R.id.tvSave).performClick()
        assertTrue(waitUntil { edit.isFinishing })
        assertEquals("认真负责", me().getString("intro"))
        // The stored head picture path ends with the uploaded file's name.
        assertTrue(me().getString("head_pic").endsWith("head.png"))
        mineTab(main)
        // Opening the Mine tab refreshes the stored user from the server.
        assertTrue(waitUntil { AccountUtils.getUser()?.intro == "认真负责" })
        assertEquals("认真负责", open(EditUserInfoActivity::class.java).findViewById<EditText>(R.id.etMySign).text.toString())
    }

    @Test
    fun signingInMarksTodayAndAddsIntegralThatConvertsIntoRewardMoney() {
        register()
        val sign = open(SignActivity::class.java)
        val button = sign.findViewById<View>(R.id.ivSign)
        assertTrue(waitUntil { button.visibility == View.VISIBLE })
        button.performClick()
        // After a successful sign-in the button hides and the info text reports the 5 points.
        assertTrue(waitUntil { text(sign, R.id.tvSignInfo) == "今日签到成功+5积分" && button.visibility != View.VISIBLE })
        val today = LocalDate.now()
        // sign.map holds the signed days; today must be among them.
        assertTrue(sign.map.values.any { it.year == today.year && it.month == today.monthValue && it.day == today.dayOfMonth })
        assertEquals(5, me().getInt("integral"))
        val integral = open(IntegrationActivity::class.java)
        assertTrue(waitUntil { text(integral, R.id.tvMoney) == "5" })
        assertTrue(waitUntil { texts(integral.window.decorView).any { it.contains("签到奖励") } })
        // the income tab filtered by source: a sign-in is no 推荐会员所得
        integral.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        val income = { integral.supportFragmentManager.fragments.first { it is IntegrationItemFragment2 }.view }
        val rows = { (income()!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).data }
        // The income tab shows exactly one row, the sign-in, before filtering.
        assertTrue(waitUntil { income() != null && settled() && rows().size == 1 })
        // llChooseData opens the source filter. Choosing the member-referral source requests
        // status=3 and empties the list.
        income()!!.findViewById<View>(R.id.llChooseData).performClick()
        tapRow(integral, "推荐会员所得")
        assertTrue(waitUntil { server.requests().any { it.contains("status=3") } && settled() && rows().isEmpty() })
        integral.findViewById<View>(R.id.tvChange).performClick()
        // The screen that tvChange started, which converts points.
        val change = follow(integral)!!
        assertTrue(waitUntil { text(change, R.id.tvJifen) == "5积分" })
        change.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(waitUntil { texts(change.window.decorView).contains("知道了") })
        click(change, "知道了")
        assertTrue(change.isFinishing)
        assertEquals(0, me().getInt("integral"))
        // Converting 5 points gives 0.05 reward money, so at this rate one point is worth 0.01.
        assertEquals("0.05", me().getString("bounty_money"))
        val reward = open(RewardMoneyActivity::class.java)
        assertTrue(waitUntil { text(reward, R.id.tvMoney) == "0.05" })
        val spent = open(IntegrationActivity::class.java)
        spent.findViewById<TabLayout>(R.id.tab).getTabAt(2)!!.select()
        // The spending tab shows the conversion at -5 beside a total of 5 points.
        assertTrue(waitUntil { AppDriver.advance(50); texts(spent.window.decorView).containsAll(listOf("积分兑换奖励金", "-5", "总积分:5")) })
        assertEquals("0", text(spent, R.id.tvMoney))
        val again = open(SignActivity::class.java)
        // The yearly sign-in total still counts the 5 points even though they were spent.
        assertTrue(waitUntil { text(again, R.id.tvSignRes).endsWith("年度当前累计签到获得5积分") })
    }

    /** Taps the row of a shown list (a popup's, over the screen) that shows this label. */
    private fun tapRow(a: Activity, label: String) {
        val shown = { find(a.window.decorView) { it is TextView && it.isShown && it.text.toString() == label } }
        assertTrue(waitUntil { AppDriver.advance(50); shown() != null })
        var v = shown()!!
        // Climbs to the direct child of a RecyclerView, the row's item view that takes the click.
        // With no such ancestor, the cast fails at the root, whose parent is not a View.
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
    }

    @Test
    fun certificatesScreenShowsTheServersStatesAndOpensIdAuth() {
        register()
        val zjrz = open(ZjrzActivity::class.java)
        // A new user shows as unverified with 0 skills.
        assertTrue(waitUntil { text(zjrz, R.id.tvIdAuth) == "未认证" && text(zjrz, R.id.tvSkill) == "0" })
        assertEquals("未认证", text(zjrz, R.id.tvHealth))
        zjrz.findViewById<View>(R.id.llIdAuth).performClick()
        val next = shadowOf(zjrz).nextStartedActivity
        assertEquals(IdAuthActivity::class.java.name, next.component!!.className)
        // The ID screen is started with isVerifyAge set to 1.
        assertEquals(1, next.getIntExtra("isVerifyAge", 0))
    }

    @Test
    fun aNewUsersMemberNumberInvitationCodeAndCertificateDotShowAsTheServerHoldsThem() {
        val main = register()
        val mine = mineTab(main)
        // The member number shown is the label followed by the server's level_code.
        assertTrue(waitUntil { mine.findViewById<TextView>(R.id.tvVipCode).text == "会员编号:" + me().getString("level_code") })
        assertTrue(me().getString("level_code").matches(Regex("\\d+")))
        mine.findViewById<View>(R.id.llRQ).performClick()
        val code = follow(main)!!
        // The QR image is set once the code screen has drawn it.
        assertTrue(waitUntil { code.findViewById<ImageView>(R.id.iv_qr_code).drawable != null })
        // A health certificate is posted and passed by review, so the health dot has news to show.
        post("Login/public/putUserHealth", "userId" to me().getString("id"), "picture" to "h.png", "startTime" to "2026-01-01", "endTime" to "2031-01-01")
        server.review(me().getString("mobile"), true)
        val zjrz = open(ZjrzActivity::class.java)
        // the dots' answer is in once the ID dot (no news there) is hidden
        assertTrue(waitUntil { !zjrz.findViewById<View>(R.id.tvIdPoint).isShown })
        // The health dot stays shown beside the hidden ID dot.
        assertTrue(zjrz.findViewById<View>(R.id.tvHealthPoint).isShown)
        zjrz.findViewById<View>(R.id.llHealth).performClick()
        val health = follow(zjrz)!!
        // Opening the certificate reports it as read; the screen opened next must hide the dot.
        assertTrue(waitUntil { server.requests().any { it.contains("User/getUserCertificateRead") } && settled() })
        val again = open(ZjrzActivity::class.java)
        assertTrue(waitUntil { !again.findViewById<View>(R.id.tvHealthPoint).isShown })
        // sent again without new pictures, the certificate keeps the pictures the server holds
        health.findViewById<View>(R.id.btn).performClick()
        // Confirms the resend dialog.
        click(health, "是")
        // Two putUserHealth requests are expected in total: the direct post and this resend.
        assertTrue(waitUntil { server.requests().count { it.contains("putUserHealth") } == 2 && settled() })
        assertEquals("h.png", JSONArray(server.table("health")).getJSONObject(0).getString("picture"))
    }

    @Test
    fun customerServiceCallsTheServersNumber() {
        val main = register()
        val mine = mineTab(main)
        mine.findViewById<View>(R.id.ivCustomerServices).performClick()
        // The number appears in a dialog on MainActivity's window.
        assertTrue(waitUntil { texts(main.window.decorView).contains("客服热线 4000000000") })
    }

    @Test
    fun withdrawingRefusesMoreThanTheRedPacketBalance() {
        register()
        val packet = open(RedPacketActivity::class.java)
        assertTrue(waitUntil { text(packet, R.id.tvMoney) == me().getString("cash_money") })
        // The withdraw screen gets the shown balance as money and showTax false.
        val withdraw = open(WithdrawCashActivity::class.java, "money" to text(packet, R.id.tvMoney), "showTax" to false)
        assertTrue(waitUntil { text(withdraw, R.id.tvWithdrawCashDate).contains("1日至5日") })
        withdraw.findViewById<EditText>(R.id.etMoney).setText("50")
        // Entering more than the balance produces the toast as the text changes, before any click.
        assertEquals("可提现金额不足, 请重新输入", ShadowToast.getTextOfLatestToast())
        withdraw.findViewById<View>(R.id.btnOk).performClick()
        // A condition that is never true lets queued work run out the wait before the test checks
        // that nothing was sent.
        waitUntil(2) { false }
        assertFalse(server.requests().any { it.contains("User/userWithdraw") })
        assertFalse(withdraw.isFinishing)
    }

    /**
     * Every value is sent as its toString, so Int fields need no conversion at call sites.
     */
    private fun post(path: String, vararg fields: Pair<String, Any>) = org.json.JSONObject(OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path)
        .post(FormBody.Builder().apply { add("token", AccountUtils.getToken()); fields.forEach { add(it.first, it.second.toString()) } }.build())
        .build()).execute().body!!.string())

    @Test
    fun withdrawingTheRedPacketThroughWeChatShowsTheSuccessDialogAndRefreshesTheBalance() {
        val main = register()
        val order = post("Product/billServiceOrder", "productId" to 11, "totalPrice" to 100, "address" to "北京市阳光小区", "startTime" to "2030-01-10 09:00").getInt("data")
        server.markPaid(order)
        // Cancelling the paid order of 100 puts 100.00 into the red packet, as the balance check
        // below shows.
        post("Product/cancelEmployerOrder", "orderId" to order)
        // Identity, face check and pay password are set up before the withdrawal, and the stored
        // user must reflect them.
        server.verifyIdentity(me().getString("mobile"), "张三", "110101199001011234")
        post("Login/public/faceDiscern")
        post("User/editPayPassword", "payPassword" to "123456")
        // With the withdrawal window set to days 1-31, the withdrawal is allowed on any day of the
        // month.
        server.setConfig("cash_withdrawal_date", "1-31")
        mineTab(main)
        assertTrue(waitUntil { AccountUtils.getUser()?.pay_password == "123456" && AccountUtils.getUser()?.face_result == 2 })
        val packet = open(RedPacketActivity::class.java)
        assertTrue(waitUntil { text(packet, R.id.tvMoney) == "100.00" })
        packet.findViewById<View>(R.id.btnTixian).performClick()
        val withdraw = follow(packet) as WithdrawCashActivity
        assertTrue(waitUntil { text(withdraw, R.id.tvWithdrawCashDate).contains("1日至31日") })
        withdraw.findViewById<EditText>(R.id.etMoney).setText("30")
        withdraw.findViewById<View>(R.id.btnOk).performClick()
        val password = follow(withdraw) as WithdrawCashPasswordActivity
        "123456".forEach { click(password, it.toString()) }
        assertTrue(waitUntil { password.isFinishing })
        Social.nextAuthorized = true
        // Hands the password screen's result code and intent to the withdraw screen, as its finish
        // would.
        shadowOf(withdraw).receiveResult(password.intent, shadowOf(password).resultCode, shadowOf(password).resultIntent)
        assertTrue(waitUntil { texts(withdraw.window.decorView).contains("30元") })
        // 100.00 minus the 30 withdrawn leaves 70.00.
        assertEquals("70.00", me().getString("cash_money"))
        assertTrue(server.requests().any { it.startsWith("POST User/userWithdraw") && it.contains("withdrawType=1") && it.contains("payPassword=123456") })
        withdraw.findViewById<View>(R.id.tvOk).performClick()
        assertTrue(withdraw.isFinishing)
        // The red packet screen refreshes to the new balance after the dialog closes.
        assertTrue(waitUntil { text(packet, R.id.tvMoney) == "70.00" })
    }

    @Test
    fun upgradingVipGoesToPayAndStaysUnpaidUntilTheProviderConfirms() {
        register()
        val upgrade = open(UpgradeVipActivity::class.java, "vipLevel" to 2, "type" to 1)
        assertTrue(waitUntil { text(upgrade, R.id.tvGoldMemberName) == "黄金会员" })
        upgrade.findViewById<View>(R.id.tvGoldMemberPay).performClick()
        // Choosing gold finishes the upgrade screen and starts PayOrderActivity with the pay
        // record's id.
        assertTrue(waitUntil { upgrade.isFinishing })
        val pay = follow(upgrade)!!
        assertEquals(PayOrderActivity::class.java, pay.javaClass)
        val id = pay.intent.getIntExtra("id", -1)
        pay.findViewById<View>(R.id.btnPay).performClick()
        // The wait's result is ignored; the record is checked right after.
        waitUntil { server.requests().any { it.contains("Pay/wxPay") } }
        val record = JSONArray(server.table("pay")).let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getInt("id") == id } }
        // The pay record stays at status 0 and the user at level 1 until markPaid runs.
        assertEquals(0, record.optInt("status"))
        assertEquals(1, me().getInt("level"))
        server.markPaid(id)
        // Marking the payment paid raises the server-side level to 3.
        assertEquals(3, me().getInt("level"))
        val centre = open(MyVipCenterActivity::class.java)
        assertTrue(waitUntil { text(centre, R.id.tvVipLevel) == "黄金会员" })
    }

    @Test
    fun memberMessagesTellOfTheNewLevelAndOfTheRenewalThatRunsOnFromItsEndAndOpenTheBenefits() {
        register()
        // Buys level 3 for the given months at 99 per month, marks the purchase paid and returns
        // the new expiration_time.
        val buy = { months: Int ->
            server.markPaid(post("Login/buyLevel", "userId" to me().getString("id"), "levelId" to "3", "duration" to "$months", "money" to "${99 * months}").getInt("data"))
            me().getString("expiration_time")
        }
        val first = buy(1)
        // The first purchase runs one month from today.
        assertEquals(LocalDate.now().plusMonths(1).toString(), first)
        val renewed = buy(2)
        // The renewal runs on from the first expiry: an expiry of X becomes X plus two months, not
        // today plus two.
        assertEquals(LocalDate.parse(first).plusMonths(2).toString(), renewed)
        val centre = open(MyVipCenterActivity::class.java)
        // Two unread member messages, one per purchase.
        assertTrue(waitUntil { text(centre, R.id.tvAnnouncementNum) == "2" })
        centre.findViewById<View>(R.id.llMessage).performClick()
        val messages = follow(centre)!!
        val rv = messages.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = listOf("您的黄金会员已续费，有效期至${renewed}点击查看会员权益！", "您已成为黄金会员，有效期至${first}点击查看会员权益！")
        // Messages are listed newest first; only the rows starting with the message prefix are
        // compared.
        assertTrue(waitUntil { AppDriver.advance(50); texts(rv).filter { it.startsWith("您") } == shown })
        // Child 1 is the older purchase message, which opens the benefits page with index 3.
        rv.getChildAt(1).performClick()
        val rule = shadowOf(messages).nextStartedActivity
        assertEquals(VipRuleActivity::class.java.name, rule.component!!.className)
        assertEquals(3, rule.getIntExtra("index", 0))
        val again = open(MyVipCenterActivity::class.java)
        // After the messages have been viewed, the unread count is hidden.
        assertTrue(waitUntil { !again.findViewById<View>(R.id.tvAnnouncementNum).isShown })
    }
}
