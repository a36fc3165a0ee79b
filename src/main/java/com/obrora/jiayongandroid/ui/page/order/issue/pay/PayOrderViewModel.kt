/*
 * Fetches WeChat or Alipay payment data for an order, publishing loading, success or failure
 * states keyed by bean class so observers can tell the two payments apart.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.pay

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.AliPayBean
import com.obrora.jiayongandroid.data.bean.WechatPayBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class PayOrderViewModel : BaseViewModel(){
    /**
     * The third lambda marks loading first; any thrown error, including null data at !!, reaches
     * the second lambda with its code and message.
     */
    fun wxPay(id: Int, type: Int) {
        rxLifeScope.launch(
            { setSuccess(WechatPayBean::class.java, ApiService.wxPay(id, type).data!!) },
            { setFailed(WechatPayBean::class.java, it.code, it.msg) },
            { setLoading(WechatPayBean::class.java) }
        )
    }

    /**
     * Same flow as wxPay, keyed by AliPayBean.
     */
    fun aliPay(id: Int, type: Int) {
        rxLifeScope.launch(
            { setSuccess(AliPayBean::class.java, ApiService.aliPay(id, type).data!!) },
            { setFailed(AliPayBean::class.java, it.code, it.msg) },
            { setLoading(AliPayBean::class.java) }
        )
    }

}
