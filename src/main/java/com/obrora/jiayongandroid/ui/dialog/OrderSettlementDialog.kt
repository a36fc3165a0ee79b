/*
 * Shows a centered popup with a styled tip and a single button that dismisses the popup and then
 * runs onOk.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogOrderSettlementBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.SpannableStringUtils
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class OrderSettlementDialog(
    context: Context,
    private val tip: String,
    private val okText: String = "确定",
    private val onOk: () -> Unit
) : CenterPopupView(context) {

    private lateinit var binding: DialogOrderSettlementBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogOrderSettlementBinding.bind(contentView)
        // The builder starts from tip and is given a fixed sentence colored with c_e02020, and the
        // built result, not tip itself, becomes tvTip's text.
        SpannableStringUtils(context, tip).first("评价结束后, 才能进行保证金、奖励金以及积分的结算,请及时完成评价操作!")
            .textColor(R.color.c_e02020)
            .also { binding.tvTip.text = it }
        binding.tvOk.text = okText
        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_order_settlement
}
