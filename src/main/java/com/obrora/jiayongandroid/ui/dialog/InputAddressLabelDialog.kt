/*
 * Asks the user for an address label in a centered dialog and passes the trimmed text to onOk;
 * empty input keeps the dialog open and shows a toast, and cancel closes it with no callback.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogInputAddressLabelBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class InputAddressLabelDialog(context: Context, private val onOk: (String) -> Unit) :
    CenterPopupView(context) {
    private lateinit var binding: DialogInputAddressLabelBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input_address_label
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogInputAddressLabelBinding.bind(contentView)
        binding.tvOk.clickWithTrigger {
            // Trimming makes whitespace-only input such as "   " count as empty and be rejected,
            // while " Home " reaches onOk as "Home".
            val inputText = binding.etAddressLabel.text.toString().trim()
            if (inputText.isEmpty()) {
                toast("请输入地址标签")
                return@clickWithTrigger
            }
            dismiss()
            onOk(inputText)
        }
        binding.tvCancel.clickWithTrigger {
            dismiss()
        }
    }
}
