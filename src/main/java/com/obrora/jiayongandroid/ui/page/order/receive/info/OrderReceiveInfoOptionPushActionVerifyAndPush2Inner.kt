/*
 * Verifies duty for the order id, then edits the order push with the polling id, or with an empty
 * id when pollingBean is null.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

internal class OrderReceiveInfoOptionPushActionVerifyAndPush2Inner(
    private val activity: OrderReceiveInfoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.vm.verifyDuty("orderId" to activity.id)
        activity.vm.editUserOrderPush("id" to (activity.pollingBean?.id ?: ""))
    }
}
