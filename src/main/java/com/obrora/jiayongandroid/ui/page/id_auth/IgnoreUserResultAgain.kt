/*
 * Another no-op callback for Resources<UserBean> results, behaving exactly like IgnoreUserResult.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import com.obrora.jiayongandroid.data.bean.UserBean
import com.talrozo.mvvmlibs.bean.Resources

internal object IgnoreUserResultAgain : (Resources<UserBean>) -> Unit {
    override fun invoke(it: Resources<UserBean>) {

    }
}
