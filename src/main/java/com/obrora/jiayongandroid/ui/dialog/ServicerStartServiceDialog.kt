/*
 * Shows a centered popup with one message and a single OK button. A tap on OK dismisses the popup
 * and then calls onConfirm, which defaults to doing nothing.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogServicerStartServiceBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ServicerStartServiceDialog(
    context: Context,
    private val content : String,
    private val onConfirm: () -> Unit = {},
) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // The binding stays local because no other method of this popup reads the views.
        val binding = DialogServicerStartServiceBinding.bind(contentView)

        binding.tvContent.setText(content)
        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_servicer_start_service

}
