/*
 * Sends the password change request in a lifecycle-bound scope and reports the outcome to the
 * activity under sid 8 as loading, success or failure.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.password.login.tow

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class SetLoginPasswordTowViewModel : BaseViewModel() {
    fun editPassword(code: String, password: String, rePassword: String) {
        // The arguments are the request block, the error handler and the start callback, which
        // marks sid 8 as loading.
        rxLifeScope.launch({
            val result = ApiService.editPassword(code, password, rePassword)
            if (result.success()) {
                setSuccess<Boolean>(data = true, sid = 8)
            } else {
                // A reply that arrives without success is still reported as a failure, with the
                // server code turned into a string.
                setFailed<Boolean>(sid = 8, code = result.code.toString(), msg = result.msg)
            }
        }, {
            // An exception thrown by the request lands here instead, and its code and msg are read
            // from it.
            setFailed<Boolean>(sid = 8, code = it.code, msg = it.msg)
        }, {
            setLoading<Boolean>(sid = 8)
        })
    }
}
