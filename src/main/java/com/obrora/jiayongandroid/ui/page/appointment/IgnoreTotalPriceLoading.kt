/*
 * A function object that takes a ServiceTotalPriceBean resource and ignores it, changing no state.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.data.bean.ServiceTotalPriceBean
import com.talrozo.mvvmlibs.bean.Resources

object IgnoreTotalPriceLoading : (Resources<ServiceTotalPriceBean>) -> Unit {
    override fun invoke(it: Resources<ServiceTotalPriceBean>) {
    }
}
