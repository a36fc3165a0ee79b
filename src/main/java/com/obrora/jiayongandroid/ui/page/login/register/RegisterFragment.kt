/*
 * Runs the phone-number registration screen. It validates the form locally, asks the view model to
 * send an SMS code or submit the registration, and reacts to the results it observes. initView
 * wires every listener and creates the countdown timer. The timer must exist before startObserve's
 * SMS success handler calls timer.start() and before onDestroy cancels it. A successful
 * registration stores the token and user, binds the account to the Umeng alias and to one vendor
 * push channel picked by ROM, then starts MainActivity and finishes the other activities.
 * onActivityResult separately offers the become-service-provider dialog when result code 101 comes
 * back.
 */
package com.obrora.jiayongandroid.ui.page.login.register

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.RomUtils
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.push.HmsProfile
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.databinding.FragmentRegisterBinding
import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.ui.dialog.BecomeServiceProvidderDialog
import com.obrora.jiayongandroid.ui.page.agreement.AgreementActivity
import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.bean.Resources
import com.talrozo.mvvmlibs.utils.getApplication
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.umeng.message.PushAgent

class RegisterFragment : BaseVMFragment<RegisterViewModel, FragmentRegisterBinding>() {

    /**
     * Created in initView and started only when the SMS request succeeds; it drives the send-code
     * button's label and re-enables the button when it finishes.
     */
    private lateinit var timer: CountDownTimer
    private var agree : Boolean = false
    /**
     * These location fields are passed unchanged as the last four arguments of vm.register.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var province: String = ""
    private var city: String = ""
    private var county: String = ""
    private var street: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // 倒计时头
        timer  = object : CountDownTimer(60000, 1000) {
            // Runs after the full 60 seconds. The button was disabled by the SMS success handler,
            // so this is where it becomes clickable again, with a resend label.
            override fun onFinish() {
                binding.tvSendCode.text = "重新发送"
                binding.tvSendCode.isEnabled = true
            }

            // Ticks about once a second; integer division truncates, so 45300 ms left shows "45S".
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendCode.text = "${millisUntilFinished / 1000}S"
            }
        }

        // 密码可见
        binding.cbPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Each branch swaps the transformation method and then calls setSelection with the
                // text length, so the cursor sits after the last character; the repeat-password
                // listener does the same.
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.etPassword.setSelection(binding.etPassword.text.toString().length)
            } else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.etPassword.setSelection(binding.etPassword.text.toString().length)
            }
        }
        // 重复密码可见
        binding.cbRePassword.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etRePassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.etRePassword.setSelection(binding.etRePassword.text.toString().length)
            } else {
                binding.etRePassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.etRePassword.setSelection(binding.etRePassword.text.toString().length)
            }
        }

        // 隐私协议
        binding.tvAgreement.clickWithTrigger {
            val intent = Intent(activity, AgreementActivity::class.java).fillIntentArguments(
                "title" to "隐私协议",
                "url" to Url.baseH5Url + "about.html?type=6",
                "showButton" to  false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }


        binding.tvUserAgreement.clickWithTrigger {
            val intent = Intent(activity, AgreementActivity::class.java).fillIntentArguments(
                "title" to "用户协议",
                "url" to Url.baseH5Url + "about.html?type=8",
                "showButton" to  false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        // 发送验证码
        binding.tvSendCode.clickWithTrigger {
            // 1. 判断电话号码
            val phone = binding.etMobile.text.toString().trim()
            // Empty input is checked first so the user gets a specific message instead of the
            // generic invalid-number one.
            if (phone.isEmpty()) {
                "请输入手机号".toast()
                return@clickWithTrigger
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                "请输入有效手机号".toast()
                return@clickWithTrigger
            }
            // The button is not disabled here. It is disabled, and the countdown started, only
            // once the observer for the Boolean result reports success.
            vm.sendSms(phone)
        }

        // 再次输入密码 焦点变化
        binding.etRePassword.setOnFocusChangeListener { view, hasFocus ->
            val password = binding.etPassword.text.toString().trim()
            if (password.isEmpty()) {
                "请输入密码".toast()
            }
            // The three lookaheads reject passwords made only of digits, only of letters, or only
            // of other characters, and the tail limits length to 6–20. For example, "abc123"
            // passes, "123456" fails the first lookahead and "abcde" fails the length. These focus
            // checks only show toasts and block nothing; the submit handler repeats them.
            if (!RegexUtils.isMatch("^(?![\\d]+\$)(?![a-zA-Z]+\$)(?![^\\da-zA-Z]+\$).{6,20}\$", password)) {
                "密码必须由6~20位字母+数字组成，请重新输入密码!".toast()
            }

        }
        // 验证码 焦点变化
        binding.etCode.setOnFocusChangeListener { view, hasFocus ->
            val password = binding.etPassword.text.toString().trim()
            val rePassword = binding.etRePassword.text.toString().trim()
            if (password.isEmpty()) {
                "请输入密码".toast()
            }
            if (!RegexUtils.isMatch("^(?![\\d]+\$)(?![a-zA-Z]+\$)(?![^\\da-zA-Z]+\$).{6,20}\$", password)) {
                "密码必须由6~20位字母+数字组成，请重新输入密码!".toast()
            }
            // Compares the trimmed values, so leading or trailing spaces in either field do not
            // count as a mismatch.
            if (rePassword != password) {
                "两次密码不一致, 请重新输入".toast()
            }
        }


        //提交信息
        binding.btnRegister.clickWithTrigger {
            // 1. 校验输入
            val phone = binding.etMobile.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()
            val rePassword = binding.etRePassword.text.toString().trim()
            val verifyCode = binding.etCode.text.toString().trim()
            // Checks run in form order and stop at the first failure, so one click shows at most
            // one toast; the agreement checkbox is checked last, after all fields are valid.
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
            if (!RegexUtils.isMatch("^(?![\\d]+\$)(?![a-zA-Z]+\$)(?![^\\da-zA-Z]+\$).{6,20}\$", password)) {
                "密码必须由6~20位字母+数字组成，请重新输入密码!".toast()
                return@clickWithTrigger
            }
            if (rePassword != password) {
                "两次密码不一致, 请重新输入".toast()
                return@clickWithTrigger
            }
            if (verifyCode.isEmpty()) {
                "请输入验证码".toast()
                return@clickWithTrigger
            }

            // Reads the agreement checkbox's current state at submit time.
            if (!binding.cbAgreement.isChecked) {
                "请阅读并同意隐私协议和用户协议".toast()
                return@clickWithTrigger
            }

            // api调用
            vm.register(phone, password, rePassword, verifyCode, province, city, county, street, latitude, longitude)

        }

    }

    override fun initData() {

    }

    override fun startObserve() {

        // The observer registered with Boolean and 1 handles the SMS request. On success it
        // disables the send button and starts the 60-second countdown; on failure it shows the
        // error message.
        observe(Boolean::class.java, 1, success = {
            dismissLoading()
            binding.tvSendCode.isEnabled = false
            timer.start()
        }, fail = {
            dismissLoading()
            it.message.toast()

        }, loading = {
            showLoading()
        })

        // Handles the UserBean result of registration. The token and user are saved before any
        // push binding, and the user id string is used as both the Umeng alias and its type. After
        // the vendor branch, MainActivity is started and finishOtherActivities removes the
        // remaining activities from the back stack.
        observe(UserBean::class.java, success = {
            dismissLoading()
            val user = it.data
            AccountUtils.saveToken(user.token)

            AccountUtils.saveUser(user)
            PushAgent.getInstance(context).setAlias(user.id.toString(), user.id.toString()) { isSuccess: Boolean, message: String? -> }
            if (RomUtils.isHuawei()){
                // Only one vendor branch runs, tested in the order Huawei, Xiaomi, Vivo, Oppo; on
                // any other ROM no vendor id is sent to the view model.
                vm.pushHuaweiToken(user.id)
                // The profile is added only when the device reports profile support. The outcome
                // is only logged, so a failure does not stop navigation to MainActivity.
                if(HmsProfile.getInstance(requireContext()).isSupportProfile){
                    HmsProfile.getInstance(requireContext()).addProfile(2, user.id.toString()).addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            LogUtils.dTag("HUAWEIUPush", "add profile success.")
                        } else {
                            LogUtils.eTag("HUAWEIUPush", "add profile failed: ${task.exception.message}")
                        }
                    }
                }else{
                    LogUtils.eTag("HUAWEIUPush", "add profile failed: 不支持 addProfile ")
                }
            }else if(RomUtils.isXiaomi()){
                vm.pushXiaomiRegId(user.id)
            }else if (RomUtils.isVivo()){
                vm.pushVivoRegId(user.id)
            }else if (RomUtils.isOppo()){
                // On Oppo ROMs the registration id is reported only if HeytapPushManager says push
                // is supported.
                if (HeytapPushManager.isSupportPush(getApplication())){
                    vm.pushOPPORegId(user.id)
                }
            }

            val intent = Intent(activity, MainActivity::class.java).fillIntentArguments()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            ActivityUtils.finishOtherActivities(MainActivity::class.java)


        }, fail = {
            dismissLoading()
            it.message.toast()

        }, loading = {
            showLoading()
        })

    }

    override fun onDestroy() {
        // Cancels the countdown so onTick and onFinish do not touch the binding after the fragment
        // is destroyed.
        timer.cancel()
        super.onDestroy()
    }

    /**
     * resultCode 为 101 时弹出成为服务商对话框
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only resultCode is examined; requestCode and data are ignored, and any other code does
        // nothing.
        when(resultCode){
            101 -> {
                // The popup cannot be dismissed by tapping outside or pressing back, so the user
                // must choose one of its two actions.
                XPopup.Builder(requireContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(BecomeServiceProvidderDialog(requireContext(), {
                        // First action: open MainActivity and close every other activity, the same
                        // exit used after a successful registration.
                        val intent = Intent(activity, MainActivity::class.java).fillIntentArguments()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        ActivityUtils.finishOtherActivities(MainActivity::class.java)
                    }, {
                        // Second action: open identity authentication with isVerifyAge set to 1;
                        // unlike the first action, other activities are left open.
                        val intent = Intent(activity, IdAuthActivity::class.java).fillIntentArguments("isVerifyAge" to 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }))
                    .show()
            }
        }

    }
}
