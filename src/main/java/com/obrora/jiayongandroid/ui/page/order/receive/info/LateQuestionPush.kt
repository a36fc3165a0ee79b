/*
 * Invoking it only forwards the activity's order id to serviceLateIsQuestionPush on the view
 * model.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

class LateQuestionPush(private val activity: OrderReceiveInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.vm.serviceLateIsQuestionPush("id" to activity.id)
    }
}
