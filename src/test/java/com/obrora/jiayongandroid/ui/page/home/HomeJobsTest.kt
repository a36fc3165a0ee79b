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
import com.obrora.jiayongandroid.AppDriver.texts
import com.obrora.jiayongandroid.AppDriver.waitUntil
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.data.bean.ServicesInfoBean
import com.obrora.jiayongandroid.databinding.FragmentRegisterBinding
import com.obrora.jiayongandroid.ui.page.article.ArticleActivity
import com.obrora.jiayongandroid.ui.page.home.info.ItemPriceListAdapter
import com.obrora.jiayongandroid.ui.page.home.info.ServicesInfoActivity
import com.obrora.jiayongandroid.ui.page.home.operhelp.OperationGuideActivity
import com.obrora.jiayongandroid.ui.page.home.operhelp.OperationGuidePictureTextDetailActivity
import com.obrora.jiayongandroid.ui.page.home.search.HomeSearchActivity
import com.obrora.jiayongandroid.ui.page.invitation.InvitationActivity
import com.obrora.jiayongandroid.ui.page.invitation.share.InvitationShareActivity
import com.obrora.jiayongandroid.ui.page.invitation.share.InvitationShareActivity2
import com.obrora.jiayongandroid.ui.page.login.LoginActivity
import com.obrora.jiayongandroid.ui.page.login.register.RegisterFragment
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.message.MessageActivity
import com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity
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
    companion object { var counter = 0 }

    private val server = AppDriver.useServer()

    @Before
    fun agreed() = SPUtils.getInstance().put("kShowAgreementDialog", false)

    private fun newMobile() = "137" + (21210000 + counter++).toString()

    /** Registers through the register tab as a user does and returns the screen it opened. */
    private fun register(mobile: String, password: String = "abc123"): Activity? {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil { login.supportFragmentManager.fragments.any { it is RegisterFragment } }
        val form = (login.supportFragmentManager.fragments.first { it is RegisterFragment } as RegisterFragment).binding as FragmentRegisterBinding
        form.etMobile.setText(mobile)
        form.tvSendCode.performClick()
        waitUntil { server.lastSmsCode(mobile) != null && !form.tvSendCode.isEnabled }
        form.etPassword.setText(password)
        form.etRePassword.setText(password)
        form.etCode.setText(server.lastSmsCode(mobile))
        form.cbAgreement.isChecked = true
        form.btnRegister.performClick()
        waitUntil { AccountUtils.isLogin() }
        return follow(login)
    }

    private fun home(main: Activity) = (main as MainActivity).supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    private fun titles(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map { (it as? com.obrora.jiayongandroid.data.bean.HomeServiceProductBean)?.title }

    /** The list's row at i, laid out as on a phone screen. */
    private fun row(rv: RecyclerView, i: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun post(path: String, vararg kv: Pair<String, String>): JSONObject {
        val form = FormBody.Builder().add("token", AccountUtils.getToken())
        kv.forEach { form.add(it.first, it.second) }
        return JSONObject(OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).post(form.build()).build()).execute().body!!.string())
    }

    @Test
    fun homeShowsTheServersBannersAndServiceTypesAndTheChosenTypesProducts() {
        val main = register(newMobile())!!
        val b = home(main).binding
        assertTrue(waitUntil { titles(b.recyclerView) == listOf("日常保洁", "玻璃清洗") })
        assertEquals(listOf("保洁清洗", "养生护理"), texts(b.tl10))
        assertEquals(2, b.banner.realCount)
        (b.tl10.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertTrue(waitUntil { titles(b.recyclerView) == listOf("推拿按摩") })
        assertTrue(server.requests().any { it.contains("Index/getServiceProductList") && it.contains("typeId=2") })
        row(b.recyclerView, 0).performClick()
        val info = shadowOf(main).nextStartedActivity
        assertEquals(ServicesInfoActivity::class.java.name, info.component!!.className)
        assertEquals(21, info.getIntExtra("id", -1))
    }

    @Test
    fun searchingAWordListsTheServersMatchingProductsAndKeepsTheWord() {
        val search = Robolectric.buildActivity(HomeSearchActivity::class.java).setup().get()
        val rv = search.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { AppDriver.advance(50); titles(rv).size == 3 })
        val et = search.findViewById<EditText>(R.id.etSearch)
        et.setText("保洁")
        search.findViewById<View>(R.id.tvSearch).performClick()
        assertTrue(waitUntil { titles(rv) == listOf("日常保洁") })
        assertTrue(server.requests().any { it.contains("Index/searchProductList") && it.contains("keywords=保洁") })
        assertEquals("保洁", et.text.toString())
        row(rv, 0).performClick()
        assertEquals(11, shadowOf(search).nextStartedActivity.getIntExtra("id", -1))
    }

    @Test
    fun serviceInfoShowsTheSeedsPricesForTheChosenAddress() {
        register(newMobile())
        // As MyApp does at a start after the agreement (it ran before this test stored the answer).
        MapsInitializer.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
        val info = Robolectric.buildActivity(ServicesInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ServicesInfoActivity::class.java).putExtra("id", 11)).setup().get()
        info.findViewById<View>(R.id.llChooseCity).performClick()
        val pick = shadowOf(info).nextStartedActivity
        shadowOf(info).receiveResult(pick, 200, Intent().putExtra("province", "北京市").putExtra("city", "北京市").putExtra("county", "东城区")
            .putExtra("street", "东华门街道").putExtra("latitude", "39.914").putExtra("longitude", "116.404"))
        val prices = { (info.findViewById<RecyclerView>(R.id.rvPrice).adapter as? ItemPriceListAdapter)?.data }
        assertTrue(waitUntil { prices() != null })
        assertEquals("日常保洁", info.findViewById<View>(R.id.appBar).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("东城区东华门街道", info.findViewById<TextView>(R.id.tvCity).text.toString())
        assertEquals(listOf("按小时", "按面积"), prices()!!.map { it["title"] })
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("50", "4"), prices()!!.flatMap { (it["value"] as List<ServicesInfoBean.Price>).map { p -> p.price } })
        assertTrue(server.requests().any { it.contains("Index/editUserPosition") && it.contains("street=东华门街道") })
        assertTrue(server.requests().any { it.contains("Index/getProductIno") && it.contains("address=北京市北京市东城区东华门街道") })
    }

    @Test
    fun operationGuidesListTheServersGuidesAndOpenAPictureGuide() {
        val main = register(newMobile())!!
        home(main).binding.ivAdd.performClick()
        main.findViewById<View>(R.id.tvHelp).performClick()
        val guide = follow(main) as OperationGuideActivity
        val lists = { guide.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) } }
        assertTrue(waitUntil { lists().any { titlesOf(it) == listOf("接单操作演示") } })
        guide.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        assertTrue(waitUntil { AppDriver.advance(50); lists().any { titlesOf(it) == listOf("如何预约服务") } })
        row(lists().first { titlesOf(it) == listOf("如何预约服务") }, 0).performClick()
        val detail = follow(guide) as OperationGuidePictureTextDetailActivity
        assertEquals(server.baseUrl() + "files/guide1.html", shadowOf(detail.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun homeMenuCallServiceDialsTheServersServiceNumber() {
        val main = register(newMobile())!!
        home(main).binding.ivAdd.performClick()
        main.findViewById<View>(R.id.tvCallService).performClick()
        assertTrue(waitUntil { main.findViewById<TextView>(R.id.tvPhone)?.text == "客服热线 4000000000" })
        main.findViewById<View>(R.id.tvPhone).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4000000000", dial.dataString)
    }

    private fun titlesOf(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map { it!!.javaClass.getMethod("getTitle").invoke(it) }

    @Test
    fun scanningAFriendsCodeBindsThemAndTheFriendsInvitationScreenShowsTheirCodeAndTheNewUser() {
        register(newMobile())
        val tokenA = AccountUtils.getToken()
        val userA = AccountUtils.getUser()!!
        val inviteA = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
        val codeView = inviteA.findViewById<TextView>(R.id.tvInvitationCode)
        assertTrue(waitUntil { codeView.text.isNotEmpty() })
        val code = codeView.text.toString()
        assertEquals(userA.invitation_code, code)
        AccountUtils.logout()
        val main = register(newMobile())!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        home(main).binding.ivAdd.performClick()
        main.findViewById<View>(R.id.tvScan).performClick()
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(CaptureActivity::class.java.name, scan.component!!.className)
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
            Intent().putExtra("result_type", 1).putExtra("result_string", server.h5Url() + "register.html?code=" + code))
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "绑定成功" })
        assertTrue(server.requests().any { it.contains("User/bindingSuperiors") && it.contains("invitationCode=$code") })
        AccountUtils.saveToken(tokenA)
        AccountUtils.saveUser(userA)
        val invite = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
        assertTrue(waitUntil { invite.findViewById<TextView>(R.id.invitationCount).text == "共邀请注册1人" })
        assertEquals(1, (invite.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).data.size)
    }

    @Test
    fun aPosterOpensFromTheInvitationListAndSavesIntoTheGallery() {
        register(newMobile())
        val list = Robolectric.buildActivity(InvitationShareActivity2::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvList)
        assertTrue(waitUntil { rv.adapter!!.itemCount == 1 })
        row(rv, 0).performClick()
        val poster = follow(list) as InvitationShareActivity
        assertEquals(AccountUtils.getUser()!!.invitation_code, poster.findViewById<TextView>(R.id.tvInvitationCode).text.toString())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        poster.findViewById<View>(R.id.llSave).performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "图片已保存到本地相册" })
    }

    @Test
    fun vipRulesAndArticlesOpenTheServersPages() {
        val vip = Robolectric.buildActivity(VipRuleActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VipRuleActivity::class.java).putExtra("index", 3)).setup().get()
        val web = shadowOf(vip.findViewById<WebView>(R.id.webView))
        assertEquals(server.h5Url() + "level.html?id=3", web.lastLoadedUrl)
        vip.findViewById<View>(R.id.rbDiamondsVip).performClick()
        assertEquals(server.h5Url() + "level.html?id=5", web.lastLoadedUrl)
        val article = Robolectric.buildActivity(ArticleActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ArticleActivity::class.java).putExtra("title", "关于我们").putExtra("type", 1)).setup().get()
        val url = shadowOf(article.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string().contains("<p>关于我们</p>"))
    }
}
