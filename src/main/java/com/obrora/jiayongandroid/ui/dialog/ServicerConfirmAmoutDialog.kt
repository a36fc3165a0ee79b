/*
 * Shows a centered confirmation popup with a message, an amount string, and cancel and OK buttons.
 * Each button dismisses the popup and then calls its own callback. Both callbacks default to empty
 * lambdas, so callers may pass only the one they need.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogServicerConfirmAmountBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ServicerConfirmAmoutDialog(
    context: Context,
    private val content : String,
    private val money : String,
    private val onConfirm: () -> Unit = {},
    private val onCancel: () -> Unit = {},
) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DialogServicerConfirmAmountBinding.bind(contentView)

        binding.tvContent.setText(content)
        // money is already a string, so the amount is shown exactly as passed, with no formatting.
        binding.tvMoney.setText(money.toString())
        binding.tvCancel.clickWithTrigger {
            dismiss()
            onCancel()
        }
        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_servicer_confirm_amount

}
