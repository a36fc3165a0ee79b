/*
 * Loads the system-message list and the user's message counts, each reporting its state in a
 * different way. The list request goes through ApiService and reports through BaseViewModel's
 * setters, keyed by MessageBean. The count request posts to User/getUserMessageCount and publishes
 * StateData on getUserMessageCountData. Both run in rxLifeScope, where the third lambda runs first
 * and sets Loading before the request.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.MessageBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SettingsSystemMessageViewModel : BaseViewModel() {
    val getUserMessageCountData = MutableLiveData<StateData<UserMessageCountBean>>()
    fun getMessageInfoList(params: Map<String, Any?>) {
        rxLifeScope.launch({
            // If data is null, this throws, so the error lambda reports a failure instead of
            // success.
            val data = ApiService.getMessageInfoList(params).data!!
            setSuccess(MessageBean::class.java, data)
        }, {
            setFailed(MessageBean::class.java, it.getCode(), it.getMsg())
        }, {
            setLoading(MessageBean::class.java)
        })
    }

    fun getUserMessageCount(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // params.toMap() keeps the last value for a repeated key, so ("type" to 1, "type" to
            // 2) posts type=2.
            val code = RxHttp.postForm("User/getUserMessageCount")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<UserMessageCountBean>() {}).await()
            getUserMessageCountData.value = StateData.Success(code)
        }, {
            getUserMessageCountData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            getUserMessageCountData.value = StateData.Loading
        })
    }
}
