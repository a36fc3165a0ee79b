/*
 * Shows a no-order dialog with the activity's mobile99 number and keeps it in basePopupView. The
 * dialog cannot be dismissed by the back key or by an outside touch. Its OK action runs the
 * verify-and-push callback, which verifies duty and then edits the order push.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog3
import com.lxj.xpopup.XPopup

internal class OrderReceiveInfoOptionPushActionNoOrder2(
    private val activity: OrderReceiveInfoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.basePopupView = XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(NoOrderDialog3(context = activity, phone = activity.mobile99,
                onOk = OrderReceiveInfoOptionPushActionVerifyAndPush2Inner(activity)))
            .apply {
                show()
            }
    }
}
