/*
 * Wraps a set of server endpoints for products, pricing and service orders as suspending calls.
 * Each function builds a form POST on a fixed relative path and fills an insertion-ordered map
 * with its arguments. It then parses the reply through an anonymous ResponseParser subclass typed
 * to the expected bean, and suspends in await() until the Result arrives. No state is kept between
 * calls, so they can be made in any order. Optional fields are left out of the form rather than
 * sent empty, and the vararg-based functions pass caller-built pairs straight through.
 */
package com.obrora.jiayongandroid.data

import android.util.Log
import com.obrora.jiayongandroid.data.bean.FormInputBean
import com.obrora.jiayongandroid.data.bean.MaxRewardMoneyBean
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.data.bean.PayOrderIdBean
import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.obrora.jiayongandroid.data.bean.ServicePriceBean
import com.obrora.jiayongandroid.data.bean.ServicePriceBean2
import com.obrora.jiayongandroid.data.bean.ServiceProductBean
import com.obrora.jiayongandroid.data.bean.ServiceStarBean
import com.obrora.jiayongandroid.data.bean.ServiceTotalPriceBean
import com.obrora.jiayongandroid.data.bean.TakeOrderDistanceBean
import com.obrora.jiayongandroid.data.bean.UploadImageCountBean
import com.obrora.jiayongandroid.data.bean.UploadPictureCountBean
import com.obrora.jiayongandroid.data.bean.getStreetBean
import com.obrora.jiayongandroid.net.Result
import com.obrora.jiayongandroid.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Holds no fields; each function creates its own request and map, so concurrent calls share no
 * state here.
 */
object ProductService {

    /**
     * Sends only productId. The empty anonymous object subclass keeps List<FormInputBean> in its
     * superclass signature, which a plain generic instance would lose to erasure; every parser
     * below uses the same pattern.
     */
    suspend fun makeOrderForm(id: Int): Result<List<FormInputBean>> =
        RxHttp.postForm("Product/makeOrderForm")
            .addAll(linkedMapOf<String, Any>("productId" to id))
            .toParser(object : ResponseParser<List<FormInputBean>>() {})
            .await()

    /**
     * 获取服务类型
     */
    suspend fun getServiceModuleList(
        moduleId: Int,
        address: String,
        latitude: String,
        longitude: String,
        startTime: String,
        productId: Int
    ): Result<List<ServiceModuleBean>> =
        RxHttp.postForm("Product/serviceProductType")
            .addAll(linkedMapOf<String, Any>().also {
                // moduleId and productId are always sent, while the four string fields are skipped
                // when empty. For example, with address "" and the coordinates and startTime
                // non-empty, the form carries moduleId, longitude, latitude, startTime and
                // productId only.
                it["moduleId"] = moduleId
                if (address.isNotEmpty()) it["address"] = address
                if (longitude.isNotEmpty()) it["longitude"] = longitude
                if (latitude.isNotEmpty()) it["latitude"] = latitude
                if (startTime.isNotEmpty()) it["startTime"] = startTime
                it["productId"] = productId
            })
            .toParser(object : ResponseParser<List<ServiceModuleBean>>() {})
            .await()

    /**
     * 获取服务等级
     */
    suspend fun getServiceLevel(
        id: Int,
        address: String,
        height: String,
        place: String,
        charge: String,
        latitude: String,
        longitude: String,
        startTime: String,
        typePrice: String
    ): Result<ServiceStarBean> =
        RxHttp.postForm("Product/getServiceLevel")
            .addAll(linkedMapOf<String, Any>().also {
                // Unlike getServiceModuleList, every field except startTime is sent even when it
                // is an empty string; typePrice is the one field this request adds to the
                // getServicePrice set.
                it["productId"] = id
                it["address"] = address
                it["height"] = height
                it["place"] = place
                it["charge"] = charge
                it["longitude"] = longitude
                it["latitude"] = latitude
                it["typePrice"] = typePrice
                if (startTime.isNotEmpty()) it["startTime"] = startTime
            })
            .toParser(object : ResponseParser<ServiceStarBean>() {})
            .await()

    /**
     * 转换地址
     */
    suspend fun getStreet(
        latitude: Double?,
        longitude: Double?,
    ): Result<getStreetBean> =
        RxHttp.postForm("Product/getStreet")
            .addAll(linkedMapOf<String, Any>().also {
                // A null coordinate is sent as the text "null", because Kotlin's Any?.toString()
                // returns that string for null instead of throwing.
                it["longitude"] = longitude.toString()
                it["latitude"] = latitude.toString()
            })
            .toParser(object : ResponseParser<getStreetBean>() {})
            .await()

    /**
     * 服务金价
     */
    suspend fun getServicePrice(
        id: Int,
        address: String,
        height: String,
        place: String,
        charge: String,
        latitude: String,
        longitude: String,
        startTime: String
    ): Result<ServicePriceBean> =
        RxHttp.postForm("Product/getServicePrice")
            .addAll(linkedMapOf<String, Any>().also {
                // Same field set and empty-startTime rule as getServiceLevel, minus typePrice.
                it["productId"] = id
                it["address"] = address
                it["height"] = height
                it["place"] = place
                it["charge"] = charge
                it["longitude"] = longitude
                it["latitude"] = latitude
                if (startTime.isNotEmpty()) it["startTime"] = startTime
            })
            .toParser(object : ResponseParser<ServicePriceBean>() {})
            .await()

    /**
     * Takes exactly the parameters of getServicePrice and builds the same form, but posts to
     * Product/getAddressPrice and parses the reply into ServicePriceBean2.
     */
    suspend fun getServicePrice2(
        id: Int,
        address: String,
        height: String,
        place: String,
        charge: String,
        latitude: String,
        longitude: String,
        startTime: String
    ): Result<ServicePriceBean2> =
        RxHttp.postForm("Product/getAddressPrice")
            .addAll(linkedMapOf<String, Any>().also {
                it["productId"] = id
                it["address"] = address
                it["height"] = height
                it["place"] = place
                it["charge"] = charge
                it["longitude"] = longitude
                it["latitude"] = latitude
                if (startTime.isNotEmpty()) it["startTime"] = startTime
            })
            .toParser(object : ResponseParser<ServicePriceBean2>() {})
            .await()

    /**
     * 获取悬赏活动最高金额
     */
    suspend fun getMaxRewardMoney(): Result<MaxRewardMoneyBean> =
        RxHttp.postForm("Product/maxRewardMoney")
            .toParser(object : ResponseParser<MaxRewardMoneyBean>() {})
            .await()

    /**
     * Posts with no form fields; uploadPictureCount below hits this same path but parses the reply
     * into UploadImageCountBean.
     */
    suspend fun getUploadPictureCount(): Result<UploadPictureCountBean> =
        RxHttp.postForm("Product/uploadPictureCount")
            .toParser(object : ResponseParser<UploadPictureCountBean>() {})
            .await()


    /**
     * 获取服务的总价格
     */
    suspend fun getUserOrderMoney(
        servicePrice: String,
        moduleMoney: String,
        peopleNumber: String,
        longTime: String,
        quantity: String,
        acreage: String,
        reward: String
    ): Result<ServiceTotalPriceBean> =
        RxHttp.postForm("Product/getUserOrderMoney")
            .addAll(linkedMapOf<String, Any>().also {
                // All amounts travel as the caller's strings, with no parsing or validation here,
                // so their formatting is up to the caller; only reward is dropped when empty.
                it["servicePrice"] = servicePrice
                it["moduleMoney"] = moduleMoney
                it["peopleNumber"] = peopleNumber
                it["longTime"] = longTime
                it["quantity"] = quantity
                it["acreage"] = acreage
                if (reward.isNotEmpty()) it["reward"] = reward
            })
            .toParser(object : ResponseParser<ServiceTotalPriceBean>() {})
            .await()

    /**
     * Same endpoint as getUploadPictureCount, differing only in the bean the reply is parsed into.
     */
    suspend fun uploadPictureCount(): Result<UploadImageCountBean> =
        RxHttp.postForm("Product/uploadPictureCount")
            .toParser(object : ResponseParser<UploadImageCountBean>() {})
            .await()


    /**
     * 提交订单
     */
    suspend fun billServiceOrder(
        productId: Int,
        picture: String,
        star_price: String,
        servicePrice: String,
        property: String,
        totalPrice: String,
        serviceStat: String,
        type: Int,
        exclusiveId: Int?,
        reward: String,
        startTime: String,
        endTime: String,
        site: String,
        address: String,
        realName: String,
        mobile: String,
        sex: String,
        firstLabel: String,
        secondLabel: String,
        longitude: String,
        latitude: String,
        invoice: String,
        order_sex: String,
        additionalTools: String,
        vaccine: String,
        journey: String,
        costMoney: Double,
    ): Result<Int> =
        RxHttp.postForm("Product/billServiceOrder")
            .addAll(linkedMapOf<String, Any>().also {
                // The map is finished and its keys, but not their values, are written to the error
                // log under the tag billServiceOrder before it is posted.
                it["productId"] = productId
                // Keys mostly mirror parameter names, with two renamings: star_price is sent as
                // starPrice and costMoney as serviceFee, while order_sex keeps its underscore. The
                // reply body is parsed as a plain Int.
                it["picture"] = picture
                it["servicePrice"] = servicePrice
                it["starPrice"] = star_price
                it["property"] = property
                it["totalPrice"] = totalPrice
                it["serviceStat"] = serviceStat
                it["type"] = type
                // exclusiveId is omitted when null and reward when empty; every other String field
                // is sent even if it is empty.
                if (null != exclusiveId)
                    it["exclusiveId"] = exclusiveId
                if (reward.isNotEmpty())
                    it["reward"] = reward
                it["startTime"] = startTime
                it["endTime"] = endTime
                it["site"] = site
                it["address"] = address
                it["realName"] = realName
                it["mobile"] = mobile
                it["sex"] = sex
                it["firstLabel"] = firstLabel
                it["secondLabel"] = secondLabel
                it["longitude"] = longitude
                it["latitude"] = latitude
                it["invoice"] = invoice
                it["order_sex"] = order_sex
                it["additionalTools"] = additionalTools
                it["vaccine"] = vaccine
                it["journey"] = journey
                // serviceFee appears only for a strictly positive amount. 0.0, negative values and
                // NaN leave it out, since any comparison with NaN is false, while 25.5 is sent as
                // 25.5.
                if (costMoney > 0.0) it["serviceFee"] = costMoney
            }.also { Log.e("billServiceOrder", it.keys.toString()) })
            .toParser(object : ResponseParser<Int>() {})
            .await()


    /**
     * No form fields; the whole list comes back as parsed.
     */
    suspend fun getServiceProductList(
    ): Result<List<ServiceProductBean>> =
        RxHttp.postForm("Product/getServiceProductList")
            .toParser(object : ResponseParser<List<ServiceProductBean>>() {})
            .await()

    /**
     * Same request shape and bean as getServiceProductList, but under the User/ path rather than
     * Product/.
     */
    suspend fun userSkillProductList(
    ): Result<List<ServiceProductBean>> =
        RxHttp.postForm("User/userSkillProductList")
            .toParser(object : ResponseParser<List<ServiceProductBean>>() {})
            .await()

    //服务订单详情
    suspend fun getUserOrderInfo(
        vararg params: Pair<String, Any>
    ): Result<OrderDetailsBean> =
        RxHttp.postForm("Product/getUserOrderInfo")
            .addAll(params.toMap())
            .toParser(object : ResponseParser<OrderDetailsBean>() {})
            .await()

    //距离接单
    suspend fun checkTheDistance(
        vararg params: Pair<String, Any>
    ): Result<TakeOrderDistanceBean> =
        RxHttp.postForm("Product/CheckTheDistance")
            .addAll(params.toMap())
            .toParser(object : ResponseParser<TakeOrderDistanceBean>() {})
            .await()

    //接单
    suspend fun orderReceiving(
        vararg params: Pair<String, Any>
    ): Result<PayOrderIdBean> =
        RxHttp.postForm("Product/orderReceiving")
            .addAll(params.toMap())
            .toParser(object : ResponseParser<PayOrderIdBean>() {})
            .await()

    //客户取消订单
    suspend fun cancelEmployerOrder(
        vararg params: Pair<String, Any>
    ): Result<Any> =
        RxHttp.postForm("Product/cancelEmployerOrder")
            .addAll(params.toMap())
            .toParser(object : ResponseParser<Any>() {})
            .await()
    /**
     * Like the other vararg calls here, the caller's pairs become the form fields via toMap().
     * That keeps their order and lets a later duplicate key overwrite an earlier one, and no
     * arguments means an empty form. The reply is parsed as Result<Any>, so no typed payload comes
     * back.
     */
    suspend fun serviceIsQuestionPush(
        vararg params: Pair<String, Any>
    ): Result<Any> =
        RxHttp.postForm("Product/serviceIsQuestionPush")
            .addAll(params.toMap())
            .toParser(object : ResponseParser<Any>() {})
            .await()
    //拒绝服务订单
    suspend fun refuseServiceOrder(
        vararg params: Pair<String, Any>
    ): Result<Any> =
        RxHttp.postForm("Product/refuseServiceOrder")
            .addAll(params.toMap())
            .toParser(object : ResponseParser<Any>() {})
            .await()

}
