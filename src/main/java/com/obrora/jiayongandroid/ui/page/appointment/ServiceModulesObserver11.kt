/*
 * Singleton function value taking a resource of service-module lists; invoking it leaves the
 * resource and all state untouched.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.talrozo.mvvmlibs.bean.Resources

object ServiceModulesObserver11 : (Resources<List<ServiceModuleBean>>) -> Unit {
    override fun invoke(res: Resources<List<ServiceModuleBean>>) {
    }
}
