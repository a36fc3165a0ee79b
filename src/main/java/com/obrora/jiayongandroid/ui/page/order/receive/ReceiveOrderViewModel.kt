/*
 * Requests the user's message count through ApiService in a lifecycle-bound coroutine and
 * publishes the outcome as loading, success or failure states via BaseViewModel, so callers
 * observe those states instead of reading a return value.
 */
package com.obrora.jiayongandroid.ui.page.order.receive

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class ReceiveOrderViewModel : BaseViewModel() {

    /**
     * 获取用户消息数量
     */
    fun getUserMessageCount() {
        rxLifeScope.launch(
            {
                ApiService.getUserMessageCount().data.let {
                    setSuccess(data = it!!)
                }
            },
            {
                setFailed<UserMessageCountBean>(it.code, it.msg)
            },
            {
                setLoading<UserMessageCountBean>()
            })
    }
}
