/*
 * Shown when account cancellation fails, opened from the logout error path of
 * LogoutMobileActivity. Both the back arrow and the next button simply close it, and it does no
 * view model work.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.logout.error

import android.os.Bundle
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityLogoutErrorBinding
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class LogoutErrorActivity : BaseVMActivity<LogoutErrorViewModel, ActivityLogoutErrorBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "注销账户"
    }

    override fun initData() {
        binding.btnNext.clickWithTrigger {
            finish()
        }
    }
}
