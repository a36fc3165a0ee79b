/*
 * Shows a centered popup telling the signed-in user that the other party was penalized and that
 * they will receive compensation of the given amount. onCreate binds the layout from
 * getImplLayoutId, fills the texts, hides tvInfo and wires two buttons. Each button dismisses the
 * popup and then runs its own callback.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogApplyCancelOrderCompensateBinding
import com.obrora.jiayongandroid.util.AccountUtils
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone

@SuppressLint("ViewConstructor")
class ApplyCancelOrderCompensateDialog2(
    context: Context,
    private val content : String,
    private val money : String,
    private val onConfirm: () -> Unit = {},
    private val onCancel: () -> Unit = {}
) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        DialogApplyCancelOrderCompensateBinding.bind(contentView).apply {
            tvContent.text = content
            tvTitle.text = "验收完毕"
            tvInfo.gone()
            // If no user is stored, the safe call gives null and string interpolation prints the
            // word null where the nickname goes.
            tvMoney.text = "\t\t${AccountUtils.getUser()?.nick_name}您好,由于对方触犯平台的相关罚则,按平台规定将对他进行处罚,您将得到额度为${money}元的赔偿金。"
            tvCancel.clickWithTrigger {
                dismiss()
                onCancel.invoke()
            }
            tvOk.clickWithTrigger {
                dismiss()
                onConfirm.invoke()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_apply_cancel_order_compensate
}
