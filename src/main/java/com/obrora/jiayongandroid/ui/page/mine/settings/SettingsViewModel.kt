/*
 * Runs the settings screen's network calls. Each method posts its key-value pairs as a form to one
 * endpoint and parses the reply with its own ResponseAnyParser subclass. The message-count and
 * version calls then publish Loading, then Success or Error, to a LiveData that the UI observes.
 * All three calls run in rxLifeScope, so they are bound to this ViewModel's lifetime.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.bean.AppVersionInfoBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SettingsViewModel : BaseViewModel() {


    /**
     * Each getUserMessageCount call sets Loading here first, then either Success with the parsed
     * bean or Error with the failure's code and msg.
     */
    val getUserMessageCountData: MutableLiveData<StateData<UserMessageCountBean>> = MutableLiveData()
    val getVersionData: MutableLiveData<StateData<AppVersionInfoBean>> = MutableLiveData()

    fun getUserMessageCount(vararg params: Pair<String, Any>) {
        // The third lambda is the start callback, so Loading is set before the request is sent.
        // The second lambda catches any failure from the request or the parsing.
        rxLifeScope.launch({
            // params.toMap keeps the last value for a repeated key, so passing "a" to 1 and "a" to
            // 2 sends a=2.
            val result = RxHttp.postForm("User/getUserMessageCount")
                .addAll(params.toMap())
                .toParser<UserMessageCountBean>(UserMessageCountParser())
                .await()
            getUserMessageCountData.value = StateData.Success(result)
        }, {

            getUserMessageCountData.value = StateData.Error(it.code, it.msg)
        }, {
            getUserMessageCountData.value = StateData.Loading
        })
    }


    fun getVersion(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("Index/getVersions")
                .addAll(params.toMap())
                .toParser<AppVersionInfoBean>(VersionParser())
                .await()
            getVersionData.value = StateData.Success(result)
        }, {

            getVersionData.value = StateData.Error(it.code, it.msg)
        }, {
            getVersionData.value = StateData.Loading
        })
    }

    fun delPushToken(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("Login/public/delPushToken")
                .addAll(params.toMap())
                .toParser<AppVersionInfoBean>(DelPushTokenParser())
                .await()

        }, {

        }, {
        })
    }


}
