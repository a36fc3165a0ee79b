/*
 * Shows a centered popup for becoming a member, with cancel and OK buttons. onCreate binds the
 * inflated layout. Each button dismisses the popup first and then calls its callback, and the
 * caller must supply both callbacks because they have no defaults.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogBecomeMemberBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * Description: 成为会员的弹窗
 */
class BecomeMemberDialog(context: Context, private val onCancel: () -> Unit, private val onOk: () -> Unit) :
    CenterPopupView(context) {

    /**
     * This is assigned only in onCreate, so reading it before the popup is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBecomeMemberBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_become_member
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogBecomeMemberBinding.bind(contentView)
        binding.run {
            tvCancel.clickWithTrigger {
                this@BecomeMemberDialog.dismiss()
                onCancel.invoke()
            }
            tvOk.clickWithTrigger {
                this@BecomeMemberDialog.dismiss()
                onOk.invoke()
            }
        }
    }


}
