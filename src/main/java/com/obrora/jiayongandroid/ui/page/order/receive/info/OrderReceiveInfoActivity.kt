/*
 * Shows one received order to the service provider and runs the provider's side of it: starting
 * and finishing service, cancelling, paying outstanding charges, commenting on the employer and
 * face verification. initData asks getUserOrderInfo for the order. The OrderDetailsBean observer
 * stores the result in orderInfo and calls setupData, which sets which buttons are visible, fills
 * the detail list and then asks orderPushInfo for the pending push. That push's observer copies
 * its fields into the activity's string fields, and when is_dispose is 1 optionPushAction shows
 * the dialog for its push type. Most actions send a request whose observer in startObserve closes
 * the spinner and usually reloads the order; orderId, pollingBean and faceCount are shared state
 * that the face-verification chain writes before later steps read them.
 */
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
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.obrora.jiayongandroid.ui.page.comment.employer.CommentEmployerActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.util.LaunchUtils
import com.obrora.jiayongandroid.util.PermissionsCheckUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.talrozo.mvvmlibs.utils.ext.permissions
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
import com.obrora.jiayongandroid.data.bean.FaceVerifyBean
import com.obrora.jiayongandroid.data.bean.IDCardInfoBean
import com.obrora.jiayongandroid.data.bean.PayTechnicalServiceChargeBean
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrder1Dialog
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrderEmployerReasonDialog
import com.obrora.jiayongandroid.ui.dialog.CancelOrderSuccessDialog
import com.obrora.jiayongandroid.ui.dialog.OrderTipsDialog
import com.obrora.jiayongandroid.ui.dialog.ServiceApplyCancelOrderAwaitDialog
import com.obrora.jiayongandroid.ui.dialog.TechnicalServiceChargePayDialog
import com.obrora.jiayongandroid.ui.dialog.keepTowDecimal
import com.obrora.jiayongandroid.ui.page.order.receive.face.pay.ReceiverPayOrderActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.toFormat
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.blankj.utilcode.util.ToastUtils
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog2
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.util.ext.loadHeadImage
import com.blankj.utilcode.util.ActivityUtils
import com.obrora.jiayongandroid.base.accept
import com.obrora.jiayongandroid.base.forgive
import com.obrora.jiayongandroid.data.bean.ServiceMobileBean
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrderReason2Dialog
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrderReasonDialog
import com.obrora.jiayongandroid.ui.dialog.CancelOrderSuccessPayDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.EmployerCheckOrderUnqualifiedDialog
import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.obrora.jiayongandroid.ui.dialog.OrderSettlementDialog
import com.obrora.jiayongandroid.ui.dialog.ServicerConfirmAmoutDialog
import com.obrora.jiayongandroid.ui.dialog.ServicerStartServiceDialog
import com.obrora.jiayongandroid.util.SetActivtySign
import com.talrozo.mvvmlibs.utils.ext.parseInt
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

class OrderReceiveInfoActivity : BaseVMActivity<OrderReceiveInfoViewModel, ActivityOrderReceiveInfoBinding>() {
    /**
     * Holds the dialog most recently built by the builders that assign it. onNewIntent, the
     * CommentEmployer event and a few dialog buttons dismiss whatever it holds. The face-success
     * tip is shown without being stored here, so it cannot be dismissed through this field.
     */
    @JvmField
    var basePopupView: BasePopupView? = null

    /**
     * Set to the element at index 1 of the card-money list on getCardMoney or getCardMoney2
     * success. Its money is sent with putFaceOrder or putFaceOrder2, as an empty string when the
     * element or its money is null.
     */
    @JvmField
    var faceBean: IdAuthPayBean? = null

    /**
     * True when the screen was opened from a push. initData then adds sendAction to the order
     * request, and optionPushAction skips its SetActivtySign check, because the || short-circuits
     * when isPush is true.
     */
    @JvmField
    var isPush = false

    /**
     * Last order delivered to the OrderDetailsBean observer. Click handlers and dialog texts read
     * it. Some success handlers edit its status fields in place instead of reloading, so the
     * button guards see the new state at once.
     */
    @JvmField
    var orderInfo: OrderDetailsBean? = null

    /**
     * Pending push for this order, from orderPushInfoData. Its id is the argument of every
     * editUserOrderPush call in this class, sent as an empty string while it is null.
     */
    @JvmField
    var pollingBean: PollingBean? = null

    /**
     * Order id from the intent, -1 when the extra is missing. It is sent as "id", "orderId" or
     * "serviceId" with most requests here.
     */
    @JvmField
    var id: Int = -1

    /**
     * Backing list shared by reference with adapter. setupData clears and refills it and then
     * notifies the adapter, so the list and the adapter must stay the same instance.
     */
    private val data: ArrayList<InfoItemBean> = arrayListOf()
    private val adapter = InfoItemAdapter(data)


    /**
     * Read once in initIntent from upload_click, defaulting to 0, and copied to the adapter there.
     */
    private var uploadClick: Int? = 0

    /**
     * Push type that picks the branch in optionPushAction. It starts from the intent and is
     * replaced by push_type on each orderPushInfoData success. A null push_type becomes the string
     * "null", which matches no branch.
     */
    @JvmField
    var type = ""

    private var is_ball: Int? = -1

    /**
     * These money and text fields start from the intent extras. Each orderPushInfoData success
     * overwrites them from the first contentData map, with an empty string for any missing value.
     * optionPushAction builds its dialog texts from them, so they must be written before it runs.
     */
    private var refund_money = ""

    private var damage_money = ""

    private var surplus_damage_money = ""

    private var surplus_money = ""

    private var technical_id = ""

    private var reason = ""

    /**
     * Filled only from the push map, so it stays empty until the first orderPushInfoData success.
     * Case "41" compares it with "1".
     */
    private var cancelStatus = ""

    @JvmField
    var orderSn = ""

    @JvmField
    var productTitle = ""

    private var actualMoney = ""

    private var integral = ""

    /**
     * Filled only from the push map. Case "65" compares it with "1" to choose between the accepted
     * and forgiven wording.
     */
    private var penalty = ""

    private var bail_money = ""

    /**
     * Face-check count kept as text. It comes from the intent and is then replaced by
     * checkServicePop. Values above 1 send the face flow through getCardMoney; anything else,
     * including empty, "null" or non-numeric text, goes through getCardMoney2.
     */
    private var faceCount = ""

    /**
     * Created in initView only when notifications are enabled, and null otherwise. onDestroy
     * destroys it.
     */
    var mLocationClient: AMapLocationClient? = null

    //声明mLocationOption对象
    var mLocationOption: AMapLocationClientOption? = null

    //声明定位回调监听器
    private var mLocationListener: AMapLocationListener =
        AMapLocationListener { location ->
            if (null != location) {
                // Runs when the client delivers a location. Error code 0 means a usable fix: the
                // spinner is closed and applyServiceOrder sends the order id with latitude and
                // longitude, and its result arrives in applyServiceOrderData. A null location is
                // ignored and leaves any spinner showing.
                if (location.errorCode == 0) {
                    dismissLoading()
                    vm.applyServiceOrder(
                        "id" to id,
                        "latitude" to location.latitude,
                        "longitude" to location.longitude
                    )
                } else {
                    // Any non-zero error code is logged with its info, the user is told to retry,
                    // and no request is sent.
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


    var numType = 0
    /**
     * Lateness flags and damage amounts from getServerIsLateData. They start as "0" and are
     * replaced on each cancel check. The flags are compared as strings, not numbers.
     */
    var isServerLate = "0"
    var isEmployerLate = "0"
    var lataServerDamageMoney = "0"
    var lataEmployerDamageMoney = "0"
    /**
     * Face order id from putFaceOrderData or putFaceOrderData2. getSignInfo and
     * saveSuccessFaceDiscern later send it, so one of those successes has to arrive before the
     * face check runs.
     */
    var orderId = ""
    /**
     * Copied from mobile_snap in setupData.
     */
    var mobile99 = ""
    /**
     * One-time flags that stop the ServiceMobileBean and orderFinishIsLate observers from being
     * registered again each time their dialog buttons are pressed, which would stack up duplicate
     * handlers.
     */
    private var serviceMobileObserved = false
    private var orderFinishIsLateObserved = false

    /**
     * Reads the extras that launch writes. launch does not write upload_click, so screens started
     * through it read the default of 0.
     */
    override fun initIntent() {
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
        // The adapter receives the value only here. onNewIntent does not read upload_click again,
        // so the adapter keeps its first value.
        adapter.uploadClick = uploadClick as Int
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The location client and its options are built only when notifications are enabled.
        // Otherwise the notification settings prompt opens, and its second callback relaunches the
        // app by package name.
        if (PermissionsCheckUtils.areNotificationsEnabled()) {
            mLocationClient = AMapLocationClient(com.talrozo.mvvmlibs.utils.getApplication())
            mLocationClient?.setLocationListener(mLocationListener)
            mLocationOption = AMapLocationClientOption()
            // Options ask for one high-accuracy fix with the sign-in purpose.
            // setOnceLocationLatest asks for the most accurate recent fix instead of the first one
            // returned.
            mLocationOption!!.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
            //设置定位模式，这里选择高精度模式
            mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置单次定位
            mLocationOption?.setOnceLocation(true)
            mLocationOption?.setOnceLocationLatest(true)

        } else {
            // The decline callback is a no-op object, so refusing the prompt just leaves the
            // screen as it is without a location client.
            PermissionsCheckUtils.jumpNotificationsSettings(this,
                OrderReceiveInfoNotificationPromptDeclineNoOp,
                {
                    AppUtils.launchApp(com.talrozo.mvvmlibs.utils.getApplication().packageName)
                })
        }


        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        // The toolbar title is fixed text; the order's own title goes into tvTitle1 in setupData.
        binding.appBar.tvTitle.text = "订单详情"

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Dials only from items whose title contains the phone-number label and whose value has no
        // '*'. A masked value such as "138****0000" is never dialled.
        adapter.setOnItemClickListener { _, _, position ->
            val itemBean = adapter.getItem(position)
            if (itemBean.title.contains("手机号码") && !itemBean.subtitle.contains("*")) {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:" + itemBean.subtitle)
                startActivity(intent)
            }
        }

        binding.tvMobile.clickWithTrigger {
            // Comparing with false means a null employer or a null mobile also skips dialling, as
            // does a masked number.
            if (orderInfo?.employer?.employerMobile?.contains('*') == false) {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:" + orderInfo?.employer?.employerMobile)
                startActivity(intent)
            }
        }

        binding.tvNavigation.clickWithTrigger {
            // Opens the map app only when both coordinates are present. An empty or null value
            // shows the location-error toast.
            if (orderInfo?.latitude.isNullOrEmpty() || orderInfo?.longitude.isNullOrEmpty()) {
                toast("位置信息异常, 导航打开失败")
            } else {
                LaunchUtils.openGaoDeMap(orderInfo?.latitude?.toDouble()!!, orderInfo?.longitude?.toDouble()!!, orderInfo?.site!!)
            }
        }

        // Cancelling first asks getServerIsLate. Its observer picks the cancel dialog from the
        // returned lateness flags.
        binding.tvCancelOrder.clickWithTrigger {
            vm.getServerIsLate("id" to this.id)
        }

        binding.llApplyStart.clickWithTrigger {

            // The body runs inside the permission helper's callback for fine and coarse location,
            // so nothing is sent without that grant.
            permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) {
                //申请开始服务
                //避免网络波动时重复开启定位
                binding.llApplyStart.isEnabled = false
                // Tied to lifecycleScope, so the re-enable is cancelled if the activity is
                // destroyed before the 1500 ms pass.
                lifecycleScope.launch {
                    delay(1500)
                    binding.llApplyStart.isEnabled = true
                }
                // The button text selects the action. Only the exact start-service label starts
                // the location step; any other text sends applyCloseService for this order.
                if (binding.tvApplyStart.text.equals("申请开始服务")) {
                    OrderReceiveInfoInitViewLocationAction(this@OrderReceiveInfoActivity)(true)
                } else {
                    vm.applyCloseService("id" to this@OrderReceiveInfoActivity.id)
                }
            }

        }

        binding.tvApplyFinish.clickWithTrigger {
            // Only status 4 with service_order_status other than 1 may ask for acceptance. The
            // success handler sets that field to 1, so a second tap sends nothing until a reload
            // or the push-"22" reset clears it.
            if (orderInfo?.status == 4 && orderInfo?.service_order_status != 1) {
                //申请完成服务
                vm.applyCheckService("id" to this.id)
            }
        }

        binding.tvQpj.clickWithTrigger {
            // Needs orderInfo and its employer to be loaded, because both are dereferenced with
            // !!.
            with(orderInfo!!) {
                CommentEmployerActivity.launch(this@OrderReceiveInfoActivity, user_id, product_id, id, employer!!.employerName)
            }
        }
        binding.tvPay.clickWithTrigger {
            // Falls back to id 0 when there is no technical order. A null money becomes the text
            // "null" through toString.
            PayOrderActivity.launch(this@OrderReceiveInfoActivity,"待支付费用",orderInfo?.technicalOrder?.id?:0,orderInfo?.technicalOrder?.money.toString(),5)
        }
        binding.rivHead.clickWithTrigger {
            // Stored in basePopupView, so a new intent or the comment event closes the viewer.
            basePopupView=XPopup.Builder(this@OrderReceiveInfoActivity)
                .asImageViewer(binding.rivHead,orderInfo?.employer?.face_image,  SmartGlideImageLoader())
                .show()
        }
    }

    override fun initData() {
        // sendAction carries type only for push-opened screens; otherwise the order is requested
        // by id alone.
        if (isPush) vm.getUserOrderInfo("id" to this.id, "sendAction" to this.type) else vm.getUserOrderInfo("id" to this.id)
        // The checkServicePop result replaces faceCount, so the value from the intent only applies
        // until that response arrives.
        vm.checkServicePop("orderId" to this.id)
    }

    /**
     * Re-reads every extra except upload_click, closes any open dialog and reloads through
     * initData. Push-driven dialogs then come again through setupData and orderPushInfo.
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
        basePopupView?.dismiss()
        initData()
    }

    override fun startObserve() {
        // Success marks the order locally as waiting for acceptance instead of reloading, and
        // swaps the finish button for the waiting label.
        vm.applyCheckServiceData.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
                orderInfo?.service_order_status = 1
                binding.tvApplyFinish.gone()
                binding.tvDdgzys.visible()
                binding.tvDdgzys.visible()
            }
        }
        // These two streams only run the spinner and toast errors; their success needs no screen
        // change.
        vm.saveSuccessFaceDiscern.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
            }
        }
        vm.faceOrderPushFail.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
            }
        }
        // On success the order is reloaded so setupData redraws the buttons for the confirmed
        // amount.
        vm.serviceConfirmationMoneyData.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                vm.getUserOrderInfo("id" to this@OrderReceiveInfoActivity.id)
                dismissLoading()
            }
        }
        // The three lambdas handle success, failure and loading, in that order.
        observe(OrderDetailsBean::class.java, { bean ->
            dismissLoading()
            // orderInfo is assigned before setupData because setupData reads orderInfo, for
            // actual_money and technicalOrder, as well as its parameter.
            orderInfo = bean.data
            Log.e("luxi", "订单:" + orderInfo?.service_info?.service_mobile)
            setupData(bean.data)
        }, { err ->
            dismissLoading()
            toast(err.message)
        }, {
            showLoading()
        })
        vm.serveCancelPushEmployerLateForgive.observeState(this) {
            // The loading handler is a no-op, so this stream shows no spinner of its own.
            onLoading(StartObserveNoOp)
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
               dismissLoading()
            }
        }
        // Result of the accept (penalty 1) or forgive (penalty 2) choice from push "74". Success
        // reloads the order.
        vm.serveCancelPushEmployerLateOrder.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
               dismissLoading()
                vm.getUserOrderInfo("id" to id)
            }
        }
        // Success reloads the order and shows a notice carrying the employer's mobile for the user
        // to call.
        vm.serviceLateIsQuestionPush.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
                vm.getUserOrderInfo("id" to id)
                // Back press and outside touch are both disabled on almost every dialog here, so a
                // dialog button is the only way out.
                basePopupView =
                    XPopup.Builder(this@OrderReceiveInfoActivity).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false).asCustom(
                            ServiceApplyCancelOrderAwaitDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                "您好，由于您触犯服务合同的迟到罚则，您将承担信息技术服务费和违约赔偿金，赔偿金对方有接受和原谅的权力，请在点击“知道了”之前与对方协商,点击下方电话号码可直接拨打。",
                                orderInfo?.employer?.employerMobile.orEmpty(),
                                OrderReceiveInfoLatePenaltyNoticePostRefreshIssueOrderList
                            )
                        ).show()

            }
        }
        // This stream and the three below share one shape: spinner on loading, toast on error, and
        // on success a reload, so setupData redraws from the server's new order state.
        vm.cancelOrderNoProblem.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
                vm.getUserOrderInfo("id" to id)
            }
        }
        vm.serviceCancelPush.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
                vm.getUserOrderInfo("id" to id)
            }
        }
        vm.employerCancelServiceOrder.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
                vm.getUserOrderInfo("id" to id)
            }
        }
        vm.serviceQuestionPush.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
                vm.getUserOrderInfo("id" to id)
            }
        }
        vm.acceptOrderMoneyData.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                // Success shows the cancellation dialog with the order number and title, and
                // passes it a callback object built for this activity.
                basePopupView =
                    XPopup.Builder(this@OrderReceiveInfoActivity).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false).asCustom(
                            CancelOrderSuccessDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                OrderReceiveInfoPostRefreshReceiverOrderListThenFinish(this@OrderReceiveInfoActivity)
                            )
                        ).show()


            }
        }
        vm.discrepancyData.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            // Success dismisses the spinner started on loading, as every other observer here does.
            onSuccess { dismissLoading(); OrderReceiveInfoIgnoreDiscrepancyResult(it) }
        }
        vm.serviceQuestionReject.observeState(this) {
            // Only success is handled here. Loading shows no spinner and errors are not shown.
            onSuccess {
                vm.getUserOrderInfo("id" to id)
            }
        }
        vm.orderFinishPushEmployer.observeState(this) {
            onSuccess {
                vm.getUserOrderInfo("id" to id)
            }
        }
        vm.verifyDutyData.observeState(this) {
            // Spinner and error handling only; success changes nothing on screen.
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()

            }
        }
        vm.applyServiceOrderData.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg ->
                dismissLoading()
                // Code "305" means the error text is JSON for an unpaid charge. It is parsed into
                // PayTechnicalServiceChargeBean and shown in a pay dialog. The damage line appears
                // only when damage is above 0; with damage 0 that part of the text is an empty
                // string.
                if (code == "305") {
                    val technicalServiceChargeBean =
                        GsonUtils.fromJson(msg, PayTechnicalServiceChargeBean::class.java)
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(
                            TechnicalServiceChargePayDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号:${technicalServiceChargeBean.order_sn}\n服务名称:${technicalServiceChargeBean.title}\n待支付信息技术服务费:${technicalServiceChargeBean.money.toFormat()}元\n${if (technicalServiceChargeBean.damage > 0) "待支付赔偿金:${technicalServiceChargeBean.damage.toFormat()}元" else ""}",
                                OrderReceiveInfoOpenUnpaidChargeOrder(this@OrderReceiveInfoActivity, technicalServiceChargeBean)
                            )
                        ).show()
                } else {
                    // Every other error code is shown as a plain toast.
                    toast(msg)
                }
            }

            onSuccess {
                dismissLoading()
                // Setting is_apply to 2 and swapping the buttons by hand gives the same state
                // setupData would draw for status 3 with is_apply not 1, without a reload.
                orderInfo?.is_apply = 2
                binding.llApplyStart.gone()
                binding.tvDdgzqrksfw.visible()
                toast("申请已发送")
            }
        }

        // First step of the face flow when faceCount is above 1. The index-1 entry's money goes to
        // putFaceOrder with type 3, and its result arrives in putFaceOrderData. A missing user id
        // is sent as an empty string.
        vm.getCardMoneyData.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                val user = AccountUtils.getUser()
                faceBean = it?.get(1)
                vm.putFaceOrder(
                    "userId" to (user?.id ?: ""), "money" to (faceBean?.money ?: ""), "type" to 3
                )
            }
        }
        // Same as above for faceCount of 1 or less, but it calls putFaceOrder2, whose result path
        // skips the payment screen.
        vm.getCardMoneyData2.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                val user = AccountUtils.getUser()
                faceBean = it?.get(1)
                vm.putFaceOrder2(
                    "userId" to (user?.id ?: ""), "money" to (faceBean?.money ?: ""), "type" to 3
                )
            }
        }
        vm.putFaceOrderData.observeState(this) {
            // Loading is a no-op here, so the spinner from the card-money step keeps showing until
            // success or error dismisses it.
            onLoading(OrderReceiveInfoFaceOrderLoadingNoOp)
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess { value ->
                orderId = value.toString()
                dismissLoading()
                // Opens the payment screen for a result; its callback object is built for this
                // activity.
                ReceiverPayOrderActivity::class.startForResult(
                    OrderReceiveInfoFillFacePaymentIntent(this@OrderReceiveInfoActivity, value),
                    OrderReceiveInfoReloadCardListAfterFacePayment(this@OrderReceiveInfoActivity)
                )
            }
        }
        vm.putFaceOrderData2.observeState(this) {
            // Path without payment: after storing orderId it goes straight to getUserCardList.
            onLoading(OrderReceiveInfoFaceOrderSkipPaymentLoadingNoOp)
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess { value ->
                orderId = value.toString()
                dismissLoading()
                // 获取证件号和照片
                vm.getUserCardList()
            }
        }
        // 刷脸验证
        vm.faceOrderPushData.observeState(this) {
            // Result of faceOrderPush, sent after a successful face check; only the spinner and
            // errors are handled.
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
            }
        }

        // After commenting, the open dialog is closed, isPush is cleared, the order is reloaded
        // and getOrderUserLate is requested. Its observer below chooses the closing tip.
        LiveEventBus.get("CommentEmployer", Boolean::class.java).observe(this) {
            isPush = false
            basePopupView?.dismiss()
            if (isPush) {
                vm.getUserOrderInfo(
                    "id" to id, "sendAction" to type
                )
            } else {
                vm.getUserOrderInfo(
                    "id" to id
                )
            }
            vm.getOrderUserLate(
                "id" to id
            )
        }
        vm.getOrderUserLate.observeState(this) {
            onLoading(OrderReceiveInfoOrderUserLateLoadingNoOp)
            onSuccess {
                // Branches are tried in order. penalty -1 gives the no-penalty text, and type 1
                // gives the same text. Otherwise penalty 1 gives the accepted-compensation text
                // and any other value the forgiven text; for example penalty 2 with type 0 shows
                // the forgiven wording.
                if (it?.penalty == -1) {
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            OrderTipsDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                "评价成功, 您的保证金扣除信息技术服务费后的剩余部分将原路退回, 收益请到“个人中心”中查询!",
                                onConfirm = OrderReceiveInfoNoPenaltyRefundTipPostRefreshIssueOrderList
                            )
                        ).show()

                }
                else if (it?.type == 1) {
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            OrderTipsDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                "评价成功, 您的保证金扣除信息技术服务费后的剩余部分将原路退回, 收益请到“个人中心”中查询! ",
                                onConfirm = OrderReceiveInfoTypeOneRefundTipPostRefreshIssueOrderList
                            )
                        ).show()

                }else {
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            OrderTipsDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                if (it?.penalty == 1) "评价成功，雇主已选择接受赔偿金，您的保证金扣除信息技术服务费和赔偿金后的剩余部分将原路退回，收益请到“个人中心”中查询!" else "评价成功，雇主已选择原谅，您的保证金扣除信息技术服务费后的剩余部分将原路退回，收益请到“个人中心”中查询!",
                                onConfirm = OrderReceiveInfoEmployerDecisionRefundTipPostRefreshIssueOrderList
                            )
                        ).show()

                }
            }
            // Errors close the spinner and show a toast, although loading started none here.
            onError { code, msg -> dismissLoading(); toast(msg) }
        }


        LiveEventBus.get("PAY_EVENT", PayEvent::class.java).observe(this) { payEvent ->
            if (payEvent.payType == PayType.technical_service_charge) {
                finish()
            }
        }
        vm.orderPushInfoData.observeState(this) {
            onLoading(OrderReceiveInfoOrderPushInfoLoadingNoOp)
            // Copies the push into the shared fields before optionPushAction reads them. Only the
            // first contentData entry is used, and a missing list or map gives empty strings.
            onSuccess {
                this@OrderReceiveInfoActivity.pollingBean = it
                type = pollingBean?.push_type.toString()
                is_ball = it?.is_ball
                orderSn = it?.contentData?.firstOrNull()?.map?.orderSn ?: ""
                orderSn = it?.contentData?.firstOrNull()?.map?.orderSn ?: ""
                productTitle = it?.contentData?.firstOrNull()?.map?.productTitle ?: ""
                damage_money = it?.contentData?.firstOrNull()?.map?.damage_money ?: ""
                surplus_damage_money = it?.contentData?.firstOrNull()?.map?.surplus_damage_money ?: ""
                surplus_money = it?.contentData?.firstOrNull()?.map?.surplus_money ?: ""
                refund_money = it?.contentData?.firstOrNull()?.map?.refund_money ?: ""
                technical_id = it?.contentData?.firstOrNull()?.map?.technical_id ?: ""
                bail_money = it?.contentData?.firstOrNull()?.map?.bail_money ?: ""
                integral = it?.contentData?.firstOrNull()?.map?.integral ?: ""
                penalty = it?.contentData?.firstOrNull()?.map?.penalty ?: ""
                reason = it?.contentData?.firstOrNull()?.map?.reason ?: ""
                cancelStatus = it?.contentData?.firstOrNull()?.map?.cancelStatus ?: ""
                actualMoney = it?.contentData?.firstOrNull()?.map?.actualMoney ?: ""

                // Only a push with is_dispose 1 shows a dialog, so a push with any other value
                // updates the fields silently.
                if (pollingBean?.is_dispose == 1) {
                    optionPushAction()
                }
            }
        }
        vm.checkServicePop.observeState(this) {
            onLoading(OrderReceiveInfoCheckServicePopLoadingNoOp)
            onSuccess {
                // A null faceCount becomes "null", which toIntOrNull turns into 0, so the face
                // flow takes the getCardMoney2 path.
                faceCount = it?.faceCount.toString()
            }
        }
        vm.getServerIsLateData.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
                // The !! operators throw if the lateness flags are absent from a successful
                // response.
                isServerLate = it?.isServerLate!!
                lataServerDamageMoney = it?.lataServerDamageMoney.keepTowDecimal()
                isEmployerLate = it?.isEmployerLate!!
                lataEmployerDamageMoney = it?.lataEmployerDamageMoney.keepTowDecimal()
                // The branches are tried in order and only the first match shows a dialog.
                // isServerLate "2" alone matches unless isEmployerLate is also "2". Any combination not
                // listed shows no dialog at all.
                if (isServerLate == "1" && isEmployerLate == "2") {
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(

                            ApplyCancelOrder1Dialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                "您好，由于对方触犯服务合同的迟到罚则，此时取消订单，对方将承担违约赔偿金。",
                                onConfirm = CancelPushEmployerLateForgive(this@OrderReceiveInfoActivity)
                            )
                        ).show()

                }else if (isServerLate == "2" && isEmployerLate != "2") {
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(

                            ApplyCancelOrder1Dialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                "您好，此时取消订单会触犯服务合同中的迟到罚则，您将承担信息技术服务费和违约赔偿金！赔偿金对方有选择接受和原谅的权力，请及时与对方协商!",
                                onConfirm = LateQuestionPush(this@OrderReceiveInfoActivity)
                            )
                        ).show()

                }else if (isServerLate == "2" && isEmployerLate == "2") {
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ApplyCancelOrderEmployerReasonDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                onConfirm = ServiceCancelPushDialog(this@OrderReceiveInfoActivity)
                            )
                        ).show()

                }else if (isServerLate == "3" && isEmployerLate == "3") {
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ApplyCancelOrder1Dialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                rule ="您好，此时取消订单您将承担信息技术服务费!",
                                onConfirm = CancelOrderNoProblemDialog(this@OrderReceiveInfoActivity)
                            )
                        ).show()

                }else if (isServerLate == "1" && isEmployerLate == "1") {
                    Log.e("luxi", "订单" + orderInfo?.service_info?.service_mobile)
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ApplyCancelOrderEmployerReasonDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                rule ="您好，此时取消订单会触犯服务合同的取消订单罚则，您将承担信息技术服务费和违约赔偿金，赔偿金对方有选择接受和原谅的权力，请及时与对方协商!",
                                onConfirm = ContactEmployerDialog(this@OrderReceiveInfoActivity)
                            )
                        ).show()

                }

            }
        }

        // Receives the ID card data after getUserCardList. The card's head_pic is sent to
        // getSignInfo with the orderId stored by the face-order step and the user id, as an empty
        // string when there is no user.
        observe(IDCardInfoBean::class.java, { bean ->
            dismissLoading()
            val user = AccountUtils.getUser()

            vm.getSignInfo(
                "orderId" to orderId,
                "userId" to (user?.id ?: ""),
                "headPic" to bean.data.head_pic,
            )
        }, { err ->
            dismissLoading()
            toast(err.message)
        }, {
            showLoading()
        })

        // Failure and loading are ignored, so the face SDK starts only when a FaceVerifyBean
        // arrives successfully.
        observe(FaceVerifyBean::class.java, { bean ->
           openCloudFaceService(bean.data)
        }, FaceVerifyIgnoreFirst, FaceVerifyIgnoreLoading)
    }


    /**
     * 调用云刷脸SDK
     * @param faceVerifyBean 接口信息
     */
    fun openCloudFaceService(faceVerifyBean: FaceVerifyBean) {
        // Packs the session values from FaceVerifyBean and display options into a Bundle for the
        // face SDK. It logs in to the SDK and starts verification only after the login succeeds;
        // the result then drives the order requests below.
        val newIntent = Bundle()
        newIntent.putSerializable("inputData", WbCloudFaceVerifySdk.InputData(
            faceVerifyBean.faceId,
            faceVerifyBean.order_sn,
            "YOUR_APP_ID",  //appId
            "1.0.0",
            faceVerifyBean.nonce,
            faceVerifyBean.userId,
            faceVerifyBean.nonceSign,
            FaceVerifyStatus.Mode.GRADE,
            "YOUR_KEY_LICENCE" //SDK licence
        ))
        // Interface language for the SDK screens; the other keys below set its UI and logging
        // options.
        newIntent.putString("WBFaceVerifyLanguage", "WBFaceVerifyLanguage_zh_cn")
        // 是否展示成功页面
        newIntent.putBoolean("showSuccessPage", false)
        // 是否展示失败页面
        newIntent.putBoolean("showFailPage", false)
        // "white":白底黑字
        newIntent.putString("colorMode", "white")
        // 是否录制视频上传
        newIntent.putBoolean("videoUpload", false)
        // 是否播放声音
        newIntent.putBoolean("playVoice", true)
        // 活体检测时底部的提示文案
        newIntent.putString("customerTipsInLive", "扫描人脸后与您身份证进行对比")
        // 上传及比对过程中的提示文案
        newIntent.putString("customerTipsInUpload", "已提交审核，请等待结果")

        // Asks the SDK to compare the live face with the ID-card source.
        newIntent.putString("compareType", "idCard")
        // 是否开启日志
        newIntent.putBoolean("isEnableLog", false)

        // The login listener is the only way into verification. On login failure nothing starts,
        // and the user sees a toast.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, newIntent, object : WbCloudFaceVerifyLoginListener{
            /**
             * 登录刷脸sdk成功
             */
            override fun onLoginSuccess() {
                // 开始刷脸
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@OrderReceiveInfoActivity) { result: WbFaceVerifyResult? ->
                        // 处理刷脸结果
                        if (result != null) {
                            // On success the push is handled through editUserOrderPush, then
                            // saveSuccessFaceDiscern sends orderId, user and order id, and
                            // faceOrderPush reports the order. Their results land in the observers
                            // for those streams.
                            if (result.isSuccess) {
                                vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))

                                // 刷脸成功
                                vm.saveSuccessFaceDiscern(
                                    "orderId" to orderId,
                                    "userId" to (AccountUtils.getUser()?.id ?: ""),
                                    "serviceId" to id,
                                )
                                // The tip that follows is not stored in basePopupView; its confirm
                                // object is built for this activity.
                                vm.faceOrderPush(
                                    "orderId" to id
                                )
                                // 雇员识别通过 弹窗提示
                                XPopup.Builder(this@OrderReceiveInfoActivity)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(
                                        IdAuthTipDialog(
                                            context = this@OrderReceiveInfoActivity,
                                            tip = "人脸识别验证通过,雇主已确认开始服务!",
                                            onOk = OrderReceiveInfoReloadOrderAfterFaceVerified(this@OrderReceiveInfoActivity)
                                        )
                                    )
                                    .show()
                            } else {
                                // The failure path first runs the report object with the current
                                // user, then logs the SDK error fields and offers a retry dialog.
                                OrderReceiveInfoReportFaceVerifyFailure(this@OrderReceiveInfoActivity, AccountUtils.getUser())()
                                // 刷脸失败
                                val error = result.error
                                LogUtils.eTag("face", "刷脸失败！domain=" + error?.domain + ";code=" + error?.code + ";desc=" + error?.desc+";reason=" + error?.reason)
                                // 雇员刷脸识别失败
                                basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity).dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(
                                        IdAuthTipDialog2(
                                            context = this@OrderReceiveInfoActivity,
                                            phone = orderInfo?.employer?.employerMobile ?: "",
                                            tip = "人脸识别失败，请继续验证",
                                            okText = "再验一次",
                                            onOk = { basePopupView?.dismiss() }
                                        )

                                    )
                                // The dialog was assigned, not shown, by the builder chain, so it
                                // is shown here through the field.
                                basePopupView?.show()
                            }
                        }
                        // 释放资源
                        WbCloudFaceVerifySdk.getInstance().release()
                }
            }

            /**
             * 登录刷脸sdk失败
             */
            override fun onLoginFailed(error: WbFaceError) {
                // Login errors from the parameter domain get their own toast text; every other
                // domain gets the generic login-failure toast.
                Log.e("face", "登录失败！domain=" + error.domain + " ;code= " + error.code + " ;desc=" + error.desc+";reason=" + error.reason)
                if (error.domain == "WBFaceErrorDomainParams") {
                    //传入参数有误
                    ToastUtils.showShort("传入参数有误！" + error.desc)
                } else {
                    ToastUtils.showShort("登录刷脸sdk失败！" + error.desc)
                }
            }

        })
    }


    private fun setupData(info: OrderDetailsBean) {
        // The root view is made visible on the first successful load, so the screen stays blank
        // until an order arrives.
        binding.rootView.visible()

        // Cleared first, so repeated reloads do not append duplicate rows.
        data.clear()

        binding.tvTitle1.text = info.title

        // Each branch hides the buttons it does not use and shows its own, so the result does not
        // depend on what a previous load showed. Status 3 uses navigation and cancel, 4 the
        // service-progress labels, 5 the finished or pay button, and other values the cancelled
        // label.
        when (info.status) {
            3 -> {
                binding.tvNavigation.visible()
                binding.tvTip.visible()
                binding.tvCancelOrder.visible()
                binding.tvApplyFinish.gone()

                binding.tvFinished.gone()
                binding.tvPay.gone()
                binding.tvDdgzqrksfw.gone()
                binding.tvDdgzys.gone()
                binding.tvQpj.gone()
                binding.tvCanceled.gone()

                // With is_apply 1 the start-service button shows; any other value shows the
                // waiting-for-start label instead.
                if (info.is_apply == 1) {
                    binding.llApplyStart.visible()
                } else {
                    binding.llApplyStart.gone()
                    binding.tvDdgzqrksfw.visible()
                }
            }

            4 -> {
                binding.tvNavigation.gone()
                binding.tvTip.gone()
                binding.tvCancelOrder.gone()
                binding.llApplyStart.gone()
                binding.tvDdgzqrksfw.gone()

                binding.tvDdgzys.gone()
                binding.tvQpj.gone()
                binding.tvCanceled.gone()
                binding.tvApplyFinish.gone()
                binding.tvPay.gone()

                // The checks run in order: service_comment 2, then 1, then service_order_status 1,
                // then 2, and otherwise the acceptance button. For example, service_comment 1 with
                // service_order_status 2 only shows the comment button.
                if (info.service_comment == 2) {
                    binding.tvFinished.visible()
                    binding.llTotal1.visible()
                    binding.tvTotalPrice1.text = "${orderInfo?.actual_money?.toFormat()}元"
                } else if (info.service_comment == 1) {
                    binding.tvQpj.visible()
                    binding.tvFinished.gone()
                    binding.tvCanceled.gone()
                } else if (info.service_order_status == 1) {
                    binding.tvDdgzys.visible()
                    binding.tvFinished.gone()
                } else if (info.service_order_status == 2) {

                    // Within service_order_status 2, affirm_money 3 wins over cancel_status;
                    // cancel_status 6 then wins over the confirm-amount label.
                    if (info.affirm_money == 3) {
                        binding.tvApplyFinish.text = "等待雇主重新输入金额"
                        binding.tvApplyFinish.visible()
                    } else {
                        if (info.cancel_status == 6) {
                            binding.tvCanceled.text = "等待接受或原谅中"
                            binding.tvCanceled.visible()
                            binding.tvApplyFinish.gone()
                        } else {
                            // 待确认金额
                            binding.tvDdgzys.text = "等待您确认金额"
                            binding.tvDdgzys.visible()
                        }
                    }

                    binding.tvFinished.gone()
                } else {
                    // 申请雇主验收
                    binding.tvApplyFinish.text = "申请雇主验收"
                    binding.tvApplyFinish.visible()
                }
            }

            5 -> {
                binding.tvNavigation.gone()
                binding.tvTip.gone()
                binding.tvCancelOrder.gone()
                binding.llApplyStart.gone()
                binding.tvApplyFinish.gone()

                binding.tvDdgzqrksfw.gone()
                binding.tvDdgzys.gone()
                binding.tvQpj.gone()
                binding.tvCanceled.gone()
                binding.tvFinished.gone()

                // Without a technical order the finished label shows; with one, the pay button
                // shows. Both show the actual_money total.
                if (info.technicalOrder == null) {
                    binding.tvFinished.visible()
                    binding.tvPay.gone()
                } else {
                    binding.tvPay.visible()
                    binding.tvFinished.gone()
                }

                binding.llTotal1.visible()
                binding.tvTotalPrice1.text = "${orderInfo?.actual_money?.toFormat()}元"
            }

            else -> {
                binding.tvNavigation.gone()
                binding.tvTip.gone()
                binding.tvCancelOrder.gone()
                binding.llApplyStart.gone()
                binding.tvApplyFinish.gone()

                binding.tvFinished.gone()
                binding.tvPay.gone()
                binding.tvDdgzqrksfw.gone()
                binding.tvDdgzys.gone()
                binding.tvQpj.gone()
                binding.tvCanceled.visible()

                // -1 shows the rejected label and -4 the expired label. -2 depends on
                // cancel_status, and any other status keeps the cancelled label with its layout
                // text.
                if (info.status == -1) {
                    binding.tvCanceled.text = "已拒绝"
                } else if (info.status == -2) {

                    // cancel_status 4 shows the contact-customer-service label. 1, 2, 5, 7, 8 and
                    // 9 show the waiting-for-accept-or-forgive label, 3 the
                    // waiting-for-confirmation label, and any other value the cancelled label.
                    if (info.cancel_status == 4) {
                        binding.tvCancelOrder.gone()
                        binding.llApplyStart.gone()
                        binding.tvDdgzqrksfw.gone()
                        binding.tvApplyFinish.gone()
                        binding.tvDdgzys.visible()
                        binding.tvDdgzys.text = "请联系客服"
                        binding.tvQpj.gone()
                        binding.tvFinished.gone()
                        binding.tvCanceled.gone()
                        binding.tvPay.gone()
                    } else if (info.cancel_status == 1 || info.cancel_status == 2 || info.cancel_status == 5 || info.cancel_status == 7 || info.cancel_status == 8 || info.cancel_status == 9) {
                        binding.tvCanceled.gone()
                        binding.tvFinished.visible()
                        binding.tvFinished.text = "等待接受或原谅中"
                    } else if (info.cancel_status == 3) {
                        binding.tvCanceled.gone()
                        binding.tvFinished.visible()
                        binding.tvFinished.text = "等待确认"
                    } else {
                        binding.tvQpj.gone()
                        binding.tvCanceled.visible()
                        binding.tvFinished.gone()
                    }
                } else if (info.status == -4) {
                    binding.tvCanceled.text = "已过期"
                }
            }
        }


        // A pending technical order overrides whatever the status branch chose: every action
        // button is hidden except pay, and the charge box appears.
        if (orderInfo?.technicalOrder != null) {
            binding.tvNavigation.gone()
            binding.tvTip.gone()
            binding.tvCancelOrder.gone()
            binding.llApplyStart.gone()

            binding.tvApplyFinish.gone()
            binding.tvFinished.gone()
            binding.tvPay.gone()
            binding.tvDdgzqrksfw.gone()
            binding.tvDdgzys.gone()
            binding.tvQpj.gone()
            binding.tvCanceled.gone()

            binding.technicalOrder.visible()

            binding.tvPay.visible()

            binding.tvTechnicalPrice.text = "${orderInfo?.technicalOrder?.let { it.serviceMoney.toFormat() }}元"
            // The damage row shows only for a damage above 0.0; the !! throws if technicalOrder
            // turned null between the reads.
            if (orderInfo?.technicalOrder?.damage!! > 0.0) {
                binding.llIndemnification.visible()
                binding.tvIndemnificationPrice.text = "${orderInfo?.technicalOrder?.let { it.damage.toFormat() }}元"
            } else {
                binding.llIndemnification.gone()
            }
        }

        with(binding) {

            // The logo image is used both while loading and when the employer's face image is
            // missing or fails.
            rivHead.loadHeadImage(
                info.employer?.face_image,
                R.mipmap.logo,
                R.mipmap.logo
            )
            tvName.text = "雇主      ${info.employer?.employerName}"
            tvMobile.text = "手机号    ${info.employer?.employerMobile}"

            data.add(InfoItemBean("订单编号", info.order_sn))

            // Optional rows are added only when they have a value. The reward row is skipped for a
            // reward of 0 or less.
            if (info.reward > 0) data.add(InfoItemBean("悬赏金", "${info.reward.toFormat()}元"))

            data.add(InfoItemBean("服务地址", info.site))

            // Module lookups take the first module whose name matches, some by exact name and some
            // by substring, and use its first value. A blank title adds no row.
            info.list.find { it.module_name == "计费方式" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("计费方式", it.title))
            }

            data.add(InfoItemBean("服务商品", info.title))

            info.list.find { it.module_name == "附加工具" }?.module_value?.let {
                // Multi-value modules are joined into one row, one title per line.
                if (it.isNotEmpty()) data.add(InfoItemBean("附加工具", it.joinToString("\n", transform = OrderReceiveInfoModuleValueTitleText)))
            }

            info.list.find { it.module_name == "室内高度" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("室内高度", it.title))
            }

            info.list.find { it.module_name == "服务场所" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("服务场所", it.title))
            }

            data.add(InfoItemBean("联系人姓名", info.realName))

            data.add(InfoItemBean("被服务对象性别", info.sex))

            data.add(InfoItemBean("联系人手机号码", info.mobile))

            mobile99 = info.mobile_snap

            // Without product categories the base unit price is shown instead
            info.list.find { it.module_name.contains("产品分类及数量") }?.module_value.let {
                if (!it.isNullOrEmpty()) {
                    data.add(InfoItemBean("产品分类及数量", it.joinToString("\n", transform = OrderReceiveInfoModuleValueTitleText)))
                } else {
                    data.add(InfoItemBean("服务基础单价(元)", info.service_price.toFormat()))
                }
            }

            info.list.find { it.module_name.contains("服务面积") }?.module_value?.get(0)
                ?.let {
                    if (it.title.isNotEmpty()) data.add(InfoItemBean("服务面积", "${it.title}平方米"))
                }

            info.list.find { it.module_name.contains("选择人数") }?.module_value?.get(0)
                ?.let {
                    if (it.title.isNotEmpty()) data.add(InfoItemBean("人数", "${it.title}人"))
                }


            if (info.service_fee > 0) data.add(InfoItemBean("组织服务费", "${info.service_fee.toFormat()}元"))

            info.list.find { it.module_name.contains("选择时长") }?.module_value?.get(0)
                ?.let {
                    // Title and unit are joined without a space, so a title "2" with unit "小时"
                    // shows as "2小时".
                    if (it.title.isNotEmpty()) data.add(InfoItemBean("时长", it.title + it.unit))
                }

            info.list.find { it.module_name.contains("选择数量") }?.module_value?.get(0)
                ?.let {
                    if (it.title.isNotEmpty()) data.add(InfoItemBean("数量", it.title))
                }

            // The trailing number passed to InfoItemBean here and in some rows below is read by
            // InfoItemAdapter; the start-time row also passes a red color.
            data.add(InfoItemBean("服务星级价格(元)", "${info.service_stat}-${info.star_price}", 2))

            info.list.find { it.module_name.contains("服务者性别") }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("服务者性别", it.title))
            }

            if (info.start_time.isNotEmpty()) {
                data.add(InfoItemBean("预约服务开始时间", info.start_time, 1, "#ffff0000"))
            }

            if (info.end_time.isNotEmpty()) {
                data.add(InfoItemBean("雇主希望结束时间", info.end_time))
            }

            info.list.find { it.module_name.contains("服务楼层") }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("服务楼层", "${it.title}层"))
            }

            // Floor ranges are split on "-", and a leading "-" marks a basement floor. "-3--1"
            // gives ["", "3", "", "1"] (size 4) and shows -3层至-1层. "-2-5" gives size 3 and shows
            // -2层至5层. "1-5" gives size 2 and becomes 1层至5层 through the replace.
            try {
                info.list.find { it.module_name.contains("起止楼层") }?.module_value?.get(0)
                    ?.let { it ->
                        if (it.title.isNotEmpty()) {
                            val list = it.title.split("-")
                            if (list.size == 4) {
                                data.add(
                                    InfoItemBean(
                                        "起止楼层",
                                        "-${list[1]}层至-${list[3]}层"
                                    )
                                )
                            } else if (list.size == 3) {
                                data.add(
                                    InfoItemBean(
                                        "起止楼层",
                                        "-${list[1]}层至${list[2]}层"
                                    )
                                )
                            } else {
                                data.add(
                                    InfoItemBean(
                                        "起止楼层",
                                        "${it.title.replace("-", "层至")}层"
                                    )
                                )
                            }
                        }
                    }
            } catch (e: Exception) {
                // Any exception while building this row is printed and the row is skipped; the
                // rest of the list still builds.
                e.printStackTrace()
            }

            info.list.find { it.module_name == "是否有电梯" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("是否有电梯", it.title))
            }

            info.list.find { it.module_name == "电梯是否能够容纳重物" }?.module_value?.get(0)
                ?.let {
                    if (it.title.isNotEmpty()) data.add(InfoItemBean("电梯是否能够容纳重物", it.title))
                }

            info.list.find { it.module_name.contains("玻璃分类") }?.module_value?.let {
                if (it.isNotEmpty()) {
                    data.add(InfoItemBean("玻璃分类", it.joinToString("\n", transform = OrderReceiveInfoModuleValueTitleText)))
                }
            }

            info.list.find { it.module_name == "品牌型号" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("品牌型号", it.title))
            }

            // The picture row is always added, even when info.picture is empty.
            data.add(InfoItemBean("上传图片", info.picture, 3))

            info.list.find { it.module_name == "添加详情" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("添加详情", it.title))
            }

            info.exclusive?.let {
                data.add(InfoItemBean("发布专属订单", it.exclusiveName))
            }

            info.list.find { it.module_name == "常驻14天行程码" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("常驻14天行程码", it.title))
            }

            info.list.find { it.module_name == "接种新冠疫苗记录" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("接种新冠疫苗记录", it.title))
            }

            info.list.find { it.module_name == "要求健康码正常" }?.module_value?.get(0)?.let {
                if (it.title.isNotEmpty()) data.add(InfoItemBean("要求健康码正常", it.title))
            }

            // Only invoice 1 counts as needing an invoice; every other value shows the no-invoice
            // text.
            data.add(InfoItemBean("是否需要发票", if (info.invoice == 1) "需要" else "不需要"))

            if (info.create_time.isNotEmpty())
                data.add(InfoItemBean("雇主发单时间", info.create_time))
            if (info.service_order_time.isNotEmpty())
                data.add(InfoItemBean("服务者接单时间", info.service_order_time))
            if (info.apply_service_time.isNotEmpty())
                data.add(InfoItemBean("申请开始服务时间", info.apply_service_time))
            // The start-confirmation and face-pass times show only for status 4 or 5, even when
            // the fields are set for other statuses.
            if ((info.status == 4 || info.status == 5) && info.affirm_start_time.isNotEmpty())
                data.add(InfoItemBean("确认开始服务时间", info.affirm_start_time))
            if ((info.status == 4 || info.status == 5) && info.userFaceTime.isNotEmpty())
                data.add(InfoItemBean("人脸识别通过时间", info.userFaceTime))
            if (info.apply_check_time.isNotEmpty())
                data.add(InfoItemBean("服务者申请验收时间", info.apply_check_time))
            if (info.check_acceptance_time.isNotEmpty())
                data.add(InfoItemBean("雇主验收合格时间", info.check_acceptance_time))
            if (info.confirm_money_time.isNotEmpty())
                data.add(InfoItemBean("服务者确认金额时间", info.confirm_money_time))
            if (info.employer_comment_time.isNotEmpty())
                data.add(InfoItemBean("雇主评价时间", info.employer_comment_time))
            if (info.service_comment_time.isNotEmpty())
                data.add(InfoItemBean("服务者评价时间", info.service_comment_time))

            // Later checks override earlier ones, so the label follows the last matching flag.
            // Employer and service status both 2 gives the provider label, and status -4 replaces
            // any of them with the auto-expiry label.
            var cancelTxt = "取消订单时间"
            if (info.employer_status == 2) cancelTxt = "雇主取消订单时间"
            if (info.service_status == 2) cancelTxt = "服务者取消订单时间"
            if (info.terrace_status == 2) cancelTxt = "客服取消订单时间"
            if (info.status == -4) cancelTxt = "自动过期取消订单时间"
            if (info.cancel_order_time.isNotEmpty())
                data.add(InfoItemBean(cancelTxt, info.cancel_order_time))

            // The whole list is rebuilt, so a full data-set notification is used.
            adapter.notifyDataSetChanged()

            tvTotalPrice.text = "${info.total_price.toFormat()}元"
        }

        // Each reload ends by asking for the order's pending push. That is how optionPushAction is
        // reached after every order refresh.
        vm.orderPushInfo("orderId" to id)
    }

    // 根据推送类型弹出对应的订单提示框
    private fun optionPushAction() {
        // A screen not opened from a push goes on only when SetActivtySign's add accepts the
        // polling id. Push-opened screens skip that call entirely.
        if (!isPush && !SetActivtySign.getInstance().add(pollingBean?.id)) return
        when (type) {
            "65" -> {//雇主已选择接受或原谅赔偿金
                basePopupView =
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            OrderTipsDialog(
                                context = this,
                                title = "订单编号: ${orderSn}\n服务名称: ${productTitle}",
                                content = "您好，雇主已选择" + (if (penalty == "1") "“接受”赔偿金,您的保证金扣除“信息技术服务费”和“赔偿金”后的剩余部分将原路退回。"
                                else "“原谅”,您的保证金扣除“信息技术服务费”后的剩余部分将原路退回。")
                            ) {
                                vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))

                            }
                        )
                        .show()
            }
            "62" -> {
                // Starts the face flow straight away without a dialog. "2" goes to getCardMoney,
                // while "1", "" or "null" go to getCardMoney2.
                if ((faceCount.toIntOrNull() ?: 0) > 1)
                    vm.getCardMoney()
                else
                    vm.getCardMoney2()
                vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
            }
            "58" -> {//刷新订单信息
                OrderReceiveInfoOptionPushActionGetInfo13(this@OrderReceiveInfoActivity)()
                vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
            }
            "70" -> {//客服取消订单
                basePopupView =
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            OrderTipsDialog(
                                context = this,
                                title = "订单编号: ${orderSn}\n服务名称: ${productTitle}",
                                content = "客服已取消该订单，保证金将原路退回！"
                            ) {
                                vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                            }
                        )
                        .show()
            }
            "71" -> {//雇主取消订单，服务者触犯迟到罚则
                basePopupView =
                    XPopup.Builder(ActivityUtils.getTopActivity())
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            NoOrderDialog2(
                                context = this,
                                phone = orderInfo?.employer?.employerMobile ?: "",
                                orderTitle = "订单编号:$orderSn\n服务名称:$productTitle",
                                content = "您好，订单已被雇主取消，由于您触犯服务合同的迟到罚则，您将承担信息技术服务费和违约赔偿金，赔偿金对方有选择接受和原谅的权力，请在点击“知道了”之前与对方协商,点击下方电话号码可直接拨打。",
                                tip4 = "联系电话（雇主）:"
                            ) {
                                vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))

                            }
                        )
                        .show()
            }
            "74" -> {//对方触犯迟到罚则，是否接受赔偿金
                basePopupView =
                    XPopup.Builder(this)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(
                            ConfirmDialog(
                                this,
                                "温馨提示",
                                "订单编号:$orderSn\n服务名称:$productTitle",
                                "您好，由于对方触犯服务合同的迟到罚则，您将获得对方${damage_money}元的赔偿金，您是否接受赔偿金？",
                                R.color.c_666,
                                "接受",
                                "原谅",
                                R.color.black,
                                {
                                    // Accept sends penalty 1 and forgive sends penalty 2. The
                                    // result reloads the order through
                                    // serveCancelPushEmployerLateOrder's observer.
                                    vm.serveCancelPushEmployerLateOrder(
                                        "id" to id,
                                        "penalty" to 1
                                    )
                                    vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                                    accept(orderSn, productTitle)
                                },
                                {
                                    vm.serveCancelPushEmployerLateOrder(
                                        "id" to id,
                                        "penalty" to 2
                                    )
                                    vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                                    forgive(orderSn, productTitle)
                                }
                            )
                        )
                        .show()
            }
            "64" -> {//雇主取消订单
                basePopupView =
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            OrderTipsDialog(
                                context = this,
                                title = "订单编号: ${orderSn}\n服务名称: ${productTitle}",
                                content = "您好，该订单己被雇主取消，您的保证金将原路退回！"
                            ) {
                                vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                            }
                        )
                        .show()
            }
            "54" -> {//客服处理订单且违约
                basePopupView =
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            OrderTipsDialog(
                                context = this,
                                title = "订单编号: ${orderSn}\n服务名称: ${productTitle}",
                                content = "您好,客服已处理该订单，根据服务合同的相关罚则，您需承担信息技术服务费和${damage_money}元赔偿金，您的保证金扣除“信息技术服务费”和“赔偿金”后的剩余部分将原路退回。"
                            ) {
                                vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                            }
                        )
                        .show()
            }
            "53" -> {//客服处理订单且不违约
                basePopupView =
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            OrderTipsDialog(
                                context = this,
                                title = "订单编号: ${orderSn}\n服务名称: ${productTitle}",
                                content = "您好,客服已处理该订单，您的保证金将原路退回，您将得到${damage_money}元的赔偿金,赔偿金请到“我的奖励金”中查看。"
                            ) {
                                vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                            }
                        )
                        .show()
            }
            "51" -> {//雇主申请取消订单
                // Reasons are numbered from a comma list, so "a,b" becomes "1、a" and "2、b". An
                // empty reason still gives a single "1、" line.
                val arr = (reason?.split(","))?.mapIndexed { i, s ->
                    "${i + 1}、$s"
                }
                basePopupView =
                    XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(
                            ApplyCancelOrderReason2Dialog(
                                this,
                                "订单编号:$orderSn\n服务名称:$productTitle",
                                "请务必如实选择，否则您的保证金无法退回！\n雇主取消订单理由：\n${arr!!.joinToString("\n")}",
                                "您是否确认雇主取消订单的理由。",
                                {
                                    // Confirming the employer's reasons sends serviceQuestionPush
                                    // and then shows the penalty notice with the employer's
                                    // number.
                                    vm.serviceQuestionPush("id" to id)
                                    vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                                    basePopupView =
                                        XPopup.Builder(ActivityUtils.getTopActivity())
                                            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                            .asCustom(
                                                NoOrderDialog2(
                                                    context = this,
                                                    phone = orderInfo?.employer?.employerMobile ?: "",
                                                    orderTitle = "订单编号:$orderSn\n服务名称:$productTitle",
                                                    content = "您好，该订单己被雇主取消，由于您触犯服务合同的相关罚则，您将承担信息技术服务费和违约赔偿金，赔偿金对方有选择接受和原谅的权力，请在点击“知道”了之前与对方协商，点击下方电话号码可直接拔打！",
                                                    tip4 = "联系电话(雇主):",
                                                    onOk = OrderReceiveInfoEmployerCancelNoticeOkNoOp
                                                )
                                            )
                                            .show()
                                },
                                {
                                    // Rejecting the reasons also asks getServiceMobile. Its
                                    // ServiceMobileBean observer is registered only on the first
                                    // rejection, and failure and loading are ignored.
                                    vm.serviceQuestionReject("id" to id)
                                    vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                                    vm.getServiceMobile()
                                    if (!serviceMobileObserved) {
                                        serviceMobileObserved = true
                                        observe(
                                            ServiceMobileBean::class.java,
                                            OrderReceiveInfoOptionPushActionShowTips16(this@OrderReceiveInfoActivity),
                                            OrderReceiveInfoServiceMobileIgnoreFailure,
                                            OrderReceiveInfoServiceMobileIgnoreLoading
                                        )
                                    }
                                }
                            )
                        )
                        .show()
            }
            "41" -> {//雇主取消订单
                basePopupView =
                    XPopup.Builder(this)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(
                            ConfirmDialog(
                                this,
                                "温馨提示",
                                "订单编号:$orderSn\n服务名称:$productTitle",
                                if (cancelStatus == "1") "您好，订单已被雇主取消,由于对方触犯服务合同的迟到罚则，您将得到对方${damage_money}元的违约赔偿金，您是否接受赔偿金？"
                                else "您好，订单已被雇主取消,由于对方触犯服务合同的取消订单罚则，您将得到对方${damage_money}元的赔偿金，您是否接受赔偿金？",
                                R.color.c_666,
                                "接受",
                                "原谅",
                                R.color.black,
                                {
                                    vm.employerCancelServiceOrder("id" to id, "penalty" to 1)
                                    vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                                    accept(orderSn, productTitle)
                                },
                                {
                                    vm.employerCancelServiceOrder("id" to id, "penalty" to 2)
                                    vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                                    // Forgiving also passes forgive a block that calls
                                    // modifySurplusSeniority for this order.
                                    forgive(orderSn, productTitle) {
                                        vm.modifySurplusSeniority("id" to id)
                                    }
                                }
                            )
                        )
                        .show()
            }
            "27" -> {//订单进入结算
                // Lines are added only for values present. With surplus_money "10",
                // surplus_damage_money empty, bail_money "100", integral "5" and damage_money
                // empty, the text lists the 10 service fee, the refund of 100 and 5 points, with
                // no damage lines.
                var msg =
                    "订单编号:$orderSn\n服务名称:$productTitle\n\n评价结束后, 才能进行保证金、奖励金以及积分的结算,请及时完成评价操作!\n\n"
                if (surplus_money.isNullOrEmpty().not()) {
                    msg += "待支信息技术服务费：${surplus_money}\n"
                }
                if (surplus_damage_money.isNullOrEmpty().not()) {
                    msg += "待支付赔偿金：${surplus_damage_money}\n"
                }
                msg += "退还您的保证金: $bail_money\n获得平台赠送积分: $integral\n"
                if (damage_money.isNullOrEmpty().not()) {
                    msg += "获得对方赔偿金 $damage_money"
                }
                basePopupView =
                    XPopup.Builder(this)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(
                            OrderSettlementDialog(
                                this,
                                msg
                            ) {
                                vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                                basePopupView?.dismiss()
                                // The dialog is closed before the comment screen opens. orderInfo
                                // and its employer must be loaded, because all of them are
                                // dereferenced with !!.
                                CommentEmployerActivity.launch(
                                    context = this,
                                    userId = orderInfo!!.user_id,
                                    productId = orderInfo!!.product_id,
                                    orderId = orderInfo!!.id,
                                    name = orderInfo!!.employer!!.employerName
                                )
                            }
                        )
                        .show()
            }
            "22" -> {//雇主验收不合格

                basePopupView =
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            EmployerCheckOrderUnqualifiedDialog(
                                this,
                                "订单编号:$orderSn\n服务名称:$productTitle\n"
                            ) {
                                // Resetting service_order_status to 0 lets the guard on
                                // tvApplyFinish accept a new acceptance request.
                                orderInfo?.service_order_status = 0
                                binding.tvApplyFinish.text = "申请雇主验收"
                                vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                            }
                        )
                        .show()
            }
            "23" -> {//服务者确认实际金额
                basePopupView =
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ServicerConfirmAmoutDialog(
                                this,
                                "订单编号:$orderSn\n服务名称:$productTitle\n",
                                actualMoney,
                                {
                                    vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                                    // The observer is attached once, on the first confirm. Only a
                                    // successful result closes the dialog, and errors are ignored,
                                    // leaving the dialog open.
                                    vm.orderFinishIsLate("id" to id)
                                    if (!orderFinishIsLateObserved) {
                                        orderFinishIsLateObserved = true
                                        vm.orderFinishIsLate.observeState(this) {
                                            onError = OrderReceiveInfoOptionPushActionToast9
                                            onSuccess = {
                                                basePopupView?.dismiss()
                                                OrderReceiveInfoFinishLatenessResultHandler(this@OrderReceiveInfoActivity)(it)
                                            }
                                        }
                                    }
                                },
                                {
                                    // The second button sends serviceConfirmationMoney with type 2
                                    // and shows the waiting-for-acceptance label at once, before
                                    // the reload from that request's observer.
                                    vm.serviceConfirmationMoney("id" to id, "type" to 2)
                                    binding.tvDdgzys.text = "等待雇主验收"
                                    binding.tvDdgzys.visible()
                                    binding.tvApplyFinish.gone()
                                    vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                                }
                            )
                        )
                        .show()
            }
            "28" -> {//开始服务
                // Posts 100 on the "gb" bus before showing the start-service notice.
                LiveEventBus.get<Int>("gb").post(100)
                Log.e("Log22", "---------123")
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(
                        ServicerStartServiceDialog(
                            this,
                            "订单编号:$orderSn\n服务名称:$productTitle\n"
                        ) {
                            vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                        }
                    )
                    .show()
            }
            "29" -> {//雇主发起对您进行人脸识别验证，请开始您的验证！
                Log.e("Log22", "---------1234")
                basePopupView =
                    XPopup.Builder(this)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(
                            ConfirmDialog(
                                this,
                                "温馨提示",
                                "",
                                "雇主发起对您进行人脸识别验证, 请开始您的验证! ",
                                R.color.c_666,
                                "取消",
                                "开始验证",
                                R.color.black,
                                {},
                                {
                                    if ((faceCount.toIntOrNull() ?: 0) > 1)
                                        vm.getCardMoney()
                                    else
                                        vm.getCardMoney2()
                                }
                            )
                        )
                        .show()
            }
            "14" -> {//取消订单后待支付费用
                basePopupView =
                    XPopup.Builder(this).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(
                            CancelOrderSuccessPayDialog(
                                this,
                                StringBuilder().append("订单编号:").append(orderSn)
                                    .append("\n待支付信息技术服务费:")
                                    .append(refund_money?.toFormat())
                                    .append("元\n待支付赔偿金:")
                                    .append(damage_money?.toFormat())
                                    .append('元').toString(),
                                {
                                    // technical_id must be non-null here because of the !!. It is
                                    // parsed to the charge order id, and refund_money is the
                                    // amount paid.
                                    PayOrderActivity.launch(
                                        this,
                                        "待支付费用",
                                        technical_id!!.parseInt(),
                                        refund_money ?: "",
                                        5,
                                        false,
                                        0
                                    )
                                    vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                                },
                                OrderReceiveInfoPendingChargeCancelNoOp
                            )
                        )
                        .show()
            }
            "3" -> {
                val arr =
                    (reason?.split(","))?.mapIndexed { i, s ->
                        "${i + 1}、$s"
                    }

                // The named onConfirm block only shows the tip from R.string.hh. The trailing
                // block sends discrepancy, whose result goes to discrepancyData, and handles the
                // push.
                basePopupView =
                    XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ApplyCancelOrderReasonDialog(
                                context = this,
                                content = arr!!.joinToString("\n"),
                                onConfirm = {
                                    basePopupView =
                                        XPopup.Builder(ActivityUtils.getTopActivity())
                                            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                            .asCustom(
                                                IdAuthTipDialog(
                                                    context = this,
                                                    tip = getString(R.string.hh)
                                                ) {
                                                    basePopupView?.dismiss()
                                                }
                                            )
                                            .show()
                                }
                            ) {
                                vm.discrepancy("orderId" to id)
                                vm.editUserOrderPush("id" to (pollingBean?.id ?: ""))
                            }
                        )
                        .show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the location client when one was created.
        mLocationClient?.onDestroy()
        // Posts refresh and close events on the bus and clears the saved order id whenever this
        // screen is destroyed.
        LiveEventBus.get<Boolean>("REFRESH_ISSUE_ORDER_LIST").post(true)
        LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
        AccountUtils.saveOrderId("")

    }

    companion object {
        /**
         * Starts this screen with its arguments; adds NEW_TASK when the context is not an activity.
         */
        fun launch(
            context: Context,
            id: Int,
            isPush: Boolean = false,
            type: String = "",
            refund_money: String = "",
            damage_money: String = "",
            technical_id: String = "",
            reason: String = "",
            orderSn: String = "",
            productTitle: String = "",
            actualMoney: String = "",
            integral: String = "",
            bail_money: String = "",
            faceCount: String = ""
        ) {
            // The keys match those that initIntent and onNewIntent read. Default arguments become
            // empty strings, and id has no default.
            val intent = Intent(context, OrderReceiveInfoActivity::class.java).fillIntentArguments(
                "id" to id,
                "isPush" to isPush,
                "type" to type,
                "refund_money" to refund_money,
                "damage_money" to damage_money,
                "technical_id" to technical_id,
                "reason" to reason,
                "orderSn" to orderSn,
                "productTitle" to productTitle,
                "actualMoney" to actualMoney,
                "integral" to integral,
                "bail_money" to bail_money,
                "faceCount" to faceCount
            )
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
