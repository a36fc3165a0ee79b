/*
 * Shows a centered XPopup confirmation for an order, with a title, a colored message and two
 * buttons. XPopup inflates the layout from getImplLayoutId, then onCreate binds that content view,
 * fills the texts and wires each button to dismiss the popup before running its own callback.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogOrderForgiveBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * 宽恕
 *
 * @property context Context
 * @property orderTitle String
 * @property content String
 * @property contentColor Int
 * @property cancelTxt String
 * @property confirmTxt String
 * @property onCancel Function0<Unit>
 * @property onConfirm Function0<Unit>
 * @constructor
 */
class OrderForgiveDialog(
    context: Context,
    private val orderTitle: String = "",
    private val content: String,
    private val contentColor: Int = R.color.c_666,
    private val cancelTxt: String = "",
    private val confirmTxt: String = "",
    private val onCancel: () -> Unit = {},
    private val onConfirm: () -> Unit = {}
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DialogOrderForgiveBinding.bind(contentView)
        binding.tvOrderTitle.text = orderTitle
        binding.tvContent.text = content
        // contentColor is a color resource id, not an ARGB value, so it is resolved through the
        // resources before being applied.
        binding.tvContent.setTextColor(context.resources.getColor(contentColor))
        // An empty label keeps whatever button text the layout itself defines.
        if (!StringUtils.isEmpty(cancelTxt)) {
            binding.tvCancel.text = cancelTxt
        }
        if (!StringUtils.isEmpty(confirmTxt)) {
            binding.tvOk.text = confirmTxt
        }
        binding.tvCancel.clickWithTrigger {
            // Dismissal starts before the callback runs, so anything onCancel or onConfirm opens
            // appears after this popup begins closing.
            dismiss()
            onCancel()
        }
        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_forgive
    }
}
