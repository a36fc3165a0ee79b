/*
 * Routes a chosen cancel reason for the order shown in IssueOrderInfoActivity to one of two
 * view-model pushes. If the reason matches yy, a penalty warning dialog appears first. Confirming
 * that dialog calls employerIsQuestionPush with the activity id and then opens a dialog showing
 * the service provider's phone. Any other reason goes straight to serviceIsQuestionPush. Each
 * dialog shown is stored in activity.basePopupView.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrder1Dialog
import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Ref

/**
 * yy is a shared reference that is read on each invoke, so a change made to it after construction
 * is still seen.
 */
class CancelReasonQuestionPushAction(
    private val yy: Ref.ObjectRef<String>,
    private val activity: IssueOrderInfoActivity
): (String) -> Unit {
    override fun invoke(it: String) {
        // The reason held in yy asks for the cancellation penalty confirmation before pushing
        if (it == yy.element) {
            activity.basePopupView = XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                ApplyCancelOrder1Dialog(
                    activity,
                    "订单编号: ${activity.orderInfo?.order_sn}\n服务名称: ${activity.orderInfo?.title}",
                    "您好，此时取消订单会触犯服务合同的取消订单罚则，您将承担信息技术服务费和违约赔偿金！赔偿金对方有选择接受和原谅的权力，请及时与对方协商！"
                ) {
                    IssueOrderInfoActivity.getVm(activity).employerIsQuestionPush("id" to activity.id, "reason" to it)

                    // Building this dialog throws if orderInfo, service_info or service_mobile is
                    // null.
                    activity.basePopupView = XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(NoOrderDialog2(
                        activity,
                        activity.orderInfo?.service_info?.service_mobile!!,
                        "订单编号: ${activity.orderInfo?.order_sn}\n服务名称: ${activity.orderInfo?.title}",
                        "服务者有选择接受和原谅的权力，请在点击“知道了”之前与对方协商，点击下方电话号码可直接拨打！",
                        "联系方式（服务者）"
                    ) {

                    }).show()

                }
            ).show()
        } else {
            IssueOrderInfoActivity.getVm(activity).serviceIsQuestionPush("id" to activity.id, "reason" to it)
        }
    }
}
