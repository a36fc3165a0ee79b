package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.jeremyliao.liveeventbus.LiveEventBus

object BailReturnedTipRefreshIssueOrderList: (() -> Unit) {
    override fun invoke() {
        // Same post as NoPenaltyTipRefreshIssueOrderList; changing the key affects both list refreshes.
        LiveEventBus.get<Boolean>("REFRESH_ISSUE_ORDER_LIST").post(true)
    }
}
