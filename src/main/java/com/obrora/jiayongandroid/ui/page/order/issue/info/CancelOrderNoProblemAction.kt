/*
 * Cancels the activity's current order through its view model, then shows a notice dialog with the
 * order number and service title. The popup is stored in the activity's basePopupView.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.lxj.xpopup.XPopup

class CancelOrderNoProblemAction(private val activity: IssueOrderInfoActivity) : (() -> Unit) {
    override fun invoke() {
        activity.vm.cancelOrderNoProblem("id" to activity.id)
        // The dialog opens as soon as the request is issued, with no check of its result here.
        // Back presses and outside taps cannot dismiss it. A null orderInfo field is printed as
        // the text "null".
        activity.basePopupView = XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                NoOrderDialog2(
                    activity,
                    orderTitle = "订单编号: ${activity.orderInfo?.order_sn}\n" +
                            "服务名称: ${activity.orderInfo?.title}",
                    content = "您好，该订单已成功取消，您的保证金扣除信息技术服务费后的剩余部分将原路退回。",
                ) {}
            ).show()
    }
}
