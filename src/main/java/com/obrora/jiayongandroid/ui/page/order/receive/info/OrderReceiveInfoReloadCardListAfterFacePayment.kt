/*
 * Handles the result returned by the face payment screen. The user's card list is reloaded through
 * vm.getUserCardList() only when all three conditions hold: the result code is RESULT_OK, data is
 * non-null, and data carries a "bool" extra set to true. Any other result, including a cancelled
 * one or one missing that extra, leaves the card list untouched.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import android.app.Activity
import android.content.Intent

class OrderReceiveInfoReloadCardListAfterFacePayment internal constructor(
    private val activity: OrderReceiveInfoActivity
) : Function2<Int, Intent?, Unit> {

    override fun invoke(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("bool")) {
                if (data.getBooleanExtra("bool", false)) {
                    activity.vm.getUserCardList()
                }
            }
        }
    }

}
