/*
 * Centred popup that shows an optional title and message, a phone number and an OK button. Tapping
 * the number opens the dialer prefilled with it and closes the popup. OK closes the popup and then
 * runs onConfirm.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.StringUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogServiceApplyCancelOrderAwaitBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ServiceApplyCancelOrderAwaitDialog(
  context: Context,
  private val titleCode: String = "",
  private val content: String = "",
  private val phone: String,
  private val onConfirm: () -> Unit = {},
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_service_apply_cancel_order_await
    }

    override fun onCreate() {
        super.onCreate()

        val binding = DialogServiceApplyCancelOrderAwaitBinding.bind(contentView)

        // An empty title or content leaves the layout's own text in place, so only non-empty
        // arguments replace it.
        if (!StringUtils.isEmpty(titleCode)) {
            binding.tvTitleCode.text = titleCode
        }
        if (!StringUtils.isEmpty(content)) {
            binding.tvContent.text = content
        }
        binding.tvPhone.text = phone
        binding.tvPhone.clickWithTrigger {
            val intent = Intent()
            // ACTION_DIAL only prefills the dialer with the tel: URI; the user still places the
            // call.
            intent.action = Intent.ACTION_DIAL
            intent.data = Uri.parse("tel:$phone")
            context.startActivity(intent)
            dismiss()
        }

        binding.tvOk.clickWithTrigger {
            dismiss()
            onConfirm()
        }
    }
}
