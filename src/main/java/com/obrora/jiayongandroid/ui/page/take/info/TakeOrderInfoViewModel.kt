package com.obrora.jiayongandroid.ui.page.take.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.obrora.jiayongandroid.data.ProductService
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.data.bean.PayOrderIdBean
import com.obrora.jiayongandroid.data.bean.TakeOrderDistanceBean
import com.obrora.jiayongandroid.data.bean.UserTechnicalOrderBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import java.util.Timer
import java.util.TimerTask
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class TakeOrderInfoViewModel : BaseViewModel() {

    val getUserOrderInfo = MutableLiveData<StateData<OrderDetailsBean>>()
    val refuseServiceOrderData = MutableLiveData<StateData<Boolean>>()
    val cancelOrderReceiving = MutableLiveData<StateData<Boolean>>()
    val getUserTechnicalOrderData = MutableLiveData<StateData<UserTechnicalOrderBean>>()

    fun getUserOrderInfo(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // A null data field throws here and is reported through setFailed like a network
            // error.
            setSuccess(OrderDetailsBean::class.java, ProductService.getUserOrderInfo(*params).data!!)
        }, {
            setFailed(OrderDetailsBean::class.java, it.code, it.msg)
        }, {
            setLoading(OrderDetailsBean::class.java)
        })
    }

    fun getUserOrderInfo2(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            getUserOrderInfo.value = StateData.Success(
                RxHttp.postForm("Product/getUserOrderInfo").addAll(params.toMap())
                    .toParser(object : ResponseAnyParser<OrderDetailsBean>() {}).await()
            )
        }, {
            getUserOrderInfo.value = StateData.Error(it.code, it.msg)
        }, {
            // Runs before the request, so observers see Loading first.
            getUserOrderInfo.value = StateData.Loading
        })
    }

    fun checkTheDistance(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            setSuccess(TakeOrderDistanceBean::class.java, ProductService.checkTheDistance(*params).data!!)
        }, {
            setFailed(TakeOrderDistanceBean::class.java, it.code, it.msg)
        }, {
            setLoading(TakeOrderDistanceBean::class.java)
        })
    }


    /**
     * Holds at most one polling loop. cancel() and each new orderReceiving() call stop the
     * previous one.
     */
    private var timer: Timer? = null
    fun orderReceiving(vararg params: Pair<String, Any>) {
        // Stops any earlier loop first, so repeated calls never leave two timers sending grab
        // requests at once.
        timer?.cancel()
        timer = null
        // A cancelled Timer cannot be scheduled again, so every start needs a fresh instance.
        timer = Timer()
        // Repeats the order-grab request every 3 seconds until cancel() is called
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Each tick starts its own coroutine, first after 10 ms and then every 3000 ms. A
                // request slower than 3 s can therefore overlap the next one.
                rxLifeScope.launch({
                    val result = ProductService.orderReceiving(*params)
                    LogUtils.eTag("takeOrderInfo", "------- orderReceiving 抢单 ")
                    // Null data throws here. The error handler below is empty, so failed and empty
                    // responses are dropped and polling continues.
                    setSuccess(PayOrderIdBean::class.java, result.data!!)
                }, {
                }, {
                    setLoading(PayOrderIdBean::class.java)
                })
            }
        }, 10L, 3000L)
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    fun refuseServiceOrder(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // The response body is discarded. Success only means the request completed without
            // throwing.
            RxHttp.postForm("Product/refuseServiceOrder").addAll(params.toMap())
                .toParser(object : ResponseAnyParser<Any>() {}).await()
            refuseServiceOrderData.value = StateData.Success(true)
        }, {
            refuseServiceOrderData.value = StateData.Error(it.code, it.msg)
        }, {
            refuseServiceOrderData.value = StateData.Loading
        })
    }

    fun cancelOrderReceiving(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/cancelOrderReceiving").addAll(params.toMap())
                .toParser(object : ResponseAnyParser<Any>() {}).await()
            cancelOrderReceiving.value = StateData.Success(true)
        }, {
            cancelOrderReceiving.value = StateData.Error(it.code, it.msg)
        }, {
            cancelOrderReceiving.value = StateData.Loading
        })
    }

    fun getUserTechnicalOrder(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            getUserTechnicalOrderData.value = StateData.Success(
                RxHttp.postForm("Product/getUserTechnicalOrder").addAll(params.toMap())
                    .toParser(object : ResponseAnyParser<UserTechnicalOrderBean>() {}).await()
            )
        }, {
            getUserTechnicalOrderData.value = StateData.Error(it.code, it.msg)
        }, {
            getUserTechnicalOrderData.value = StateData.Loading
        })

    }

}
