/*
 * Checks the login form in a fixed order and hands valid input to vm.login. The result returns
 * through observe, where the loading callback shows the dialog and the success and fail callbacks
 * dismiss it. The success path stores the account and pushes the ROM's push id, then opens
 * MainActivity.
 */
package com.obrora.jiayongandroid.ui.page.login.login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.RomUtils
import com.heytap.msp.push.HeytapPushManager
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.databinding.FragmentLoginBinding
import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.ui.page.agreement.AgreementActivity
import com.obrora.jiayongandroid.ui.page.login.forget.ForgetActivity
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.getApplication
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.umeng.message.PushAgent

/**
 * 登录: mobile and password; the agreement must be checked. On success the token and user are
 * saved, push ids are bound to the user and MainActivity replaces every other screen.
 */
class LoginFragment : BaseVMFragment<LoginViewModel, FragmentLoginBinding>() {

    /**
     * Wires every listener here; the login request is sent only from the btnLogin handler.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 密码可见
        binding.cbPassword.setOnCheckedChangeListener { _, isChecked ->
            binding.etPassword.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Swapping transformationMethod moves the cursor, so it is put back at the end of the
            // current text.
            binding.etPassword.setSelection(binding.etPassword.text.toString().length)
        }

        binding.llAgreement.clickWithTrigger {
            // Tapping anywhere on the agreement row flips the checkbox, not only the box itself.
            binding.cbAgreement.isChecked = !binding.cbAgreement.isChecked
        }

        // 隐私协议
        binding.tvAgreement.clickWithTrigger {
            // Both agreement pages open the same activity and differ only in title and the type
            // query; showButton false is passed to each.
            startActivity(Intent(activity, AgreementActivity::class.java).fillIntentArguments(
                "title" to "隐私协议",
                "url" to Url.baseH5Url + "about.html?type=6",
                "showButton" to false))
        }

        binding.tvUserAgreement.clickWithTrigger {
            startActivity(Intent(activity, AgreementActivity::class.java).fillIntentArguments(
                "title" to "用户协议",
                "url" to Url.baseH5Url + "about.html?type=8",
                "showButton" to false))
        }

        // 忘记密码
        binding.btnForget.clickWithTrigger {
            startActivity(Intent(activity, ForgetActivity::class.java))
        }

        // 登录
        binding.btnLogin.clickWithTrigger {
            // Both fields are trimmed, so a password of only spaces counts as empty.
            val phone = binding.etMobile.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()
            // Checks run in order and the first failure shows a toast and returns. For example, a
            // valid phone and password with the agreement unchecked shows only the agreement
            // toast.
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
            if (!binding.cbAgreement.isChecked) {
                "请阅读并同意隐私协议和用户协议".toast()
                return@clickWithTrigger
            }
            // Reached only when all four checks pass.
            vm.login(phone, password)
        }
    }

    /**
     * Nothing to load; the page waits for user input.
     */
    override fun initData() {
    }

    override fun startObserve() {
        // Callbacks are passed in the order success, fail, loading.
        observe(UserBean::class.java, success = {
            dismissLoading()
            val user = it.data
            AccountUtils.saveToken(user.token)
            AccountUtils.saveUser(user)
            PushAgent.getInstance(context).setAlias(user.id.toString(), user.id.toString()) { _: Boolean, _: String? -> }
            when {
                // Only the first matching ROM branch runs, and other ROMs get no vendor id push.
                RomUtils.isHuawei() -> vm.pushHuaweiToken(user.id)
                RomUtils.isXiaomi() -> vm.pushXiaomiRegId(user.id)
                RomUtils.isVivo() -> vm.pushVivoRegId(user.id)
                // On Oppo the id is pushed only when the device supports Heytap push.
                RomUtils.isOppo() -> if (HeytapPushManager.isSupportPush(getApplication())) vm.pushOPPORegId(user.id)
            }
            startActivity(Intent(activity, MainActivity::class.java).fillIntentArguments())
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
        }, fail = {
            dismissLoading()
            it.message.toast()
        }, loading = {
            showLoading()
        })
    }
}
