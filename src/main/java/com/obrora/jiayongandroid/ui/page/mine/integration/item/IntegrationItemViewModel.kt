/*
 * Fetches one page of the points log and publishes the whole bean to myIntegralList while
 * reporting list success, failure or loading state for the item type.
 */
package com.obrora.jiayongandroid.ui.page.mine.integration.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.MineService
import com.obrora.jiayongandroid.data.bean.MyIntegralListBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class IntegrationItemViewModel : BaseViewModel() {

    val myIntegralList = MutableLiveData<MyIntegralListBean>()

    fun getUserIntegralLogList(p: Int, type: Int, startTime: String,status: Int) {

        // The third lambda runs before the request and reports loading; the error lambda reports
        // the error's code and msg.
        rxLifeScope.launch({
            val result = MineService.getUserIntegralLogList(p, type, startTime, status)
            // The whole bean is posted before its list, and a null data field throws at the !!
            // before either is posted.
            myIntegralList.value = result.data!!
            setListSuccess(MyIntegralListBean.MyIntegralBean::class.java, result.data!!.list)
        }, {
            setListFailed(MyIntegralListBean.MyIntegralBean::class.java, it.code, it.msg)
        }, {
            setListLoading(MyIntegralListBean.MyIntegralBean::class.java)
        })

    }

}
