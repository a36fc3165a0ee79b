/*
 * Shows a centered notice with a caller-supplied title, message and button label, inflated from
 * the dialog_id_auth_tip4 layout, and runs onOk after the button closes the dialog.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogIdAuthTipBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * 身份认证提示弹窗
 */
class IdAuthTipDialog4(
    context: Context,
    private val tip: String,
    private val title: String = "温馨提示",
    private val okText: String = "知道了",
    private val onOk: () -> Unit
) : CenterPopupView(context) {
    private lateinit var binding: DialogIdAuthTipBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_id_auth_tip4
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogIdAuthTipBinding.bind(contentView)
        binding.tvTitle.text = title
        binding.tvTip.text = tip
        binding.tvOk.text = okText
        // dismiss runs before onOk, so a callback that opens another popup does so after this one
        // has started closing.
        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }
    }
}
