/*
 * Sends an entered pay password to the server for checking and reports loading, success or failure
 * to observers of Boolean results.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.old

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class WithdrawCashOldPasswordViewModel : BaseViewModel() {
    fun checkPayPassword(password: String) {
        // The third lambda reports loading as the call starts, and the second turns a thrown error
        // into a failure, so the screen sees a result whether the request succeeds or not.
        rxLifeScope.launch({
            val response = ApiService.checkPayPassword(password)
            if (response.success()) {
                setSuccess(Boolean::class.java, true)
            }else{
                // A reply that arrives but is not successful is reported with its numeric code as
                // text and its message.
                setFailed(Boolean::class.java, response.code.toString(), response.msg)
            }
        }, {
            setFailed(Boolean::class.java, it.code, it.msg)
        }, {
            setLoading(Boolean::class.java)
        })
    }
}
