/*
 * Shows a centered confirmation popup with the given text. Only the confirm button reports back,
 * through onConfirm, while cancel just dismisses the popup.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogApplyCancelOrderBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * Lint's constructor check is suppressed because this view takes extra arguments and is created in
 * code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ApplyCancelOrderDialog(context : Context,private val content : String ,private val onConfirm: () -> Unit = {}) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        DialogApplyCancelOrderBinding.bind(contentView).apply {
            tvContent.text = content
            tvCancel.clickWithTrigger {
                dismiss()
            }
            tvOk.clickWithTrigger {
                dismiss()
                onConfirm.invoke()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_apply_cancel_order

}
