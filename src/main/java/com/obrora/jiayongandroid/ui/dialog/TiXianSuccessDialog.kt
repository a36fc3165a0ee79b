/*
 * Shows a centered popup with a money amount and runs onOk when its OK view is tapped. The
 * keepTowDecimal extensions turn a nullable String or Double into a two-decimal string, and
 * toFormat is applied after them.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogTixianSuccessBinding
import com.obrora.jiayongandroid.util.ext.toFormat
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class TiXianSuccessDialog(
    context: Context,
    private val money: String,
    private val onOk: () -> Unit
) : CenterPopupView(context) {
    private lateinit var binding: DialogTixianSuccessBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tixian_success
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogTixianSuccessBinding.bind(contentView)


        // A null or non-numeric money string becomes 0.0, so "abc" gives "0.00" before toFormat
        // and the 元 suffix.
        binding.tvMoney.text = "${money.keepTowDecimal().toFormat()}元"

        binding.tvOk.clickWithTrigger {
            // The popup is dismissed before the callback runs.
            dismiss()
            onOk()
        }
    }
}

/**
 * Rounds to two places, so 3.456 gives "3.46"; a null Double formats as "null".
 */
fun Double?.keepTowDecimal() = String.format("%.2f", this)
fun String?.keepTowDecimal(): String {
    return (this?.toDoubleOrNull() ?: 0.0).keepTowDecimal()
}
