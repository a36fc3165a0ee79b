/*
 * Shows a centered popup for becoming a senior member, with cancel and OK buttons. onCreate binds
 * the inflated layout and wires each button to dismiss the popup before calling onCancel or onOk,
 * so any follow-up the caller starts runs after this popup begins closing.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogBecomeSeniorMemberBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * Description: 成为高级会员弹窗
 */
class BecomeSeniorMemberDialog(
    context: Context,
    private val onCancel: () -> Unit,
    private val onOk: () -> Unit
) : CenterPopupView(context) {

    /**
     * This is set only in onCreate, and any access before the popup is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBecomeSeniorMemberBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_become_senior_member
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogBecomeSeniorMemberBinding.bind(contentView)
        binding.run {
            tvCancel.clickWithTrigger {
                this@BecomeSeniorMemberDialog.dismiss()
                onCancel.invoke()
            }
            tvOk.clickWithTrigger {
                this@BecomeSeniorMemberDialog.dismiss()
                onOk.invoke()
            }
        }
    }


}
