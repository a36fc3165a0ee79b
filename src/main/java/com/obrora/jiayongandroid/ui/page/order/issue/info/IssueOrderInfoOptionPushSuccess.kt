/*
 * Success handler for the late-check request. It first hides the loading indicator. If the
 * employer is marked late with the value "2", it shows a penalty dialog at most once per activity,
 * guarded by numType, and that dialog's action calls the no-order dismiss handler. Any other
 * result, including a null bean, only swaps tvTjysjg for tvStatusDdqr.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.data.bean.OrderIsLateBean
import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class IssueOrderInfoOptionPushSuccess(private val activity: IssueOrderInfoActivity) : (OrderIsLateBean?) -> Unit {
    override fun invoke(bean: OrderIsLateBean?) {
        activity.dismissLoading()
        // Because of the safe call, a null bean goes to the else branch.
        if (bean?.isEmployerLate == "2") {
            // The late-penalty dialog is shown only once
            if (activity.numType == 0) {
                // numType is set before the dialog is shown, so later successes skip the dialog
                // even while it is still open.
                activity.numType = 1
                activity.binding.tvTjysjg.gone()
                activity.binding.tvStatusDdqr.text = "等待接受或原谅"
                activity.binding.tvStatusDdqr.visible()

                // The popup is kept on the activity and cannot be closed by back press or an
                // outside tap; a missing service phone is passed as an empty string.
                activity.basePopupView = XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        NoOrderDialog2(
                            activity,
                            activity.orderInfo?.service_info?.service_mobile ?: "",
                            "订单编号: ${activity.orderInfo?.order_sn}\n" + "服务名称: ${activity.orderInfo?.title}",
                            "您好，由于您触犯服务合同的迟到罚则，您将承担违约赔偿金，赔偿金对方有选择原谅的权力，请在点击“知道了”之前与对方协商，点击下方电话号码可直接拨打！",
                            "联系方式(服务者)：",
                        ) { IssueOrderInfoOptionPushNoOrderDismiss(activity).invoke() }
                    ).show()
            }
        } else {
            activity.binding.tvTjysjg.gone()
            activity.binding.tvStatusDdqr.visible()
        }
    }
}
