/*
 * Reacts to a lateness check on the order by choosing the first matching case: employer late,
 * server late, or neither. If the employer is late, it shows a status label and a dialog whose
 * confirm and cancel call vm.orderLateRepalIs with type 1 or 2. If the server is late, it notifies
 * the employer through vm.orderFinishPushEmployer and shows a dialog with the employer's number.
 * Otherwise it calls vm.serviceConfirmationMoney, with activity.numType making sure this happens
 * once.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.OrderIsLateBean
import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.obrora.jiayongandroid.ui.dialog.OrderForgiveDialog
import com.obrora.jiayongandroid.ui.dialog.keepTowDecimal
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class OrderReceiveInfoFinishLatenessResultHandler constructor(
    private val activity: OrderReceiveInfoActivity
) : Function1<OrderIsLateBean?, Unit> {

    override fun invoke(bean: OrderIsLateBean?) {
        // Only the string "2" counts as late. A null bean fails both safe-call comparisons and so
        // takes the final else branch.
        if (bean?.isEmployerLate == "2") {
            activity.binding.tvDdgzys.text = "等待接受或原谅中"
            activity.binding.tvDdgzys.visible()
            activity.run {
                // Back press and outside touch are both disabled, so the dialog closes only
                // through its own buttons. The popup is stored in the activity's basePopupView.
                basePopupView = XPopup.Builder(this).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(OrderForgiveDialog(this, "订单编号:$orderSn\n服务名称:$productTitle",
                        "您好，由于对方触犯服务合同的迟到罚则，您将得到对方${bean.lataEmployerDamageMoney.keepTowDecimal()}元的违约赔偿金，您是否接受赔偿金？",
                        onConfirm = {
                            vm.orderLateRepalIs(mapOf("type" to 1, "id" to id))
                        }, onCancel = {
                            vm.orderLateRepalIs(mapOf("type" to 2, "id" to id))
                        }))
                    .show()
            }
        } else if (bean?.isServerLate == "2") {
            activity.vm.orderFinishPushEmployer("id" to activity.id)
            activity.run {
                basePopupView =
                    XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            NoOrderDialog2(
                                this,
                                orderInfo?.employer?.employerMobile!!,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                "您好，由于您触犯服务合同的迟到罚则，您将承担违约赔偿金，赔偿金对方有选择原谅的权力，请在点击“知道了”之前与对方协商，点击下方电话号码可直接拨打！",
                                "联系方式(雇主):"
                            ) {

                            }).show()
            }
        } else {
            // numType 0 means the request has not been sent yet. Setting it to 1 stops a repeated
            // lateness result from sending it again.
            if (activity.numType == 0) {
                activity.vm.serviceConfirmationMoney("id" to activity.id, "type" to 1)
                activity.numType = 1
            }
        }
    }

}
