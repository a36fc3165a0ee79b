/*
 * Centered XPopup dialog that shows a phone number. Tapping the number opens the dialer prefilled
 * with it and closes the popup. The OK button closes the popup and then runs the caller's
 * onConfirm callback, which defaults to doing nothing.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogApplyCancelOrderAwaitBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ApplyCancelOrderAwaitDialog(context: Context, private val phone:String, private val onConfirm:()->Unit={}) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // Binds to the existing contentView instead of inflating a new layout, so the views must
        // be in dialog_apply_cancel_order_await.
        val binding = DialogApplyCancelOrderAwaitBinding.bind(contentView)
        with(binding){
            tvPhone.text = phone
            tvPhone.clickWithTrigger {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                // With ACTION_DIAL and a tel: URI, the dialer only opens prefilled with the number
                // and no call is placed, so no call permission is needed.
                intent.data = Uri.parse("tel:" + phone)
                context.startActivity(intent)
                dismiss()
            }
            tvOk.clickWithTrigger {
                // The dismiss is requested before onConfirm runs, so the callback starts while the
                // popup is already closing.
                dismiss()
                onConfirm.invoke()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_apply_cancel_order_await
}
