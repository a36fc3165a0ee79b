package com.obrora.jiayongandroid.ui.page.order.issue.info

import androidx.lifecycle.viewModelScope
import com.obrora.jiayongandroid.data.ProductService
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import kotlinx.coroutines.launch

fun IssueOrderInfoViewModel.getUserOrderInfoRequest(vararg params: Pair<String, Any>){
    viewModelScope.launch {
        val result = ProductService.getUserOrderInfo( *params)
        // If data is null, this throws inside the coroutine and setSuccess never runs.
        setSuccess(OrderDetailsBean::class.java, result.data!!)
    }
}
