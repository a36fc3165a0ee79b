/*
 * Sends a service order to the view model when invoked, using the reward captured at construction
 * plus activity fields read at call time.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import kotlin.jvm.internal.Ref

class BillOrderWithRewardAction(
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
        // imageUrls is a shared mutable holder, so its element is read now, at invocation, and a
        // caller may fill in image URLs after building this action. addressEvent must be non-null,
        // or the first !! throws NullPointerException.
        activity.vm.billServiceOrder(
            activity.id,
            imageUrls.element,
            activity.currentFwxj,
            activity.price,
            propertyStr,
            activity.totalPrice,
            activity.currentFwxjrating.toString(),
            activity.type,
            activity.exclusive?.exclusive_id,
            reward,
            activity.startDateStr,
            activity.endDateStr,
            site,
            activity.addressEvent!!.address,
            activity.addressEvent!!.real_name,
            activity.addressEvent!!.mobile,
            activity.addressEvent!!.sex,
            activity.addressEvent!!.first_label,
            activity.addressEvent!!.second_label,
            activity.addressEvent!!.longitude,
            activity.addressEvent!!.latitude,
            activity.sfxyfp,
            activity.sex,
            additionalTools,
            vaccine,
            journey,
            activity.costMoney
        )
    }
}
