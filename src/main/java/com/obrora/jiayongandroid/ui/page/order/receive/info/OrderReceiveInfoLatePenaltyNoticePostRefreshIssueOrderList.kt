/*
 * Posts true to the REFRESH_ISSUE_ORDER_LIST LiveEventBus key, signalling that key's observers to
 * refresh their order list.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.jeremyliao.liveeventbus.LiveEventBus

object OrderReceiveInfoLatePenaltyNoticePostRefreshIssueOrderList : Function0<Unit> {

    override fun invoke() {
        LiveEventBus.get<Boolean>("REFRESH_ISSUE_ORDER_LIST").post(true)
    }

}
