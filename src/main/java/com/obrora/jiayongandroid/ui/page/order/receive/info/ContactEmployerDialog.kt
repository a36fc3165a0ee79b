/*
 * When invoked, it calls serviceCancelPush with the activity's order id. It then shows a popup
 * that cannot be dismissed by the back key or an outside tap, and keeps that popup in
 * basePopupView. The popup shows the order number, the service title and the employer's phone.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.lxj.xpopup.XPopup

class ContactEmployerDialog(private val activity: OrderReceiveInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.vm.serviceCancelPush("id" to activity.id)
        activity.basePopupView = XPopup
            .Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                NoOrderDialog2(
                    activity, tip4 = "联系方式(雇主):",
                    orderTitle =
                    "订单编号: ${activity.orderInfo?.order_sn}" +
                            "\n服务名称: ${activity.orderInfo?.title}",
                    content =
                    "赔偿金雇主有选择接受和原谅的权力，请在点击“知道了”之前与对方协商，点击下方电话号码可直接拨打！",
                    phone = (activity.orderInfo?.employer?.employerMobile ?: ""),
                    onOk = ContactNoOp))
            .show()
    }
}
