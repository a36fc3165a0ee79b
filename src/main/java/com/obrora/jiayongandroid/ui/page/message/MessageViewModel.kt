/*
 * Runs the message screen's network calls in rxLifeScope coroutines and reports each one as
 * loading, success or error. The list, read-by-status and count calls report through
 * BaseViewModel's state setters, keyed by a bean class. The delete and mark-read calls instead
 * push StateData into their own LiveData, which observers get through the matching getters.
 */
package com.obrora.jiayongandroid.ui.page.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.MineService
import com.obrora.jiayongandroid.data.bean.OrderMessageBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.net.state.StateData
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponseCode

class MessageViewModel : BaseViewModel() {
    private val deleteOrderMessagesData = MutableLiveData<StateData<Int>>()
    private val userOrderMessageReadData = MutableLiveData<StateData<Boolean>>()


    fun getUserOrderMessagesList(status: Int, p: Int) {
        // rxLifeScope.launch takes the work, an error handler and a start handler; the start
        // handler runs first, so observers see loading before any result or failure.
        rxLifeScope.launch({
            val result = MineService.getUserOrderMessagesList(status, p)
            // data!! throws when the response has no data, so a missing list ends in the error
            // handler rather than as an empty list.
            setListSuccess(OrderMessageBean::class.java, result.data!!)
        }, {
            setListFailed(OrderMessageBean::class.java, it.code, it.msg)
        }, {
            setListLoading(OrderMessageBean::class.java)
        })
    }

    fun userOrderMessageRead(status: Int) {
        rxLifeScope.launch({
            val result = MineService.userOrderMessageRead(status)
            // Every state here is keyed by Any rather than a bean class, so observers must watch
            // the Any key to see this call's outcome.
            setSuccess(Any::class.java, result.data!!)
        }, {
            setFailed(Any::class.java, it.code, it.msg)
        }, {
            setLoading(Any::class.java)
        })
    }

    fun getUserMessageCount() {
        rxLifeScope.launch({
            val result = ApiService.getUserMessageCount()
            setSuccess(UserMessageCountBean::class.java, result.data!!)
        }, {
            setFailed(UserMessageCountBean::class.java, it.code, it.msg)
        }, {
            setLoading(UserMessageCountBean::class.java)
        })
    }

    fun getDeleteOrderMessagesData(): MutableLiveData<StateData<Int>> {
        return deleteOrderMessagesData
    }

    /**
     * 删除信息
     * @param params Pair<String, Any>
     * @param position Int
     */
    fun deleteOrderMessages(vararg params: Pair<String, Any>, position: Int) {
        rxLifeScope.launch({
            // When a key repeats in params, toMap keeps its last value; the response body is
            // ignored, so only success or failure reaches observers.
            RxHttp.postForm("User/deleteOrderMessages")
                .addAll(params.toMap()).toResponseCode<Any>().await()
            // Success carries the caller's position, not server data, so the observer can tell
            // which row the deletion applies to.
            deleteOrderMessagesData.value = StateData.Success(position)
        }, {
            deleteOrderMessagesData.value = StateData.Error(it.code, it.msg)
        }, {
            deleteOrderMessagesData.value = StateData.Loading
        })
    }

    fun getUserOrderMessageReadData(): MutableLiveData<StateData<Boolean>> {
        return userOrderMessageReadData
    }

    /**
     * 设置消息为已读
     * @param params Pair<String, Any>
     */
    fun orderMessagesRead(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("User/orderMessagesRead")
                .addAll(params.toMap()).toResponseCode<Any>().await()
            // Success always carries true, and a failed request posts Error instead, so false is
            // never posted.
            userOrderMessageReadData.value = StateData.Success(true)
        }, {
            userOrderMessageReadData.value = StateData.Error(it.code, it.msg)
        }, {
            userOrderMessageReadData.value = StateData.Loading
        })
    }


}
