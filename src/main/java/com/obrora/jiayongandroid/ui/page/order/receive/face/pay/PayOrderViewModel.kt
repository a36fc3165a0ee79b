/*
 * Starts WeChat Pay or Alipay payment requests for an order, each in a lifecycle-bound coroutine,
 * and publishes loading, success and failure states through BaseViewModel. Both methods follow the
 * same three-lambda pattern and differ only in the ApiService call and the bean type given to the
 * state setters.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.face.pay

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.AliPayBean
import com.obrora.jiayongandroid.data.bean.WechatPayBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class PayOrderViewModel : BaseViewModel() {

    fun wxPay(id: Int, type: Int) {
        rxLifeScope.launch(
            {
                ApiService.wxPay(id, type).data.let {
                    // The non-null assertion unwraps the response data before it becomes the
                    // success state.
                    setSuccess(data = it!!)
                }
            },
            {
                setFailed<WechatPayBean>(it.code, it.msg)
            },
            {
                setLoading<WechatPayBean>()
            }
        )
    }

    fun aliPay(id: Int, type: Int) {
        rxLifeScope.launch(
            {
                ApiService.aliPay(id, type).data.let {
                    setSuccess(data = it!!)
                }
            },
            {
                setFailed<AliPayBean>(it.code, it.msg)
            },
            {
                setLoading<AliPayBean>()
            }
        )
    }
}
