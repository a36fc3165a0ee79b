/*
 * Runs the two splash requests in a lifecycle-bound scope and posts each outcome keyed by result
 * class. Each request posts loading first, then either success with the response data or failure
 * with its code and message. The service-age success also carries the tag 10, which matches the
 * String observer in SplashActivity.
 */
package com.obrora.jiayongandroid.ui.page.splash

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.LaunchBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class SplashViewModel : BaseViewModel() {

    fun getLaunch() {
        rxLifeScope.launch({
            val model = ApiService.getLaunch()
            // data!! throws when the response's data is null, so no success is posted in that
            // case.
            setSuccess(LaunchBean::class.java, model.data!!)
        }, {
            setFailed(LaunchBean::class.java, it.code, it.msg)
        }, {
            setLoading(LaunchBean::class.java)
        })
    }

    fun getServiceAge() {
        rxLifeScope.launch({
            val model = ApiService.getServiceAge()
            setSuccess(String::class.java, model.data!!, 10)
        }, {
            setFailed(String::class.java, it.code, it.msg)
        }, {
            setLoading(String::class.java)
        })
    }

}
