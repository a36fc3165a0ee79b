/*
 * Shows a centered popup whose wording comes only from its layout, because no text is set here.
 * Tapping cancel or OK dismisses the popup, then calls onCancel or onOk.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogUploadSkillCertificateBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class UploadSkillCertificateDialog(
    context: Context,
    private val onCancel: () -> Unit,
    private val onOk: () -> Unit
) : CenterPopupView(context) {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogUploadSkillCertificateBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_upload_skill_certificate
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogUploadSkillCertificateBinding.bind(contentView)
        binding.tvCancel.clickWithTrigger {
            dismiss()
            onCancel()
        }
        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }
    }
}
