/*
 * Requests the service confirmation amount with type 1 and penalty 1, but only while numType is 0,
 * and then sets numType to 1.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

internal class OrderReceiveInfoOptionPushActionServiceConfirm9First(
    private val activity: OrderReceiveInfoActivity,
) : () -> Unit {
    override fun invoke() {
        if (activity.numType == 0) {
            activity.vm.serviceConfirmationMoney("id" to activity.id, "type" to 1, "penalty" to 1)
            activity.numType = 1
        }

    }
}
