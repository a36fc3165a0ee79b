/*
 * Requests payment parameters for an order and publishes the outcome as state keyed by the bean
 * class, so WechatPayBean and AliPayBean observers can tell the two flows apart. Each method
 * passes rxLifeScope.launch three blocks: the request, the error handler and a start block that
 * marks loading first.
 */
package com.obrora.jiayongandroid.ui.page.payorder

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.AliPayBean
import com.obrora.jiayongandroid.data.bean.WechatPayBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class PayOrderViewModel : BaseViewModel() {
    fun wxPay(id: Int, type: Int) {
        rxLifeScope.launch({
            val result = ApiService.wxPay(id, type)
            // A null data makes !! throw inside the request block, and that exception goes to the
            // error block like any network failure.
            setSuccess(WechatPayBean::class.java, result.data!!)
        }, {
            // code and msg are extension properties on the thrown error, read inside run so they
            // resolve against it.
            it.run { setFailed(WechatPayBean::class.java, code, msg) }
        }, {
            setLoading(WechatPayBean::class.java)
        })
    }

    fun aliPay(id: Int, type: Int) {
        rxLifeScope.launch({
            val result = ApiService.aliPay(id, type)
            setSuccess(AliPayBean::class.java, result.data!!)
        }, {
            it.run { setFailed(AliPayBean::class.java, code, msg) }
        }, {
            setLoading(AliPayBean::class.java)
        })
    }
}
