/*
 * Centered confirmation popup bound to its content view. Cancel only closes it, while OK closes it
 * and then runs onConfirm, so the callback fires after dismiss has been called.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogClearCacheBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ClearCacheDialog(context: Context, private val onConfirm: () -> Unit) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DialogClearCacheBinding.bind(contentView)
        binding.tvCancel.clickWithTrigger {
            dismiss()
        }

        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_clear_cache
    }

}
