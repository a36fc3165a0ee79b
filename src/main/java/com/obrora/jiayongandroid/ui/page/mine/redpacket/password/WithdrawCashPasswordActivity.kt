/*
 * Collects a six-character withdrawal password through a popup dialog, shows how many characters
 * are entered as dots in six boxes, and asks the view model to verify it once the sixth arrives.
 * The observed verification state then drives the screen: loading shows a spinner, an error wipes
 * the entry for another try, and success returns the password to the caller.
 */
package com.obrora.jiayongandroid.ui.page.mine.redpacket.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityWithdrawCashPasswordBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.PayPasswordDialog
import com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.mobile.WithdrawCashMobileActivity
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class WithdrawCashPasswordActivity : BaseVMActivity<WithdrawCashPasswordViewModel, ActivityWithdrawCashPasswordBinding>() {

    /**
     * Created once in initView and reused by both popups, so the error reset clears the same
     * dialog whose callback fills password.
     */
    private var payPasswordDialog: PayPasswordDialog? = null

    private val passwordTxt = "●"
    /**
     * Holds the value last reported by the dialog; its length alone decides which boxes show a
     * dot, and it is sent back to the caller on success.
     */
    private var password = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "输入提现密码"

        binding.tvForget.clickWithTrigger {
            val context: Context = this
            val intent = Intent(context, WithdrawCashMobileActivity::class.java).fillIntentArguments()
            // Starting from a non-activity context needs a new task
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            finish()
        }

        // Password is still empty when passed here; after this, only this callback and the error
        // reset change it.
        payPasswordDialog = PayPasswordDialog(this, password) { // 支付密码输入完毕
            password = it
            setupPassword()
        }

        binding.bll.clickWithTrigger {
            XPopup.Builder(this).hasShadowBg(false)
                .asCustom(payPasswordDialog)
                .show()
        }

        // The dialog also opens at once, so entry can start without tapping the boxes.
        XPopup.Builder(this).hasShadowBg(false)
            .asCustom(payPasswordDialog)
            .show()
    }

    /**
     * 输入密码
     */
    private fun setupPassword() {
        // Box k shows a dot once the length reaches k; a 3-character password fills tv1 to tv3 and
        // blanks tv4 to tv6.
        if (password.isNotEmpty()) {
            binding.tv1.text = passwordTxt
        } else {
            binding.tv1.text = ""
        }
        if (password.length >= 2) {
            binding.tv2.text = passwordTxt
        } else {
            binding.tv2.text = ""
        }
        if (password.length >= 3) {
            binding.tv3.text = passwordTxt
        } else {
            binding.tv3.text = ""
        }
        if (password.length >= 4) {
            binding.tv4.text = passwordTxt
        } else {
            binding.tv4.text = ""
        }
        if (password.length >= 5) {
            binding.tv5.text = passwordTxt
        } else {
            binding.tv5.text = ""
        }
        if (password.length >= 6) {
            binding.tv6.text = passwordTxt
            // A request goes out on every update whose length is 6 or more, not only on the first.
            vm.checkPayPassword("payPassword" to password)
        } else {
            binding.tv6.text = ""
        }
    }

    override fun startObserve() {
        vm.checkPayPasswordData.observeState(this) {
            onLoading = {
                showLoading()
            }
            // Clearing the stored password, the dots and the dialog's own input lets the next
            // attempt start from empty.
            onError = { _, msg ->
                dismissLoading()

                password = ""
                setupPassword()
                payPasswordDialog?.clear()

                toast(msg)
            }
            // The caller gets result code 1 with the verified password under the payPassword key.
            onSuccess = {
                setResult(
                    1,
                    Intent().fillIntentArguments(
                        "payPassword" to password
                    )
                )
                finish()
            }
        }
    }

    override fun initData() {

    }

}
