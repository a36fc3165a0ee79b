/*
 * Shows a centered popup with reason text plus an optional order title and tip. Each optional
 * value replaces the layout's text only when it is non-empty. Confirm and cancel both dismiss the
 * popup and then run onConfirm or onCancel, so callers get a callback for either choice.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogApplyCancelOrderReason2Binding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

@SuppressLint("ViewConstructor")
class ApplyCancelOrderReason2Dialog(
    context: Context,
    private val orderTitleCode: String = "",
    private val content: String,
    private val tips: String = "",
    private val onConfirm: () -> Unit = {},
    private val onCancel: () -> Unit = {}
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        DialogApplyCancelOrderReason2Binding.bind(contentView).apply {
            tvContent1.text = content
            // With the default empty orderTitleCode, tvOrderTitle keeps the layout's own text, and
            // an empty tips value below leaves tvTip5 unchanged in the same way.
            if(!StringUtils.isEmpty(orderTitleCode))tvOrderTitle.text = orderTitleCode
            if(!StringUtils.isEmpty(tips)){
                tvTip5.text = tips
            }
            tvCancel.clickWithTrigger {
                dismiss()
                onCancel.invoke()
            }
            tvOk.clickWithTrigger {
                 // Dismiss runs before the callback, the same order as in the cancel branch.
                 dismiss()
                onConfirm.invoke()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_apply_cancel_order_reason_2
}
