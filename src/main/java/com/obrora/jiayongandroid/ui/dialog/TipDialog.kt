/*
 * Shows a centered popup with a title, a tip message and one button. Title and button text have
 * fixed defaults; tapping the button dismisses the popup, then calls onOk.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogIdAuthTipBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class TipDialog(
    context: Context,
    private val tip: String,
    private val title: String = "温馨提示",
    private val okText: String = "知道了",
    private val onOk: () -> Unit
) : CenterPopupView(context) {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogIdAuthTipBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_id_auth_tip
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the view inflated from the layout returned by getImplLayoutId.
        binding = DialogIdAuthTipBinding.bind(contentView)

        binding.tvTitle.text = title
        binding.tvTip.text = tip
        binding.tvOk.text = okText
        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }
    }
}
