/*
 * Starts payment and membership-purchase requests through ApiService and reports each one's state
 * through the base view model. Each call runs in rxLifeScope with three blocks: the third sets
 * loading, the first publishes the response data as success, and the second publishes the error's
 * code and message as failure. Results are keyed by a class, so observers tell the calls apart by
 * that key.
 */
package com.obrora.jiayongandroid.ui.page.mine.vip.viporder

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.AliPayBean
import com.obrora.jiayongandroid.data.bean.WechatPayBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.base.BaseViewModel

class VipOrderViewModel : BaseViewModel() {
    fun wxPay(id: Int, type: Int) {
        rxLifeScope.launch({
            val result = ApiService.wxPay(id,type)
            // Null data throws here, so the failure block reports it instead of success.
            setSuccess(WechatPayBean::class.java, result.data!!)
        }, {
            setFailed(WechatPayBean::class.java, it.code, it.msg)
        }, {
            setLoading(WechatPayBean::class.java)
        })
    }

    fun aliPay(id: Int, type: Int) {
        rxLifeScope.launch({
            val result = ApiService.aliPay(id,type)
            setSuccess(AliPayBean::class.java, result.data!!)
        }, {
            setFailed(AliPayBean::class.java, it.code, it.msg)
        }, {
            setLoading(AliPayBean::class.java)
        })
    }

    fun buyLevel(levelId: Int, duration: Int, money: String) {
        rxLifeScope.launch({
            // Needs a logged-in user; a null user throws inside the block and ends up as a
            // failure.
            val result = ApiService.buyLevel(AccountUtils.user!!.id,levelId,duration,money)
            // Keyed by the primitive int class, which keeps this result apart from both payment
            // beans.
            setSuccess(Int::class.javaPrimitiveType!!, result.data!!)
        }, {
            setFailed(Int::class.javaPrimitiveType!!, it.code, it.msg)
        }, {
            setLoading(Int::class.javaPrimitiveType!!)
        })
    }
}
