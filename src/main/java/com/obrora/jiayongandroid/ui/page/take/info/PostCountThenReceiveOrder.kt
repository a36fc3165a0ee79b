/*
 * Callback that posts true on the MESSAGE_COUNT_UPDATE channel, opens ReceiveOrderActivity with no
 * extra intent arguments, and then finishes the order-info activity.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.ui.page.mine.receive.ReceiveOrderActivity
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

class PostCountThenReceiveOrder(private val activity: TakeOrderInfoActivity) : (() -> Unit) {
    override fun invoke() {
        LiveEventBus.get("MESSAGE_COUNT_UPDATE", Boolean::class.java).post(true)
        activity.startActivity(
            Intent(activity, ReceiveOrderActivity::class.java).fillIntentArguments(
                *arrayOf()
            ).apply {
                // The activity is always a TakeOrderInfoActivity, so whether NEW_TASK is added
                // depends only on that class's supertype and is the same on every call.
                if (activity !is AppCompatActivity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        // Finish runs after startActivity, so the new screen takes this one's place rather than
        // opening on top of it.
        activity.finish()
    }
}
