/*
 * Posts true on the REFRESH_ISSUE_ORDER_LIST bus channel so that screens subscribed to it can
 * reload, then closes this detail activity.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.jeremyliao.liveeventbus.LiveEventBus

class IssueOrderInfoOptionPushRefresh(private val activity: IssueOrderInfoActivity) : () -> Unit {
    override fun invoke() {
        LiveEventBus.get<Boolean>("REFRESH_ISSUE_ORDER_LIST").post(true)
        activity.finish()
    }

}
