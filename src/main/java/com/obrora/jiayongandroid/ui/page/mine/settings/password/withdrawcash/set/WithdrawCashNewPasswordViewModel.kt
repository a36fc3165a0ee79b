/*
 * Sends a new withdrawal pay password to the server and reports loading, success or failure
 * through the base view model, all under the Boolean type key so one observer sees every state.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.set

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class WithdrawCashNewPasswordViewModel : BaseViewModel() {

    fun editPayPassword(password: String) {
        rxLifeScope.launch({
            val response = ApiService.editPayPassword(password)
            if (response.success()) {
                setSuccess(Boolean::class.java, true)
            } else {
                // Server rejections pass the numeric code as a string.
                setFailed(Boolean::class.java, response.code.toString(), response.msg)
            }
        }, {
            setFailed(Boolean::class.java, it.code, it.msg)
        }, {
            setLoading(Boolean::class.java)
        })
    }
}
