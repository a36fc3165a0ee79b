/*
 * Calls employerIsQuestionPush for the current order and shows a non-dismissable compensation
 * dialog that offers the service provider's phone number.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.lxj.xpopup.XPopup

class QuestionPushDialogAction(private val activity: IssueOrderInfoActivity) : (() -> Unit) {
    override fun invoke() {
        activity.vm.employerIsQuestionPush("id" to activity.id)
        // This flow matches LateForgiveDialogAction except for the message. The !! on
        // service_mobile requires loaded order details with a provider number, or it throws.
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
                    "赔偿金服务者有选择接受和原谅的权力,请在点击“知道了”之前与对方协商，点击下方电话号码可直接拨打!",
                    "联系电话(服务者):"
                ) {}
            ).show()
    }
}
