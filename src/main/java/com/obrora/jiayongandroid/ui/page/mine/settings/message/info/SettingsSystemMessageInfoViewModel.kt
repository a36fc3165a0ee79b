/*
 * Fetches the details of one system notice by posting the given pairs as form fields to
 * User/sysMessagesInfo and parsing the reply as SystemNoticeInfoBean. Observers of
 * getSysmessageInfoData see Loading first. They then see either Success with the parsed bean or
 * Error with the code and message taken from the throwable.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.message.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.bean.SystemNoticeInfoBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SettingsSystemMessageInfoViewModel : BaseViewModel() {

    val getSysmessageInfoData = MutableLiveData<StateData<SystemNoticeInfoBean>>()
    fun getSysmessageInfo(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // Repeated keys collapse in toMap, and the last pair wins.
            val code = RxHttp.postForm("User/sysMessagesInfo")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<SystemNoticeInfoBean>() {}).await()
            getSysmessageInfoData.value = StateData.Success(code)
        }, {
            getSysmessageInfoData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            getSysmessageInfoData.value = StateData.Loading
        })
    }

}
