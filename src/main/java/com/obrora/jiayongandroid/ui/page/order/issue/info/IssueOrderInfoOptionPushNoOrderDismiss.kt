/*
 * Runs when the late-penalty dialog closes: it hides tvTjysjg and shows tvStatusDdqr, which keeps
 * the text the success handler last set.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class IssueOrderInfoOptionPushNoOrderDismiss(private val activity: IssueOrderInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.tvTjysjg.gone()
        activity.binding.tvStatusDdqr.visible()
    }
}
