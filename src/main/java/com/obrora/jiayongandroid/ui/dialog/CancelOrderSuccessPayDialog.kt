/*
 * Centered popup that shows a message passed in by the caller, with cancel and confirm buttons.
 * Each button first closes the popup and then runs its own callback, onCancel or onConfirm, both
 * of which do nothing by default.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogCancelOrderSuccessPayBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * 取消订单成功弹窗
 */
class CancelOrderSuccessPayDialog(context: Context, private val content: String, private val onConfirm: () -> Unit = {}, private val onCancel: () -> Unit = {}) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cancel_order_success_pay
    }

    override fun onCreate() {
        super.onCreate()
        DialogCancelOrderSuccessPayBinding.bind(contentView).apply {
            tvContent.text = content

            tvCancel.clickWithTrigger {
                // onCancel is called only from this button, so if the popup closes any other way,
                // neither callback runs.
                dismiss()
                onCancel.invoke()
            }

            tvOk.clickWithTrigger {
                dismiss()
                onConfirm.invoke()
            }
        }
    }
}
