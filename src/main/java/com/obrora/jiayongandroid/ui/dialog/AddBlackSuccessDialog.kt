/*
 * Centered popup that shows content as given, with no added indentation; cancel only closes it,
 * while OK closes it and then calls onOk, so the callback runs after the popup has been told to
 * dismiss.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogAddBlackSuccessBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class AddBlackSuccessDialog constructor(context:Context, val content: String,private val onOk:()->Unit): CenterPopupView(context) {

    /**
     * Assigned in onCreate from the content view; reading it before then throws.
     */
    private lateinit var binding:DialogAddBlackSuccessBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_black_success
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DialogAddBlackSuccessBinding.bind(contentView)
        binding.tvContent.text = content

        binding.tvCancel.clickWithTrigger {
            dismiss()
        }

        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }
    }

}
