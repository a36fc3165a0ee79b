/*
 * Resets a password on one screen. The send-code and submit buttons each validate input in order,
 * stop at the first failing check with a toast, and then call the view model. Results come back
 * through two Boolean observers told apart by tag. A shared CountDownTimer locks the send button
 * for 60 seconds once a code has gone out, and it is cancelled when the activity is destroyed.
 */
package com.obrora.jiayongandroid.ui.page.login.forget

import android.os.Bundle
import android.os.CountDownTimer
import com.blankj.utilcode.util.RegexUtils
import com.obrora.jiayongandroid.Config
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityForgetBinding
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

/**
 * 忘记密码: mobile, SMS code (type "find") and the new password twice, checked as the register form
 * checks them; on success the login form beneath is shown again.
 */
class ForgetActivity : BaseVMActivity<ForgetViewModel, ActivityForgetBinding>() {

    /**
     * Assigned in initView; onDestroy cancels it, so initView must have run before destruction.
     */
    private lateinit var timer: CountDownTimer

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "忘记密码"
        // 60 seconds with one tick per second.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                // Re-enables sending, since the success observer disabled the button when the
                // count-down began.
                binding.tvSendCode.text = "重新发送"
                binding.tvSendCode.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59500 ms left shows "59S".
                binding.tvSendCode.text = "${millisUntilFinished / 1000}S"
            }
        }

        // The button stays enabled while the request is in flight; it is locked only when the tag
        // 4 success arrives.
        binding.tvSendCode.clickWithTrigger {
            val phone = binding.etMobile.text.toString().trim()
            if (phone.isEmpty()) {
                "请输入手机号".toast()
                return@clickWithTrigger
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                "请输入有效手机号".toast()
                return@clickWithTrigger
            }
            vm.sendSms(phone)
        }

        // All fields are trimmed, so spaces-only input counts as empty. The code field is checked
        // last, after both passwords.
        binding.btnSubmit.clickWithTrigger {
            val phone = binding.etMobile.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()
            val rePassword = binding.etRePassword.text.toString().trim()
            val verifyCode = binding.etCode.text.toString().trim()
            if (phone.isEmpty()) {
                "请输入手机号".toast()
                return@clickWithTrigger
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                "请输入有效手机号".toast()
                return@clickWithTrigger
            }
            if (password.isEmpty()) {
                "请输入密码".toast()
                return@clickWithTrigger
            }
            // The pattern comes from Config; the toast text describes the rule shown to the user.
            if (!RegexUtils.isMatch(Config.regular_password, password)) {
                "密码必须由6~20位字母+数字组成，请重新输入密码!".toast()
                return@clickWithTrigger
            }
            // The trimmed values are compared, so trailing spaces do not cause a mismatch.
            if (rePassword != password) {
                "两次密码不一致, 请重新输入".toast()
                return@clickWithTrigger
            }
            if (verifyCode.isEmpty()) {
                "请输入验证码".toast()
                return@clickWithTrigger
            }
            vm.forget(phone, password, verifyCode)
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // sendSms reports under tag 4: the count-down starts only on success.
        observe(Boolean::class.java, 4, success = {
            dismissLoading()
            binding.tvSendCode.isEnabled = false
            timer.start()
        }, fail = {
            dismissLoading()
            it.message.toast()
        }, loading = {
            showLoading()
        })

        // forget reports under tag 5.
        observe(Boolean::class.java, 5, success = {
            dismissLoading()
            "密码重置成功, 请登录".toast()
            finish()
        }, fail = {
            dismissLoading()
            it.message.toast()
        }, loading = {
            showLoading()
        })
    }

    /**
     * Cancelling before super stops further ticks from writing to the binding after destruction.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
}
