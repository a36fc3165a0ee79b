/*
 * Submits the text entered in etCode together with the current user's id through the view model,
 * then waits for that request's outcome on tag 3. While the request is loading, a spinner is
 * shown. A failure hides the spinner and toasts the message. A success hides it, sets RESULT_OK
 * and finishes, so the launching screen can react to the result.
 */
package com.obrora.jiayongandroid.ui.page.mine.vip.youke

import android.os.Bundle
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityYoukeRenZBinding
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.bean.Resources
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class YoukeRenZActivity : BaseVMActivity<YoukeRenZViewModel, ActivityYoukeRenZBinding>() {

    override fun initData() {
    }

    override fun initView(savedInstanceState : Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }

        binding.appBar.tvTitle.text = "身份认证"

        binding.btnNext.clickWithTrigger {
            // The !! throws if AccountUtils.getUser() returns null.
            vm.editUserName(AccountUtils.getUser()?.id!!,binding.etCode.text.toString())
        }
    }

    override fun startObserve() {
        // Tag 3 must match the tag the view model passes to setLoading, setSuccess and setFailed.
        observe(Boolean::class.java,
            3,
            success = { _: Resources<Boolean> ->
                dismissLoading()
                setResult(RESULT_OK)
                finish()
            },
            fail = {
                dismissLoading()
                toast(it.message)
            },
            loading = {
                showLoading()
            }
        )
    }
}
