/*
 * Shows a centered payment prompt with an amount and cancel and OK buttons. OK dismisses the
 * prompt and passes the same payMoney string to onPay. Cancel only dismisses and calls nothing.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogTakeOrderPayBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class TakeOrderOrderPayDialog(
    context: Context,
    val payMoney : String,
    private val onPay: (String) -> Unit
) :
    CenterPopupView(context) {


    override fun onCreate() {
        super.onCreate()
        val binding = DialogTakeOrderPayBinding.bind(contentView)

        binding.tvPayMoney.setText(payMoney)


        binding.tvCancel.clickWithTrigger {
            dismiss()
        }
        // The prompt's dismiss is requested before onPay runs, so the payment callback starts
        // while the prompt is already closing.
        binding.tvOk.clickWithTrigger {
            dismiss()
            onPay(payMoney)
        }

    }

    override fun getImplLayoutId(): Int = R.layout.dialog_take_order_pay

}
