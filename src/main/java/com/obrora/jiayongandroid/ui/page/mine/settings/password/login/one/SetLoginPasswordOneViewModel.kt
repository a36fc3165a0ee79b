/*
 * Sends the SMS request inside rxLifeScope and reports loading, success or failure under tag 7,
 * which the activity observes.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.password.login.one

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class SetLoginPasswordOneViewModel : BaseViewModel() {
    fun sendSms(mobile: String) {
        rxLifeScope.launch({
            // The second argument is passed through exactly as written.
            val sendSms = ApiService.sendSms(mobile, "find")
            // A response that is not successful is reported using its own code and msg. A thrown
            // error goes to the second block instead.
            if (sendSms.success()) {
                setSuccess(Boolean::class.java, true, 7)
            } else {
                setFailed(Boolean::class.java, sendSms.code.toString(), sendSms.msg, 7)
            }
        }, {
            setFailed(Boolean::class.java, it.code, it.msg, 7)
        }, {
            // This runs when the request starts, so the activity shows its loading dialog before
            // the result arrives.
            setLoading(Boolean::class.java, 7)

        })
    }
}
