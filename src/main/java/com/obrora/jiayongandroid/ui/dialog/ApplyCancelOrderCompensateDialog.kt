/*
 * Shows a centered popup with the given content and a fixed compensation sentence built around
 * money. Both buttons dismiss the popup first and then run their own callback, and each callback
 * does nothing by default.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogApplyCancelOrderCompensateBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ApplyCancelOrderCompensateDialog(
    context: Context,
    private val content: String,
    private val money: String,
    private val onConfirm: () -> Unit = {},
    private val onCancel: () -> Unit = {}
) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val binding = DialogApplyCancelOrderCompensateBinding.bind(contentView)
        binding.tvContent.text = content
        // money is inserted verbatim with no formatting, so "50" shows as 50元 and an empty string
        // leaves a blank before 元.
        binding.tvMoney.text = "\t\t您好,由于对方触犯平台的相关罚则,按平台规定将对他进行处罚,您将得到额度为${money}元的赔偿金。"
        binding.tvCancel.clickWithTrigger {
            // Cancel dismisses the popup before calling onCancel.
            dismiss()
            onCancel()
        }
        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_apply_cancel_order_compensate
}
