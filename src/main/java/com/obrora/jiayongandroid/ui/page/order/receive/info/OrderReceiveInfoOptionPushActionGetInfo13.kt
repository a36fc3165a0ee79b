/*
 * Reloads the order details by requesting the user order info for the activity's current id, with
 * no sendAction parameter.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

internal class OrderReceiveInfoOptionPushActionGetInfo13(
    private val activity: OrderReceiveInfoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.vm.getUserOrderInfo("id" to activity.id)

    }
}
