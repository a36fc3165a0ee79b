package com.obrora.jiayongandroid.ui.page.order

import android.app.Activity
import android.view.View
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.SPUtils
import com.lnkj.social.Social
import com.obrora.jiayongandroid.AppDriver
import com.obrora.jiayongandroid.AppDriver.waitUntil
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.ui.page.order.Orders.api
import com.obrora.jiayongandroid.ui.page.order.Orders.at
import com.obrora.jiayongandroid.ui.page.order.Orders.order
import com.obrora.jiayongandroid.ui.page.order.Orders.pending
import com.obrora.jiayongandroid.ui.page.order.Orders.row
import com.obrora.jiayongandroid.ui.page.order.Orders.shows
import com.obrora.jiayongandroid.ui.page.order.Orders.signIn
import com.obrora.jiayongandroid.ui.page.order.Orders.tap
import com.obrora.jiayongandroid.ui.page.order.issue.pay.IssuePayOrderActivity
import com.obrora.jiayongandroid.ui.page.order.receive.face.pay.ReceiverPayOrderActivity
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order screens' rules: cancels by the start time and lateness, the push dialogs each side answers, the face check before the start. */
@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {
    private val server = AppDriver.useServer()

    @Before
    fun agreed() {
        SPUtils.getInstance().put("kShowAgreementDialog", false)
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
    }

    private fun servicerCancels(id: Int, servicer: String): Activity {
        signIn(servicer)
        val info = Orders.receive(id)
        assertTrue(waitUntil { info.findViewById<View>(R.id.tvCancelOrder).isShown })
        info.findViewById<View>(R.id.tvCancelOrder).performClick()
        return info
    }

    private fun employerCancels(id: Int, employer: String): Activity {
        signIn(employer)
        val info = Orders.issue(id)
        assertTrue(waitUntil { info.findViewById<View>(R.id.tvCancelOrder1).isShown })
        info.findViewById<View>(R.id.tvCancelOrder1).performClick()
        return info
    }

    @Test
    fun servicersCancelFollowsTheStartTime() {
        val employer = Orders.user()
        val servicer = Orders.servicer()
        // a day ahead: only the technical service fee, taken from the bond
        val early = order(employer, at(24 * 60), servicer)
        var info = servicerCancels(early, servicer)
        assertTrue(shows(info, "此时取消订单您将承担信息技术服务费"))
        tap(info, "确定")
        assertTrue(waitUntil { row(early).getInt("status") == -2 })
        assertEquals(0, row(early).getInt("cancel_status"))
        assertEquals(listOf(63), pending(early, employer))
        assertEquals("100.00", Orders.me(employer).getString("cash_money"))

        // within the cancel rule's hours: the employer is asked whether to take the damages, and takes them
        val soon = order(employer, at(30), servicer)
        info = servicerCancels(soon, servicer)
        assertTrue(shows(info, "触犯服务合同的取消订单罚则"))
        tap(info, "确定")
        assertTrue(waitUntil { row(soon).getInt("cancel_status") == 8 })
        signIn(employer)
        info = Orders.issue(soon)
        assertTrue(shows(info, "您将得到对方20.00元的赔偿金"))
        tap(info, "接受")
        assertTrue(waitUntil { row(soon).optInt("penalty") == 1 && row(soon).getInt("cancel_status") == 0 })
        assertEquals("20.00", Orders.me(employer).getString("bounty_money"))
        assertEquals(listOf(65), pending(soon, servicer))

        // past the start without applying: the servicer is late, and the employer forgives
        val late = order(employer, at(-60), servicer)
        info = servicerCancels(late, servicer)
        assertTrue(shows(info, "触犯服务合同中的迟到罚则"))
        tap(info, "确定")
        assertTrue(waitUntil { row(late).getInt("cancel_status") == 5 })
        signIn(employer)
        info = Orders.issue(late)
        assertTrue(shows(info, "由于对方触犯服务合同的迟到罚则"))
        tap(info, "原谅")
        assertTrue(waitUntil { row(late).optInt("penalty") == 2 && row(late).getInt("cancel_status") == 0 })
    }

    @Test
    fun employersCancelFollowsTheStartTimeAndLateness() {
        val employer = Orders.user()
        val servicer = Orders.servicer()
        val early = order(employer, at(24 * 60), servicer)
        var info = employerCancels(early, employer)
        assertTrue(shows(info, "此时取消订单您将承担信息技术服务费"))
        tap(info, "确定")
        assertTrue(waitUntil { row(early).getInt("status") == -2 })
        assertEquals("90.00", Orders.me(employer).getString("cash_money"))
        assertEquals(listOf(64), pending(early, servicer))

        // within the cancel rule's hours: the servicer forgives the damages
        val soon = order(employer, at(30), servicer)
        info = employerCancels(soon, employer)
        assertTrue(shows(info, "触犯服务合同中的取消订单罚则"))
        tap(info, "确定")
        assertTrue(waitUntil { row(soon).getInt("cancel_status") == 2 })
        signIn(servicer)
        info = Orders.receive(soon)
        assertTrue(shows(info, "由于对方触犯服务合同的取消订单罚则"))
        tap(info, "原谅")
        assertTrue(shows(info, "该订单已结束"))
        tap(info, "确定")
        assertTrue(waitUntil { server.requests().any { it.startsWith("POST Product/modifySurplusSeniority {id=$soon") } })
        assertEquals(2, row(soon).getInt("penalty"))
        signIn(employer)
        info = Orders.issue(soon)
        assertTrue(shows(info, "服务者已选择“原谅”"))

        // the servicer applied to start, and the employer let the start pass unconfirmed: the employer is late
        val applied = order(employer, at(30), servicer)
        api("Product/applyServiceOrder", servicer, "id" to applied, "latitude" to "39.9", "longitude" to "116.4")
        server.later(60)
        try {
            info = employerCancels(applied, employer)
            assertTrue(shows(info, "触犯服务合同中的迟到罚则"))
            tap(info, "确定")
            assertTrue(waitUntil { row(applied).getInt("cancel_status") == 1 })
            signIn(servicer)
            info = Orders.receive(applied)
            assertTrue(shows(info, "订单已被雇主取消,由于对方触犯服务合同的迟到罚则"))
        } finally {
            server.later(-60)
        }
    }

    @Test
    fun employerHasTheServicerFaceCheckedBeforeTheStart() {
        val employer = Orders.user()
        val servicer = Orders.servicer()
        val id = order(employer, at(30), servicer)
        api("Product/applyServiceOrder", servicer, "id" to id, "latitude" to "39.9", "longitude" to "116.4")
        signIn(employer)
        var info: Activity = Orders.issue(id)
        tap(info, "确定")
        assertTrue(waitUntil { info.findViewById<View>(R.id.tvNavigation).isShown })
        info.findViewById<View>(R.id.tvNavigation).performClick()
        tap(info, "是")
        assertTrue(waitUntil { shadowOf(info).peekNextStartedActivity()?.component?.className == IssuePayOrderActivity::class.java.name })
        val pay = AppDriver.follow(info)!!
        assertTrue(shows(pay, "验证服务者") && shows(pay, "3.0"))
        Social.nextPaid = true
        pay.findViewById<View>(R.id.btnPay).performClick()
        assertTrue(waitUntil { pay.isFinishing })
        server.markPaid(pay.intent.getIntExtra("id", -1))
        shadowOf(info).receiveResult(pay.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        assertTrue(waitUntil { row(id).getInt("check_status") == 1 })
        assertEquals(listOf(29), pending(id, servicer))

        // the first check fails; the second costs the face check fee
        signIn(servicer)
        info = Orders.receive(id)
        tap(info, "开始验证")
        assertTrue(shows(info, "再验一次"))
        assertTrue(waitUntil { row(id).optInt("face_fails") == 1 })
        info = Orders.receive(id)
        tap(info, "开始验证")
        assertTrue(waitUntil { shadowOf(info).peekNextStartedActivity()?.component?.className == ReceiverPayOrderActivity::class.java.name })
        val facePay = AppDriver.follow(info)!!
        assertTrue(shows(facePay, "人脸识别") && shows(facePay, "3.0"))
        Social.nextPaid = true
        WbCloudFaceVerifySdk.setNextVerified(true)
        facePay.findViewById<View>(R.id.btnPay).performClick()
        assertTrue(waitUntil { facePay.isFinishing })
        server.markPaid(facePay.intent.getIntExtra("id", -1))
        shadowOf(info).receiveResult(facePay.intent, shadowOf(facePay).resultCode, shadowOf(facePay).resultIntent)
        assertTrue(shows(info, "人脸识别验证通过"))
        assertTrue(waitUntil { row(id).getInt("status") == 4 })
        signIn(employer)
        info = Orders.issue(id)
        assertTrue(shows(info, "服务者认证成功"))
    }
}
