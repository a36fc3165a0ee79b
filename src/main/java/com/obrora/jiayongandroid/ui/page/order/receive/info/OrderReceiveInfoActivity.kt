package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.LogUtils
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.IdAuthPayBean
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.data.bean.PollingBean
import com.obrora.jiayongandroid.databinding.ActivityOrderReceiveInfoBinding
import com.obrora.jiayongandroid.ui.page.take.info.InfoItemAdapter
import com.obrora.jiayongandroid.ui.page.take.info.InfoItemBean
import com.lxj.xpopup.core.BasePopupView
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.toast

class OrderReceiveInfoActivity : BaseVMActivity<OrderReceiveInfoViewModel, ActivityOrderReceiveInfoBinding>() {
    /**
     * JvmField exposes these as plain public fields, with no getters or setters, for Java callers.
     */
    @JvmField
    var basePopupView: BasePopupView? = null

    @JvmField
    var faceBean: IdAuthPayBean? = null

    @JvmField
    var isPush = false

    @JvmField
    var orderInfo: OrderDetailsBean? = null

    @JvmField
    var pollingBean: PollingBean? = null

    @JvmField
    var id: Int = -1

    private val data: ArrayList<InfoItemBean> = arrayListOf()
    /**
     * The adapter holds this same list instance, so items added to it later show once the adapter
     * is notified.
     */
    private val adapter = InfoItemAdapter(data)


    private var uploadClick: Int? = 0

    @JvmField
    var type = ""

    private var is_ball: Int? = -1

    private var refund_money = ""

    private var damage_money = ""

    private var surplus_damage_money = ""

    private var surplus_money = ""

    private var technical_id = ""

    private var reason = ""

    private var cancelStatus = ""

    @JvmField
    var orderSn = ""

    @JvmField
    var productTitle = ""

    private var actualMoney = ""

    private var integral = ""

    private var penalty = ""

    private var bail_money = ""

    private var faceCount = ""

    var mLocationClient: AMapLocationClient? = null

    //声明mLocationOption对象
    var mLocationOption: AMapLocationClientOption? = null

    //声明定位回调监听器
    private var mLocationListener: AMapLocationListener =
        AMapLocationListener { location ->
            if (null != location) {
                // An error code of 0 is the only success case. Loading is dismissed before the
                // apply request, so the request's own feedback is not hidden behind it.
                if (location.errorCode == 0) {
                    dismissLoading()
                    // This sends the id read from the intent, which is -1 when the launcher passed
                    // none.
                    vm.applyServiceOrder(
                        "id" to id,
                        "latitude" to location.latitude,
                        "longitude" to location.longitude
                    )
                } else {
                    LogUtils.eTag(
                        "locations",
                        "location Error, ErrCode:"
                                + location.errorCode + ", errInfo:"
                                + location.errorInfo
                    )
                    toast("定位失败, 请重试")
                    dismissLoading()
                }
            }
        }


    private var numType = 0
    private var isServerLate = "0"
    private var isEmployerLate = "0"
    private var lataServerDamageMoney = "0"
    private var lataEmployerDamageMoney = "0"
    private var orderId = ""
    private var mobile99 = ""

    override fun initIntent() {
        // -1 marks a missing order id.
        id = intent.getIntExtra("id", -1)
        isPush = intent.getBooleanExtra("isPush", false)
        type = intent.getString("type")
        refund_money = intent.getString("refund_money")
        damage_money = intent.getString("damage_money")
        technical_id = intent.getString("technical_id")
        reason = intent.getString("reason")
        orderSn = intent.getString("orderSn")
        productTitle = intent.getString("productTitle")
        actualMoney = intent.getString("actualMoney")
        integral = intent.getString("integral")
        bail_money = intent.getString("bail_money")
        faceCount = intent.getString("faceCount")
        uploadClick = intent.getIntExtra("upload_click", 0)
        // getIntExtra never returns null and falls back to 0, so this cast cannot fail and the
        // adapter starts at 0 when no value was passed.
        adapter.uploadClick = uploadClick as Int
    }

}
