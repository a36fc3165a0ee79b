/*
 * Builds a label from a module value's title and appends the quantity only when it is positive.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.data.bean.OrderDetailsBean

object ModuleValueTitleText : (OrderDetailsBean.ModuleValueList.ModuleValue) -> CharSequence {
    override fun invoke(it: OrderDetailsBean.ModuleValueList.ModuleValue): CharSequence {
        // For num 3 the result is "title  x 3", with two spaces. For num 0 or less, it is "title "
        // with a trailing space.
        val num = (if (it.num > 0) " x ${it.num}" else "")
        return "${it.title} $num"
    }
}
