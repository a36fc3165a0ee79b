/*
 * Issues the list and delete requests for the fragment inside rxLifeScope. List outcomes are
 * published through setListLoading, setListSuccess and setListFailed, keyed by
 * BZJinBean::class.java, which the fragment's observeList reads. Delete outcomes go through
 * deleteUserBaiData.
 */
package com.obrora.jiayongandroid.ui.page.mine.baozhengjin.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel

class BaozhengjinInfoItemViewModel : BaseViewModel() {


    fun getBZJinList(
        type: Int,
        p: Int,
        pay_time: String
    ) {
        // The third lambda runs before the request and posts the loading state; the second
        // receives any thrown error and forwards its code and message.
        rxLifeScope.launch({

            val result = ApiService.getUserBZJinList(
                type,
                p,
                pay_time
            )

            setListSuccess(BZJinBean::class.java, result.data!!)

        }, {
            setListFailed(BZJinBean::class.java, it.getCode(), it.getMsg())
        }, {
            setListLoading(BZJinBean::class.java)
        })
    }


    /**
     * Success carries the deleted row's adapter position rather than any server data.
     */
    val deleteUserBaiData = MutableLiveData<StateData<Int>>()
    fun deleteUserBailLog(id: Int, position: Int) {
        rxLifeScope.launch({
            ApiService.deleteUserBailLog(id)
            deleteUserBaiData.value = StateData.Success(position)
        }, {
            deleteUserBaiData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            deleteUserBaiData.value = StateData.Loading
        })
    }


}
