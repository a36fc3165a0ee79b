/*
 * Fetches order details through ProductService.getUserOrderInfo inside rxLifeScope and publishes
 * them under OrderDetailsBean, or publishes the error's code and msg.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ProductService
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg

fun IssueOrderInfoViewModel.getUserOrderInfoRequest(vararg params: Pair<String, Any>){
    rxLifeScope.launch({
        val result = ProductService.getUserOrderInfo( *params)
        // If data is null, the !! throws inside the launch block, so the failure callback runs
        // instead.
        setSuccess(OrderDetailsBean::class.java, result.data!!)
    }, {
        setFailed(OrderDetailsBean::class.java, it.code, it.msg)
    })
}
