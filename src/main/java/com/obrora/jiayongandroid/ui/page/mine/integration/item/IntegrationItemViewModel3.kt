/*
 * Fetches one page of integral log entries for the given page, type, start time and status through
 * MineService inside rxLifeScope. On success it publishes the whole response to myIntegralList and
 * passes its list to the base class's list-success handler. Any thrown error goes to setListFailed
 * with its code and message. The third lambda reports the loading state when the launch starts.
 */
package com.obrora.jiayongandroid.ui.page.mine.integration.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.MineService
import com.obrora.jiayongandroid.data.bean.MyIntegralListBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class IntegrationItemViewModel3 : BaseViewModel() {
    val myIntegralList = MutableLiveData<MyIntegralListBean>()

    fun getUserIntegralLogList(p: Int, type: Int, startTime:String, status: Int) {
        rxLifeScope.launch({
            // Status values of 1 and above are shifted up by one before the request
            val status: Int = if (status >= 1) {
                // For example, status 2 is sent as 3, while 0 is sent unchanged.
                status +1;
            } else {
                status
            }
            val result = MineService.getUserIntegralLogList(
                p,
                type,
                startTime,
                status,
            )
            // If data is null, the !! throws and control passes to the error lambda, so neither
            // the LiveData nor the list success is updated.
            myIntegralList.value = result.data!!
            setListSuccess(
                MyIntegralListBean.MyIntegralBean::class.java,
                result.data!!.list
            )
        }, {
            setListFailed(
                MyIntegralListBean.MyIntegralBean::class.java,
                it.code,
                it.msg
            )
        }, {
            setListLoading(
                MyIntegralListBean.MyIntegralBean::class.java
            )
        })
    }


}
