/*
 * Screen that shows a push result: it reads the string stored under the key push from its
 * launching intent, displays it in tvPush under a fixed title, and closes from the back arrow.
 */
package com.obrora.jiayongandroid.push

import android.os.Bundle
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityPushBinding
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class PushActivity : BaseVMActivity<PushViewModel, ActivityPushBinding>() {
    private var text: String? = ""
    override fun initView(savedInstanceState: Bundle?) {
        text = intent.getString("push")
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "推送结果显示"
        binding.tvPush.text = text
    }

    override fun initData() {
    }
}
