/*
 * Sends a cancel-employer-order call inside rxLifeScope and reports success or failure to the view
 * model, both keyed by Any.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ProductService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg

fun IssueOrderInfoViewModel.cancelEmployerOrder2Request(vararg params: Pair<String, Any>){
    rxLifeScope.launch({
        val result = ProductService.cancelEmployerOrder( *params)
        setSuccess(Any::class.java, result)
    }, {
        // The code and msg values are read from the thrown error through extensions in the net
        // package.
        setFailed(Any::class.java, it.code, it.msg)
    })
}
