/*
 * A function object that takes a ServicePriceBean2 resource and does nothing with it.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.data.bean.ServicePriceBean2
import com.talrozo.mvvmlibs.bean.Resources

object IgnoreAddressPriceLoading : (Resources<ServicePriceBean2>) -> Unit {
    override fun invoke(it: Resources<ServicePriceBean2>) {
    }
}
