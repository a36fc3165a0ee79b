/*
 * Fetches the user's message count and reports loading, success or failure to BaseViewModel,
 * always keyed by the UserMessageCountBean class.
 */
package com.obrora.jiayongandroid.ui.page.order

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class OrderViewModel : BaseViewModel() {

    fun getUserMessageCount() {
        rxLifeScope.launch({
            val result = ApiService.getUserMessageCount()
            // data!! throws NullPointerException when the response has no data, so a null payload
            // never reaches setSuccess.
            setSuccess(UserMessageCountBean::class.java,result.data!!)
        }, {
            setFailed(UserMessageCountBean::class.java, it.code, it.msg)
        }, {
            setLoading(UserMessageCountBean::class.java)
        })

    }

}
