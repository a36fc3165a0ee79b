/*
 * Cancels the employer's order for the activity's id, sending a fixed text as the reason.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

class CancelEmployerOrderWithoutReasonAction(private val activity: IssueOrderInfoActivity)  : () -> Unit {

    override fun invoke() {
        activity.vm.cancelEmployerOrder("id" to activity.id, "reason" to "无原因取消订单")
    }
}
