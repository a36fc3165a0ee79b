/*
 * Requests sign info from the view model with the order ID and head picture of a card parse result
 * plus the user's ID, all held from construction and read when the action runs.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import com.obrora.jiayongandroid.data.bean.CardParseBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.talrozo.mvvmlibs.bean.Resources

internal class GetSignInfoAction(
    private val activity: IdAuthActivity,
    private val cardResources: Resources<CardParseBean>,
    private val user: UserBean
) : () -> Unit {
    override fun invoke() {
        activity.vm.getSignInfo(
            "orderId" to cardResources.data.orderId,
            "userId" to user.id,
            "headPic" to cardResources.data.headPic
        )
    }
}
