/*
 * Takes a price string, shows it on the activity's price view, then opens a deposit tip dialog.
 * That dialog's confirmation bills the order at that price through BillOrderWithPriceAction.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog4
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Ref

class ShowXsjPriceAction(
    private val activity: AppointmentActivity,
    private val imageUrls: Ref.ObjectRef<String>,
    private val propertyStr: String,
    private val site: String,
    private val additionalTools: String,
    private val vaccine: String,
    private val journey: String,
) : (String) -> Unit {
    override fun invoke(xsjPrice: String) {
        // The price arrives as the invoke argument, not a constructor value, so each call both
        // updates the displayed text and builds a fresh billing action with that price.
        activity.xsjBinding.tvXsjPrice.setText(xsjPrice)

        // Back press and outside touch are disabled, so neither can close this dialog. Billing is
        // attached only as its onOk callback.
        XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(
                IdAuthTipDialog4(
                    context = activity,
                    tip = "您支付的保证金在订单交易结束后原路退回, 服务费用线下支付给服务者。",
                    onOk = BillOrderWithPriceAction(
                        activity,
                        imageUrls,
                        propertyStr,
                        xsjPrice,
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
