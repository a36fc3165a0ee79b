/*
 * Loading handler that shows the activity's loading indicator while the request runs.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

class IssueOrderInfoOptionPushLoading(private val activity: IssueOrderInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
    }
}
