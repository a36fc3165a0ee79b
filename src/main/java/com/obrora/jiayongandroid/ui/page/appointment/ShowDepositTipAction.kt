/*
 * Shows a modal tip dialog about the deposit and wires its confirmation to
 * DepositTipConfirmAction, which receives every order value captured here. Nothing is billed
 * directly by this class.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog4
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Ref

class ShowDepositTipAction(
    private val activity: AppointmentActivity,
    private val imageUrls: Ref.ObjectRef<String>,
    private val propertyStr: String,
    private val reward: String,
    private val site: String,
    private val additionalTools: String,
    private val vaccine: String,
    private val journey: String,
) : () -> Unit {
    override fun invoke() {
        // Back press and outside touch do not dismiss the dialog. The captured values reach
        // DepositTipConfirmAction only as the onOk callback, and imageUrls is passed as the same
        // holder rather than its current value, so later updates are still seen.
        XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(
                IdAuthTipDialog4(
                    context = activity,
                    tip = "您支付的保证金在订单交易结束后原路退回, 服务费用线下支付给服务者。",
                    onOk = DepositTipConfirmAction(
                        activity,
                        imageUrls,
                        propertyStr,
                        reward,
                        site,
                        additionalTools,
                        vaccine,
                        journey
                    ),
                )
            )
            .show()
    }
}
