/*
 * Loads a page of order addresses, deletes one, or marks one as default, each in rxLifeScope with
 * three lambdas for the body, errors and loading start. List and default results go through the
 * base class's state setters keyed by class, while deletion reports through its own LiveData.
 */
package com.obrora.jiayongandroid.ui.page.orderArea.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.AreaService
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.OrderAreaBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel

class OrderAreaListViewModel : BaseViewModel() {
    val deleteUserAddress = MutableLiveData<StateData<Int>>()

    fun getOrderAreaList(p: Int) {
        rxLifeScope.launch({
            // With !!, a response without data throws, so the failure lambda reports it as a
            // failed list load.
            val data = ApiService.getOrderAreaList(p).data!!
            setListSuccess(OrderAreaBean::class.java,data)
        }, {
            setListFailed(OrderAreaBean::class.java,it.code, it.msg)
        }, {
            setListLoading(OrderAreaBean::class.java)
        })
    }

    fun deleteUserAddress(id:Int,position:Int) {
        rxLifeScope.launch({
            AreaService.deleteUserAddress(id)
            // The posted value is the row position, not the address id.
            deleteUserAddress.value = StateData.Success(position)
        }, {
            deleteUserAddress.value = StateData.Error(it.code, it.msg)
        }, {
            deleteUserAddress.value = StateData.Loading
        })
    }

    fun setDefaultAddress(id: Int){
        rxLifeScope.launch({
            val data = AreaService.setDefaultAddress(id).data!!
            setSuccess(Any::class.java,data)
        }, {
            setFailed(Any::class.java,it.code, it.msg)
        }, {
            setLoading(Any::class.java)
        })
    }
}
