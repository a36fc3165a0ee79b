/*
 * Posts true on the REFRESH_ISSUE_ORDER_LIST LiveEventBus key, reaching every observer of it.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.jeremyliao.liveeventbus.LiveEventBus

object NoPenaltyTipRefreshIssueOrderList: (() -> Unit) {
    override fun invoke() {
        LiveEventBus.get<Boolean>("REFRESH_ISSUE_ORDER_LIST").post(true)
    }
}
