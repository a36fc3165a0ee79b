/*
 * Posts true to LiveEventBus under the REFRESH_ISSUE_ORDER_LIST key, the key the other refresh
 * objects post to.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.jeremyliao.liveeventbus.LiveEventBus

object PenaltyDecisionTipRefreshIssueOrderList: (() -> Unit) {
    override fun invoke() {
        LiveEventBus.get<Boolean>("REFRESH_ISSUE_ORDER_LIST").post(true)
    }
}
