/*
 * Given the result of the service phone lookup, shows a tips dialog with the order number, the
 * service title, the lookup's phone number and a notice. The notice says the deposit cannot be
 * refunded because both sides disagree on the cancel reason. The dialog ignores the back key and
 * outside taps, and its confirm callback does nothing.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.ServiceMobileBean
import com.obrora.jiayongandroid.ui.dialog.OrderTipsDialog
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.bean.Resources

internal class OrderReceiveInfoOptionPushActionShowTips16(
    private val activity: OrderReceiveInfoActivity,
) : (Resources<ServiceMobileBean>) -> Unit {
    override fun invoke(it: Resources<ServiceMobileBean>) {
        val mobile = it.data.mobile
        // Assigning here replaces any earlier popup reference that the activity held in
        // basePopupView.
        activity.basePopupView = XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                OrderTipsDialog(
                    context = activity,
                    title = "订单编号: ${activity.orderSn}\n服务名称: ${activity.productTitle}",
                    content = "由于取消订单理由双方意见不一致，保证金暂时不能退回，请联系客服查实并处理",
                    phoneContent = "客服电话:$mobile",
                    onConfirm = OrderReceiveInfoServiceMobileTipsConfirmNoOp
                )
            ).apply {
                show()
            }
    }
}
