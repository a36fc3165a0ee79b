/*
 * Formats one module value as title, count, unit and formatted money with a yuan suffix. For
 * example, title A, num 2 and unit h give "A x 2 h x <toFormat(money)>元".
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.util.ext.toFormat

object OrderReceiveInfoModuleValueDetailText : Function1<OrderDetailsBean.ModuleValueList.ModuleValue, CharSequence> {

    override fun invoke(it: OrderDetailsBean.ModuleValueList.ModuleValue): String {
        return "${it.title} x ${it.num} ${it.unit} x ${it.money.toFormat()}元"
    }

}
