package com.obrora.jiayongandroid.ui.page.order.receive.info

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.databinding.ActivityOrderReceiveInfoBinding
import com.obrora.jiayongandroid.ui.page.comment.employer.CommentEmployerActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.ui.page.take.info.InfoItemAdapter
import com.obrora.jiayongandroid.util.LaunchUtils
import com.obrora.jiayongandroid.util.PermissionsCheckUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.permissions
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderReceiveInfoActivity : BaseVMActivity<OrderReceiveInfoViewModel, ActivityOrderReceiveInfoBinding>() {

    private var basePopupView: BasePopupView? = null


    private var mLocationListener: AMapLocationListener = AMapLocationListener { location -> onLocationChanged(location) }

    private lateinit var mLocationClient: AMapLocationClient
    private var mLocationOption: AMapLocationClientOption? = null

    private var orderInfo: OrderDetailsBean? = null

    /**
     * -1 marks that no order id has been supplied yet.
     */
    private var id = -1
    private var isPush = false


    private val adapter = InfoItemAdapter(data)
    var type=""
    private var refund_money=""
    private var damage_money=""
    private var technical_id=""
    private var reason=""
    var orderSn=""
    var productTitle=""
    private var actualMoney=""
    private var integral=""
    private var bail_money=""
    private var faceCount=""
    override fun initView(savedInstanceState: Bundle?) {
        // The location client and its options are built only when notifications are enabled.
        // Otherwise the user is sent to the notification settings.
        if (PermissionsCheckUtils.areNotificationsEnabled()) {
            mLocationClient = AMapLocationClient(com.talrozo.mvvmlibs.utils.getApplication())
            mLocationClient.setLocationListener(mLocationListener)
            mLocationOption = AMapLocationClientOption()
            mLocationOption!!.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
            //设置定位模式，这里选择高精度模式
            mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置单次定位
            mLocationOption?.setOnceLocation(true)
            mLocationOption?.setOnceLocationLatest(true)

        } else {
            PermissionsCheckUtils.jumpNotificationsSettings(this,
                {

                },
                {
                    AppUtils.launchApp(com.talrozo.mvvmlibs.utils.getApplication().packageName)
                })
        }


        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "订单详情"

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val itemBean = adapter.getItem(position)
            // Dials only when the item is a phone number shown in full. Masked numbers contain '*'
            // and are ignored.
            if (itemBean.title.contains("手机号码") && !itemBean.subtitle.contains("*")) {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:" + itemBean.subtitle)
                startActivity(intent)
            }
        }

        binding.tvMobile.clickWithTrigger {
            // The comparison with false also skips dialling when the order, the employer or the
            // mobile number is null.
            if (orderInfo?.employer?.employerMobile?.contains('*') == false) {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:" + orderInfo?.employer?.employerMobile)
                startActivity(intent)
            }
        }

        binding.tvNavigation.clickWithTrigger {
            if (orderInfo?.latitude.isNullOrEmpty() || orderInfo?.longitude.isNullOrEmpty()) {
                toast("位置信息异常, 导航打开失败")
            } else {
                LaunchUtils.openGaoDeMap(orderInfo?.latitude?.toDouble()!!, orderInfo?.longitude?.toDouble()!!, orderInfo?.site!!)
            }
        }

        binding.tvCancelOrder.clickWithTrigger {
            vm.getServerIsLate("id" to this.id)
        }

        binding.llApplyStart.clickWithTrigger {

            permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) {
                //申请开始服务
                //避免网络波动时重复开启定位
                binding.llApplyStart.isEnabled = false
                // Keeps the button disabled for 1500 ms so quick repeat taps cannot start location
                // twice while a request is still pending.
                lifecycleScope.launch {
                    delay(1500)
                    binding.llApplyStart.isEnabled = true
                }
                // The same button either starts location for the service start or, when its text
                // has changed, asks to close the service.
                if (binding.tvApplyStart.text.equals("申请开始服务")) {
                    // The client is stopped before it is started, so a new tap always begins a
                    // fresh single-shot request.
                    mLocationClient.stopLocation()
                    mLocationClient.startLocation()
                } else {
                    vm.applyCloseService("id" to this@OrderReceiveInfoActivity.id)
                }
            }

        }

        binding.tvApplyFinish.clickWithTrigger {
            // Completion is requested only for status 4 and when service_order_status is not 1.
            if (orderInfo?.status == 4 && orderInfo?.service_order_status != 1) {
                //申请完成服务
                vm.applyCheckService("id" to this.id)
            }
        }

        binding.tvQpj.clickWithTrigger {
            with(orderInfo!!) {
                CommentEmployerActivity.launch(this@OrderReceiveInfoActivity.getContext(), user_id, product_id, id, employer!!.employerName)
            }
        }
        binding.tvPay.clickWithTrigger {
            // A missing technicalOrder falls back to id 0.
            PayOrderActivity.launch(this@OrderReceiveInfoActivity,"待支付费用",orderInfo?.technicalOrder?.id?:0,orderInfo?.technicalOrder?.money.toString(),5)
        }
        binding.rivHead.clickWithTrigger {
            basePopupView=XPopup.Builder(this@OrderReceiveInfoActivity)
                .asImageViewer(binding.rivHead,orderInfo?.employer?.face_image,  SmartGlideImageLoader())
                .show()
        }
    }

    override fun initData() {
        // sendAction is sent only for push launches, using the type taken from the intent.
        if (isPush) vm.getUserOrderInfo("id" to this.id, "sendAction" to this.type) else vm.getUserOrderInfo("id" to this.id)
        vm.checkServicePop("orderId" to this.id)
    }

    /**
     * Reused instance: every field is overwritten from the new intent. Missing id and isPush fall
     * back to -1 and false.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        id = intent.getIntExtra("id",-1)
        isPush = intent.getBooleanExtra("isPush",false)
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
        faceCount=intent.getString("faceCount")
        LogUtils.eTag("orderinfo","onNewIntent")
        // Closes any open avatar viewer before the new order replaces the old one.
        basePopupView?.dismiss()
        initData()
    }
}
