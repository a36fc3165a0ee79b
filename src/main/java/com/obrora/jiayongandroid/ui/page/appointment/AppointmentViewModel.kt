/*
 * Loads the data an appointment booking screen needs and submits the finished order. That data
 * covers form fields, service modules, star levels, prices, fees, the tip cap and picture limits.
 * Every request runs through rxLifeScope.launch with three lambdas: the request body, an error
 * handler reading the failure's code and msg, and a start handler that reports loading. Results
 * reach observers by two routes. Three vararg methods write StateData into their own
 * MutableLiveData fields. The rest call BaseViewModel's setSuccess, setFailed and setLoading
 * family, keyed by the bean class passed in, plus a module number for service modules.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.data.ProductService
import com.obrora.jiayongandroid.data.bean.FormInputBean
import com.obrora.jiayongandroid.data.bean.MaxRewardMoneyBean
import com.obrora.jiayongandroid.data.bean.OrganizationFeeBean
import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.obrora.jiayongandroid.data.bean.ServicePriceBean
import com.obrora.jiayongandroid.data.bean.ServicePriceBean2
import com.obrora.jiayongandroid.data.bean.ServiceStarBean
import com.obrora.jiayongandroid.data.bean.ServiceTotalPriceBean
import com.obrora.jiayongandroid.data.bean.UploadImageCountBean
import com.obrora.jiayongandroid.data.bean.UploadPictureCountBean
import com.obrora.jiayongandroid.data.bean.UserTechnicalOrderBean
import com.obrora.jiayongandroid.data.event.ProductData
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.obrora.jiayongandroid.util.CosUploadUtils
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AppointmentViewModel : BaseViewModel() {


    /**
     * Six distinct numbers 1 to 6 naming form attributes, per the trailing notes; they are
     * instance vals, not constants, so callers read them through a ViewModel instance.
     */
    val FWCS = 1//服务场所
    val JFFS = 2//计费方式
    val FWCPFL = 3//服务产品分类
    val BLGG = 4
    val PPXH = 5//品牌型号
    val FJGJ = 6

    /**
     * Holds the latest state of the product attribute request: Loading, then either Success with
     * the field list or Error with the failure's code and message.
     */
    val getProductTypeAttributeData = MutableLiveData<StateData<List<FormInputBean>>>()
    /**
     * Each pair becomes a form field, and toMap keeps the last value when a key repeats. The
     * parsed list is posted on the LiveEventBus key ProductTypeAttributeData before the local
     * LiveData is set, so screens listening on that key receive it as well.
     */
    fun getProductTypeAttribute(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("Product/getProductTypeAttribute")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<List<FormInputBean>>() {}).await()
            LiveEventBus.get<ProductData>("ProductTypeAttributeData").post(ProductData(data))
            getProductTypeAttributeData.value = StateData.Success(data)
        }, {
            getProductTypeAttributeData.value = StateData.Error(it.code, it.msg)
        }, {
            // The third lambda is the start handler and runs before the request body, so Loading
            // is set before Success or Error.
            getProductTypeAttributeData.value = StateData.Loading
        })

    }


    /**
     * data.data!! throws on a null payload, and that exception reaches the error lambda, so a null
     * form is reported as a failure rather than an empty list.
     */
    fun makeOrderForm(id: Int) {
        rxLifeScope.launch({
            val data = ProductService.makeOrderForm(id)
            setListSuccess(FormInputBean::class.java, data.data!!)
        }, {
            setListFailed(FormInputBean::class.java, it.code, it.msg)
        }, {
            setListLoading(FormInputBean::class.java)
        })
    }

    /**
     * The module number goes to every list setter so results for different modules are kept apart.
     * Address and coordinates default to empty strings when the caller has none. The four Log
     * lines run only after the request returns.
     */
    fun getServiceModule(id: Int,module:Int, address: String = "", latitude: String = "", longitude: String = "", startTime: String,productId:Int) {
        rxLifeScope.launch({
            val data = ProductService.getServiceModuleList(id, address, latitude, longitude, startTime,productId)
            Log.d("fwcpflListfwcpflList", "id: $id",)
            Log.d("fwcpflListfwcpflList", "address: ${address}")
            Log.d("fwcpflListfwcpflList", "latitude: ${latitude}")
            Log.d("fwcpflListfwcpflList", "longitude: ${longitude}")
            setListSuccess(ServiceModuleBean::class.java, data.data!!,module)
        }, {
            setListFailed(ServiceModuleBean::class.java, it.code, it.msg,module)
        }, {
            setListLoading(ServiceModuleBean::class.java,module)
        })
    }


    /**
     * Takes the same inputs as getServicePrice plus typePrice, and publishes a single
     * ServiceStarBean rather than a list.
     */
    fun getServiceLevel(
        id: Int,
        address: String,//	服务地点
        height: String,
        place: String,//		服务场所
        charge: String,//		计费方式
        latitude :String,//纬度
        longitude:String,//经度
        startTime: String,
        typePrice: String,
    ) {
        rxLifeScope.launch({
            val data = ProductService.getServiceLevel(
                id,
                address,
                height,
                place,
                charge,
                latitude,
                longitude,
                startTime,
                typePrice
            )
            setSuccess(ServiceStarBean::class.java, data.data!!)
        }, {
            setFailed(ServiceStarBean::class.java, it.code, it.msg)
        }, {
            setLoading(ServiceStarBean::class.java)
        })
    }

    fun getServicePrice(
        id: Int,
        address: String,//	服务地点
        height: String,
        place: String,//		服务场所
        charge: String,//		计费方式
        latitude :String,//纬度
        longitude:String,//经度
        startTime: String,
    ) {
        // The arguments are passed positionally, so changing the parameter order here must be
        // matched in ProductService.getServicePrice.
        rxLifeScope.launch({
            val data = ProductService.getServicePrice(
                id,
                address,
                height,
                place,
                charge,
                latitude,
                longitude,
                startTime
            )
            setSuccess(ServicePriceBean::class.java, data.data!!)
        }, {
            setFailed(ServicePriceBean::class.java, it.code, it.msg)
        }, {
            setLoading(ServicePriceBean::class.java)
        })
    }

    /**
     * Same arguments as getServicePrice, but it makes a different ProductService call and reports
     * under ServicePriceBean2, so the two prices have separate class keys.
     */
    fun getServicePrice2(
        id: Int,
        address: String,//	服务地点
        height: String,
        place: String,//		服务场所
        charge: String,//		计费方式
        latitude :String,//纬度
        longitude:String,//经度
        startTime: String,
    ) {
        rxLifeScope.launch({
            val data = ProductService.getServicePrice2(
                id,
                address,
                height,
                place,
                charge,
                latitude,
                longitude,
                startTime
            )
            setSuccess(ServicePriceBean2::class.java, data.data!!)
        }, {
            setFailed(ServicePriceBean2::class.java, it.code, it.msg)
        }, {
            setLoading(ServicePriceBean2::class.java)
        })
    }

    /**
     * Every amount is forwarded as a string exactly as given; nothing is parsed or checked here,
     * so an empty or non-numeric value goes to the service unchanged.
     */
    fun getUserOrderMoney(
        servicePrice: String,
        moduleMoney: String,
        peopleNumber: String,
        longTime: String,
        quantity: String,
        acreage: String,
        reward: String,
    ) {
        rxLifeScope.launch({
            val data = ProductService.getUserOrderMoney(
                servicePrice,
                moduleMoney,
                peopleNumber,
                longTime,
                quantity,
                acreage,
                reward,
            )
            setSuccess(ServiceTotalPriceBean::class.java, data.data!!)
        }, {
            setFailed(ServiceTotalPriceBean::class.java, it.code, it.msg)
        }, {
            setLoading(ServiceTotalPriceBean::class.java)
        })
    }



    /**
     * Same pattern as getProductTypeAttributeData, but for the organization fee and without an
     * event bus post.
     */
    val getOrganizationFeeData = MutableLiveData<StateData<OrganizationFeeBean>>()
    fun getOrganizationFee(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("Product/organizationFee")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<OrganizationFeeBean>() {}).await()
            getOrganizationFeeData.value = StateData.Success(data)
        }, {
            getOrganizationFeeData.value = StateData.Error(it.code, it.msg)
        }, {
            getOrganizationFeeData.value = StateData.Loading
        })

    }

    //选择图片数量
    fun uploadPictureCount() {
        // Reported under UploadImageCountBean, a different key from getUploadPictureCount's.
        rxLifeScope.launch({
            val data = ProductService.uploadPictureCount()
            setSuccess(UploadImageCountBean::class.java, data.data!!)
        }, {
            setFailed(UploadImageCountBean::class.java, it.code, it.msg)
        }, {
            setLoading(UploadImageCountBean::class.java)
        })
    }

    //上传图片
    fun uploadImages(paths: List<String>) {
        // Uploads every path in one CosUploadUtils.uploadList call and publishes the returned
        // strings under String::class.java. Any failure is reported with the fixed code 400 and a
        // fixed message, so the real exception's code and message are not passed on.
        rxLifeScope.launch({
            val list = CosUploadUtils.uploadList(paths)
            setListSuccess(String::class.java, list)
        }, {
            setListFailed(String::class.java, "400", "图片上传失败")
        }, {
            setListLoading(String::class.java)
        })
    }


    /**
     * The 27 values are passed to ProductService.billServiceOrder by position. This signature
     * lists longitude before latitude, unlike the price methods, so any reordering must keep the
     * call in step. exclusiveId may be null, and costMoney is the only Double.
     */
    fun billServiceOrder(
        productId: Int,//产品id
        picture: String,//图片
        star_price: String,//星级单价
        servicePrice: String,//服务费用
        property: String,
        totalPrice: String,//总价
        serviceStat: String,
        type: Int,
        exclusiveId: Int?,
        reward: String,//小费
        startTime: String,//服务日期
        endTime: String,//订单结束时间
        site: String,//服务地址名称
        address: String,//详细地址
        realName: String,//客户姓名
        mobile: String,//客户联系电话
        sex: String,
        firstLabel: String,
        secondLabel: String,
        longitude: String,
        latitude: String,
        invoice: String,//是否开发票
        order_sex: String,
        additionalTools: String,
        vaccine: String,//是否接种疫苗
        journey: String,
        costMoney: Double
    ) {
        rxLifeScope.launch({
            val data = ProductService.billServiceOrder(
                productId, picture,star_price,servicePrice, property,
                totalPrice,serviceStat, type, exclusiveId, reward,
                startTime, endTime, site, address, realName,
                mobile, sex, firstLabel, secondLabel, longitude,
                latitude, invoice, order_sex, additionalTools, vaccine, journey, costMoney
            )
            // The Int result is published under Int::class.java.
            setSuccess(Int::class.java, data.data!!)
        }, {
            setFailed(Int::class.java, it.code, it.msg)
        }, {
            setLoading(Int::class.java)
        })
    }


    /**
     * This and the other two vararg methods build the form request inline. They parse it through
     * an anonymous ResponseAnyParser subclass, which keeps the generic type available for parsing.
     */
    val getUserTechnicalOrderData = MutableLiveData<StateData<UserTechnicalOrderBean>>()
    fun getUserTechnicalOrder(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val data = RxHttp.postForm("Product/getUserTechnicalOrder")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<UserTechnicalOrderBean>() {}).await()
            getUserTechnicalOrderData.value = StateData.Success(data)
        }, {
            getUserTechnicalOrderData.value = StateData.Error(it.code, it.msg)
        }, {
            getUserTechnicalOrderData.value = StateData.Loading
        })

    }

    //获取小费最大面额
    fun getMaxRewardMoney() {
        // Takes no arguments and publishes the tip cap under MaxRewardMoneyBean.
        rxLifeScope.launch({
            val data = ProductService.getMaxRewardMoney()
            setSuccess(MaxRewardMoneyBean::class.java, data.data!!)
        }, {
            setFailed(MaxRewardMoneyBean::class.java, it.code, it.msg)
        }, {
            setLoading(MaxRewardMoneyBean::class.java)
        })
    }

    fun getUploadPictureCount() {
        // Calls ProductService.getUploadPictureCount rather than uploadPictureCount, and reports
        // under UploadPictureCountBean instead of UploadImageCountBean.
        rxLifeScope.launch({
            val data = ProductService.getUploadPictureCount()
            setSuccess(UploadPictureCountBean::class.java, data.data!!)
        }, {
            setFailed(UploadPictureCountBean::class.java, it.code, it.msg)
        }, {
            setLoading(UploadPictureCountBean::class.java)
        })
    }


}
