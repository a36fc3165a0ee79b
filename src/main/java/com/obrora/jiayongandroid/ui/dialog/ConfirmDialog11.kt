/*
 * Shows a single-button centered XPopup notice from the dialog_confirm11 layout. onCreate binds
 * the layout, sets the title, content, colors and confirm label, and hides the cancel button. The
 * confirm button dismisses the popup and then runs onConfirm.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogConfirm11Binding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone

class ConfirmDialog11(
    context: Context,
    private val title: String = "温馨提示",
    private val content: String,
    private val contentColor: Int = R.color.c_666,
    private val cancelTxt: String? = "否",
    private val confirmTxt: String? = "知道了",
    private val titleColor: Int = R.color.black,
    private val onCancel: () -> Unit = {},
    private val onConfirm: () -> Unit = {},
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_confirm11

    override fun onCreate() {
        super.onCreate()
        val binding = DialogConfirm11Binding.bind(contentView)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // A contentColor of 0 falls back to c_666, while titleColor on the next line has no such
        // fallback and is resolved exactly as given.
        binding.tvContent.setTextColor(context.resources.getColor(if (contentColor != 0) contentColor else R.color.c_666))
        binding.tvTitle.setTextColor(context.resources.getColor(titleColor))
        // Single-button dialog: the cancel button stays hidden
        binding.tvCancel.gone()
        // A null confirmTxt shows the built-in default label instead.
        binding.tvOk.text = confirmTxt ?: "知道了"

        binding.tvCancel.clickWithTrigger {
            dismiss()
            onCancel()
        }
        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm()
        }
    }
}
