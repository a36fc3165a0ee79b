/*
 * Shows a centered popup that asks for a real name with a caller-chosen title. OK passes the
 * trimmed name to onOk. The close icon calls onClose instead, so each way out reaches exactly one
 * callback.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogInputRealNameBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class InputRealNameDialog(
    context: Context,
    private val onOk: (String) -> Unit,
    private val onClose: () -> Unit,
    private val title:String = "请输入您的真实姓名"
): CenterPopupView(context) {

    private lateinit var binding:DialogInputRealNameBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogInputRealNameBinding.bind(contentView)
        binding.tvTitle.text = title
        binding.tvOk.clickWithTrigger {
            val realName = binding.etRealName.text.toString().trim()
            // The input is trimmed first, so a whitespace-only entry counts as empty, shows a
            // prompt and keeps the popup open.
            if (realName.isEmpty()){
                "请输入真实姓名".toast()
                return@clickWithTrigger
            }
            dismiss()
            onOk(realName)
        }
        // Dismisses and then calls onClose; the OK path never calls onClose.
        binding.ivClose.clickWithTrigger {
            dismiss()
            onClose()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_input_real_name
}
