/*
 * Shows a centered order notice with a title, content, an optional phone line and a confirm
 * button. onCreate binds the layout named by getImplLayoutId, fills the texts and wires the phone
 * line and the confirm button to their callbacks.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogOrderTipBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.visible

/**
 * 订单提示
 *
 * @property context Context
 * @property title String
 * @property content String
 * @property phoneContent String
 * @property onPhone Function0<Unit>
 * @property onConfirm Function0<Unit>
 * @constructor
 */
class OrderTipsDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val phoneContent: String = "",
    private val onPhone: () -> Unit = {},
    private val onConfirm: () -> Unit = {}
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DialogOrderTipBinding.bind(contentView)
        binding.tvTitle.text = title
        // The phone line is made visible only when phoneContent is non-empty; otherwise it keeps
        // the visibility set in the layout.
        if (!StringUtils.isEmpty(phoneContent)) {
            binding.tvPhone.visible()
            binding.tvPhone.text = phoneContent
        }
        binding.tvContent.text = content
        // Tapping the phone line does not dismiss, so the popup stays open while onPhone runs.
        binding.tvPhone.clickWithTrigger {
            onPhone()
        }
        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_order_tip
}
