/*
 * When invoked, it calls serviceCancelPush with the activity's order id. This is the same call
 * that ContactEmployerDialog makes, but this popup has a different label and message. The popup
 * cannot be dismissed by the back key or an outside tap, and it is stored in basePopupView.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.lxj.xpopup.XPopup

class ServiceCancelPushDialog(private val activity: OrderReceiveInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.vm.serviceCancelPush("id" to activity.id)
        activity.basePopupView = XPopup
            .Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                NoOrderDialog2(
                    activity, tip4 = "雇主电话:",
                    orderTitle =
                    "订单编号: ${activity.orderInfo?.order_sn}" +
                            "\n服务名称: ${activity.orderInfo?.title}",
                    content =
                      "雇主有选择接受和原谅的权利,请在对方未作出决定前及时和对方沟通",
                    phone = (activity.orderInfo?.employer?.employerMobile ?: ""),
                    onOk = ServiceCancelNoOp))
            .show()
    }
}
