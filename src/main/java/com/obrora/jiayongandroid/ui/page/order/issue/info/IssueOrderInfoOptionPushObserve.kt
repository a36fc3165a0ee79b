/*
 * Reacts to a push by switching the status views to an awaiting-amount text. It then asks the view
 * model whether the order finished late, and sends that request's loading, error and success
 * states to the matching handler classes in this package.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.net.state.observeState
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class IssueOrderInfoOptionPushObserve(private val activity: IssueOrderInfoActivity) : (String) -> Unit {
    override fun invoke(it: String) {

        activity.binding.tvTjysjg.gone()
        activity.binding.tvStatusDdqr.text = "等待确认金额"
        activity.binding.tvStatusDdqr.visible()


        // The request is sent first and observed right after, and this runs on every invoke, so
        // each push adds another observation.
        activity.vm.orderFinishIsLate("id" to activity.id)
        activity.vm.orderFinishIsLate.observeState(activity) {
            onLoading = IssueOrderInfoOptionPushLoading(activity)
            onError = IssueOrderInfoOptionPushError(activity)
            onSuccess = IssueOrderInfoOptionPushSuccess(activity)
        }
    }

}
