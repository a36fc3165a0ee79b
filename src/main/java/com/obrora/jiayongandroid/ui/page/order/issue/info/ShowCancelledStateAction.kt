/*
 * Switches the order page to its cancelled state, tells the issue order list to refresh, and
 * closes the page.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.jeremyliao.liveeventbus.LiveEventBus
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ShowCancelledStateAction(private val activity: IssueOrderInfoActivity) :
    (() -> Unit) {
    override fun invoke() {
        // Hides the user info, the divider lines and the listed status and action views. Only
        // tvQpj and tvFinished stay visible, and tvFinished is set to the cancelled label.
        activity.binding.llUserInfo.gone()
        activity.binding.viewLine.gone()
        activity.binding.viewLine1.gone()
        activity.binding.technicalOrder.gone()
        activity.binding.tvCancelOrder.gone()
        activity.binding.tvStatusDjd.gone()
        activity.binding.tvCancelOrder1.gone()
        activity.binding.tvStatusYjdDfw.gone()
        activity.binding.tvStartService.gone()
        activity.binding.tvStatusYwz.gone()
        activity.binding.tvTjysjg.gone()
        activity.binding.tvQpj.visible()
        activity.binding.tvFinished.visible()
        activity.binding.tvFinished.text = "已取消"
        // The post is sent before finish, so that observers of REFRESH_ISSUE_ORDER_LIST reload the
        // list while this page closes.
        LiveEventBus.get<Boolean>("REFRESH_ISSUE_ORDER_LIST").post(true)
        activity.finish()
    }
}
