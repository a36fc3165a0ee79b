/*
 * Runs the first step of changing the account's mobile number: it shows the current number masked,
 * asks for an SMS code for that number and verifies the code typed in, through
 * ChangeMobileOneViewModel. Clicks call the view model, and its results come back in startObserve
 * under key 9 (send) and key 10 (check). A successful send disables the send button and starts a
 * 60-second countdown, and a successful check opens ChangeMobileTowActivity. The timer is built in
 * initView and started by the key 9 observer, so initView must run before any send result arrives.
 * The page closes when an "update_mobile_success" event is posted on LiveEventBus.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.mobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityChangeMobileOneBinding
import com.obrora.jiayongandroid.ui.page.mine.settings.mobile.tow.ChangeMobileTowActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.hideNumber
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class ChangeMobileOneActivity : BaseVMActivity<ChangeMobileOneViewModel, ActivityChangeMobileOneBinding>() {

    private lateinit var timer: CountDownTimer

    override fun initView(savedInstanceState: Bundle?) {
        /**
         * 设置应用栏标题 为更换手机号
         * 设置标题左侧按钮事件  返回上一个页面
         * 设置发送效验码按钮的事件 倒计时
         */
        this.timer = object : CountDownTimer(60000L, 1000){
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 42,300 ms left shows "42S", ticking
                // once a second across the 60-second window.
                binding.tvSendCode.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                binding.tvSendCode.text = "重新发送"
                // Re-enables the button that the send-success observer disabled, so a new code can
                // be requested only after the countdown ends.
                binding.tvSendCode.isEnabled = true
            }
        }

        binding.appBar.ivBack.clickWithTrigger { finish() }

        binding.appBar.tvTitle.text = "更换手机号"

        binding.tvSendCode.clickWithTrigger {
            vm.sendSms(AccountUtils.getUser()?.mobile!!)
        }
        binding.btnNext.clickWithTrigger {
            val phone = AccountUtils.getUser()?.mobile!!
            val code = binding.etCode.text.toString().trim()
            // The text is trimmed first, so whitespace-only input counts as empty and shows the
            // prompt without sending a request.
            if (code.isEmpty()){
                toast("请输入验证码")
                return@clickWithTrigger
            }
            vm.checkCode(phone,code,"chang")
        }

        LiveEventBus.get<String>("update_mobile_success")
            .observe(this) {
                finish()
            }
    }

    override fun initData() {
        val phone = AccountUtils.getUser()?.mobile?.hideNumber()
        binding.etMobile.setText(phone)
    }

    override fun onDestroy() {
        // Guards against the case where the activity is destroyed before initView has assigned the
        // timer.
        if (::timer.isInitialized) {
            timer.cancel()
        }
        super.onDestroy()
    }

    override fun startObserve() {

        // 监听发送验证码 状态
        observe(Boolean::class.java, 9, {
            dismissLoading()
            // The button stays disabled until the timer's onFinish, which blocks repeated sends
            // during the countdown.
            binding.tvSendCode.isEnabled = false
            timer.start()
        }, {
            dismissLoading()
            toast(it.message)
        },{
            showLoading()
        })

        observe(Boolean::class.java, 10, {
            dismissLoading()
            val context: Context = this
            val intent = Intent(context, ChangeMobileTowActivity::class.java).fillIntentArguments()
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        },{
            dismissLoading()
            toast(it.message)
        },{
            showLoading()
        })
    }
}
