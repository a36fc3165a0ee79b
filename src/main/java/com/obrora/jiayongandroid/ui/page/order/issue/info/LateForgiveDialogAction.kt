/*
 * Calls employerIsQuestionPush for the current order, then shows a non-dismissable dialog about
 * the late-arrival penalty with the service provider's phone number.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.lxj.xpopup.XPopup

class LateForgiveDialogAction(private val activity: IssueOrderInfoActivity) : (() -> Unit) {
    override fun invoke() {
        activity.vm.employerIsQuestionPush("id" to activity.id)
        // The !! on service_mobile throws if orderInfo, service_info or the number is null. This
        // action can run only after the order details, including a provider number, are loaded.
        activity.basePopupView = XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                NoOrderDialog2(
                    activity,
                    activity.orderInfo?.service_info?.service_mobile!!,
                    (
                            "订单编号: ${activity.orderInfo?.order_sn}\n" +
                                    "服务名称: ${activity.orderInfo?.title}"),
                    "您好，由于您触犯服务合同的迟到罚则，您将承担违约赔偿金，赔偿金对方有接受和原谅的权力,请在点击“知道了”之前与对方协商，点击下方电话号码可直接拨打!",
                    "联系电话(服务者):"
                ) {}
            ).show()
    }
}
