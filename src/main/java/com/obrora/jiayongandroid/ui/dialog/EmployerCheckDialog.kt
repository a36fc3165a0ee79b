/*
 * Shows a centered popup with a message from the caller and two buttons, each of which dismisses
 * the popup before running its callback.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogEmployerCheckBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * onConfirm comes before onCancel here, so a trailing lambda at a call site binds to onCancel, not
 * to the confirm action as it does with ConfirmDialog3.
 */
class EmployerCheckDialog(
    context: Context,
    private val content: String,
    private val onConfirm: () -> Unit = {},
    private val onCancel: () -> Unit = {},
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_employer_check
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onCreate() {
        super.onCreate()
        val binding = DialogEmployerCheckBinding.bind(contentView)
        binding.tvContent.text = content


        //取消按钮
        binding.tvCancel.clickWithTrigger {
            dismiss()
            onCancel()
        }

        //确定按钮回调
        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm()
        }
    }
}
