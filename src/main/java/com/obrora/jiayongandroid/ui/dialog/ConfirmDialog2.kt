/*
 * Shows a centered XPopup dialog from the dialog_confirm_2 layout with a title, two content lines
 * and two buttons. onCreate sets every text directly, since all parameters are non-null. Each
 * button dismisses the popup before running its callback.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogConfirm2Binding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ConfirmDialog2(
    context: Context,
    private val title: String = "温馨提示",
    private val content: String = "",
    private val content1: String = "",
    private val contentColor: Int = R.color.c_666,
    private val cancelTxt: String = "否",
    private val confirmTxt: String = "是",
    private val onCancel: () -> Unit = {},
    private val onConfirm: () -> Unit = {},
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_confirm_2
    override fun onCreate() {
        super.onCreate()
        val binding = DialogConfirm2Binding.bind(contentView)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvContent1.text = content1
        // Only the first content line is recolored: contentColor is used as a resource id with no
        // fallback, and tvContent1 keeps the color from its layout.
        binding.tvContent.setTextColor(context.resources.getColor(contentColor))

        binding.tvCancel.text = cancelTxt
        binding.tvOk.text = confirmTxt

        binding.tvCancel.clickWithTrigger {
            dismiss()
            onCancel() }
        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm() }
    }
}
