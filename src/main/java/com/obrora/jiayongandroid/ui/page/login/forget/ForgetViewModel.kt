/*
 * Drives password recovery: sendSms requests a verification SMS for the mobile number, and forget
 * submits the new password with that code. Each runs in rxLifeScope and reports loading, success
 * or failure through BaseViewModel state, tagged 4 for SMS and 5 for reset.
 */
package com.obrora.jiayongandroid.ui.page.login.forget

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class ForgetViewModel : BaseViewModel() {

    /**
     * 发送短信
     * @param mobile String
     */
    fun sendSms(mobile: String) {
        // launch gets the request body, an error handler and a start block that posts loading.
        rxLifeScope.launch({
            val response = ApiService.sendSms(mobile, "find")
            if (response.success()) {
                setSuccess(Boolean::class.java, true, 4)
            } else {
                // A failed response's numeric code becomes a string, matching the string code
                // passed for thrown errors.
                setFailed(Boolean::class.java, response.code.toString(), response.msg, 4)
            }
        }, {
            setFailed(Boolean::class.java, it.code, it.msg, 4)
        }, {
            setLoading(Boolean::class.java, 4)
        })
    }

    /**
     * 找回密码
     * @param mobile String
     * @param password String
     * @param code String
     */
    fun forget(mobile: String, password: String, code: String) {
        // Same flow as sendSms, reported under tag 5.
        rxLifeScope.launch({
            val response = ApiService.forgetPassword(mobile, password, code)
            if (response.success()) {
                setSuccess(Boolean::class.java, true, 5)
            } else {
                setFailed(Boolean::class.java, response.code.toString(), response.msg, 5)
            }
        }, {
            setFailed(Boolean::class.java, it.code, it.msg, 5)
        }, {
            setLoading(Boolean::class.java, 5)
        })
    }

}
