/*
 * Runs the two network calls for phone verification and reports their states to the activity.
 * sendSms reports through the base class's typed state with sid 11, while checkCode writes
 * Loading, Success or Error into checkCodeData. Each launch sets loading at start, then success or
 * error.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.mobile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.base.toResponseCode
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.wrapper.param.RxHttp

class WithdrawCashMobileViewModel : BaseViewModel() {

    val checkCodeData: MutableLiveData<StateData<Boolean>> = MutableLiveData()

    fun sendSms(mobile: String) {
        rxLifeScope.launch({
            val response = ApiService.sendSms(mobile, "payPassword")

            // A completed request with a failed body is reported as a failure, with the response
            // code converted to a string, just like a thrown error.
            if (response.success()) {
                setSuccess(Boolean::class.java, true, sid = 11)
            } else {
                setFailed(Boolean::class.java, response.code.toString(), response.msg, sid = 11)
            }
        }, {
            // Exceptions from the request land here, carrying their own code and message.
            setFailed(Boolean::class.java, it.code, it.msg, sid = 11)
        }, {
            setLoading(Boolean::class.java, sid = 11)
        })
    }

    fun checkCode(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // The pairs become form fields, and duplicate keys keep the last value. The response
            // body is discarded: reaching the next line counts as a passed check, and anything
            // await throws goes to the error lambda.
            RxHttp.postForm("User/checkCode")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            checkCodeData.value = StateData.Success(true)
        }, {
            checkCodeData.value = StateData.Error(it.code, it.msg)
        }, {
            checkCodeData.value = StateData.Loading
        })
    }
}
