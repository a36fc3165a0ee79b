/*
 * Fills the exclusive-staff picker Intent with "choose" set to true and the activity's id, sex and
 * currentFwxjrating, read at the moment the intent is built.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import android.content.Intent

internal class ExclusiveStaffPickerIntentSetter(private val activity: AppointmentActivity) :
    (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("choose", true)
        intent.putExtra("productId", activity.id)
        intent.putExtra("sex", activity.sex)
        intent.putExtra("skillStar", activity.currentFwxjrating)
    }
}
