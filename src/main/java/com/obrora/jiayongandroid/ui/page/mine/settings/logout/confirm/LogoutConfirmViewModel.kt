/*
 * Asks the server whether the current account may be cancelled and publishes each stage through
 * logoutData. The launch reports Loading when it starts. It then posts the given pairs as a form
 * to User/logoutVerify and parses the reply into a LogoutBean. A successful reply becomes Success;
 * any thrown error becomes Error with its code and message.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.logout.confirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.bean.LogoutBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LogoutConfirmViewModel : BaseViewModel() {

    val logoutData: MutableLiveData<StateData<LogoutBean>> = MutableLiveData()

    /**
     * Pairs become a map, so a repeated key keeps only its last value. An empty call sends no
     * fields.
     */
    fun logout(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val s = RxHttp.postForm("User/logoutVerify")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<LogoutBean>() {})
                .await()
            logoutData.value = StateData.Success(s)
        }, onError = {
            logoutData.value = StateData.Error(it.getCode(), it.getMsg())
        }, onStart = {
            logoutData.value = StateData.Loading
        })
    }

}
