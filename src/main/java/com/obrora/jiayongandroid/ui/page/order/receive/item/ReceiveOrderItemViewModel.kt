/*
 * Fetches the receive-order list and deletes service orders through ApiService in rxLifeScope
 * coroutines. List results go to BaseViewModel's list-state setters keyed by MyOrderBean, and each
 * delete posts its state to one LiveData.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.MyOrderBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel

class ReceiveOrderItemViewModel : BaseViewModel() {

    /**
     * One instance serves every delete call, so observers see only the latest delete's state.
     */
    val serviceDeleteServiceOrder = MutableLiveData<StateData<Int>>()

    fun getOrderReceiveList(map: Map<String, Any>) {
        rxLifeScope.launch({
            val result = ApiService.getOrderReceiveList(map)
            // A null data field throws here and reaches the error lambda.
            setListSuccess(MyOrderBean::class.java, result.data!!)
        }, {
            setListFailed(MyOrderBean::class.java, it.code, it.msg)
        }, { setListLoading(MyOrderBean::class.java) })
    }


    fun serviceDeleteServiceOrder(id: String, position: Int) {
        rxLifeScope.launch({
            ApiService.serviceDeleteServiceOrder(id)
            // The response body is ignored; success reports the deleted item's position
            serviceDeleteServiceOrder.value = StateData.Success(position)
        }, {
            serviceDeleteServiceOrder.value = StateData.Error(it.code, it.msg)
        }, {
            // This lambda runs before the request starts, so Loading comes before Success or
            // Error.
            serviceDeleteServiceOrder.value = StateData.Loading
        })
    }

}
