/*
 * Shows a centered notice popup whose title, main text, extra line, phone number and button text
 * can each be supplied by the caller. Empty arguments leave the layout's own text in place. The
 * extra line and phone view are made visible only when their text is given. Tapping the phone view
 * opens the dialer, and OK dismisses the popup and then calls onOk.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.StringUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogOrderIdAuthTipBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class NoOrderDialog2(
    context: Context,
    private val phone:String="",
    private val orderTitle:String = "",
    private val content:String = "",
    private val tip4:String = "",
    private val okText:String = "知道了",
    private val onOk:() -> Unit
):CenterPopupView(context){
    private lateinit var  binding:DialogOrderIdAuthTipBinding

    override fun onCreate() {
        super.onCreate()
        binding = DialogOrderIdAuthTipBinding.bind(contentView)
        // StringUtils.isEmpty is true for null or zero-length text. An empty orderTitle or content
        // therefore leaves the text from the layout unchanged.
        if (!StringUtils.isEmpty(orderTitle))binding.tvOrderTitleCode.text = orderTitle
        if (!StringUtils.isEmpty(content))binding.tvTip2.text = content
        if (!StringUtils.isEmpty(tip4)){
            // visible() runs only when tip4 is non-empty, and the same pattern applies to tvTip
            // below.
            binding.tvTip4.visible()
            binding.tvTip4.text = tip4
        }
        if (!StringUtils.isEmpty(phone)) {
            binding.tvTip.visible()
            binding.tvTip.text = phone
        }
        // Unlike the other texts, the button label is always set, by default to the okText default
        // value.
        binding.tvOk.text = okText
        // The click handler is attached even when phone is empty; a tap then builds the URI "tel:"
        // with no number.
        binding.tvTip.clickWithTrigger {
            try {
                val intent = Intent()
                // ACTION_DIAL opens the dialer with the number filled in but places no call. If
                // starting it throws, for example because no app handles the intent, the catch
                // shows a toast instead.
                intent.action = Intent.ACTION_DIAL
                val data = Uri.parse("tel:${phone}")
                intent.data = data
                context.startActivity(intent)
            }catch (e:Exception){
                "电话号码异常".toast()
            }
        }
        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_id_auth_tip
    }
}
