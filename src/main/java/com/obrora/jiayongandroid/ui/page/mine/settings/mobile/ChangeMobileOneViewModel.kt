/*
 * Makes the two network calls behind the first mobile-change step and reports each outcome through
 * the base view model's state setters under a numeric key that the activity observes: 9 for
 * sending the SMS and 10 for checking the code. Each call first reports loading. It then reports
 * success with true when success() holds, or otherwise failure with the server code and message.
 * Thrown errors reach the second block with their own code and msg.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.mobile

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class ChangeMobileOneViewModel : BaseViewModel() {

    fun sendSms(mobile: String) {
        rxLifeScope.launch( {
            // The type "chang" matches the type the activity passes to checkCode.
            val response = ApiService.sendSms(mobile, "chang")
            if (response.success()) {
                setSuccess(Boolean::class.java, true, 9)
            } else {
                setFailed(Boolean::class.java, response.code.toString(), response.msg, 9)
            }
        }, {
            setFailed(Boolean::class.java, it.code, it.msg, 9)
        }, {
            setLoading(Boolean::class.java, 9)
        })


    }
    fun checkCode(mobile: String, code: String, type: String) {
        rxLifeScope.launch( {
            val response = ApiService.checkCode(mobile, code, type)
            if (response.success()) {
                setSuccess(Boolean::class.java, true, 10)
            } else {
                setFailed(Boolean::class.java, response.code.toString(), response.msg, 10)
            }
        }, {
            setFailed(Boolean::class.java, it.code, it.msg, 10)
        }, {
            setLoading(Boolean::class.java, 10)
        })


    }


}
