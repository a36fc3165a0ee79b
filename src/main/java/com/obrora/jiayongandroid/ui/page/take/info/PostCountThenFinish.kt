/*
 * Callback that posts true on the MESSAGE_COUNT_UPDATE event-bus channel so subscribers can
 * refresh counts, then closes the order-info activity.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import com.jeremyliao.liveeventbus.LiveEventBus

class PostCountThenFinish(private val activity: TakeOrderInfoActivity) : (() -> Unit) {
    override fun invoke() {
        // The post comes before finish, so the event is sent while this screen is still open.
        LiveEventBus.get("MESSAGE_COUNT_UPDATE", Boolean::class.java).post(true)
        activity.finish()
    }
}
