/*
 * Callback that sets the stored user's servant field to 2 and persists it through AccountUtils.
 */
package com.obrora.jiayongandroid.ui.page.mine

import com.obrora.jiayongandroid.util.AccountUtils

internal object UpdateUserServant : (Boolean?) -> Unit {
    override fun invoke(flag: Boolean?) {
        val user = AccountUtils.getUser()
        user?.servant = 2
        // When getUser returned null, the safe call above skips the assignment and this non-null
        // assertion throws a NullPointerException, so nothing is saved.
        AccountUtils.saveUser(user!!)
    }
}
