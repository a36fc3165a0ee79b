/*
 * Forwards the activity's order id to employerCancelPushServeLateForgive on the view model.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

class ForgiveLateCancelAction(private val activity: IssueOrderInfoActivity) : (() -> Unit) {
    override fun invoke() {
        activity.vm.employerCancelPushServeLateForgive("id" to activity.id)
    }
}
