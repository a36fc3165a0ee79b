/*
 * Shows a bottom sheet with two share targets and a cancel row. A tap on a target first reports
 * that target's code through onShare and then dismisses. Cancel only dismisses.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import androidx.core.view.get
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogShareBinding
import com.lxj.xpopup.core.BottomPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ShareDialog(
    context: Context,
    val onShare: (Int) -> Unit, // 1 微信好友 2 朋友圈
) :
    BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // Binds to the first child of the bottom popup container. The non-null assertion throws if
        // that container is null when onCreate runs.
        val binding = DialogShareBinding.bind(bottomPopupContainer!![0])
        binding.llShareWechat.clickWithTrigger {
            onShare(1)
            dismiss()
        }
        binding.llSharePyq.clickWithTrigger {
            onShare(2)
            dismiss()
        }
        binding.tvCancel.clickWithTrigger {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_share

}
