/*
 * Shows the password management screen and routes taps to the login password or withdrawal
 * password flows. The withdrawal row chooses its target from the cached user's pay_password.
 * onResume re-reads that same field so the status label stays in step with it whenever this screen
 * comes back to the front. The view model is unused here.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityPasswordManagerBinding
import com.obrora.jiayongandroid.ui.page.mine.settings.password.login.one.SetLoginPasswordOneActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.mobile.WithdrawCashMobileActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.old.WithdrawCashOldPasswordActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class PasswordManagerActivity : BaseVMActivity<PasswordManagerViewModel, ActivityPasswordManagerBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // clickWithTrigger is used on every tappable view here, so each click handler goes through
        // that same wrapper.
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "密码管理"
        binding.llLoginPassword.clickWithTrigger {
            val context: Context = this@PasswordManagerActivity
            // fillIntentArguments with no pairs adds no extras; the login flow's first step needs
            // none.
            val intent = Intent(context, SetLoginPasswordOneActivity::class.java).fillIntentArguments()
            // FLAG_ACTIVITY_NEW_TASK is only required when starting an activity from a
            // non-activity context. The check keeps this block correct if the context line above
            // is ever changed.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        binding.llWithdrawCashPassword.clickWithTrigger {
            // True only when the user exists and pay_password is non-null and non-empty. A null
            // user, a null field and "" all count as not set.
            val hasWithDrawCashPassword = AccountUtils.getUser()?.pay_password?.isNotEmpty() == true
            if (hasWithDrawCashPassword) {
                val context: Context = this@PasswordManagerActivity
                val intent = Intent(context, WithdrawCashOldPasswordActivity::class.java).fillIntentArguments()
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } else {
                val context: Context = this@PasswordManagerActivity
                val intent = Intent(context, WithdrawCashMobileActivity::class.java)
                    .fillIntentArguments("title" to "设置提现密码")
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }

        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // This is the same test as the withdrawal click handler. Running it on every resume
        // updates the label after the user returns from setting a password, provided AccountUtils
        // has stored the new value.
        val hasWithDrawCashPassword = AccountUtils.getUser()?.pay_password?.isNotEmpty() == true
        if (hasWithDrawCashPassword) {
            binding.tvWithdrawCashPasswordStatus.text = "已设置"
        } else {
            binding.tvWithdrawCashPasswordStatus.text = "未设置"
        }
    }
}
