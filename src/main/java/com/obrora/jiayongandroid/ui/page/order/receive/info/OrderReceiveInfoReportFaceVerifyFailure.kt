/*
 * Reports a failed face verification with the order id, the service id and the user's id, which
 * becomes an empty string when user is null.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.UserBean

internal class OrderReceiveInfoReportFaceVerifyFailure(
    private val activity: OrderReceiveInfoActivity,
    private val user: UserBean?,
) : () -> Unit {
    override fun invoke() {
        activity.vm.faceOrderPushFail("orderId" to activity.orderId, "userId" to (user?.id ?: ""), "serviceId" to activity.id)
    }
}
