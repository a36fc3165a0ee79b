/*
 * Runs the order-receiving detail screen's network calls. Each public function sends the caller's
 * key/value pairs to one backend path and reports the outcome. Most calls publish into their own
 * MutableLiveData as StateData, moving from Loading to Success or Error inside rxLifeScope, which
 * is tied to the ViewModel's lifetime. The order detail, phone, ID card and signature fetches
 * instead publish through the base class, keyed by the bean's class. The last three actions share
 * a private post helper: on success it re-fetches the order details for the same id, so the page
 * refreshes through that keyed channel, and on failure it only shows a toast.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.CheckServiceBean
import com.obrora.jiayongandroid.data.bean.FaceVerifyBean
import com.obrora.jiayongandroid.data.bean.IDCardInfoBean
import com.obrora.jiayongandroid.data.bean.IdAuthPayBean
import com.obrora.jiayongandroid.data.bean.OrderComment
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.data.bean.OrderIsLateBean
import com.obrora.jiayongandroid.data.bean.PollingBean
import com.obrora.jiayongandroid.data.bean.ServiceMobileBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import com.talrozo.mvvmlibs.utils.toast
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import rxhttp.wrapper.param.toResponseCode

/**
 * The only state is the LiveData fields, so each one holds the outcome of the latest call that
 * finished for it. Two overlapping calls to the same function race, and whichever finishes last
 * decides the value observers keep.
 */
class OrderReceiveInfoViewModel : BaseViewModel() {

    /**
     * Each Boolean field here only ever receives Success(true). A failed request appears as Error,
     * with the code and message read from the throwable, and never as Success(false). The property
     * shares its name with the function below; Kotlin tells them apart by call syntax.
     */
    val serveCancelPushEmployerLateForgive = MutableLiveData<StateData<Boolean>>()

    /**
     * The vararg pairs become the form body through toMap, so a repeated key keeps its last value:
     * ("id" to 5, "id" to 7) sends id=7. The response body is discarded; only whether
     * toResponseCode<Any>() completes without throwing matters.
     */
    fun serveCancelPushEmployerLateForgive(vararg params: Pair<String, Any>) {
        // The three lambdas are the request body, the error handler and the start handler. The
        // start handler runs before the request, so observers see Loading before Success or Error.
        rxLifeScope.launch({
            RxHttp.postForm("Product/serveCancelPushEmployerLateForgive")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            serveCancelPushEmployerLateForgive.value = StateData.Success(true)
        }, {
            serveCancelPushEmployerLateForgive.value =
                StateData.Error(it.code, it.msg)
        }, {
            serveCancelPushEmployerLateForgive.value =
                StateData.Loading
        })
    }
    /**
     * Unlike the Boolean fields, this one carries the parsed OrderComment taken from the response.
     */
    val getOrderUserLate = MutableLiveData<StateData<OrderComment>>()

    /**
     * Parses the body with toResponse<OrderComment>() and publishes it unchanged. A server or
     * parse failure is thrown out of await and lands in the error lambda instead.
     */
    fun getOrderUserLate(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val response = RxHttp.postForm("Product/getOrderUserLate")
                .addAll(params.toMap())
                .toResponse<OrderComment>()
                .await()
            getOrderUserLate.value = StateData.Success(response)
        }, {
            getOrderUserLate.value =
                StateData.Error(it.code, it.msg)
        }, {
            getOrderUserLate.value =
                StateData.Loading
        })
    }

    /**
     * Same Success(true), Error or Loading contract as the forgive field above; only the backend
     * path differs.
     */
    val serveCancelPushEmployerLateOrder = MutableLiveData<StateData<Boolean>>()

    /**
     * Posts to Product/serveCancelPushEmployerLateOrder. Success signals only that the call
     * completed, with no server data attached.
     */
    fun serveCancelPushEmployerLateOrder(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/serveCancelPushEmployerLateOrder")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            serveCancelPushEmployerLateOrder.value = StateData.Success(true)
        }, {
            serveCancelPushEmployerLateOrder.value =
                StateData.Error(it.code, it.msg)
        }, {
            serveCancelPushEmployerLateOrder.value =
                StateData.Loading
        })
    }

    /**
     * Observers must watch this property; the function with the same name only triggers the
     * request.
     */
    val serviceLateIsQuestionPush = MutableLiveData<StateData<Boolean>>()

    /**
     * Posts the pairs to Product/serviceLateIsQuestionPush and publishes only completion, not the
     * response content.
     */
    fun serviceLateIsQuestionPush(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/serviceLateIsQuestionPush")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            serviceLateIsQuestionPush.value = StateData.Success(true)
        }, {
            serviceLateIsQuestionPush.value =
                StateData.Error(it.code, it.msg)
        }, {
            serviceLateIsQuestionPush.value =
                StateData.Loading
        })
    }

    /**
     * Receives Success(true) once Product/serviceCancelPush returns without throwing.
     */
    val serviceCancelPush = MutableLiveData<StateData<Boolean>>()

    /**
     * Same vararg-to-form pattern; a repeated key in params keeps only its last value.
     */
    fun serviceCancelPush(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/serviceCancelPush")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            serviceCancelPush.value = StateData.Success(true)
        }, {
            serviceCancelPush.value =
                StateData.Error(it.code, it.msg)
        }, {
            serviceCancelPush.value =
                StateData.Loading
        })
    }

    /**
     * Result channel for the cancel-without-problem request. As with the other Boolean fields, an
     * error code reaches observers only through StateData.Error.
     */
    val cancelOrderNoProblem = MutableLiveData<StateData<Boolean>>()

    fun cancelOrderNoProblem(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/cancelOrderNoProblem")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            cancelOrderNoProblem.value = StateData.Success(true)
        }, {
            cancelOrderNoProblem.value =
                StateData.Error(it.code, it.msg)
        }, {
            cancelOrderNoProblem.value =
                StateData.Loading
        })
    }

    /**
     * Fed only by employerCancelServiceOrder; no other function in this class writes it.
     */
    val employerCancelServiceOrder = MutableLiveData<StateData<Boolean>>()

    fun employerCancelServiceOrder(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/employerCancelServiceOrder")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            employerCancelServiceOrder.value = StateData.Success(true)
        }, {
            employerCancelServiceOrder.value =
                StateData.Error(it.code, it.msg)
        }, {
            employerCancelServiceOrder.value =
                StateData.Loading
        })
    }


    /**
     * This field name ends in Data while its function is acceptOrderMoney. Observers need the Data
     * name, unlike the late and cancel calls above, whose field and function share one name.
     */
    val acceptOrderMoneyData = MutableLiveData<StateData<Boolean>>()

    /**
     * Posts to Product/acceptOrderMoney and ignores the response body beyond its completion.
     */
    fun acceptOrderMoney(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/acceptOrderMoney")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            acceptOrderMoneyData.value = StateData.Success(true)
        }, {
            acceptOrderMoneyData.value =
                StateData.Error(it.code, it.msg)
        }, {
            acceptOrderMoneyData.value =
                StateData.Loading
        })
    }

    /**
     * Receives the result of the Product/discrepancy post.
     */
    val discrepancyData = MutableLiveData<StateData<Boolean>>()

    fun discrepancy(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/discrepancy")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            discrepancyData.value = StateData.Success(true)
        }, {
            discrepancyData.value =
                StateData.Error(it.code, it.msg)
        }, {
            discrepancyData.value =
                StateData.Loading
        })
    }

    /**
     * Receives the result of the Product/verifyDuty post.
     */
    val verifyDutyData = MutableLiveData<StateData<Boolean>>()

    fun verifyDuty(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/verifyDuty")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            verifyDutyData.value = StateData.Success(true)
        }, {
            verifyDutyData.value =
                StateData.Error(it.code, it.msg)
        }, {
            verifyDutyData.value =
                StateData.Loading
        })
    }

    /**
     * Fed by applyServiceOrder, which is the only Boolean call here that does not parse through
     * toResponseCode.
     */
    val applyServiceOrderData = MutableLiveData<StateData<Boolean>>()

    /**
     * Parses with toResponse<Any>() rather than the toResponseCode<Any>() its neighbours use. The
     * parsed value is dropped, and Success(true) is set once await returns.
     */
    fun applyServiceOrder(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/applyServiceOrder")
                .addAll(params.toMap())
                .toResponse<Any>()
                .await()
            applyServiceOrderData.value = StateData.Success(true)
        }, {
            applyServiceOrderData.value =
                StateData.Error(it.code, it.msg)
        }, {
            applyServiceOrderData.value =
                StateData.Loading
        })
    }

    /**
     * Holds the list of IdAuthPayBean from Login/public/getCardMoney. An empty list still arrives
     * as Success, so observers must handle zero items themselves.
     */
    val getCardMoneyData = MutableLiveData<StateData<List<IdAuthPayBean>>>()

    /**
     * Parses the response with toResponse<List<IdAuthPayBean>>() and publishes the list as
     * returned.
     */
    fun getCardMoney(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("Login/public/getCardMoney")
                .addAll(params.toMap())
                .toResponse<List<IdAuthPayBean>>()
                .await()
            getCardMoneyData.value = StateData.Success(result)
        }, {
            getCardMoneyData.value =
                StateData.Error(it.code, it.msg)
        }, {
            getCardMoneyData.value =
                StateData.Loading
        })
    }

    /**
     * A second result channel for the same getCardMoney path, fed only by getCardMoney2. Observers
     * of one field therefore never receive the other call's result.
     */
    val getCardMoneyData2 = MutableLiveData<StateData<List<IdAuthPayBean>>>()

    /**
     * Holds the Int returned by Login/putFaceOrder; only putFaceOrder writes it.
     */
    val putFaceOrderData = MutableLiveData<StateData<Int>>()

    /**
     * Fed only by putFaceOrder2, from the same path as putFaceOrderData.
     */
    val putFaceOrderData2 = MutableLiveData<StateData<Int>>()

    /**
     * Same request as getCardMoney, but every state goes to getCardMoneyData2 instead of
     * getCardMoneyData.
     */
    fun getCardMoney2(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("Login/public/getCardMoney")
                .addAll(params.toMap())
                .toResponse<List<IdAuthPayBean>>()
                .await()
            getCardMoneyData2.value = StateData.Success(result)
        }, {
            getCardMoneyData2.value =
                StateData.Error(it.code, it.msg)
        }, {
            getCardMoneyData2.value =
                StateData.Loading
        })
    }

    /**
     * Parses the body as an Int with toResponse<Int>() and publishes that number as the Success
     * value.
     */
    fun putFaceOrder(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("Login/putFaceOrder")
                .addAll(params.toMap())
                .toResponse<Int>()
                .await()
            putFaceOrderData.value = StateData.Success(result)
        }, {
            putFaceOrderData.value =
                StateData.Error(it.code, it.msg)
        }, {
            putFaceOrderData.value =
                StateData.Loading
        })
    }

    /**
     * Same request as putFaceOrder, but every state goes to putFaceOrderData2, so the two calls
     * can run side by side without overwriting each other's field.
     */
    fun putFaceOrder2(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("Login/putFaceOrder")
                .addAll(params.toMap())
                .toResponse<Int>()
                .await()
            putFaceOrderData2.value = StateData.Success(result)
        }, {
            putFaceOrderData2.value =
                StateData.Error(it.code, it.msg)
        }, {
            putFaceOrderData2.value =
                StateData.Loading
        })
    }

    /**
     * Receives the result of the Product/faceOrderPush post.
     */
    val faceOrderPushData = MutableLiveData<StateData<Boolean>>()

    fun faceOrderPush(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/faceOrderPush")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            faceOrderPushData.value = StateData.Success(true)
        }, {
            faceOrderPushData.value =
                StateData.Error(it.code, it.msg)
        }, {
            faceOrderPushData.value =
                StateData.Loading
        })
    }

    /**
     * Receives the result of the Product/userFaceCheck post; the function below is its only
     * writer.
     */
    val userFaceCheck = MutableLiveData<StateData<Boolean>>()

    fun userFaceCheck(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/userFaceCheck")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            userFaceCheck.value = StateData.Success(true)
        }, {
            userFaceCheck.value =
                StateData.Error(it.code, it.msg)
        }, {
            userFaceCheck.value =
                StateData.Loading
        })
    }

    /**
     * Written by saveSuccessFaceDiscern, which posts to /Login/public/saveSuccessFaceDiscern.
     */
    val saveSuccessFaceDiscern = MutableLiveData<StateData<Boolean>>()

    fun saveSuccessFaceDiscern(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("/Login/public/saveSuccessFaceDiscern")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            saveSuccessFaceDiscern.value = StateData.Success(true)
        }, {
            saveSuccessFaceDiscern.value =
                StateData.Error(it.code, it.msg)
        }, {
            saveSuccessFaceDiscern.value =
                StateData.Loading
        })
    }

    /**
     * Despite the field name, this reports the Login/public/saveErrorFaceDiscern call, the failure
     * counterpart of saveSuccessFaceDiscern.
     */
    val faceOrderPushFail = MutableLiveData<StateData<Boolean>>()

    /**
     * Posts to /Login/public/saveErrorFaceDiscern, not to any faceOrderPush path. Success here
     * means only that the failure record was accepted.
     */
    fun faceOrderPushFail(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("/Login/public/saveErrorFaceDiscern")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            faceOrderPushFail.value = StateData.Success(true)
        }, {
            faceOrderPushFail.value =
                StateData.Error(it.code, it.msg)
        }, {
            faceOrderPushFail.value =
                StateData.Loading
        })
    }


    /**
     * Receives the result of the Product/applyCheckService post.
     */
    val applyCheckServiceData = MutableLiveData<StateData<Boolean>>()

    fun applyCheckService(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/applyCheckService")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            applyCheckServiceData.value = StateData.Success(true)
        }, {
            applyCheckServiceData.value =
                StateData.Error(it.code, it.msg)
        }, {
            applyCheckServiceData.value =
                StateData.Loading
        })
    }

    /**
     * Receives the result of the Product/serviceConfirmationMoney post.
     */
    val serviceConfirmationMoneyData = MutableLiveData<StateData<Boolean>>()
    fun serviceConfirmationMoney(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/serviceConfirmationMoney")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            serviceConfirmationMoneyData.value = StateData.Success(true)
        }, {
            serviceConfirmationMoneyData.value =
                StateData.Error(it.code, it.msg)
        }, {
            serviceConfirmationMoneyData.value =
                StateData.Loading
        })
    }

    /**
     * Receives the result of the Product/orderFinishPushEmployer post.
     */
    val orderFinishPushEmployer = MutableLiveData<StateData<Boolean>>()

    fun orderFinishPushEmployer(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/orderFinishPushEmployer")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            orderFinishPushEmployer.value = StateData.Success(true)
        }, {
            orderFinishPushEmployer.value =
                StateData.Error(it.code, it.msg)
        }, {
            orderFinishPushEmployer.value =
                StateData.Loading
        })
    }

    /**
     * Carries the OrderIsLateBean from Product/orderFinishIsLate. getServerIsLateData holds the
     * same bean type from a different path, so observers must pick the field that matches the call
     * they made.
     */
    val orderFinishIsLate = MutableLiveData<StateData<OrderIsLateBean>>()
    fun orderFinishIsLate(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("Product/orderFinishIsLate")
                .addAll(params.toMap())
                .toResponse<OrderIsLateBean>()
                .await()
            orderFinishIsLate.value = StateData.Success(result)
        }, {
            orderFinishIsLate.value =
                StateData.Error(it.code, it.msg)
        }, {
            orderFinishIsLate.value =
                StateData.Loading
        })
    }

    /**
     * Carries the PollingBean parsed from Product/orderPushInfo.
     */
    val orderPushInfoData = MutableLiveData<StateData<PollingBean>>()

    fun orderPushInfo(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("Product/orderPushInfo")
                .addAll(params.toMap())
                .toResponse<PollingBean>()
                .await()
            orderPushInfoData.value = StateData.Success(result)
        }, {
            orderPushInfoData.value =
                StateData.Error(it.code, it.msg)
        }, {
            orderPushInfoData.value =
                StateData.Loading
        })
    }

    /**
     * Carries the CheckServiceBean parsed from Product/checkServicePop. The field and function
     * share a name.
     */
    val checkServicePop = MutableLiveData<StateData<CheckServiceBean>>()

    fun checkServicePop(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("Product/checkServicePop")
                .addAll(params.toMap())
                .toResponse<CheckServiceBean>()
                .await()
            checkServicePop.value = StateData.Success(result)
        }, {
            checkServicePop.value =
                StateData.Error(it.code, it.msg)
        }, {
            checkServicePop.value =
                StateData.Loading
        })
    }

    /**
     * Receives the result of the Product/editUserOrderPush post.
     */
    val editUserOrderPushData = MutableLiveData<StateData<Boolean>>()
    fun editUserOrderPush(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/editUserOrderPush")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            editUserOrderPushData.value = StateData.Success(true)
        }, {
            editUserOrderPushData.value =
                StateData.Error(it.code, it.msg)
        }, {
            editUserOrderPushData.value =
                StateData.Loading
        })
    }

    /**
     * Receives the result of the Product/serviceQuestionPush post.
     */
    val serviceQuestionPush = MutableLiveData<StateData<Boolean>>()
    fun serviceQuestionPush(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/serviceQuestionPush")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            serviceQuestionPush.value = StateData.Success(true)
        }, {
            serviceQuestionPush.value =
                StateData.Error(it.code, it.msg)
        }, {
            serviceQuestionPush.value =
                StateData.Loading
        })
    }

    /**
     * Receives the result of the Product/serviceQuestionReject post.
     */
    val serviceQuestionReject = MutableLiveData<StateData<Boolean>>()
    fun serviceQuestionReject(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Product/serviceQuestionReject")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
            serviceQuestionReject.value = StateData.Success(true)
        }, {
            serviceQuestionReject.value =
                StateData.Error(it.code, it.msg)
        }, {
            serviceQuestionReject.value =
                StateData.Loading
        })
    }

    /**
     * Written only by getServerIsLate.
     */
    val getServerIsLateData = MutableLiveData<StateData<OrderIsLateBean>>()
    /**
     * The function name differs from its path: it posts to Product/orderIsLate and publishes the
     * parsed OrderIsLateBean.
     */
    fun getServerIsLate(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("Product/orderIsLate")
                .addAll(params.toMap())
                .toResponse<OrderIsLateBean>()
                .await()
            getServerIsLateData.value = StateData.Success(result)
        }, {
            getServerIsLateData.value =
                StateData.Error(it.code, it.msg)
        }, {
            getServerIsLateData.value =
                StateData.Loading
        })
    }

    /**
     * Sends a GET to Product/getUserOrderInfoPlus with the pairs as query parameters. It publishes
     * through setSuccess, setFailed and setLoading keyed by OrderDetailsBean::class.java, so
     * observers subscribe through the base class rather than a field here. The post helper calls
     * this after each successful action.
     */
    fun getUserOrderInfo(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.get("Product/getUserOrderInfoPlus")
                .addAll(params.toMap())
                .toResponse<OrderDetailsBean>()
                .await()
            setSuccess(OrderDetailsBean::class.java, result)
        }, {
            setFailed(OrderDetailsBean::class.java, it.code, it.msg)
        }, {
            setLoading(OrderDetailsBean::class.java)
        })
    }

    /**
     * Takes no parameters and leaves the request to ApiService.getServiceMobile(). result.data!!
     * throws when data is null; that exception reaches the error lambda, so observers get an Error
     * keyed by ServiceMobileBean rather than a null Success.
     */
    fun getServiceMobile() {
        rxLifeScope.launch({
            val result = ApiService.getServiceMobile()
            setSuccess(ServiceMobileBean::class.java, result.data!!)
        }, {
            setFailed(ServiceMobileBean::class.java, it.code, it.msg)
        }, {
            setLoading(ServiceMobileBean::class.java)
        })
    }

    /**
     * Same pattern as getServiceMobile: delegates to ApiService.getUserCard() and publishes under
     * IDCardInfoBean::class.java. A null data becomes an Error through the !! throw.
     */
    fun getUserCardList() {
        rxLifeScope.launch({
            val result = ApiService.getUserCard()
            setSuccess(IDCardInfoBean::class.java, result.data!!)
        }, {
            setFailed(IDCardInfoBean::class.java, it.code, it.msg)
        }, {
            setLoading(IDCardInfoBean::class.java)
        })
    }

    /**
     * Sends a GET to Product/getSignInfo with the pairs as query parameters, and publishes the
     * FaceVerifyBean under its class key.
     */
    fun getSignInfo(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.get("Product/getSignInfo")
                .addAll(params.toMap())
                .toResponse<FaceVerifyBean>()
                .await()
            setSuccess(FaceVerifyBean::class.java, result)
        }, {
            setFailed(FaceVerifyBean::class.java, it.code, it.msg)
        }, {
            setLoading(FaceVerifyBean::class.java)
        })
    }

    /** The apply button's second action (its text is no longer 申请开始服务). Each of these reloads the order on success and toasts an error. */
    fun applyCloseService(vararg params: Pair<String, Any>) = post("Product/applyCloseService", params.toMap())

    /** The servicer's answer to the employer's lateness compensation: type 1 accepts, 2 forgives. */
    fun orderLateRepalIs(params: Map<String, Any>) = post("Product/orderLateRepalIs", params)

    /** Sent after forgiving the employer's compensation (push 41). */
    fun modifySurplusSeniority(vararg params: Pair<String, Any>) = post("Product/modifySurplusSeniority", params.toMap())

    /**
     * Has no start lambda and no LiveData, so callers see no Loading state for the action itself;
     * loading appears only when the follow-up detail reload starts. The reload is launched only
     * after await returns, so it reads the order after the server applied the change. A failure
     * shows only it.msg in a toast, with no StateData.Error published.
     */
    private fun post(path: String, params: Map<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm(path).addAll(params).toResponseCode<Any>().await()
            // Reuses the action's own id. If the map has no "id" key, the reload asks for id -1:
            // orderLateRepalIs(mapOf("type" to 1)) reloads with id=-1.
            getUserOrderInfo("id" to (params["id"] ?: -1))
        }, { toast(it.msg) })
    }
}
