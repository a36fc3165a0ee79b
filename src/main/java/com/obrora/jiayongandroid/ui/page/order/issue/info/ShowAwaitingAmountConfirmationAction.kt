/*
 * Marks the order screen as waiting for amount confirmation. It is passed as the callback of the
 * qualified-amount dialog.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ShowAwaitingAmountConfirmationAction(private val activity: IssueOrderInfoActivity) : (String) -> Unit {

    /**
     * Swaps tvTjysjg for tvStatusDdqr, which shows the amount-confirmation status text.
     */
    override fun invoke(it: String) {
        // The String argument is ignored, so every call gives the same result.
        activity.binding.tvTjysjg.gone()
        activity.binding.tvStatusDdqr.text = "等待确认金额"
        activity.binding.tvStatusDdqr.visible()
    }
}
