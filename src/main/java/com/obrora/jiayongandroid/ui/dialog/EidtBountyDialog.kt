/*
 * Asks for an urgent-order reward in a centered popup. Skip closes it and runs onSkip. Confirm
 * parses the trimmed input and rejects zero, negatives and text that is not a number. When
 * maxMoney is above 0, amounts over it are also rejected. A valid entry closes the popup and
 * passes the text to onConfirm.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogEidtBountyBinding
import com.obrora.jiayongandroid.util.ext.toFormat
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

/**
 * 加急悬赏金: skip goes on without a reward; confirm passes the entered amount, which must be more
 * than 0 and (when maxMoney is set) at most maxMoney.
 */
class EidtBountyDialog(
    context: Context,
    private val tip: String,
    private val maxMoney: Double,
    private val onSkip: () -> Unit,
    private val onConfirm: (String) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_eidt_bounty

    override fun onCreate() {
        super.onCreate()
        val binding = DialogEidtBountyBinding.bind(contentView)
        binding.tvTip.text = tip
        // maxMoney of 0 or less turns off both this hint and the upper limit in the confirm check.
        if (maxMoney > 0) binding.tvMax.text = "悬赏金最高${toFormat(maxMoney)}元"
        binding.tvCancel.clickWithTrigger {
            dismiss()
            onSkip()
        }
        binding.tvOk.clickWithTrigger {
            val money = binding.etMoney.text.toString().trim()
            // Text that is not a number becomes 0.0 and is rejected below. For example, "abc" and
            // "0" both show the prompt and leave the dialog open.
            val value = money.toDoubleOrNull() ?: 0.0
            if (value <= 0) {
                "请输入悬赏金额".toast()
                return@clickWithTrigger
            }
            if (maxMoney > 0 && value > maxMoney) {
                "悬赏金最高${toFormat(maxMoney)}元".toast()
                return@clickWithTrigger
            }
            dismiss()
            // Passes the trimmed text, not the parsed number. With maxMoney 50, " 20.5 " yields
            // "20.5", and "60" is stopped before reaching this line.
            onConfirm(money)
        }
    }
}
