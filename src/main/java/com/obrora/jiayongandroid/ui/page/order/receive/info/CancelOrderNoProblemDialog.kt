/*
 * When invoked, it asks the activity's view model to cancel the order by the activity's id. It
 * then builds a popup that neither the back key nor an outside tap can dismiss, shows it, and
 * stores it in the activity's basePopupView.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.lxj.xpopup.XPopup

class CancelOrderNoProblemDialog(private val activity: OrderReceiveInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.vm.cancelOrderNoProblem("id" to activity.id)
        // If orderInfo is null, string templates print "null" in both title lines. Confirming the
        // popup runs CancelOrderNoOp, which does nothing.
        activity.basePopupView = XPopup
            .Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                NoOrderDialog2(
                    activity,
                    orderTitle =
                    "订单编号: ${activity.orderInfo?.order_sn}" +
                            "\n服务名称: ${activity.orderInfo?.title}",
                    content =
                    "您好，该订单已取消，您的保证金扣除信息技术服务费后的剩余部分将原路退回。",
                    onOk = CancelOrderNoOp))
            .show()
    }
}
