/*
 * Shows the sign-in rules screen with a fixed title and a back button that closes it; there is no
 * data to load.
 */
package com.obrora.jiayongandroid.ui.page.mine.signin.rule

import android.os.Bundle
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivitySignRuleBinding
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class SignRuleActivity : BaseVMActivity<SignRuleViewModel, ActivitySignRuleBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "签到规则"
    }

    override fun initData() {
    }
}
