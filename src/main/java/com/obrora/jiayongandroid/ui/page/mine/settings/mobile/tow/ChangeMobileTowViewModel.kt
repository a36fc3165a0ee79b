/*
 * Performs the screen's two network calls, each launched in rxLifeScope with an onStart that
 * reports loading and an onError that reports failure. sendSms reports through the base class's
 * setLoading, setSuccess and setFailed for Boolean with tag 1. editUserMobile instead publishes
 * StateData values on editUserMobileData, which the activity observes directly.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.mobile.tow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.base.toResponseCode
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.wrapper.param.RxHttp

class ChangeMobileTowViewModel : BaseViewModel() {
    val editUserMobileData = MutableLiveData<StateData<Boolean>>()
    fun sendSms(mobile: String) {
        rxLifeScope.launch(
            {
                // Success depends only on result.success(). On failure the numeric code is
                // converted to a string for setFailed.
                val result = ApiService.sendSms(mobile, "register")
                if (result.success())
                    setSuccess(Boolean::class.java, true, 1)
                else
                    setFailed(Boolean::class.java, result.code.toString(), result.msg, 1)
            },
            onError = {
                setFailed(Boolean::class.java, it.code, it.msg, 1)
            },
            onStart = {
                setLoading(Boolean::class.java, 1)
            }
        )
    }

    fun editUserMobile(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                // The pairs are sent as form fields; toMap keeps the last value when a key
                // repeats.
                RxHttp.postForm("User/editUserMobile")
                    .addAll(params.toMap())
                    .toResponseCode<Any>()
                    .await()
                // Success is set only after await returns. The response body is ignored, and
                // anything thrown goes to onError.
                editUserMobileData.value = StateData.Success(true)
            },
            onError = {
                editUserMobileData.value = StateData.Error(it.code, it.msg)
            },
            onStart = {
                editUserMobileData.value = StateData.Loading
            }
        )
    }
}
