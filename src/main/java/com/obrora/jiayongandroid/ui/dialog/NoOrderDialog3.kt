/*
 * Shows a centered notice popup with a caller-chosen title and button text, a fixed contact label
 * and the given phone number. Tapping the number opens the dialer, and OK dismisses the popup
 * before calling onOk.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogIdAuthTip3Binding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class NoOrderDialog3(
    context: Context,
    /*电话*/
    private val phone:String = "",
    private val title:String = "温馨提示",
    private val okText:String = "知道了",
    private val onOk: () ->Unit
): CenterPopupView(context) {

    private lateinit var binding:DialogIdAuthTip3Binding
    override fun onCreate() {
        super.onCreate()
        binding = DialogIdAuthTip3Binding.bind(contentView)
        binding.tvTitle.text = title
        // This label is fixed in code and does not come from a constructor argument.
        binding.tvTip4.text = "联系电话(雇主):"
        binding.tvOk.text = okText
        // The phone text is always written, even when empty, unlike NoOrderDialog2, which leaves
        // its phone view alone in that case.
        binding.tvTip.text = phone
        // The tap builds a "tel:" URI from phone and starts ACTION_DIAL, which only opens the
        // dialer. If starting the activity throws, a toast is shown instead.
        binding.tvTip.clickWithTrigger {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                val data = Uri.parse("tel:${phone}")
                intent.data = data
                context.startActivity(intent)
            }catch (e:Exception){
                "电话号码异常".toast()
            }
        }
        // The popup is dismissed first, so onOk runs after closing has begun.
        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_id_auth_tip3
    }
}
