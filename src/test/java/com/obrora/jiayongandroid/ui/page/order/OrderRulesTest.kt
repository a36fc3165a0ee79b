/*
 * Robolectric tests that drive the order screens as a signed-in employer or servicer against the
 * server from AppDriver.useServer, then check the order rows, pending pushes and account balances
 * that server records. Each test creates users and orders through Orders, moves an order forward
 * with direct api calls, and switches sides with signIn before opening the issue screen (employer)
 * or the receive screen (servicer). Dialogs are answered by their visible text through shows and
 * tap, and most row changes are polled with waitUntil instead of read once. Tests that need
 * lateness shift the server with server.later and pass the negated amount in a finally block.
 */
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
import com.obrora.jiayongandroid.ui.page.mine.settings.logout.confirm.LogoutConfirmActivity
import com.obrora.jiayongandroid.ui.page.order.issue.pay.IssuePayOrderActivity
import com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity
import com.obrora.jiayongandroid.ui.page.order.receive.face.pay.ReceiverPayOrderActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order screens' rules: cancels by the start time and lateness, the push dialogs each side answers, the face check before the start. */
@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own useServer()
     * result, and the helpers below reach it through this field.
     */
    private val server = AppDriver.useServer()

    /**
     * Runs before each test, ahead of any activity being built.
     */
    @Before
    fun agreed() {
        SPUtils.getInstance().put("kShowAgreementDialog", false)
        // AMap's location client expects the privacy show and agree calls before a client is
        // created, so screens that locate can start.
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true)
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true)
    }

    /**
     * Returns the receive screen after the servicer taps its cancel button, so the caller can read
     * and answer the dialog that opens on it.
     */
    private fun servicerCancels(id: Int, servicer: String): Activity {
        signIn(servicer)
        val info = Orders.receive(id)
        // Waits for the button to be shown, so the click lands on a screen that has loaded the
        // order and offers cancelling.
        assertTrue(waitUntil { info.findViewById<View>(R.id.tvCancelOrder).isShown })
        info.findViewById<View>(R.id.tvCancelOrder).performClick()
        return info
    }

    /**
     * Same as servicerCancels, but for the employer on the issue screen, whose cancel button has
     * the id tvCancelOrder1.
     */
    private fun employerCancels(id: Int, employer: String): Activity {
        signIn(employer)
        val info = Orders.issue(id)
        assertTrue(waitUntil { info.findViewById<View>(R.id.tvCancelOrder1).isShown })
        info.findViewById<View>(R.id.tvCancelOrder1).performClick()
        return info
    }

    @Test
    fun servicersCancelFollowsTheStartTime() {
        // Fresh accounts for each test, so balances such as cash_money start from whatever Orders
        // gives a new user and are not shared with other tests.
        val employer = Orders.user()
        val servicer = Orders.servicer()
        // a day ahead: only the technical service fee, taken from the bond
        val early = order(employer, at(24 * 60), servicer)
        var info = servicerCancels(early, servicer)
        assertTrue(shows(info, "此时取消订单您将承担信息技术服务费"))
        tap(info, "确定")
        // A status of -2 is what marks the early cancel as done, with no cancel_status left to
        // answer.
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
        // The employer's acceptance sends the servicer one push, read back with pending.
        assertEquals(listOf(65), pending(soon, servicer))

        // an hour on: not applied, the servicer is late and the employer forgives; applied but not confirmed, the employer is late
        val late = order(employer, at(30), servicer)
        val waited = order(employer, at(30), servicer)
        val both = order(employer, at(30), servicer)
        api("Product/applyServiceOrder", servicer, "id" to waited, "latitude" to "39.9", "longitude" to "116.4")
        // The running total passed to server.later, so the finally block can pass its negation.
        var shifted = 60L
        server.later(shifted)
        try {
            info = servicerCancels(late, servicer)
            assertTrue(shows(info, "触犯服务合同中的迟到罚则"))
            tap(info, "确定")
            assertTrue(waitUntil { row(late).getInt("cancel_status") == 5 })
            signIn(employer)
            info = Orders.issue(late)
            assertTrue(shows(info, "由于对方触犯服务合同的迟到罚则"))
            tap(info, "原谅")
            assertTrue(waitUntil { row(late).optInt("penalty") == 2 && row(late).getInt("cancel_status") == 0 })

            info = servicerCancels(waited, servicer)
            assertTrue(shows(info, "此时取消订单，对方将承担违约赔偿金"))
            tap(info, "确定")
            assertTrue(waitUntil { row(waited).getInt("cancel_status") == 7 })
            assertEquals(73, pending(waited, employer).last())
            info = Orders.receive(waited)
            assertTrue(shows(info, "由于对方触犯服务合同的迟到罚则"))
            tap(info, "接受")
            assertTrue(waitUntil { row(waited).optInt("penalty") == 1 && row(waited).getInt("cancel_status") == 0 })
            assertEquals("20.00", Orders.me(servicer).getString("bounty_money"))

            // both late: applied after the grace, and the start not confirmed within the grace after that
            api("Product/applyServiceOrder", servicer, "id" to both, "latitude" to "39.9", "longitude" to "116.4")
            server.later(20)
            // Bumped right after the second shift, so the finally block undoes 60 if a failure
            // comes before this line and 80 after it.
            shifted += 20
            info = servicerCancels(both, servicer)
            assertTrue(shows(info, "取消规则以平台规定为准"))
            tap(info, "确定")
            assertTrue(waitUntil { row(both).getInt("cancel_status") == 8 })
        } finally {
            // Undoes the whole shift even when an assertion fails, so later tests run on the
            // unshifted server.
            server.later(-shifted)
        }
    }

    /** The employer cancels the taken order from its screen with the first reason: the reasons are asked for once the servicer is late. */
    private fun employerCancelsWithReason(id: Int, employer: String) {
        // The first dialog is the lateness warning; confirming it opens the reason list.
        val info = employerCancels(id, employer)
        assertTrue(shows(info, "由于对方触犯服务合同的迟到罚则"))
        tap(info, "确定")
        assertTrue(shows(info, "1、时间冲突"))
        // Picks the first reason row, the one shown as "1、时间冲突".
        info.window.decorView.findViewById<View>(R.id.llReason1).performClick()
        tap(info, "确定")
        // Both fields are polled together: cancel_status alone would not show that the chosen
        // reason text reached the row.
        assertTrue(waitUntil { row(id).getInt("cancel_status") == 3 && row(id).optString("reason") == "时间冲突" })
    }

    /** A cancel reason the servicer disputes goes to customer service, whose decision reaches both sides. */
    @Test
    fun disputedCancelIsSettledByCustomerService() {
        val employer = Orders.user()
        val servicer = Orders.servicer()
        val id = order(employer, at(30), servicer)
        // Both orders are created before the shift, so each counts as late once server.later(60)
        // runs.
        val owned = order(employer, at(30), servicer)
        server.later(60)
        try {
            employerCancelsWithReason(id, employer)
            signIn(servicer)
            var info: Activity = Orders.receive(id)
            assertTrue(shows(info, "1、时间冲突"))
            tap(info, "有异议")
            assertTrue(waitUntil { row(id).getInt("cancel_status") == 4 })
            assertTrue(shows(info, "客服电话:4000000000"))
            // Settles the dispute through the server helper; the employer's bounty_money is read
            // right after, with no wait.
            server.support(id, "S")
            assertEquals("20.00", Orders.me(employer).getString("bounty_money"))
            info = Orders.receive(id)
            assertTrue(shows(info, "您需承担信息技术服务费和20.00元赔偿金"))
            signIn(employer)
            info = Orders.issue(id)
            assertTrue(shows(info, "由于取消订单理由双方意见不一致"))
            tap(info, "确定")
            // Reopens the issue screen after the first dialog is confirmed, so the next dialog,
            // about the damages, is read from a fresh screen.
            info = Orders.issue(id)
            assertTrue(shows(info, "您将得到20.00元的赔偿金"))

            // the servicer owns the reason: the employer is asked about the damages
            employerCancelsWithReason(owned, employer)
            signIn(servicer)
            info = Orders.receive(owned)
            // The servicer accepts the reason instead of disputing it, which leaves the choice to
            // the employer.
            tap(info, "确认")
            assertTrue(waitUntil { row(owned).getInt("cancel_status") == 5 })
            signIn(employer)
            info = Orders.issue(owned)
            assertTrue(shows(info, "由于服务者确认您取消订单的理由"))
            tap(info, "接受")
            assertTrue(waitUntil { row(owned).optInt("penalty") == 1 && row(owned).getInt("cancel_status") == 0 })
        } finally {
            server.later(-60)
        }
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
        // The employer's early cancel leaves cash_money at "90.00", where the servicer's early
        // cancel in the first test left the employer's at "100.00".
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
        // After forgiving, the receive screen shows that the order has ended, and confirming it is
        // what sends the request polled below.
        assertTrue(shows(info, "该订单已结束"))
        tap(info, "确定")
        // Matches the logged request by its prefix, so only a POST to modifySurplusSeniority whose
        // parameters begin with this order's id counts.
        assertTrue(waitUntil { server.requests().any { it.startsWith("POST Product/modifySurplusSeniority {id=$soon") } })
        // Read once the request is seen, without polling.
        assertEquals(2, row(soon).getInt("penalty"))
        signIn(employer)
        info = Orders.issue(soon)
        assertTrue(shows(info, "服务者已选择“原谅”"))

        // the servicer applied to start, and the employer let the start pass unconfirmed: the employer is late
        val applied = order(employer, at(30), servicer)
        // The application is sent before the shift, so the start it asks for is then left
        // unconfirmed for the shifted time.
        api("Product/applyServiceOrder", servicer, "id" to applied, "latitude" to "39.9", "longitude" to "116.4")
        server.later(60)
        try {
            // the servicer's application shows first, as a push dialog the employer answers before cancelling
            signIn(employer)
            info = Orders.issue(applied)
            assertTrue(shows(info, "请点击“确认开始服务”按钮确认"))
            tap(info, "确定")
            // The cancel button is waited for only after the push dialog is closed.
            assertTrue(waitUntil { info.findViewById<View>(R.id.tvCancelOrder1).isShown })
            info.findViewById<View>(R.id.tvCancelOrder1).performClick()
            assertTrue(shows(info, "触犯服务合同中的迟到罚则"))
            tap(info, "确定")
            // cancel_status 1 here, against 3 when the servicer was late and a reason was asked
            // for.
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
        // Answers the dialog for the servicer's start application before the navigation button is
        // used.
        tap(info, "确定")
        assertTrue(waitUntil { info.findViewById<View>(R.id.tvNavigation).isShown })
        info.findViewById<View>(R.id.tvNavigation).performClick()
        tap(info, "是")
        // Polls until the next started activity is the pay screen, since follow below opens
        // whatever was started last.
        assertTrue(waitUntil { shadowOf(info).peekNextStartedActivity()?.component?.className == IssuePayOrderActivity::class.java.name })
        // Builds the started pay screen from the issue screen; the !! fails the test if nothing
        // was started.
        val pay = AppDriver.follow(info)!!
        assertTrue(shows(pay, "验证服务者") && shows(pay, "3.0"))
        // Set before the pay click, so the click leads to the pay screen finishing.
        Social.nextPaid = true
        pay.findViewById<View>(R.id.btnPay).performClick()
        assertTrue(waitUntil { pay.isFinishing })
        // The order id comes from the pay screen's intent extra, with -1 if the extra is missing.
        server.markPaid(pay.intent.getIntExtra("id", -1))
        // Robolectric does not pass a finished activity's result back on its own, so the pay
        // screen's result code and data are handed to the issue screen here.
        shadowOf(info).receiveResult(pay.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        assertTrue(waitUntil { row(id).getInt("check_status") == 1 })
        // After the paid check the servicer has exactly one push pending.
        assertEquals(listOf(29), pending(id, servicer))

        // the first check fails; the second costs the face check fee
        signIn(servicer)
        info = Orders.receive(id)
        // No setNextVerified call comes before this first attempt, and the test expects it to
        // fail, offering "再验一次" and counting one face_fails.
        tap(info, "开始验证")
        assertTrue(shows(info, "再验一次"))
        assertTrue(waitUntil { row(id).optInt("face_fails") == 1 })
        // Reopened so the second attempt starts from a screen that has loaded face_fails 1, and
        // this time it leads to the face pay screen.
        info = Orders.receive(id)
        tap(info, "开始验证")
        assertTrue(waitUntil { shadowOf(info).peekNextStartedActivity()?.component?.className == ReceiverPayOrderActivity::class.java.name })
        val facePay = AppDriver.follow(info)!!
        assertTrue(shows(facePay, "人脸识别") && shows(facePay, "3.0"))
        Social.nextPaid = true
        // Set before the pay click, so this attempt is the one that passes.
        WbCloudFaceVerifySdk.setNextVerified(true)
        facePay.findViewById<View>(R.id.btnPay).performClick()
        assertTrue(waitUntil { facePay.isFinishing })
        server.markPaid(facePay.intent.getIntExtra("id", -1))
        // Returns the face pay result to the receive screen, as for the employer's pay screen
        // above.
        shadowOf(info).receiveResult(facePay.intent, shadowOf(facePay).resultCode, shadowOf(facePay).resultIntent)
        assertTrue(shows(info, "人脸识别验证通过"))
        assertTrue(waitUntil { row(id).getInt("status") == 4 })
        signIn(employer)
        info = Orders.issue(id)
        assertTrue(shows(info, "服务者认证成功"))
    }

    /** The servicer and the employer answer each other: a failed check, a disputed amount, a new amount. */
    @Test
    fun failedCheckAndDisputedAmountGoBackToTheOtherSide() {
        val employer = Orders.user()
        val servicer = Orders.servicer()
        val id = order(employer, at(30), servicer)
        // The api calls move the order to the check stage without the screens: applied, confirmed
        // by the employer, then sent for checking.
        api("Product/applyServiceOrder", servicer, "id" to id, "latitude" to "39.9", "longitude" to "116.4")
        api("Product/affirmService", employer, "id" to id)
        api("Product/applyCheckService", servicer, "id" to id)
        Orders.seen(id, servicer)
        signIn(employer)
        var info: Activity = Orders.issue(id)
        tap(info, "不合格")
        // Both sides' status columns are polled together, because either can change first.
        assertTrue(waitUntil { row(id).getInt("service_order_status") == 0 && row(id).getInt("employer_order_status") == 0 })
        signIn(servicer)
        info = Orders.receive(id)
        tap(info, "知道了")
        // Waits until the servicer's pending pushes are empty, after "知道了" is tapped.
        assertTrue(waitUntil { pending(id, servicer).isEmpty() })
        info.findViewById<View>(R.id.tvApplyFinish).performClick()
        // lastOrNull keeps the poll false, and not throwing, while the employer has no pushes yet.
        assertTrue(waitUntil { pending(id, employer).lastOrNull() == 21 })

        signIn(employer)
        info = Orders.issue(id)
        tap(info, "合格")
        // Accepting the work opens an amount field; 80 goes in, and affirm_money 1 marks it as
        // waiting for the servicer.
        enter(info, "80")
        assertTrue(waitUntil { row(id).getInt("affirm_money") == 1 })
        signIn(servicer)
        info = Orders.receive(id)
        assertTrue(shows(info, "80.00"))
        tap(info, "有异议")
        assertTrue(waitUntil { row(id).getInt("affirm_money") == 3 })
        signIn(employer)
        info = Orders.issue(id)
        // The disputed amount comes back to the employer, who enters 90; actual_money must then
        // read 90.0 along with affirm_money back at 1.
        enter(info, "90")
        assertTrue(waitUntil { row(id).getInt("affirm_money") == 1 && row(id).getDouble("actual_money") == 90.0 })
        assertEquals(23, pending(id, servicer).last())
    }

    /** Whoever was late at the start answers for it when the amount is confirmed, and the comment dialog tells the other's choice. */
    @Test
    fun lateStartIsAnsweredWhenTheAmountIsConfirmed() {
        val employer = Orders.user()
        val servicer = Orders.servicer()
        // the servicer applied to start half an hour late; the employer takes the damages
        val id = order(employer, at(30), servicer)
        // The shift covers only the start application, so the servicer applies late while the rest
        // runs on the unshifted clock.
        server.later(60)
        try {
            api("Product/applyServiceOrder", servicer, "id" to id, "latitude" to "39.9", "longitude" to "116.4")
        } finally {
            server.later(-60)
        }
        api("Product/affirmService", employer, "id" to id)
        api("Product/applyCheckService", servicer, "id" to id)
        Orders.seen(id, servicer)
        // The employer accepts the work with amount 100 directly through the api, so only the
        // confirm step is done on screen.
        api("Product/checkServiceOrder", employer, "type" to 2, "id" to id, "state" to 0, "money" to "100")
        Orders.seen(id, employer)
        signIn(servicer)
        var info: Activity = Orders.receive(id)
        tap(info, "确认")
        // Confirming the amount raises the servicer's own lateness, before the employer is asked.
        assertTrue(shows(info, "由于您触犯服务合同的迟到罚则"))
        assertTrue(waitUntil { row(id).getInt("cancel_status") == 6 })
        signIn(employer)
        info = Orders.issue(id)
        assertTrue(shows(info, "您将得到对方20.00元的违约赔偿金"))
        tap(info, "接受")
        assertTrue(waitUntil { row(id).getInt("affirm_money") == 2 })
        assertEquals("20.00", Orders.me(employer).getString("bounty_money"))

        Orders.seen(id, servicer)
        signIn(servicer)
        info = Orders.receive(id)
        // The comment button is waited for together with rootView, so the click happens after the
        // screen has shown both.
        assertTrue(waitUntil { info.findViewById<View>(R.id.rootView).isShown && info.findViewById<View>(R.id.tvQpj).isShown })
        info.findViewById<View>(R.id.tvQpj).performClick()
        val comment = AppDriver.follow(info)!!
        comment.findViewById<View>(R.id.llCommentGood).performClick()
        comment.findViewById<View>(R.id.btnNext).performClick()
        // Read from the receive screen after the comment screen's next button is clicked, and
        // service_comment is checked once, without polling.
        assertTrue(shows(info, "雇主已选择接受赔偿金"))
        assertEquals(2, row(id).getInt("service_comment"))

        // the employer confirmed the start late; the servicer forgives
        val late = order(employer, at(30), servicer)
        // Applied before the shift, and confirmed by the employer after it, so here the employer
        // is the late side.
        api("Product/applyServiceOrder", servicer, "id" to late, "latitude" to "39.9", "longitude" to "116.4")
        server.later(60)
        try {
            api("Product/affirmService", employer, "id" to late)
            api("Product/applyCheckService", servicer, "id" to late)
            Orders.seen(late, servicer)
            api("Product/checkServiceOrder", employer, "type" to 2, "id" to late, "state" to 0, "money" to "100")
            // No signIn comes before this: the servicer signed in for the comment above is still
            // signed in, since the api calls name their user.
            info = Orders.receive(late)
            tap(info, "确认")
            assertTrue(shows(info, "您将得到对方20.00元的违约赔偿金"))
            tap(info, "原谅")
            assertTrue(waitUntil { row(late).getInt("affirm_money") == 2 && row(late).optInt("penalty") == 2 })
            // Only the last two pushes are compared, because the employer already has pushes from
            // the earlier steps of this order.
            assertEquals(listOf(66, 25), pending(late, employer).takeLast(2))
        } finally {
            server.later(-60)
        }
    }

    /** Damages beyond the bond become a fee the servicer owes: the order shows it to pay, and withdrawing, closing the account and applying to start another order point to it. */
    @Test
    fun feeBeyondTheBondIsOwedOnTheOrder() {
        val employer = Orders.user()
        val servicer = Orders.servicer()
        // A larger total than the other orders, so the fee and damages shown below both come out
        // at 50 yuan.
        val id = order(employer, at(30), servicer, total = 500)
        // The servicer cancels through the api, and the employer takes the damages with penalty 1,
        // so the fee is owed before any screen is opened.
        api("Product/serviceCancelPush", servicer, "id" to id)
        api("Product/serviceCancelEmployerOrder", employer, "id" to id, "penalty" to 1)
        signIn(servicer)
        val info = Orders.receive(id)
        assertTrue(shows(info, "待支付信息技术服务费:50元"))
        assertTrue(shows(info, "待支付赔偿金:50元"))
        assertTrue(info.findViewById<View>(R.id.tvPay).isShown)
        val withdraw = Orders.call("User/userWithdraw", servicer, "money" to 1, "type" to 1).getJSONObject("data")
        // The withdrawal is refused with code 305, and the order it names is the one that owes the
        // fee.
        assertEquals(305, withdraw.getInt("code"))
        assertEquals(id, withdraw.getJSONObject("technicalOrder").getInt("order_id"))
        // Builds the logout confirm screen on its own; setup runs it through its lifecycle before
        // the button is clicked.
        val logout = Robolectric.buildActivity(LogoutConfirmActivity::class.java).setup().get()
        logout.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(shows(logout, "您有未完成的订单"))
        tap(logout, "知道了")
        // After the dialog is dismissed, the started activity must be the receive screen for the
        // owing order.
        val opened = shadowOf(logout).nextStartedActivity
        assertEquals(OrderReceiveInfoActivity::class.java.name, opened.component!!.className)
        assertEquals(id, opened.getIntExtra("id", -1))

        // applying to start another order shows the fee, and opens the order that owes it, to pay
        val next = order(employer, at(30), servicer)
        // Gives the app a location fix before the receive screen for the next order is opened and
        // apply-start is tapped.
        AppDriver.locate(AppDriver.seedCityFix())
        val other = Orders.receive(next)
        assertTrue(waitUntil { other.findViewById<View>(R.id.llApplyStart).isShown })
        other.findViewById<View>(R.id.llApplyStart).performClick()
        // The dialog names the owing order by its id after "S"; for id 7 it would read "订单编号:S7"
        // followed by the service name.
        assertTrue(shows(other, "订单编号:S$id\n服务名称:日常保洁\n"))
        assertTrue(shows(other, "待支付信息技术服务费:50元"))
        tap(other, "确定")
        // Confirming the dialog opens the owing order's screen, and its pay button starts
        // PayOrderActivity.
        val owing = AppDriver.follow(other)!!
        assertEquals(id, owing.intent.getIntExtra("id", -1))
        assertTrue(waitUntil { owing.findViewById<View>(R.id.tvPay).isShown })
        owing.findViewById<View>(R.id.tvPay).performClick()
        assertEquals(PayOrderActivity::class.java.name, shadowOf(owing).nextStartedActivity.component!!.className)
        // Checks that tapping apply-start on the next order did not set its apply_service_time.
        assertEquals("", row(next).optString("apply_service_time"))
    }

    /**
     * Types an amount into the first shown text field of the screen's window and confirms it with
     * the "确定" text.
     */
    private fun enter(info: Activity, money: String) {
        // Each poll first calls AppDriver.advance(100), then looks for the field; the lambda's
        // last expression is the check waitUntil sees.
        assertTrue(waitUntil { AppDriver.advance(100); info.window.decorView.findEditText() != null })
        info.window.decorView.findEditText()!!.setText(money)
        tap(info, "确定")
    }

    /**
     * Searches depth first and returns the first EditText that is shown. A hidden EditText is
     * passed over, and a leaf view that is not an EditText gives null. For a group whose first
     * child holds a hidden field and whose second child holds a shown one, it returns the second
     * child's field.
     */
    private fun View.findEditText(): android.widget.EditText? = if (this is android.widget.EditText && isShown) this
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findEditText() } }
}
