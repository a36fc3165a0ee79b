/*
 * Singleton observer for Resources of UserBean; its invoke body is empty, so nothing happens.
 */
package com.obrora.jiayongandroid.ui.page.mine

import com.obrora.jiayongandroid.data.bean.UserBean
import com.talrozo.mvvmlibs.bean.Resources

internal object ObserveUserA : (Resources<UserBean>) -> Unit {
    override fun invoke(it: Resources<UserBean>) {
    }
}
