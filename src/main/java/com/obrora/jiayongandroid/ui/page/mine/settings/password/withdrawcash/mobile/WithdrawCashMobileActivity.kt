/*
 * Verifies the user's phone number with an SMS code before moving on to set a new withdrawal
 * password. The activity checks the input and calls the view model. Results come back two ways:
 * the send-code result arrives through the base observe channel with sid 11, and the check result
 * arrives through checkCodeData. A successful send starts a 60-second countdown on the send
 * button. A successful check opens the new-password screen and closes this one.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.mobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.RegexUtils
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityWithdrawCashMobileBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.set.WithdrawCashNewPasswordActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class WithdrawCashMobileActivity :
    BaseVMActivity<WithdrawCashMobileViewModel, ActivityWithdrawCashMobileBinding>() {

    /**
     * Created in initView and started only after a send succeeds; onDestroy cancels it so it does
     * not keep running after the screen closes.
     */
    private lateinit var timer: CountDownTimer

    /**
     * Passed on unchanged to the next screen so both screens show the same heading.
     */
    private var title = ""

    override fun initIntent() {
        title = intent.getString("title", "重置提现密码")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Counts down 60 seconds in 1-second ticks; the send button stays disabled for the whole
        // countdown, and onFinish re-enables it with resend text.
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                binding.tvSendCode.text = "重新发送"
                binding.tvSendCode.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 45500 ms left shows 45S.
                binding.tvSendCode.text = "${millisUntilFinished / 1000}S"
            }
        }

        binding.run {
            appBar.ivBack.clickWithTrigger {
                finish()
            }
            appBar.tvTitle.text = title

            // Uses the same phone checks as the next button; the button is disabled only after a
            // send succeeds, so a failed send can be retried at once.
            tvSendCode.clickWithTrigger {
                val mobile = etMobile.text.toString().trim()

                if (mobile.isEmpty()) {
                    toast("请输入手机号")
                    return@clickWithTrigger
                }
                if (!RegexUtils.isMobileSimple(mobile)) {
                    toast("请输入有效手机号")
                    return@clickWithTrigger
                }
                vm.sendSms(mobile)
            }
            btnNext.clickWithTrigger {
                val mobile = etMobile.text.toString().trim()

                if (mobile.isEmpty()) {
                    toast("请输入手机号")
                    return@clickWithTrigger
                }
                if (!RegexUtils.isMobileSimple(mobile)) {
                    toast("请输入有效手机号")
                    return@clickWithTrigger
                }
                val code = etCode.text.toString().trim()
                if (code.isEmpty()) {
                    toast("请输入验证码")
                    return@clickWithTrigger
                }
                // Sends the same type value that sendSms uses for the code request.
                vm.checkCode(
                    "mobile" to mobile,
                    "code" to code,
                    "type" to "payPassword"
                )
            }
        }
    }

    override fun onDestroy() {
        // The isInitialized guard avoids an exception if the timer was never created.
        if (::timer.isInitialized) {
            timer.cancel()
        }
        super.onDestroy()
    }

    override fun initData() {
        val user = AccountUtils.getUser()
        // Prefills the stored user's mobile, if any, so the user can usually request a code
        // straight away.
        binding.etMobile.setText(user?.mobile)
    }

    override fun startObserve() {
        // Sid 11 must match the sid the view model passes with sendSms results; only success
        // disables the button and starts the timer.
        observe(Boolean::class.java, 11, success = {
            dismissLoading()

            binding.tvSendCode.isEnabled = false
            timer.start()
        }, fail = {
            dismissLoading()
            toast(it.message)
        }, loading = {
            showLoading()
        })

        vm.checkCodeData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            // Opens the new-password screen and finishes this one, so pressing back from there
            // skips this verification step.
            onSuccess = {
                dismissLoading()
                val context: Context = this@WithdrawCashMobileActivity
                val intent = Intent(context, WithdrawCashNewPasswordActivity::class.java)
                    .fillIntentArguments(
                        "title" to title,
                    )
                // A context outside an activity needs its own task to start one
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                finish()
            }
        }
    }
}
