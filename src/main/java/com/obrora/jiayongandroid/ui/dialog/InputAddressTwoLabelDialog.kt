/*
 * Shows a centered popup that asks for two address labels and returns them to the caller through
 * onOk. onCreate binds the inflated content view, checks both trimmed inputs in turn when OK is
 * tapped, and passes them on only when both are non-empty.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogInputAddressTowLabelBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.click
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class InputAddressTwoLabelDialog(
    context: Context,
    private val onOk: (String, String) -> Unit
) : CenterPopupView(context) {

    /**
     * Set in onCreate and used only there, so it must not be read before the popup has been
     * created.
     */
    private lateinit var binding: DialogInputAddressTowLabelBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogInputAddressTowLabelBinding.bind(contentView)

        binding.tvOk.clickWithTrigger {
            val labelOne = binding.etAddressLabelOne.text.toString().trim()
            val labelTwo = binding.etAddressLabelTwo.text.toString().trim()
            // The first label is checked first: if both fields are empty, only the first-label
            // prompt appears and the second is not checked.
            if (labelOne.isEmpty()){
                "请输入一级标签".toast()
                return@clickWithTrigger
            }
            if (labelTwo.isEmpty()){
                "请输入二级标签".toast()
                return@clickWithTrigger
            }
            // The popup is dismissed before onOk runs, so the callback receives both trimmed
            // labels after closing has begun.
            dismiss()
            onOk(labelOne,labelTwo)
        }

        // Closing here dismisses without calling onOk, so the caller gets no result.
        binding.etAddressLabelClose.click {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_input_address_tow_label
}
