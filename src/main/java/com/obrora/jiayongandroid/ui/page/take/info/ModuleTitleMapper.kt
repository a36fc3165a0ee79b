/*
 * Labels a module value with its title alone, with no count or price.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import com.obrora.jiayongandroid.data.bean.OrderDetailsBean

internal object ModuleTitleMapper : (OrderDetailsBean.ModuleValueList.ModuleValue) -> CharSequence {
    override fun invoke(moduleValue: OrderDetailsBean.ModuleValueList.ModuleValue): CharSequence {
        return moduleValue.title.toString()
    }

}
