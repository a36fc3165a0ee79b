/*
 * Maps a module value to its title converted by toString(). The override narrows the declared
 * CharSequence result to String.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.OrderDetailsBean

object OrderReceiveInfoModuleValueTitleText : Function1<OrderDetailsBean.ModuleValueList.ModuleValue, CharSequence> {

    override fun invoke(it: OrderDetailsBean.ModuleValueList.ModuleValue): String {
        return it.title.toString()
    }

}
