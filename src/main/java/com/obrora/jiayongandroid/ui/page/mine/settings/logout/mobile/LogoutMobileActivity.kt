/*
 * Runs account cancellation confirmed by an SMS code. The stored mobile number is prefilled, a
 * send tap validates the number and requests a code, and a next tap validates both fields before
 * checking the code. A success on the second observer starts the logout request, whose result
 * opens the success or failure screen. On success the screen also removes push registrations for
 * the user and then closes.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.logout.mobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.RomUtils
import com.huawei.hms.push.HmsProfile
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityLogoutMobileBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.page.mine.settings.logout.error.LogoutErrorActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.logout.success.LogoutSuccessActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.context
import com.talrozo.mvvmlibs.utils.toast
import com.umeng.message.PushAgent

class LogoutMobileActivity : BaseVMActivity<LogoutMobileViewModel, ActivityLogoutMobileBinding>() {
    /**
     * Created in initView and started only by the first observer, so onDestroy checks that it is
     * initialized before cancelling it.
     */
    private lateinit var timer: CountDownTimer

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "注销账号"
        // Counts 60 s in 1 s steps. For example, 59,400 ms left shows "59S" because integer
        // division drops the fraction, and onFinish replaces the last label.
        timer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendCode.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                binding.tvSendCode.text = "重新发送"
                // Sending is re-enabled only after the full countdown, since the button was
                // disabled when the countdown started.
                binding.tvSendCode.isEnabled = true
            }
        }
        binding.tvSendCode.clickWithTrigger {
            val mobile = binding.etMobile.text.toString().trim()
            // An empty input or a number failing the simple mobile pattern gets a toast, and no
            // request is sent.
            if (mobile.isEmpty()) {
                "请输入手机号".toast()
                return@clickWithTrigger
            } else if (!RegexUtils.isMobileSimple(mobile)) {
                "请输入有效手机号".toast()
                return@clickWithTrigger
            }
            vm.sendSms(mobile)
        }
        binding.btnNext.clickWithTrigger {
            val mobile = binding.etMobile.text.toString().trim()
            if (mobile.isEmpty()) {
                "请输入手机号".toast()
                return@clickWithTrigger
            } else if (!RegexUtils.isMobileSimple(mobile)) {
                "请输入有效手机号".toast()
                return@clickWithTrigger
            }
            val code = binding.etCode.text.toString().trim()
            if (code.isEmpty()) {
                "请输入验证码".toast()
                return@clickWithTrigger
            }
            // The number is validated again here because the field can be edited after a code was
            // sent.
            vm.checkCode(mobile, code, "logout")
        }
    }

    override fun initData() {
        val user = AccountUtils.getUser()
        binding.etMobile.setText(user?.mobile)
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from writing into the views of a destroyed screen.
        if (::timer.isInitialized) {
            timer.cancel()
        }
        super.onDestroy()
    }

    override fun startObserve() {
        observe(Boolean::class.java, 1, { resources ->
            dismissLoading()
            binding.tvSendCode.isEnabled = false
            // The countdown starts only after success, so a failed send leaves the button usable.
            timer.start()
        }, { resources ->
            dismissLoading()
            resources.message.toast()
        }, { resources ->
            showLoading()
        })
        // This success handler does not dismiss the loading indicator, so it stays up while the
        // logout request runs; the logout error path dismisses it.
        observe(Boolean::class.java, 2, { resources ->
            vm.logout()
        }, { resources ->
            dismissLoading()
            resources.message.toast()
        }, { resources ->
            showLoading()
        })
        vm.logoutData.observeState(this) {
            onLoading = {
            }
            // A failed logout shows the message, opens the error screen and finishes this one, so
            // back does not return here.
            onError = { code, msg ->
                dismissLoading()
                msg.toast()
                val activityContext: Context = this@LogoutMobileActivity
                val intent = Intent(activityContext, LogoutErrorActivity::class.java).fillIntentArguments()
                if (activityContext !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                activityContext.startActivity(intent)
                finish()
            }
            // The alias and profile use the user id as text, so a null user turns into the string
            // "null" there; the token request gets the raw id.
            onSuccess = {
                val activityContext: Context = this@LogoutMobileActivity
                val intent = Intent(activityContext, LogoutSuccessActivity::class.java).fillIntentArguments()
                if (activityContext !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                activityContext.startActivity(intent)
                val user = AccountUtils.getUser()
                val agent = PushAgent.getInstance(context)
                agent.deleteAlias(user?.id.toString(), user?.id.toString()) { _, _ -> }
                if (RomUtils.isHuawei()) {
                    // The HMS profile is deleted only on Huawei devices, and its result is only
                    // logged and does not delay finishing.
                    HmsProfile.getInstance(this@LogoutMobileActivity)
                        .deleteProfile(user?.id.toString())
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                LogUtils.dTag("devlog", "delete profile success.")
                            } else {
                                val e = task.exception
                                LogUtils.eTag("devlog", "delete profile failed: ${e.message}")
                            }
                        }
                }
                vm.delPushToken("id" to user?.id)
                finish()
            }
        }
    }
}
