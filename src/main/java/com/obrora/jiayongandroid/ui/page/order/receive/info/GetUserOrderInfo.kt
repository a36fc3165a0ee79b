/*
 * Loads order details through ProductService, spreading params as varargs, and passes the non-null
 * data to setSuccess keyed by OrderDetailsBean.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.ProductService
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean

suspend fun OrderReceiveInfoViewModel.getUserOrderInfo(params: Array<Pair<String, Any>>) {
    val result = ProductService.getUserOrderInfo(*params)
    setSuccess(OrderDetailsBean::class.java, result.data!!)
}
