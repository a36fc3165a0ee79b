/*
 * A function object that takes a ServicePriceBean resource and ignores it, changing no state.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.data.bean.ServicePriceBean
import com.talrozo.mvvmlibs.bean.Resources

object IgnoreServicePriceLoading : (Resources<ServicePriceBean>) -> Unit {
    override fun invoke(it: Resources<ServicePriceBean>) {
    }
}
