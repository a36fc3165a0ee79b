package com.obrora.jiayongandroid.ui.page.order.issue.info

import androidx.lifecycle.viewModelScope
import com.obrora.jiayongandroid.data.ProductService
import kotlinx.coroutines.launch

fun IssueOrderInfoViewModel.cancelEmployerOrder2Request(vararg params: Pair<String, Any>){
    viewModelScope.launch {
        // Calls the same cancelEmployerOrder endpoint as cancelEmployerOrderRequest; only the name
        // differs.
        val result = ProductService.cancelEmployerOrder( *params)
        setSuccess(Any::class.java, result)
    }
}
