/*
 * Shows the account inheritance screen, which sets up only the shared app bar: tapping back closes
 * the page and the title is set in code, while initData loads nothing.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings

import android.os.Bundle
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityAccountInheritBinding
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * 账号继承页面
 */
class AccountInheritActivity : BaseVMActivity<SettingsViewModel, ActivityAccountInheritBinding>() {
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text="账号继承"
    }


}
