/*
 * Shows the renewal membership screen: initView makes the app bar back button finish the activity
 * and sets a fixed title.
 */
package com.obrora.jiayongandroid.ui.page.mine.vip.renewal

import android.os.Bundle
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityRenewalVipBinding
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class RenewalVipActivity : BaseVMActivity<RenewalVipViewModel, ActivityRenewalVipBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "我的会员"
    }

    /**
     * Loads nothing, because the view model holds no state.
     */
    override fun initData() {

    }
}
