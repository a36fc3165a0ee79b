/*
 * Singleton observer for Resources of UserCertificateCountBean; invoking it does not read the
 * wrapper or its counts and changes no state.
 */
package com.obrora.jiayongandroid.ui.page.mine

import com.obrora.jiayongandroid.data.bean.UserCertificateCountBean
import com.talrozo.mvvmlibs.bean.Resources

internal object ObserveUserCertificateCountA : (Resources<UserCertificateCountBean>) -> Unit {
    override fun invoke(it: Resources<UserCertificateCountBean>) {
    }
}
