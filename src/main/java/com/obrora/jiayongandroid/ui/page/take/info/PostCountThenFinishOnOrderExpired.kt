/*
 * Posts true on the MESSAGE_COUNT_UPDATE channel, then finishes the order-info activity. Its body
 * is identical to PostCountThenFinish.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import com.jeremyliao.liveeventbus.LiveEventBus

class PostCountThenFinishOnOrderExpired(private val activity: TakeOrderInfoActivity) : (() -> Unit) {
    override fun invoke() {
        LiveEventBus.get("MESSAGE_COUNT_UPDATE", Boolean::class.java).post(true)
        activity.finish()
    }
}
