/*
 * Shows a centered popup that closes itself about one second after creation, or sooner if its root
 * view is tapped. A CountDownTimer held in a field triggers the automatic dismissal, and onDismiss
 * cancels and clears that timer.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogLocationSuccessBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class LocationSuccessDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogLocationSuccessBinding
    /**
     * Kept so onDismiss can cancel the countdown when a tap closes the popup first.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogLocationSuccessBinding.bind(contentView)

        binding.root.clickWithTrigger {
            dismiss()
        }
        // With a total time of 1000 ms and a tick interval of 1000 ms, onTick does nothing and
        // onFinish fires once, after about one second.
        timer = object : CountDownTimer(1000, 1000){
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dismiss()
            }
        }
        timer!!.start()
    }

    /**
     * Cancelling here stops onFinish from calling dismiss again on a popup that is already
     * closing.
     */
    override fun onDismiss() {
        timer?.cancel()
        timer = null
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_location_success
}
