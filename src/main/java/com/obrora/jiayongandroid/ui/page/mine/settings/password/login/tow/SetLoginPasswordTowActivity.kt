/*
 * Lets the user type a new login password twice, checks it on the device, and then passes it to
 * the view model together with the code taken from the launching intent. initIntent stores that
 * code, initView sets up the back button, the two show/hide toggles and the confirm button, and
 * startObserve handles the view model's results under sid 8. On success the account is logged out,
 * the login screen is opened and every other activity is finished. On failure the message is shown
 * as a toast.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.password.login.tow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivitySetLoginPasswordTowBinding
import com.obrora.jiayongandroid.ui.page.login.LoginActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class SetLoginPasswordTowActivity : BaseVMActivity<SetLoginPasswordTowViewModel,ActivitySetLoginPasswordTowBinding>() {

    /**
     * Read from the launching intent's "code" extra and sent unchanged with the new password.
     */
    private var code = ""
    override fun initIntent() {
        getIntent().run {
            code = getString("code")
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "设置登录密码"
        // Each change of transformation method is followed by setSelection at the text length, so
        // the caret stays after the last character.
        binding.cbPassword.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //选择状态 显示明文--设置为可见的密码
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance();
                binding.etPassword.setSelection(binding.etPassword.text.toString().length);
            } else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance();
                //切换后将EditText光标置于末尾
                binding.etPassword.setSelection(binding.etPassword.text.toString().length);
            }
        }

        // This is the same show/hide toggle, applied to the confirmation field.
        binding.cbRePassword.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //选择状态 显示明文--设置为可见的密码
                binding.etRePassword.transformationMethod = HideReturnsTransformationMethod.getInstance();
                binding.etRePassword.setSelection(binding.etRePassword.text.toString().length);
            } else {
                binding.etRePassword.transformationMethod = PasswordTransformationMethod.getInstance();
                //切换后将EditText光标置于末尾
                binding.etRePassword.setSelection(binding.etRePassword.text.toString().length);
            }
        }

        binding.btnOk.clickWithTrigger {
            //确定
            val pwd = binding.etPassword.text.toString().trim()
            val rePwd = binding.etRePassword.text.toString().trim()
            if (pwd.isEmpty()) {
                toast("请输入密码")
                return@clickWithTrigger
            }

            // The lookaheads reject input made only of digits, only of letters or only of other
            // characters, and the whole must be 6 to 20 characters long. For example, "123456"
            // fails, "abcdef" fails, "abc12" fails on length and "abc123" passes.
            if (!RegexUtils.isMatch("^(?![\\d]+\$)(?![a-zA-Z]+\$)(?![^\\da-zA-Z]+\$).{6,20}\$", pwd)) {
                toast("密码必须由6~20位字母+数字组成，请重新输入密码!")
                return@clickWithTrigger
            }

            // This match check runs only after the first field has passed validation, so a
            // mismatch is reported last.
            if (pwd != rePwd) {
                toast("两次密码不一致, 请重新输入")
                return@clickWithTrigger
            }

            // rePwd is forwarded as well, even though at this point it always equals pwd.
            vm.editPassword(code,pwd,rePwd)
        }
    }

    override fun initData() {

    }

    override fun startObserve() {
        // The 8 must match the sid used by SetLoginPasswordTowViewModel. The loading callback
        // shows the spinner, and both success and fail dismiss it before reacting.
        observe(Boolean::class.java, 8,
            success = {
                dismissLoading()
                toast("密码设置成功, 请重新登录")
                AccountUtils.logout()
                val context: Context = this@SetLoginPasswordTowActivity
                val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                ActivityUtils.finishOtherActivities(LoginActivity::class.java);
            }, fail = {
                dismissLoading()
                toast(it.message)
            },loading = {
                showLoading()
            }
        )
    }
}
