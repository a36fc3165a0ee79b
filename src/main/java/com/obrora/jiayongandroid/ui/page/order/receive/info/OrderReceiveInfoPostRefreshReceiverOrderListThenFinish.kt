/*
 * Posts true on the REFRESH_RECEIVER_ORDER_LIST LiveEventBus channel and then finishes the
 * activity. The post is made before finish() is called, so observers are signalled even as the
 * screen closes.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.jeremyliao.liveeventbus.LiveEventBus

class OrderReceiveInfoPostRefreshReceiverOrderListThenFinish constructor(
    private val activity: OrderReceiveInfoActivity
) : Function0<Unit> {

    override fun invoke() {
        LiveEventBus.get<Boolean>("REFRESH_RECEIVER_ORDER_LIST").post(true)
        activity.finish()
    }

}
