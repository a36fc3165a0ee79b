/*
 * Centered popup that shows a message passed in by the caller, with one confirm button that closes
 * the popup and then runs onConfirm, which does nothing by default.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogCancelOrderSuccessBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * 取消订单成功弹窗
 */
class CancelOrderSuccessDialog(context: Context, private val content: String, private val onConfirm: () -> Unit = {}) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cancel_order_success
    }

    override fun onCreate() {
        super.onCreate()
        DialogCancelOrderSuccessBinding.bind(contentView).apply {
            tvContent.text = content

            tvOk.clickWithTrigger {
                // dismiss is called before the callback, so onConfirm runs while the popup is
                // already closing.
                dismiss()
                onConfirm.invoke()
            }
        }
    }
}
