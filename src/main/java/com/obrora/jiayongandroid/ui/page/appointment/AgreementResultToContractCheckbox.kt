/*
 * Result callback that copies the intent's "result" boolean into activity.agree and the checked
 * state of checkXieyi, ignoring the result code.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import android.content.Intent

////     服务协议
internal class AgreementResultToContractCheckbox(private val activity: AppointmentActivity) :
    (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, intent: Intent?) {
        // A null intent or a missing extra gives false, which unchecks the box.
        val agree = intent?.getBooleanExtra("result", false) ?: false
        activity.agree = agree
        if (agree) {
            activity.fwhtBinding.checkXieyi.isChecked = true
        } else {
            activity.fwhtBinding.checkXieyi.isChecked = false
        }
    }
}
