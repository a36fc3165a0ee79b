/*
 * Shows a centered popup about uploading a health certificate, with cancel and OK views. Each view
 * dismisses the popup and then calls its own callback. Only the content text depends on day.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogUploadHealthBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class UploadHealthDialog(
    context: Context,
    private val day:String = "",
    private val onCancel: () -> Unit,
    private val onOk: () -> Unit

) : CenterPopupView(context) {
    private lateinit var binding: DialogUploadHealthBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_upload_health
    }

    override fun onCreate() {
        super.onCreate()

        binding = DialogUploadHealthBinding.bind(contentView)

        // An empty day keeps the layout's own text; "7" is inserted as the number of days.
        if(!StringUtils.isEmpty(day)){
            // The leading spaces indent the first line of the message.
            binding.tvHealthyContent.text = "      请在第一次成功接单后${day}天内上传健康证并通过平台审核，否则将无法继续接单。"
        }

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
