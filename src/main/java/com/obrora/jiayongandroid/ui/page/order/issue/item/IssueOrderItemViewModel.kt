/*
 * Loads a page of published orders and deletes one entry, reporting progress through the base view
 * model's list state and a LiveData stream. Each action runs in rxLifeScope, where the lambdas
 * handle the body, failures and a start step that posts loading.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.MyOrderBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel

class IssueOrderItemViewModel : BaseViewModel() {

    //删除发布信息的返回
    val deleteOrderIssueData: MutableLiveData<StateData<Int>> = MutableLiveData()

    /**
     * 获取发布信息列表
     */
    fun getOrderIssueList(p: Int, status: Int) {
        rxLifeScope.launch({
            // A null data field throws here, so the failure lambda reports it instead of a
            // success.
            val data = ApiService.getOrderIssueList(p, status).data!!
            setListSuccess(MyOrderBean::class.java, data)
        }, {
            setListFailed(MyOrderBean::class.java, it.code, it.msg)
        }, { setListLoading (MyOrderBean::class.java)})
    }


    /**
     * 删除发布信息
     */
    fun getOrderIssueDelList(id: String, position: Int) {
        rxLifeScope.launch({
           val data = ApiService.getOrderIssueDelList(id)
            // Success carries the caller's list position, so the page can remove that row.
            deleteOrderIssueData.value = StateData.Success(position)
        }, {
            deleteOrderIssueData.value = StateData.Error(it.code, it.msg)
        }, {
            deleteOrderIssueData.value = StateData.Loading
        })
    }
}
