/*
 * Sends an invitation code to bind a superior and publishes the outcome as a Boolean state that
 * InputCodeActivity observes.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.code

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class InputCodeViewModel : BaseViewModel() {
    fun bindingSuperiors(invitationCode: String) {
        rxLifeScope.launch({
            val response = ApiService.bindingSuperiors(invitationCode)
            if (response.success()) {
                setSuccess(Boolean::class.java, true)
            } else {
                // A reply that arrives without success still counts as a failure, with the
                // server's numeric code turned into text; thrown errors go to the lambda below.
                setFailed(Boolean::class.java, response.code.toString(), response.msg)
            }
        }, {
            setFailed(Boolean::class.java, it.code, it.msg)
        }, {
            setLoading(Boolean::class.java)
        })
    }
}
