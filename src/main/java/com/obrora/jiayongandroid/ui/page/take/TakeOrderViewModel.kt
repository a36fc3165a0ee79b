/*
 * Fetches the pending order list, the user's skill product list and the pending-item counts for
 * the grab-order page, each in its own rxLifeScope coroutine. Each call publishes loading, then
 * success or failure, tagged with the bean class, so one observer can tell the three results
 * apart.
 */
package com.obrora.jiayongandroid.ui.page.take

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.ProductService
import com.obrora.jiayongandroid.data.bean.ServiceProductBean
import com.obrora.jiayongandroid.data.bean.TakeBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

/**
 * @Classname TakeOrderViewModel
 * @Package com.obrora.jiayongandroid.ui.page.take
 * @Description 待抢单列表ViewModel
 */
class TakeOrderViewModel : BaseViewModel() {
    /**
     * 获取订单列表
     */
    fun getOrderReceivingList(map: Map<String, Any>) {
        // The third lambda runs before the request and publishes loading. The second lambda turns
        // any thrown error into a code and message for the failure state.
        rxLifeScope.launch({
            val result = ApiService.getOrderReceivingList(map)
            // If data is null, the !! throws inside the block, and that exception ends up in the
            // failure lambda instead of publishing success.
            setListSuccess(TakeBean::class.java, result.data!!)
        }, {
            setListFailed(TakeBean::class.java, it.code, it.msg)
        }, {
            setListLoading(TakeBean::class.java)
        })
    }

    /**
     * 获取技能列表
     */
    fun getServiceProductList() {
        rxLifeScope.launch({
            val result = ProductService.userSkillProductList()
            setListSuccess(ServiceProductBean::class.java, result.data!!)
        }, {
            setListFailed(ServiceProductBean::class.java, it.code, it.msg)
        }, {
            setListLoading(ServiceProductBean::class.java)
        })
    }

    /**
     * 获取各个待办数量
     */
    fun getUserMessageCount() {
        // The counts come back as one object, so this uses the single-value state calls rather
        // than the list ones.
        rxLifeScope.launch({
            val result = ApiService.getUserMessageCount()
            setSuccess(UserMessageCountBean::class.java, result.data!!)
        }, {
            setFailed(UserMessageCountBean::class.java, it.code, it.msg)
        }, {
            setLoading(UserMessageCountBean::class.java)
        })
    }

}
