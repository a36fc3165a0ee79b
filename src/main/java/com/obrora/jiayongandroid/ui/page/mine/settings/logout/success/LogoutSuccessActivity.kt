/*
 * Ends the account-deletion flow: the toolbar back arrow, the next button and the system back key
 * each clear the session with AccountUtils.logout, start LoginActivity and then close every other
 * activity, leaving login alone in the stack. The three handlers repeat the same steps, and the
 * arrow and system back also call finish directly.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.logout.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityLogoutSuccessBinding
import com.obrora.jiayongandroid.ui.page.login.LoginActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class LogoutSuccessActivity : BaseVMActivity<LogoutSuccessViewModel, ActivityLogoutSuccessBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            AccountUtils.logout()
            val context: Context = this@LogoutSuccessActivity
            val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
            if (context !is AppCompatActivity) {
                // Starting an activity from a non-activity context needs NEW_TASK; here the
                // context is this screen, so the flag is added only if it is not an
                // AppCompatActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Runs after startActivity, so the login screen is spared while this screen and every
            // other one are finished.
            ActivityUtils.finishOtherActivities(LoginActivity::class.java)
            finish()
        }
        binding.appBar.tvTitle.text = "注销账号"
    }

    override fun initData() {
        binding.btnNext.clickWithTrigger {
            AccountUtils.logout()
            val context: Context = this@LogoutSuccessActivity
            val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            ActivityUtils.finishOtherActivities(LoginActivity::class.java)
        }
    }

    /**
     * super is never called, so system back does not just pop this screen; it runs the same logout
     * route instead.
     */
    override fun onBackPressed() {
        AccountUtils.logout()
        val context: Context = this
        val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        ActivityUtils.finishOtherActivities(LoginActivity::class.java)
        finish()
    }



    override fun onDestroy() {
        super.onDestroy()
    }
}
