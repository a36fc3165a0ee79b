/*
 * Shows a centered popup for applying to cancel an order. The XPopup base inflates the layout
 * named in getImplLayoutId, and onCreate then binds it, fills in the texts and wires two buttons.
 * Each button dismisses the popup before running its own callback, so the caller learns the user's
 * choice only through onConfirm or onCancel.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogApplyCancelOrderReasonBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * Description: 申请取消订单弹窗
 */
class ApplyCancelOrderReasonDialog(
    context: Context,
    private val title: String = "",
    private val content: String,
    private val tips: String = "",
    private val onConfirm: () -> Unit = {},
    private val onCancel: () -> Unit = {}
) : CenterPopupView(context){

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_apply_cancel_order_reason
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogApplyCancelOrderReasonBinding.bind(contentView)
        binding.run {
            tvContent1.text = content
            // An empty title or tips leaves the text from the layout in place, while content has
            // no default and is always written.
            if (!StringUtils.isEmpty(title)) {
                tvTitle.text = title
            }
            if (!StringUtils.isEmpty(tips)) {
                tvTip5.text = tips
            }
            tvCancel.clickWithTrigger {
                this@ApplyCancelOrderReasonDialog.dismiss()
                onCancel.invoke()
            }
            tvOk.clickWithTrigger {
                this@ApplyCancelOrderReasonDialog.dismiss()
                onConfirm.invoke()
            }
        }
    }
}
