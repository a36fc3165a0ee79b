package com.obrora.jiayongandroid.ui.page.order.issue.info

import androidx.lifecycle.viewModelScope
import com.obrora.jiayongandroid.data.ProductService
import kotlinx.coroutines.launch

fun IssueOrderInfoViewModel.cancelEmployerOrderRequest(vararg params: Pair<String, Any>){
    viewModelScope.launch {
        val result = ProductService.cancelEmployerOrder( *params)
        // Published under Any::class.java, so observers must listen for Any.
        setSuccess(Any::class.java, result)
    }
}
