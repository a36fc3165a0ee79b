/*
 * Persists the user carried in a Resources<UserBean> result through AccountUtils.saveUser, shaped
 * as a result callback.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.bean.Resources

internal object SaveUser : (Resources<UserBean>) -> Unit {
    override fun invoke(it: Resources<UserBean>) {
        AccountUtils.saveUser(it.data)
    }
}
