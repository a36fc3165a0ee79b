/*
 * Shows a centered popup with a title, a message and two buttons whose texts and colors come from
 * the constructor. After onCreate binds the inflated layout, each button dismisses the popup and
 * then runs its own callback, and each callback does nothing unless one is passed.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogConfirm3Binding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * 移动端通用普通弹窗（标题+文本）
 */
class ConfirmDialog3(
    context: Context,
    private val title: String = "温馨提示",
    private val content: String,
    private val contentColor: Int = R.color.c_666,
    private val cancelTxt: String = "否",
    private val confirmTxt: String = "是",
    private val titleColor: Int = R.color.black,
    private val onCancel: () -> Unit = {},
    private val onConfirm: () -> Unit = {}
) : CenterPopupView(context) {

    // XPopup inflates this layout as the popup body, and onCreate binds to it through contentView.
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm3
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onCreate() {
        super.onCreate()
        val binding = DialogConfirm3Binding.bind(contentView)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvCancel.text = cancelTxt
        binding.tvOk.text = confirmTxt

        //设置文本颜色
        binding.tvContent.setTextColor(context.resources.getColor(contentColor))
        // Both colors are color resource ids that Resources looks up, so passing a raw ARGB value
        // here fails the lookup.
        binding.tvTitle.setTextColor(context.resources.getColor(titleColor))

        //取消按钮回调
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
