/*
 * Lets the user enter an invitation code to bind a superior. The button checks the field and calls
 * bindingSuperiors, and the Boolean observer handles loading, success and failure. On success it
 * stores the code as the cached user's parent_code, saves the user and closes the screen.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.code

import android.os.Bundle
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityInputCodeBinding
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class InputCodeActivity : BaseVMActivity<InputCodeViewModel, ActivityInputCodeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "输入邀请码"
        binding.btnNext.clickWithTrigger {
            val code = binding.etCode.text.toString().trim()
            // Input of only whitespace trims to empty, so no request is sent.
            if (code.isEmpty()) {
                toast("请输入邀请码")
                return@clickWithTrigger
            }
            vm.bindingSuperiors(code)
        }
    }

    override fun initData() {}

    override fun startObserve() {
        observe(Boolean::class.java, {
            dismissLoading()
            // The code is read from the field again because the success value carries only true.
            val code = binding.etCode.text.toString().trim()
            val user = AccountUtils.user
            user?.parent_code = code
            AccountUtils.saveUser(user!!)
            toast("绑定成功")
            finish()
        }, {
            dismissLoading()
            toast(it.message)
        },{
            showLoading()
        })
    }
}
