/*
 * Sends a service confirmation money request with type 1 and penalty 2, but only while the
 * activity's numType flag is 0.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

internal class OrderReceiveInfoConfirmMoneyOnceWithPenaltyTwo(
    private val activity: OrderReceiveInfoActivity,
) : () -> Unit {
    override fun invoke() {
        if (activity.numType == 0) {
            activity.vm.serviceConfirmationMoney("id" to activity.id, "type" to 1, "penalty" to 2)
            // Setting numType to 1 makes later invocations skip the request unless something
            // resets it to 0.
            activity.numType = 1
        }
    }
}
