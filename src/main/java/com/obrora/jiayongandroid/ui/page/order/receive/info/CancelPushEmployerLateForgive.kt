/*
 * Invoking it only passes the activity's order id to serveCancelPushEmployerLateForgive on the
 * view model.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

class CancelPushEmployerLateForgive(private val activity: OrderReceiveInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.vm.serveCancelPushEmployerLateForgive("id" to activity.id)
    }
}
