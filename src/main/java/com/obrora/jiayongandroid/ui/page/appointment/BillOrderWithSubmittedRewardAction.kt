/*
 * Deferred action that submits the service order by calling vm.billServiceOrder. It combines the
 * strings given at construction with the activity's id, prices, star level, type, dates, address
 * fields, sfxyfp, sex and costMoney. The activity values are read when the action runs, not when
 * it is built.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import kotlin.jvm.internal.Ref

/**
 * imageUrls is a Ref.ObjectRef, so its element is read on invoke and picks up a value assigned
 * after construction.
 */
internal class BillOrderWithSubmittedRewardAction(
    private val activity: AppointmentActivity, private val imageUrls: Ref.ObjectRef<String>, private val propertyStr: String, private val reward: String, private val site: String, private val additionalTools: String, private val vaccine: String, private val journey: String
) : () -> Unit {
    override fun invoke() {
        // Every addressEvent field is read with !!, so addressEvent must be set before invoking,
        // or a NullPointerException is thrown. A null exclusive passes null as the exclusive id.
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
