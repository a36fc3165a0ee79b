/*
 * Applies an activity result to the agreement checkbox. It reads the boolean "result" extra into
 * the activity's agree flag, then sets the checkbox icon to match.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import android.content.Intent

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.util.ext.setImageResource as setImageResourceExt

internal class AgreementResultHandler(private val activity: TakeOrderInfoActivity) : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, data: Intent?) {
        // Null data or a missing extra both leave agree false.
        activity.agree = data?.getBooleanExtra("result", false) ?: false
        if (activity.agree) {
            activity.binding.cbAgreement.setImageResourceExt(R.mipmap.icon_agreement_check_s)
        } else {
            activity.binding.cbAgreement.setImageResourceExt(R.mipmap.icon_agreement_check_n)

        }
    }

}
