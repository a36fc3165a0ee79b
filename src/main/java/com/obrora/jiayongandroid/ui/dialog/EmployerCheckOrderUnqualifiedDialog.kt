/*
 * Shows a centered popup with a message from the caller and a single OK button, which dismisses
 * the popup and then runs onConfirm.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogEmployerCheckOrderUnqualifiedBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * onConfirm defaults to a no-op, so a caller that passes only content gets a button that just
 * closes the popup, and a trailing lambda binds to onConfirm.
 */
class EmployerCheckOrderUnqualifiedDialog(
    context: Context,
    private val content: String,
    private val onConfirm: () -> Unit = {},
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_employer_check_order_unqualified
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onCreate() {
        super.onCreate()
        val binding = DialogEmployerCheckOrderUnqualifiedBinding.bind(contentView)
        binding.tvContent.text = content

        //确定按钮回调
        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm()
        }
    }
}
