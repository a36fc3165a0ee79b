/*
 * Asks for confirmation before deleting an address. The cancel button only dismisses the popup,
 * while the OK button dismisses it and then calls onOk.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogDelTakeAddressBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class DelTakeAddressDialog(
    context: Context,
    private val onOk: () -> Unit
) : CenterPopupView(context) {
    /**
     * Assigned in onCreate, so reading it before the popup has been created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogDelTakeAddressBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_del_take_address
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onCreate() {
        super.onCreate()
        binding = DialogDelTakeAddressBinding.bind(contentView)

        binding.tvCancel.clickWithTrigger {
            dismiss()
        }

        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }
    }
}
