/*
 * Runs the first step of setting a login password: the user enters a mobile number and an SMS
 * code, then moves to step two. A tap on the send-code button validates the number and asks the
 * view model to send an SMS. The observer keyed by 7 reacts to the view model's result: on success
 * it disables the button and starts a 60-second countdown. The Next button validates again, then
 * passes only the code on to step two and closes this screen.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.password.login.one

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.RegexUtils
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivitySetLoginPasswordOneBinding
import com.obrora.jiayongandroid.ui.page.mine.settings.password.login.tow.SetLoginPasswordTowActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class SetLoginPasswordOneActivity :
    BaseVMActivity<SetLoginPasswordOneViewModel, ActivitySetLoginPasswordOneBinding>() {
    /**
     * Created in initView and cancelled in onDestroy, so it must not be touched before initView
     * runs.
     */
    private lateinit var timer: CountDownTimer
    override fun initView(savedInstanceState: Bundle?) {
        // Counts 60000 ms in 1000 ms ticks. Integer division floors the value, so 42500 ms
        // remaining shows "42S".
        timer = object : CountDownTimer(1000 * 60.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendCode.text = "${millisUntilFinished / 1000}S"
            }

            // This is the only place the send button is enabled again after a successful send.
            override fun onFinish() {
                binding.tvSendCode.text = "重新发送"
                binding.tvSendCode.isEnabled = true
            }

        }
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "设置登录密码"
        val user = AccountUtils.getUser()
        // Prefills the mobile field from the cached user. The user can still edit it before
        // sending.
        binding.etMobile.setText(user?.mobile)
        binding.tvSendCode.clickWithTrigger {
            val mobile = binding.etMobile.text.toString().trim()
            if (mobile.isEmpty()) {
                "请输入手机号".toast()
                return@clickWithTrigger
            }
            if (!RegexUtils.isMobileSimple(mobile)) {
                "请输入有效手机号".toast()
                return@clickWithTrigger
            }
            vm.sendSms(mobile)

        }
        binding.btnNext.clickWithTrigger {
            val mobile = binding.etMobile.text.toString().trim()
            val code = binding.etCode.text.toString().trim()
            if (mobile.isEmpty()) {
                "请输入手机号".toast()
                return@clickWithTrigger
            }
            if (!RegexUtils.isMobileSimple(mobile)) {
                "请输入有效手机号".toast()
                return@clickWithTrigger
            }
            if (code.isEmpty()) {
                "请输入验证码".toast()
                return@clickWithTrigger
            }
            val context: Context = this@SetLoginPasswordOneActivity
            // Only the code goes to step two; the mobile number is not passed on.
            val intent = Intent(context, SetLoginPasswordTowActivity::class.java)
                .fillIntentArguments("code" to code)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Finishing here means Back from step two skips this screen.
            finish()
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // Tag 7 must match the tag the view model uses, or none of these callbacks fire. The
        // button is disabled only after a confirmed success, so a failed send leaves it tappable.
        observe(Boolean::class.java, 7, success = {
            this.dismissLoading()
            binding.tvSendCode.isEnabled = false
            timer.start()
        }, fail = {
            this.dismissLoading()
            it.message.toast()
        }, loading = {
            this.showLoading()
        })
    }

    override fun onDestroy() {
        // Stops pending ticks so they don't write to the binding after the activity is gone.
        timer.cancel()
        super.onDestroy()
    }
}
