/*
 * Labels a module value by its title, adding " x num" only when num is above zero. For example,
 * num 3 gives "A  x 3" with two spaces, and num 0 gives "A " with a trailing space.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.OrderDetailsBean

object OrderReceiveInfoModuleValueTitleCountText : Function1<OrderDetailsBean.ModuleValueList.ModuleValue, CharSequence> {

    override fun invoke(it: OrderDetailsBean.ModuleValueList.ModuleValue): String {
        return "${it.title} ${if (it.num > 0) " x ${it.num}" else ""}"
    }

}
