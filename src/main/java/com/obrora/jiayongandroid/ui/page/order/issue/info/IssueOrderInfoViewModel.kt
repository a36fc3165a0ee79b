/*
 * Runs the server calls behind the order detail screen. Each public method turns its vararg
 * key/value pairs into a map, posts it to one Product/ endpoint through RxHttp inside an
 * rxLifeScope coroutine, and reports Loading, then Success or Error. getUserOrderInfo and both
 * cancelEmployerOrder variants report through the inherited setLoading, setSuccess and setFailed,
 * keyed by a class object. Every other method writes to its own MutableLiveData field. Calls
 * ending in toResponse forward the parsed data, while calls ending in toResponseCode drop the body
 * and report true.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.bean.CheckEmployerOrderBean
import com.obrora.jiayongandroid.data.bean.CheckOrderBean
import com.obrora.jiayongandroid.data.bean.EmployerLateBean
import com.obrora.jiayongandroid.data.bean.OrderComment
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.data.bean.OrderIsLateBean
import com.obrora.jiayongandroid.data.bean.PollingBean
import com.obrora.jiayongandroid.data.bean.ServiceLateBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import rxhttp.wrapper.param.toResponseCode

/**
 * Holds no request state beyond the LiveData holders, and each holder keeps only its newest
 * StateData. An observer that attaches late therefore sees the last outcome, not the earlier ones,
 * and a repeated call overwrites the previous result.
 */
class IssueOrderInfoViewModel : BaseViewModel() {

    /**
     * Shares its name with the method below. Kotlin keeps a property and a function of the same
     * name apart, so serviceIsQuestionPush is the observable and serviceIsQuestionPush(...) sends
     * the request.
     */
    val serviceIsQuestionPush = MutableLiveData<StateData<Boolean>>()

    /**
     * 获取订单信息
     */
    fun getUserOrderInfo(vararg params: Pair<String, Any?>) {
        // rxLifeScope.launch takes the request block, then the error handler, then a start
        // callback. The start callback runs before the block, so observers see Loading before the
        // request leaves, and the coroutine is cancelled together with the ViewModel.
        rxLifeScope.launch({
            // This is the only call here that sends the pairs as a JSON body (postJson) instead of
            // form fields. params.toMap() keeps the last value of a repeated key, so ("id" to 1,
            // "id" to 2) sends id 2.
            val data = RxHttp.postJson("Product/getUserOrderInfo")
                .addAll(params.toMap())
                .toResponse<OrderDetailsBean>()
                .await()
            // Publishes through the base class under the OrderDetailsBean key, so the UI must
            // observe that key rather than a field of this ViewModel to receive the parsed
            // details.
            setSuccess(OrderDetailsBean::class.java, data)
        }, {
            // Receives any exception thrown by the request or by parsing. The code and msg values
            // are read from the throwable by the net package's extensions and forwarded unchanged.
            setFailed(OrderDetailsBean::class.java, it.code, it.msg)
        }, { setLoading(OrderDetailsBean::class.java) })
    }

    /**
     * 取消订单
     */
    fun cancelEmployerOrder(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // toResponseCode<Any>() only awaits a successful response, and the parsed body is
            // discarded.
            RxHttp.postForm("Product/cancelEmployerOrder")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            // Reports under the generic Any key, which cancelEmployerOrder2 also uses, so an
            // observer of that key cannot tell which of the two cancel calls finished.
            setSuccess(Any::class.java, true)
        }, {
            setFailed(Any::class.java, it.code, it.msg)
        }, { setLoading(Any::class.java) })
    }

    /**
     * 服务方提交问题反馈
     */
    fun serviceIsQuestionPush(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/serviceIsQuestionPush")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            // setValue delivers synchronously, and LiveData accepts it only on the main thread,
            // which is where these callbacks are expected to run.
            serviceIsQuestionPush.setValue(StateData.Success(true))


        }, {
            // The failure state carries the code and message instead of a Boolean, so observers
            // branch on the StateData subtype rather than on true or false.
            serviceIsQuestionPush.setValue(StateData.Error(it.code, it.msg))
        }, { serviceIsQuestionPush.setValue(StateData.Loading) })
    }

    /**
     * 控制是否可反馈问题
     */
    val getOrderUserLate = MutableLiveData<StateData<OrderComment>>()
    /**
     * Unlike the submit calls, this one returns data, so Success carries the parsed OrderComment
     * rather than a constant true.
     */
    fun getOrderUserLate(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("Product/getOrderUserLate")
                .addAll(params.toMap())
                .toResponse<OrderComment>()
                .await()
            getOrderUserLate.setValue(StateData.Success(data))
        }, {
            getOrderUserLate.setValue(StateData.Error(it.code, it.msg))
        }, { getOrderUserLate.setValue(StateData.Loading) })
    }

    /**
     * Same flow as cancelEmployerOrder but against the cancelEmployerOrder2 endpoint, reporting on
     * the same shared Any key, so the two calls overwrite each other's state.
     */
    fun cancelEmployerOrder2(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/cancelEmployerOrder2")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            setSuccess(Any::class.java, true)
        }, {
            setFailed(Any::class.java, it.code, it.msg)
        }, { setLoading(Any::class.java) })
    }

    /**
     * 雇主确认评论
     */
    val acceptOrderMoneyData = MutableLiveData<StateData<Boolean>>()
    /**
     * Success always carries true because toResponseCode yields nothing useful. An observer only
     * needs to know that this StateData reached Success.
     */
    fun acceptOrderMoney(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/acceptOrderMoney")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            acceptOrderMoneyData.setValue(StateData.Success(true))


        }, {
            acceptOrderMoneyData.setValue(StateData.Error(it.code, it.msg))
        }, { acceptOrderMoneyData.setValue(StateData.Loading) })
    }

    /**
     * 雇主原谅推迟时间
     */
    val employerCancelPushServeLateForgive = MutableLiveData<StateData<Boolean>>()
    /**
     * The property and the function share a name, as with the other feedback calls. The LiveData
     * is read by property access and the request is sent by calling the function.
     */
    fun employerCancelPushServeLateForgive(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/employerCancelPushServeLateForgive")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            employerCancelPushServeLateForgive.setValue(StateData.Success(true))


        }, {
            employerCancelPushServeLateForgive.setValue(StateData.Error(it.code, it.msg))
        }, { employerCancelPushServeLateForgive.setValue(StateData.Loading) })
    }

    /**
     *  雇主未按约支付
     */
    val checkServiceData = MutableLiveData<StateData<Boolean>>()
    fun checkService(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Only the form fields supplied by the caller reach the server, since no order id or
            // other value is added here.
            RxHttp.postForm("Product/checkService")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            checkServiceData.setValue(StateData.Success(true))


        }, {
            checkServiceData.setValue(StateData.Error(it.code, it.msg))
        }, { checkServiceData.setValue(StateData.Loading) })
    }

    /**
     * 判断通过否
     */

    val checkOrderData = MutableLiveData<StateData<CheckOrderBean>>()
    /**
     * Returns a CheckOrderBean, so its Success holds server data the caller must inspect, unlike
     * the neighbouring calls that report only true.
     */
    fun checkOrder(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("Product/checkOrder")
                .addAll(params.toMap())
                .toResponse<CheckOrderBean>()
                .await()
            checkOrderData.setValue(StateData.Success(data))


        }, {
            checkOrderData.setValue(StateData.Error(it.code, it.msg))
        }, { checkOrderData.setValue(StateData.Loading) })
    }

    /**
     *  编辑服务商完成按钮
     */
    val editCheckServiceButtonData = MutableLiveData<StateData<Boolean>>()
    /**
     * Reports to its own holder, so a completed button edit does not disturb observers of
     * checkServiceData or affirmServiceData.
     */
    fun editCheckServiceButton(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/editCheckServiceButton")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            editCheckServiceButtonData.setValue(StateData.Success(true))


        }, {
            editCheckServiceButtonData.setValue(StateData.Error(it.code, it.msg))
        }, { editCheckServiceButtonData.setValue(StateData.Loading) })
    }

    /**
     *  雇主通过服务完成
     */

    val affirmServiceData = MutableLiveData<StateData<Boolean>>()
    fun affirmService(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/affirmService")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            affirmServiceData.setValue(StateData.Success(true))


        }, {
            affirmServiceData.setValue(StateData.Error(it.code, it.msg))
        }, { affirmServiceData.setValue(StateData.Loading) })
    }

    /**
     * 雇主未提交服务完成同意
     */

    val checkServiceOrderData = MutableLiveData<StateData<Boolean>>()
    /**
     * Posts to Product/checkServiceOrder, the same endpoint that checkServiceOrderAgree uses.
     */
    fun checkServiceOrder(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/checkServiceOrder")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            checkServiceOrderData.setValue(StateData.Success(true))


        }, {
            checkServiceOrderData.setValue(StateData.Error(it.code, it.msg))
        }, { checkServiceOrderData.setValue(StateData.Loading) })
    }

    /**
     * 雇主未提交服务完成不同意
     */

    val checkServiceOrderAgreeData = MutableLiveData<StateData<Boolean>>()
    fun checkServiceOrderAgree(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Same endpoint as checkServiceOrder. Only the params passed by the caller tell the
            // two apart, and each reports to its own LiveData so the two outcomes can be observed
            // separately.
            RxHttp.postForm("Product/checkServiceOrder")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            checkServiceOrderAgreeData.setValue(StateData.Success(true))


        }, {
            checkServiceOrderAgreeData.setValue(StateData.Error(it.code, it.msg))
        }, { checkServiceOrderAgreeData.setValue(StateData.Loading) })
    }


    /**
     *  获取取消原因列表
     */

    val getCancelReasonData = MutableLiveData<StateData<List<String>>>()

    /**
     * The method name differs from the endpoint it calls, Product/reasonCancellation. The reply is
     * parsed as a list of strings, and an empty list still arrives as Success.
     */
    fun getCancelReason(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("Product/reasonCancellation")
                .addAll(params.toMap())
                .toResponse<List<String>>()
                .await()
            getCancelReasonData.setValue(StateData.Success(data))
        }, {
            getCancelReasonData.setValue(StateData.Error(it.code, it.msg))
        }, { getCancelReasonData.setValue(StateData.Loading) })
    }

    /**
     * 雇主问题显示原因
     */

    val getEmployerIsReason = MutableLiveData<StateData<EmployerLateBean>>()
    fun getEmployerIsReason(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Calls Product/employerIsQuestion even though the method is named
            // getEmployerIsReason, and parses the reply as an EmployerLateBean.
            val data = RxHttp.postForm("Product/employerIsQuestion")
                .addAll(params.toMap())
                .toResponse<EmployerLateBean>()
                .await()
            getEmployerIsReason.setValue(StateData.Success(data))
        }, {
            getEmployerIsReason.setValue(StateData.Error(it.code, it.msg))
        }, { getEmployerIsReason.setValue(StateData.Loading) })
    }
    /**
     * 决定滞后时间显示内容
     */

    val getServerIsLateData = MutableLiveData<StateData<ServiceLateBean>>()
    fun getServerIsLate(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Calls Product/serverIsLate and publishes the parsed ServiceLateBean. The caller
            // decides what to show from the fields of that bean.
            val data = RxHttp.postForm("Product/serverIsLate")
                .addAll(params.toMap())
                .toResponse<ServiceLateBean>()
                .await()
            getServerIsLateData.setValue(StateData.Success(data))
        }, {
            getServerIsLateData.setValue(StateData.Error(it.code, it.msg))
        }, { getServerIsLateData.setValue(StateData.Loading) })
    }

    /**
     * 完成按钮滞后时间显示
     */

    val orderFinishIsLate = MutableLiveData<StateData<OrderIsLateBean>>()
    fun orderFinishIsLate(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // The property and the method share the name orderFinishIsLate. The parsed
            // OrderIsLateBean goes to the property.
            val data = RxHttp.postForm("Product/orderFinishIsLate")
                .addAll(params.toMap())
                .toResponse<OrderIsLateBean>()
                .await()
            orderFinishIsLate.setValue(StateData.Success(data))
        }, {
            orderFinishIsLate.setValue(StateData.Error(it.code, it.msg))
        }, { orderFinishIsLate.setValue(StateData.Loading) })
    }

    /**
     * Has no holder-specific logic: the parsed CheckEmployerOrderBean is published as is, and a
     * failure leaves only the code and message.
     */
    val checkEmployerOrderData = MutableLiveData<StateData<CheckEmployerOrderBean>>()
    fun checkEmployerOrder(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("Product/checkEmployerOrder")
                .addAll(params.toMap())
                .toResponse<CheckEmployerOrderBean>()
                .await()
            checkEmployerOrderData.setValue(StateData.Success(data))
        }, {
            checkEmployerOrderData.setValue(StateData.Error(it.code, it.msg))
        }, { checkEmployerOrderData.setValue(StateData.Loading) })
    }

    /**
     * 获取订单更新信息
     */

    val orderPushInfoData = MutableLiveData<StateData<PollingBean>>()
    fun orderPushInfo(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Sends a single request each time it is called, with no repetition here. Any refresh
            // of the PollingBean depends on the caller invoking this method again.
            val data = RxHttp.postForm("Product/orderPushInfo")
                .addAll(params.toMap())
                .toResponse<PollingBean>()
                .await()
            orderPushInfoData.setValue(StateData.Success(data))
        }, {
            orderPushInfoData.setValue(StateData.Error(it.code, it.msg))
        }, { orderPushInfoData.setValue(StateData.Loading) })
    }

    /**
     * 编辑订单推送信息
     */

    val editUserOrderPushData = MutableLiveData<StateData<Boolean>>()
    fun editUserOrderPush(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Fire-and-confirm call: the reply body is ignored, and only success or failure
            // reaches editUserOrderPushData.
            RxHttp.postForm("Product/editUserOrderPush")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            editUserOrderPushData.setValue(StateData.Success(true))


        }, {
            editUserOrderPushData.setValue(StateData.Error(it.code, it.msg))
        }, { editUserOrderPushData.setValue(StateData.Loading) })
    }

    /**
     *  雇主原谅服务商问题
     */

    val employerCancelServiceQuestionOrder = MutableLiveData<StateData<Boolean>>()
    fun employerCancelServiceQuestionOrder(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Like the other forgiveness calls, this posts to an endpoint whose name matches the
            // method and publishes only success or failure.
            RxHttp.postForm("Product/employerCancelServiceQuestionOrder")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            employerCancelServiceQuestionOrder.setValue(StateData.Success(true))


        }, {
            employerCancelServiceQuestionOrder.setValue(StateData.Error(it.code, it.msg))
        }, { employerCancelServiceQuestionOrder.setValue(StateData.Loading) })
    }

    /**
     *  雇主原谅服务商晚到
     */

    val employerCancelPushServeLateOrder = MutableLiveData<StateData<Boolean>>()
    fun employerCancelPushServeLateOrder(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Separate from employerCancelPushServeLateForgive: it uses a different endpoint and a
            // different LiveData, even though both report a Boolean.
            RxHttp.postForm("Product/employerCancelPushServeLateOrder")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            employerCancelPushServeLateOrder.setValue(StateData.Success(true))


        }, {
            employerCancelPushServeLateOrder.setValue(StateData.Error(it.code, it.msg))
        }, { employerCancelPushServeLateOrder.setValue(StateData.Loading) })
    }

    /**
     * 服务商晚到取消订单
     */

    val serviceCancelEmployerOrder = MutableLiveData<StateData<Boolean>>()
    fun serviceCancelEmployerOrder(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // The outcome goes to serviceCancelEmployerOrder, not to the shared Any key used by
            // the employer-side cancel calls, so the two cancel paths are observed separately.
            RxHttp.postForm("Product/serviceCancelEmployerOrder")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            serviceCancelEmployerOrder.setValue(StateData.Success(true))


        }, {
            serviceCancelEmployerOrder.setValue(StateData.Error(it.code, it.msg))
        }, { serviceCancelEmployerOrder.setValue(StateData.Loading) })
    }

    /**
     * 雇主问题反馈推送
     */

     val employerIsQuestionPush = MutableLiveData<StateData<Boolean>>()
    /**
     * The field on the line above has no effect on behaviour; the property and the function share
     * the name employerIsQuestionPush, as elsewhere.
     */
    fun employerIsQuestionPush(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/employerIsQuestionPush")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            employerIsQuestionPush.setValue(StateData.Success(true))


        }, {
            employerIsQuestionPush.setValue(StateData.Error(it.code, it.msg))
        }, { employerIsQuestionPush.setValue(StateData.Loading) })
    }
    /**
     * 雇主取消单子不予处理方法
     */

    val cancelOrderNoProblem = MutableLiveData<StateData<Boolean>>()
    fun cancelOrderNoProblem(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Sends the caller's params to Product/cancelOrderNoProblem and publishes only success
            // or failure, which is the same pattern as the other submit calls.
            RxHttp.postForm("Product/cancelOrderNoProblem")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            cancelOrderNoProblem.setValue(StateData.Success(true))


        }, {
            cancelOrderNoProblem.setValue(StateData.Error(it.code, it.msg))
        }, { cancelOrderNoProblem.setValue(StateData.Loading) })
    }
    /**
     * 雇主确认服务完成
     */

    val serviceConfirmationMoneyData = MutableLiveData<StateData<Boolean>>()
    fun serviceConfirmationMoney(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // The reply body is dropped, so a successful call yields true with no amount or status
            // from the server.
            RxHttp.postForm("Product/serviceConfirmationMoney")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            serviceConfirmationMoneyData.setValue(StateData.Success(true))


        }, {
            serviceConfirmationMoneyData.setValue(StateData.Error(it.code, it.msg))
        }, { serviceConfirmationMoneyData.setValue(StateData.Loading) })
    }
    /**
     * 服务商主动取消订单
     */

    val cancelServiceOrderData = MutableLiveData<StateData<Boolean>>()
    fun cancelServiceOrder(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // Posts to Product/cancelServiceOrder and reports on cancelServiceOrderData. This is a
            // separate channel from serviceCancelEmployerOrder and from the shared Any key.
            RxHttp.postForm("Product/cancelServiceOrder")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            cancelServiceOrderData.setValue(StateData.Success(true))


        }, {
            cancelServiceOrderData.setValue(StateData.Error(it.code, it.msg))
        }, { cancelServiceOrderData.setValue(StateData.Loading) })
    }
}
