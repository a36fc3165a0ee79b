/*
 * Submits a service check for the activity's order id with type 3 and state 0.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

class SubmitServiceUnqualifiedAction(private val activity: IssueOrderInfoActivity) : () -> Unit {

    override fun invoke() {
        activity.vm.checkServiceOrder("type" to 3, "id" to activity.id, "state" to 0)
    }
}
