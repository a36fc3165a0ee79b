/*
 * Formats one module value as title, quantity, unit and formatted money in yuan. For example,
 * title A, num 2, unit h gives "A x 2 h x ", then the formatted money, then 元.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.util.ext.toFormat

object ModuleValueDetailText : (OrderDetailsBean.ModuleValueList.ModuleValue) -> CharSequence {
    override fun invoke(it: OrderDetailsBean.ModuleValueList.ModuleValue): CharSequence {
        return "${it.title} x ${it.num} ${it.unit} x ${it.money.toFormat()}元"
    }
}
