/*
 * Result callback for the exclusive-staff choice, which acts only on result code 1. A null intent
 * resets the label, clears exclusive and sets type 1. An "exclusive" extra sets the label to
 * real_name, stores the bean and sets type 2.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import android.content.Intent
import com.obrora.jiayongandroid.ui.page.mine.exclusive.ExclusiveBean

internal class ApplyExclusiveStaffResult(private val activity: AppointmentActivity) :
    (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, intent: Intent?) {
        // Other result codes leave the current choice untouched.
        if (resultCode == 1) {
            if (intent == null) {
                activity.fbzsddBinding.tvFbzsddContent.text = "请选择"
                activity.exclusive = null
                activity.type = 1
            } else {
                val exclusive = intent.getParcelableExtra<ExclusiveBean>("exclusive")
                // A non-null intent that lacks the extra changes nothing.
                if (exclusive != null) {
                    activity.fbzsddBinding.tvFbzsddContent.text = exclusive.real_name
                    activity.exclusive = exclusive
                    activity.type = 2
                }
            }
        }
    }
}
