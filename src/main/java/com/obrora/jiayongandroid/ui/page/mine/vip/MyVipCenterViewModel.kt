/*
 * Backs the VIP center with two requests run in rxLifeScope. User info goes through the base
 * class's class-keyed setters. The unread message count goes into its own LiveData as StateData
 * loading, success or error values.
 */
package com.obrora.jiayongandroid.ui.page.mine.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyVipCenterViewModel : BaseViewModel() {

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        rxLifeScope.launch({
            val result = ApiService.getUserInfo()
            setSuccess(UserBean::class.java, result.data!!)
        }, {
            setFailed(UserBean::class.java, it.code, it.msg)
        }, {
            setLoading(UserBean::class.java)
        })
    }


    /**
     * The screen observes message-count state here, not through the base class's keyed state.
     */
    val getUserMessageCountData = MutableLiveData<StateData<UserMessageCountBean>>()

    fun getUserMessageCount(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Posts the pairs as form fields and parses the body into UserMessageCountBean. If a
            // key repeats, toMap keeps the last value.
            getUserMessageCountData.value = StateData.Success(
                RxHttp.postForm("User/getUserMessageCount")
                    .addAll(params.toMap())
                    .toParser(object : ResponseAnyParser<UserMessageCountBean>() {})
                    .await()
            )
        }, {
            getUserMessageCountData.value = StateData.Error(it.code, it.msg)
        }, {
            getUserMessageCountData.value = StateData.Loading
        })
    }
}
