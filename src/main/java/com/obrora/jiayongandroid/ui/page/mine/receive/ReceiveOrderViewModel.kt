/*
 * Fetches two counts in coroutines tied to the view model's rxLifeScope. Each launch passes three
 * lambdas: the request body, an error handler and a start block that publishes a loading state
 * first. The message count reports through the base class's setLoading, setSuccess and setFailed,
 * keyed by UserMessageCountBean. The order count is posted to getOrderNumData as StateData.
 */
package com.obrora.jiayongandroid.ui.page.mine.receive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.OrderNumBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ReceiveOrderViewModel : BaseViewModel() {

    val getOrderNumData = MutableLiveData<StateData<OrderNumBean>>()

    fun getUserMessageCount() {
        rxLifeScope.launch(
            {
                val result = ApiService.getUserMessageCount()
                // A null data field throws here, so that case ends in the error lambda as a
                // failure, not as a success.
                setSuccess(UserMessageCountBean::class.java, result.data!!)
            },
            { e ->
                setFailed(UserMessageCountBean::class.java, e.code, e.msg)
            },
            {
                setLoading(UserMessageCountBean::class.java)
            }
        )
    }

    fun getOrderNum(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Each pair becomes a form field; if a key repeats, toMap keeps the last value.
            val data = RxHttp.postForm("Product/userTaskCount")
                .addAll(params.toMap())
                .toParser(OrderNumParser())
                .await()
            getOrderNumData.value = StateData.Success(data)
        }, {
            getOrderNumData.value = StateData.Error(it.code, it.msg)
        }, {
            getOrderNumData.value = StateData.Loading
        })
    }
}
