/*
 * Shows a centered XPopup confirmation dialog from the dialog_confirm layout, with a title, an
 * optional order line, content text and two buttons. onCreate binds the layout and applies texts
 * and colors, using built-in defaults for null texts and for zero color ids. Each button dismisses
 * the popup and then runs its callback.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogConfirmBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ConfirmDialog(
    context: Context,
    private val title: String? = "温馨提示",
    private val titleCode: String? = "",
    private val content: String,
    private val contentColor: Int = R.color.c_666,
    private val cancelTxt: String? = "否",
    private val confirmTxt: String? = "是",
    private val titleColor: Int = R.color.black,
    private val onCancel: (() -> Unit)? = {},
    private val onConfirm: () -> Unit = {},
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_confirm

    override fun onCreate() {
        super.onCreate()
        val binding = DialogConfirmBinding.bind(contentView)
        binding.tvTitle.text = title ?: "温馨提示"
        // The order line is made visible only when titleCode is neither null nor empty; otherwise
        // it keeps the visibility set in the layout.
        if (!StringUtils.isEmpty(titleCode)) {
            binding.tvOrderTitle.visible()
            binding.tvOrderTitle.text = titleCode
        }
        binding.tvContent.text = content
        // contentColor and titleColor are color resource ids resolved here; passing 0 selects
        // c_666 for the content or black for the title.
        binding.tvContent.setTextColor(context.resources.getColor(if (contentColor != 0) contentColor else R.color.c_666))
        binding.tvTitle.setTextColor(context.resources.getColor(if (titleColor != 0) titleColor else R.color.black))



        binding.tvCancel.text = cancelTxt ?: "否"
        binding.tvOk.text = confirmTxt ?: "是"

        binding.tvCancel.clickWithTrigger {
            dismiss()
            // When onCancel is null, the cancel button only dismisses the popup.
            onCancel?.invoke()
        }
        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm()
        }
    }
}
