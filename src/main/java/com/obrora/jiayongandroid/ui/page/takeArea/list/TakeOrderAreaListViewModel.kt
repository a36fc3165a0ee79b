/*
 * Loads a page of the user's bill addresses and deletes single entries, each request running in
 * rxLifeScope with loading, success and failure states. The list result goes through the base
 * class's list-state setters keyed by TakeOrderAreaBean, while deletions report through their own
 * LiveData.
 */
package com.obrora.jiayongandroid.ui.page.takeArea.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.AreaService
import com.obrora.jiayongandroid.data.bean.TakeOrderAreaBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel

class TakeOrderAreaListViewModel : BaseViewModel() {

    fun getUserBillAddress(p: Int) {
        rxLifeScope.launch({
            // A null data field throws here and is reported through the error lambda instead of
            // the success state.
            setListSuccess(TakeOrderAreaBean::class.java, AreaService.getUserBillAddress(p).data!!)
        }, {
            setListFailed(TakeOrderAreaBean::class.java, it.code, it.msg)
        }, {
            setListLoading(TakeOrderAreaBean::class.java)
        })
    }

    /**
     * Goes from Loading to Success carrying the position passed in, not the server id, or to
     * Error.
     */
    val deleteUserBillAddress = MutableLiveData<StateData<Int>>()

    fun deleteUserBillAddress(id: Int, position: Int) {
        rxLifeScope.launch({
            AreaService.deleteUserBillAddress(id)
            // The list position of the removed entry is reported back on success
            deleteUserBillAddress.value = StateData.Success(position)
        }, {
            deleteUserBillAddress.value = StateData.Error(it.code, it.msg)
        }, {
            deleteUserBillAddress.value = StateData.Loading
        })
    }
}
