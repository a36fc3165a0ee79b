/*
 * Reloads the order info after face verification, and also sends the activity's type as sendAction
 * when isPush is set.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

internal class OrderReceiveInfoReloadOrderAfterFaceVerified(
    private val activity: OrderReceiveInfoActivity,
) : () -> Unit {
    override fun invoke() {
        if (activity.isPush) {
            activity.vm.getUserOrderInfo("id" to activity.id, "sendAction" to activity.type)
        } else {
            activity.vm.getUserOrderInfo("id" to activity.id)
        }
    }
}
