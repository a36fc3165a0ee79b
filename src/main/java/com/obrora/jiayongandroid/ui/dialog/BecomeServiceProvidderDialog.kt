/*
 * Shows a centered popup asking whether to register as a service provider, including the minimum
 * registration age. onCreate binds the layout, writes the age text and wires cancel and OK. Each
 * button dismisses the popup and then calls its caller-supplied callback.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogBecomeServiceProviderBinding
import com.obrora.jiayongandroid.util.AccountUtils
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * Description: 成为服务者的弹窗
 */
class BecomeServiceProvidderDialog(
    context: Context,
    private val onCancel: () -> Unit,
    private val onOk: () -> Unit
) : CenterPopupView(context) {

    /**
     * This is valid only after onCreate has bound it to the inflated content view.
     */
    private lateinit var binding: DialogBecomeServiceProviderBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_become_service_provider
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogBecomeServiceProviderBinding.bind(contentView)
        binding.run {
            // AccountUtils.receiveAge is read once, at creation, so a later change does not update
            // a popup already shown. For example, a value of 18 is placed between the fixed prefix
            // and suffix.
            tvServiceAge.text = "服务者注册年龄为${AccountUtils.receiveAge}周岁以上"
            tvCancel.clickWithTrigger {
                this@BecomeServiceProvidderDialog.dismiss()
                onCancel.invoke()
            }
            tvOk.clickWithTrigger {
                this@BecomeServiceProvidderDialog.dismiss()
                onOk.invoke()
            }
        }
    }


}
