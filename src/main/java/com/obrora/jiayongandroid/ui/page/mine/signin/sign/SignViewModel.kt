/*
 * Drives the sign-in page: one call loads the user's sign-in info and another performs the
 * sign-in. Each reports loading, success or failure through the base view model's setters, keyed
 * by the result class.
 */
package com.obrora.jiayongandroid.ui.page.mine.signin.sign

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.SignInfoBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class SignViewModel : BaseViewModel() {

    /**
     * Spreads the key/value pairs into an array for the request. A null data field throws at the
     * !! and goes to the error lambda instead of success.
     */
    fun getUserSignInfo(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val result = ApiService.getUserSign(arrayOf(*params))
            setSuccess(SignInfoBean::class.java, result.data!!)
        }, {
            setFailed(SignInfoBean::class.java, it.code, it.msg)
        }, {
            setLoading(SignInfoBean::class.java)
        })
    }

    fun userSign() {
        rxLifeScope.launch({
            val result = com.obrora.jiayongandroid.data.ApiService.userSign()
            // Int::class.java is the state key, so observers of the sign-in result must listen
            // under Int.
            setSuccess(Int::class.java, result.data!!)
        }, {
            setFailed(Int::class.java, it.code, it.msg)
        }, {
            setLoading(Int::class.java)
        })
    }
}
