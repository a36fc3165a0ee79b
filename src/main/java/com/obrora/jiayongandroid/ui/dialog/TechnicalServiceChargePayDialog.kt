/*
 * Shows a centered popup with one message and an OK button that dismisses the popup and then calls
 * onConfirm. onConfirm defaults to an empty lambda, so if a caller leaves it out, OK only closes
 * the popup.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogTechnicalServiceChargePayBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class TechnicalServiceChargePayDialog(
    context: Context,
    private val content : String,
    private val onConfirm: () -> Unit = {},
) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DialogTechnicalServiceChargePayBinding.bind(contentView)

        binding.tvContent.setText(content)

        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_technical_service_charge_pay

}
