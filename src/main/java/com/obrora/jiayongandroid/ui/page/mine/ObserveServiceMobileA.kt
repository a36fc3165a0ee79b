/*
 * Singleton observer for a Resources wrapper of ServiceMobileBean; invoking it reads nothing from
 * the wrapper and changes no state.
 */
package com.obrora.jiayongandroid.ui.page.mine

import com.obrora.jiayongandroid.data.bean.ServiceMobileBean
import com.talrozo.mvvmlibs.bean.Resources

internal object ObserveServiceMobileA : (Resources<ServiceMobileBean>) -> Unit {
    override fun invoke(it: Resources<ServiceMobileBean>) {
    }
}
