/*
 * Shows a centered popup with two caller-supplied texts and one OK button, and binds its views in
 * onCreate to the layout id that it gives the base popup view.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogServiceApplyStartForEmployerBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ServiceApplyStartForEmployerDialog(
    context: Context,
    private val content : String,
    private val tip : String,
    private val onOk: () -> Unit,
) :
    CenterPopupView(context) {

    private lateinit var binding: DialogServiceApplyStartForEmployerBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogServiceApplyStartForEmployerBinding.bind(contentView)

        binding.tvContent.setText(content)
        binding.tvTip.setText(tip)

        // The popup's dismiss is requested before onOk runs, so the callback runs after the popup
        // has started closing.
        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_service_apply_start_for_employer

}
