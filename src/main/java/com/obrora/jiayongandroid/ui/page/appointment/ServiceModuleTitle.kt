/*
 * Returns a service module's title, usable as a (ServiceModuleBean) -> CharSequence function
 * value.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.data.bean.ServiceModuleBean

object ServiceModuleTitle : (ServiceModuleBean) -> CharSequence {
    override fun invoke(it: ServiceModuleBean): CharSequence {
        return it.title
    }
}
