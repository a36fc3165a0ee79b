/*
 * Centred confirmation popup with OK and cancel buttons. Each button first calls dismiss() and
 * then runs its own callback, onOk or onCancel, so the callback always runs after the close has
 * been requested.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogServiceApplyStartForEmployerAgreeBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

@SuppressLint("ViewConstructor")
class ServiceApplyStartForEmployerAgreeDialog(context: Context,
                           private val onOk: () -> Unit,
                           private val onCancel: () -> Unit) :
    CenterPopupView(context) {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before the popup is created throws.
     */
    private lateinit var binding: DialogServiceApplyStartForEmployerAgreeBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_service_apply_start_for_employer_agree
    }

    override fun onCreate() {
        super.onCreate()

        binding = DialogServiceApplyStartForEmployerAgreeBinding.bind(contentView)

        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }

        binding.tvCancel.clickWithTrigger {
            dismiss()
            onCancel()
        }
    }

}
