/*
 * Bottom sheet that shows a customer-service phone number; tapping the number opens the phone
 * dialer with that number filled in and closes the sheet, while the cancel row only closes it.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.view.get
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogCallPhoneBinding
import com.lxj.xpopup.core.BottomPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class CallPhoneDialog(context: Context, val mobile: String) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_call_phone
    }

    override fun onCreate() {
        super.onCreate()
        DialogCallPhoneBinding.bind(bottomPopupContainer[0]).apply {
            tvPhone.text = "客服热线 $mobile"

            tvPhone.clickWithTrigger {
                val intent = Intent()
                // ACTION_DIAL only opens the dialer with the number filled in and the user still
                // has to press call, so no call permission is needed.
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:$mobile")
                context.startActivity(intent)
                dismiss()
            }

            tvCancel.clickWithTrigger {
                dismiss()
            }
        }
    }
}
