/*
 * Takes no arguments and has the activity's view model run getUserTechnicalOrder.
 */
package com.obrora.jiayongandroid.ui.page.appointment

class UserTechnicalOrderAction(private val activity: AppointmentActivity): () -> Unit {
    override fun invoke() {
        activity.vm.getUserTechnicalOrder()
    }
}
