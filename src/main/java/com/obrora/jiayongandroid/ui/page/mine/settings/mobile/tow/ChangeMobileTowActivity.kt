/*
 * Runs the change-phone-number screen: the user types a new number, asks for an SMS code, then
 * submits the number and code together. Both buttons check the number before calling the view
 * model, and results come back on two channels. The SMS result arrives through the base class's
 * observe with tag 1, and the edit result through editUserMobileData. On a successful send the
 * button is locked while a countdown runs. On a successful edit the new number is broadcast,
 * written into the stored user, and the screen closes.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.mobile.tow

import android.os.Bundle
import android.os.CountDownTimer
import com.blankj.utilcode.util.RegexUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityChangeMobileTowBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ChangeMobileTowActivity : BaseVMActivity<ChangeMobileTowViewModel, ActivityChangeMobileTowBinding>() {

    private lateinit var timer: CountDownTimer

    override fun initView(savedInstanceState: Bundle?) {
        // The timer is 60,000 ms long and ticks every 1,000 ms. It must exist before
        // startObserve's success handler calls start().
        timer = object : CountDownTimer(1000 * 60L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division shows whole seconds left, so 45,300 ms becomes "45S".
                binding.tvSendCode.text = "${millisUntilFinished / 1000}S"
            }

            // Unlocks the button that the send-success handler disabled, so a new code can be
            // requested.
            override fun onFinish() {
                binding.tvSendCode.text = "重新发送"
                binding.tvSendCode.isEnabled = true
            }
        }


        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "更换手机号"
        // An empty or badly formed number stops here with a toast, and no request is sent.
        binding.tvSendCode.clickWithTrigger {
            val mobile = binding.etMobile.text.toString().trim()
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

        // Repeats the send button's number checks, then requires a non-empty code; the code's
        // format is not checked.
        binding.btnNext.clickWithTrigger {
            val mobile = binding.etMobile.text.toString().trim()
            if (mobile.isEmpty()) {
                toast("请输入手机号")
                return@clickWithTrigger
            }
            if (!RegexUtils.isMobileSimple(mobile)) {
                toast("请输入有效手机号")
                return@clickWithTrigger
            }

            val code = binding.etCode.text.toString().trim()
            if (code.isEmpty()) {
                toast("请输入验证码")
                return@clickWithTrigger
            }

            // These keys become the form fields of the edit request.
            vm.editUserMobile("mobile" to mobile, "code" to code)
        }
    }

    override fun startObserve() {
        // Tag 1 matches the tag sendSms uses. The button is disabled only on success, so after a
        // failure the user can retry at once.
        observe(Boolean::class.java, 1, success = {
            dismissLoading()
            binding.tvSendCode.isEnabled = false
            timer.start()
        }, fail = {
            dismissLoading()
            toast(it.message)
        }, loading = {
            showLoading()
        })

        vm.editUserMobileData.observeState(this) {
            onSuccess = {
                dismissLoading()
                toast("修改成功")
                val mobile = binding.etMobile.text.toString().trim()
                LiveEventBus.get<String>("update_mobile_success").post(mobile)
                val user = AccountUtils.getUser()
                user?.mobile = mobile
                AccountUtils.saveUser(user!!)
                finish()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            onLoading = {
                showLoading()
            }
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // The guard covers a destroy that happens before initView assigned the timer. Cancelling
        // stops ticks from touching the binding after destroy.
        if (::timer.isInitialized) {
            timer.cancel()
        }
        super.onDestroy()
    }
}
