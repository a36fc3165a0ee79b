/*
 * Sends a check-order request through the activity's view model, with the activity's id as
 * orderId.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

class ConfirmStartServiceCheckOrderAction(private val activity: IssueOrderInfoActivity) : () -> Unit {

    override fun invoke() {
        activity.vm.checkOrder("orderId" to activity.id)
    }

}
