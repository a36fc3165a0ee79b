/*
 * Places a new face verification order whose amount and pay type come from the stored user's
 * card_result and the activity's idauthPayInfoList.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import com.obrora.jiayongandroid.util.AccountUtils

internal class FaceVerifyRetryAction(private val activity: IdAuthActivity) : () -> Unit {
    override fun invoke() {
        val user = AccountUtils.getUser()
        val actionPayLevel: Double
        val payType: Int
        // With card_result 1 and money 10.0 and 5.0, this sends 15.0 and type 1; any other value,
        // or no user, sends 10.0 and type 2, so the first case needs two list entries.
        if (user != null && user.card_result == 1) {
            actionPayLevel =
                (activity.idauthPayInfoList[0].money + activity.idauthPayInfoList[1].money)
            payType = 1
        } else {
            actionPayLevel = activity.idauthPayInfoList[0].money
            payType = 2
        }
        activity.vm.putFaceOrder(actionPayLevel, payType)
    }
}
