/*
 * Uses a module value's title, converted with toString, as the display text for that item.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.data.bean.OrderDetailsBean

object IssueOrderInfoSetupDataModuleTitle : (OrderDetailsBean.ModuleValueList.ModuleValue) -> CharSequence {
    override fun invoke(it: OrderDetailsBean.ModuleValueList.ModuleValue): CharSequence {
        return it.title.toString()
    }
}
