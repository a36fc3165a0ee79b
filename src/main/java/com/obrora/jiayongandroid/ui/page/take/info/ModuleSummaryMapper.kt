/*
 * Formats a module value as one priced line: title, count, unit, and money run through toFormat,
 * ending in 元.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.util.ext.toFormat

internal object ModuleSummaryMapper : (OrderDetailsBean.ModuleValueList.ModuleValue) -> CharSequence {
    override fun invoke(moduleValue: OrderDetailsBean.ModuleValueList.ModuleValue): CharSequence {
        // Count and unit are always included, even when num is zero.
        return "${moduleValue.title} x ${moduleValue.num} ${moduleValue.unit} x  ${moduleValue.money.toFormat()}元"
    }

}
