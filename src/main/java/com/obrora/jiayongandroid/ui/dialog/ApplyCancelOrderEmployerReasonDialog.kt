/*
 * Shows a centered popup with the given reason text and an optional rule text. Confirm dismisses
 * the popup and runs onConfirm, while cancel only dismisses it.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogEmployerReasonOrderBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

@SuppressLint("ViewConstructor")
class ApplyCancelOrderEmployerReasonDialog(context: Context, private val content: String,private val rule : String = "",private val onConfirm: () -> Unit = {}) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        DialogEmployerReasonOrderBinding.bind(contentView).apply {
            tvContent.text = content
            // When rule is empty, which is the default, tvRule keeps whatever text the layout
            // defines.
            if(!TextUtils.isEmpty(rule)) tvRule.text = rule
            tvCancel.clickWithTrigger {
                dismiss()
            }
            tvOk.clickWithTrigger {
                dismiss()
                onConfirm.invoke()
            }
        }
    }


    // The base class inflates this layout into contentView, which onCreate then binds, so the
    // binding type must match this layout.
    override fun getImplLayoutId(): Int = R.layout.dialog_employer_reason_order
}
