/*
 * Labels a module value by its title, adding the count only when it is positive.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import com.obrora.jiayongandroid.data.bean.OrderDetailsBean

internal object ModuleNameMapper : (OrderDetailsBean.ModuleValueList.ModuleValue) -> CharSequence {
    override fun invoke(moduleValue: OrderDetailsBean.ModuleValueList.ModuleValue): CharSequence {
        // Title A with num 2 gives "A  x 2" with two spaces; num 0 gives "A ".
        return "${moduleValue.title} ${if (moduleValue.num>0) " x ${moduleValue.num}" else ""}"
    }

}
