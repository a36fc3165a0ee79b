/*
 * Shows a centered confirmation popup with a message and optional rule text. Cancel only dismisses
 * it, while OK dismisses it and then runs onConfirm, which does nothing by default.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogApplyCancelOrder1Binding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ApplyCancelOrder1Dialog(
    context: Context,
    private val content: String,
    private val rule: String = "",
    private val onConfirm: () -> Unit = {}
) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val binding = DialogApplyCancelOrder1Binding.bind(contentView)
        binding.tvContent.text = content
        // An empty rule leaves tvRule with whatever text the layout defines.
        if (!StringUtils.isEmpty(rule)) {
            binding.tvRule.text = rule
        }
        binding.tvCancel.clickWithTrigger { dismiss() }
        binding.tvOk.clickWithTrigger {
            // The popup is dismissed before onConfirm runs.
            dismiss()
            onConfirm()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_apply_cancel_order_1
}
