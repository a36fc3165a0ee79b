/*
 * Shows a popup menu attached to another view and reports which of its four entries was tapped by
 * passing an index to the caller's onAction callback; each entry closes the popup before the
 * callback runs.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import androidx.core.view.get
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogHomePopupBinding
import com.lxj.xpopup.core.AttachPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class HomeMenuDialog(context: Context, private val onAction: (Int) -> Unit) : AttachPopupView(context) {
    private lateinit var bd: DialogHomePopupBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_popup
    }


    override fun onCreate() {
        super.onCreate()
        bd = DialogHomePopupBinding.bind(attachPopupContainer[0])
        // Indices are fixed per entry: scan gives 0, share 1, call service 2 and help 3, so
        // callers must switch on these numbers.
        bd.tvScan.clickWithTrigger {
            dismiss()
            onAction(0)
        }

        bd.tvShare.clickWithTrigger {
            dismiss()
            onAction(1)
        }

        bd.tvCallService.clickWithTrigger {
            dismiss()
            onAction(2)
        }

        bd.tvHelp.clickWithTrigger {
            dismiss()
            onAction(3)
        }

    }
}
