/*
 * Opens the employer's qualified-check dialog for this order; back press and outside taps cannot
 * close it. The dialog gets the order id, a summary of order number and service title, and an
 * awaiting-amount action to run next. A null orderInfo puts the text null into the summary.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.ui.dialog.EmployerCheckQualifiedDialog2
import com.lxj.xpopup.XPopup

class ShowServiceQualifiedAmountDialogAction(
    private val activity: IssueOrderInfoActivity
) : () -> Unit {

    override fun invoke() {
        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                EmployerCheckQualifiedDialog2(
                    activity,
                    activity.id,
                    "订单编号:${activity.orderInfo?.order_sn}\n服务名称:${activity.orderInfo?.title}\n\n",
                    ShowAwaitingAmountConfirmationAction(
                        activity,
                    ),
                )
            ).show()
    }
}
