/*
 * Sets the stored user's card_result to 3 and saves it back; with no stored user, the !! throws.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import com.obrora.jiayongandroid.util.AccountUtils

internal object MarkCardResultDone : () -> Unit {
    override fun invoke() {
        val user = AccountUtils.getUser()
        user?.card_result = 3
        AccountUtils.saveUser(user!!)
    }
}
