/*
 * Displays a centered notice whose message area shows a phone number: tapping the number opens the
 * dialer with it filled in, OK closes the dialog and runs onOk, and cancel only closes it.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogIdAuthTip2Binding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

/**
 * 身份认证提示弹窗
 */
class IdAuthTipDialog2(
    context: Context,
    private val phone: String,
    private val tip: String,
    private val title: String = "温馨提示",
    private val okText: String = "知道了",
    private val onOk: () -> Unit
) : CenterPopupView(context) {
    private lateinit var binding: DialogIdAuthTip2Binding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_id_auth_tip2
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogIdAuthTip2Binding.bind(contentView)
        binding.tvTitle.text = title
        binding.tvTip.text = phone
        binding.tvOk.text = okText

        binding.tvTip.clickWithTrigger {
            // Builds an ACTION_DIAL intent from a tel: URI, e.g. phone "123" becomes "tel:123",
            // which fills in the dialer without placing a call; if startActivity throws, for
            // instance when no activity handles it, a toast is shown and the dialog stays open.
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                val url = "tel:$phone"
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
                toast("电话号码异常")
            }
        }

        // Cancel closes the dialog without calling onOk.
        binding.tvCancel.clickWithTrigger {
            dismiss()
        }
        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }
    }
}
