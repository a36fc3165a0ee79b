/*
 * Opens another OrderReceiveInfoActivity from the given activity, using the order_id stored in the
 * captured PayTechnicalServiceChargeBean as the order to show.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.PayTechnicalServiceChargeBean

class OrderReceiveInfoOpenUnpaidChargeOrder constructor(
    private val activity: OrderReceiveInfoActivity,
    private val bean: PayTechnicalServiceChargeBean
) : Function0<Unit> {

    override fun invoke() {
        OrderReceiveInfoActivity.launch(activity, bean.order_id)
    }

}
