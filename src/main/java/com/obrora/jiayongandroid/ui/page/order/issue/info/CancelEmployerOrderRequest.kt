/*
 * Calls ProductService.cancelEmployerOrder with the spread pairs inside rxLifeScope, then
 * publishes the raw result under Any on success, or the error's code and msg on failure.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ProductService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg

fun IssueOrderInfoViewModel.cancelEmployerOrderRequest(vararg params: Pair<String, Any>){
    rxLifeScope.launch({
        val result = ProductService.cancelEmployerOrder( *params)
        setSuccess(Any::class.java, result)
    }, {
        setFailed(Any::class.java, it.code, it.msg)
    })
}
