/*
 * Shows a centered success popup that closes itself after one second, or sooner on a tap anywhere
 * on its root view. The timer starts in onCreate and is cancelled in onDismiss, so whichever path
 * closes the popup first stops the other.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogSkillUpdateSuccessBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class SkillUpdateSuccessDialog(
    context: Context
) :
    CenterPopupView(context) {

    private lateinit var binding: DialogSkillUpdateSuccessBinding
    private var timer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogSkillUpdateSuccessBinding.bind(contentView)

        binding.root.clickWithTrigger {
            dismiss()
        }

        // Total and interval are both 1000 ms, so onTick is left empty and onFinish dismisses once
        // at the one-second mark.
        timer = object :CountDownTimer(1000,1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dismiss()
            }

        }
        timer!!.start()


    }

    override fun onDismiss() {
        timer?.cancel()
        timer = null
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_skill_update_success

}
