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
import com.google.android.material.tabs.TabLayout
import com.lnkj.social.Social
import com.obrora.jiayongandroid.AppDriver
import com.obrora.jiayongandroid.AppDriver.follow
import com.obrora.jiayongandroid.AppDriver.texts
import com.obrora.jiayongandroid.AppDriver.waitUntil
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.databinding.FragmentRegisterBinding
import com.obrora.jiayongandroid.ui.page.city.ChooseCityListActivity
import com.obrora.jiayongandroid.ui.page.home.info.ServicesInfoActivity
import com.obrora.jiayongandroid.ui.page.login.LoginActivity
import com.obrora.jiayongandroid.ui.page.login.register.RegisterFragment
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

/** The employer orders a service: the appointment form, its address and start time, the pay screen, and the city choice. */
@RunWith(RobolectricTestRunner::class)
class AppointmentJobsTest {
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

    private fun register(mobile: String = "136" + (30000000 + counter++), password: String = "abc123"): Activity? {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil { login.supportFragmentManager.fragments.any { it is RegisterFragment } }
        val form = (login.supportFragmentManager.fragments.first { it is RegisterFragment } as BaseVMFragment<*, *>).binding as FragmentRegisterBinding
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

    /** This user's orders that reached the server. */
    private fun orders() = server.requests().filter { it.contains("Product/billServiceOrder") && it.contains("token=${AccountUtils.getToken()}") }

    /** The view showing exactly this text (popups included), clicked. */
    private fun click(activity: Activity, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        assertTrue(text + " / " + ShadowToast.getTextOfLatestToast(), waitUntil { find(activity.window.decorView) != null })
        find(activity.window.decorView)!!.performClick()
    }

    /** A second tap on a button counts only after its double-tap guard (600 ms) has passed. */
    private fun tap(view: View) {
        Thread.sleep(650)
        view.performClick()
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private fun returnResult(caller: Activity, callee: Activity) =
        shadowOf(caller).receiveResult(callee.intent, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)

    private fun rowOf(list: RecyclerView, i: Int): View {
        waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The form of service 11 as the service page opens it; the saved bill address is picked through the address list. */
    private fun formWithAddress(pick: Boolean = true): AppointmentActivity {
        register()
        val token = AccountUtils.getToken()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "User/putBillAddress").post(FormBody.Builder().add("token", token)
            .add("province", "北京市").add("city", "北京市").add("county", "朝阳区").add("street", "建外街道").add("address", "建国路1号")
            .add("firstLabel", "家").add("secondLabel", "公司").add("latitude", "39.905").add("longitude", "116.451").build()).build()).execute().close()
        val form = Robolectric.buildActivity(AppointmentActivity::class.java, Intent().putExtra("id", 11).putExtra("title", "日常保洁").putExtra("distance", 5)).setup().get()
        assertTrue(waitUntil { texts(form.window.decorView).containsAll(listOf("日常保洁", "服务场所", "计费方式", "住宅", "按小时")) })
        if (!pick) return form
        form.findViewById<View>(R.id.fwdzLayout).performClick()
        val list = follow(form)!!
        assertTrue(waitUntil { (list.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 && texts(list.window.decorView).any { it.contains("建国路1号") } })
        rowOf(list.findViewById(R.id.recyclerView), 0).performClick()
        val perfect = follow(list)!!
        perfect.findViewById<TextView>(R.id.etContactName).text = "张三"
        perfect.findViewById<TextView>(R.id.etContactMobile).text = "13900000000"
        perfect.findViewById<View>(R.id.rbFwzxbMan).performClick()
        perfect.findViewById<View>(R.id.btn).performClick()
        assertTrue(waitUntil { form.findViewById<TextView>(R.id.tvFwdzContent).text.contains("建国路1号") })
        return form
    }

    @Test
    fun formAsksForTheAddressAndTheStartTimeBeforeSendingAnything() {
        val form = formWithAddress(pick = false)
        assertTrue(server.requests().any { it.contains("Product/makeOrderForm") && it.contains("productId=11") })
        form.findViewById<View>(R.id.viewUnClick).performClick()
        assertTrue(waitUntil { texts(form.window.decorView).contains("请选择服务地址!") })
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(orders().isEmpty())
    }

    @Test
    fun lookingForServicersInAnEmptyAreaPointsToTheVipRules() {
        val form = formWithAddress()
        form.findViewById<View>(R.id.tvLookService).performClick()
        val map = follow(form)!!
        assertTrue(waitUntil { server.requests().any { it.contains("Product/lookService") && it.contains("productId=11") && it.contains("latitude=39.905") } })
        click(map, "了解详情")
        assertEquals(VipRuleActivity::class.java.name, shadowOf(map).nextStartedActivity.component!!.className)
    }

    @Test
    fun chosenCityReturnsToTheServicePage() {
        register()
        val info = Robolectric.buildActivity(ServicesInfoActivity::class.java, Intent().putExtra("id", 11)).setup().get()
        info.findViewById<View>(R.id.llChooseCity).performClick()
        val cities = follow(info) as ChooseCityListActivity
        val list = cities.findViewById<RecyclerView>(R.id.recyclerView)
        val levels = listOf(listOf("北京市", "上海市"), listOf("北京市"), listOf("东城区", "朝阳区"), listOf("建外街道", "朝外街道"))
        for ((i, names) in levels.withIndex()) {
            assertTrue(names.toString(), waitUntil { server.requests().count { it.contains("Index/getChildCity") } > i && texts(list) == names })
            rowOf(list, listOf(0, 0, 1, 0)[i]).performClick()
        }
        assertTrue(cities.isFinishing)
        assertEquals(200, shadowOf(cities).resultCode)
        returnResult(info, cities)
        assertEquals("朝阳区建外街道", info.findViewById<TextView>(R.id.tvCity).text.toString())
        assertTrue(waitUntil { server.requests().any { it.contains("Index/editUserPosition") && it.contains("street=建外街道") && it.contains("latitude=39.905") } })
    }
}
