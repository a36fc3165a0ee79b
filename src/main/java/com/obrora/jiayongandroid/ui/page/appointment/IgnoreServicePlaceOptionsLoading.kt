/*
 * A function object that takes a resource holding a ServiceModuleBean list and ignores it
 * entirely.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.talrozo.mvvmlibs.bean.Resources

object IgnoreServicePlaceOptionsLoading: (Resources<List<ServiceModuleBean>>) -> Unit {
    override fun invoke(it: Resources<List<ServiceModuleBean>>) {

    }
}
