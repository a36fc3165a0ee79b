/*
 * Shows one service order to a service provider and runs the flow of accepting or refusing it. The
 * launch intent supplies the order id and the exclusive flag. initData asks for the order details,
 * and the OrderDetailsBean observer stores them in orderInfo and rebuilds the rows through
 * setupData, which also decides which action buttons are visible. Accepting needs the agreement
 * flag and then a deposit dialog whose confirm sends orderReceiving; a PayOrderIdBean result opens
 * the payment screen, and a later servicer_bond PAY_EVENT re-queries the order to pick a success,
 * cancelled or expired dialog. Rejections arrive as coded ORDERS_CANCEL bus events, and each code
 * is mapped to its own blocking dialog.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.base.permissionsTips
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.data.bean.PayOrderIdBean
import com.obrora.jiayongandroid.data.bean.TakeOrderDistanceBean
import com.obrora.jiayongandroid.data.event.OrderReceivingEvent
import com.obrora.jiayongandroid.databinding.ActivityTakeOrderInfoBinding
import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.dialog.TakeOrderOrderPayDialog
import com.obrora.jiayongandroid.ui.page.agreement.AgreementActivity
import com.obrora.jiayongandroid.ui.page.login.LoginActivity
import com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.ui.page.skill.upload.service.ServiceSkillCertificateUploadActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.PermissionsCheckUtils
import com.obrora.jiayongandroid.util.ext.loadHeadImage
import com.obrora.jiayongandroid.util.ext.setImageResource
import com.obrora.jiayongandroid.util.ext.toFormat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.talrozo.mvvmlibs.utils.getApplication
import com.talrozo.mvvmlibs.utils.getContext
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.talrozo.mvvmlibs.utils.toast

/**
 * The overridden hooks initIntent, initView, initData and startObserve come from BaseVMActivity.
 * initIntent must have filled isExclusive and id before initView, initData or any request reads
 * them, or every request would carry the defaults.
 */
class TakeOrderInfoActivity : BaseVMActivity<TakeOrderInfoViewModel, ActivityTakeOrderInfoBinding>() {

    /**
     * True only for an exclusive order. setupData then shows the employer header, the exclusive
     * flag and the refuse button, and leaves out the exclusive-order row. The take-loading text
     * also reads 接单中 instead of 抢单中.
     */
    private var isExclusive = false

    /**
     * Order id sent under the key id or orderId in every request this screen makes. It stays -1
     * when the intent has no id extra, and that -1 is then sent as it is.
     */
    internal var id = -1

    companion object {
        /**
         * 启动[TakeOrderInfoActivity]
         */
        fun launch(context: Context, isExclusive: Boolean = false,id: Int) {
            // Both arguments are packed under the same keys that initIntent reads back.
            val intent = Intent(context, TakeOrderInfoActivity::class.java)
                .fillIntentArguments("isExclusive" to isExclusive, "id" to id)
            // Any context that is not an AppCompatActivity, such as an application context, gets
            // FLAG_ACTIVITY_NEW_TASK. Android needs that flag when an activity is started from
            // outside an activity.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * This class only reads the flag. Because it starts false, the first takeOrder call opens the
     * agreement page instead of the deposit dialog.
     */
    internal var agree = false
    /**
     * Loading popup for the take request, kept apart from the base spinner. null means none is
     * active. showLoadingTake creates it and dismissLoadingTake clears it back to null.
     */
    private var loadingDialogTake: LoadingPopupView? = null
    /**
     * Built in initView on the application context, and released in onDestroy before the super
     * call.
     */
    var mLocationClient: AMapLocationClient? = null
    /**
     * Options for a single high-accuracy fix. initView fills them in; they are held only in this
     * field.
     */
    var mLocationOption: AMapLocationClientOption? = null
    /**
     * Last loaded order, null until the details arrive. While it is null, takeOrder falls back to
     * an empty price and product id 0.
     */
    internal var orderInfo: OrderDetailsBean? = null
    /**
     * The same list instance backs the adapter for the whole lifetime of the screen. setupData
     * clears it and refills it in place, then notifies the adapter, so the adapter never needs a
     * new list.
     */
    private val data = arrayListOf<InfoItemBean>()
    private val adapter = InfoItemAdapter(data)

    override fun initIntent() {
        // Missing extras give false and -1. The keys must match the ones written by launch.
        isExclusive = intent.getBooleanExtra("isExclusive", false)
        id = intent.getIntExtra("id", -1)
    }

    /**
     * Sends the user to notification settings when notifications are off, then wires the app bar,
     * the location client, the row list and the four action buttons. Nothing is requested from the
     * network here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (!PermissionsCheckUtils.areNotificationsEnabled()) {
            PermissionsCheckUtils.jumpNotificationsSettings(
                this, NotificationSettingsPromptCancelNoOp, NotificationSettingsPromptConfirmNoOp
            )
        }
        // The back arrow closes the screen and also sends cancelOrderReceiving for this order.
        // finish() only schedules teardown and does not stop the lambda, so the request on the
        // next line is still sent.
        binding.appBar.ivBack.clickWithTrigger {
            finish()
            vm.cancelOrderReceiving("orderId" to id)

        }
        binding.appBar.tvTitle.text = "订单详情"
        // The listener is attached here, so every location result lands in mLocationListener
        // below.
        mLocationClient = AMapLocationClient(getApplication())
        mLocationClient!!.setLocationListener(mLocationListener)
        mLocationOption = AMapLocationClientOption()
        mLocationOption!!.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // isOnceLocation asks for a single fix rather than continuous updates;
        // isOnceLocationLatest asks for the most recent one.
        mLocationOption!!.isOnceLocation = true
        mLocationOption!!.isOnceLocationLatest = true
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Only rows whose title contains 手机号码 and whose value has no asterisk start the dialer.
        // The 联系人手机号码 row with a masked value like 138****0000 does nothing. ACTION_DIAL only
        // fills in the dialer, so no call permission is needed.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // 点击未打码的手机号码时拨号
            if (item.title.contains("手机号码") && !item.subtitle.contains("*")) {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:" + item.subtitle)
                startActivity(intent)
            }
        }


        // Viewing the distance first goes through permissionsTips with fine and coarse location
        // and a rationale text. LocationPermissionHandler receives control once that prompt is
        // done.
        binding.tvViewingDistance.clickWithTrigger {
            permissionsTips(
                "需要申请定位权限,用于定位地址服务",
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                LocationPermissionHandler(this)
            )
        }
        binding.llAgreement.clickWithTrigger {
            // Uses the same putter and result handler as takeOrder, so tapping the agreement row
            // and being redirected from takeOrder lead to the same page.
            AgreementActivity::class.startForResult(ContractIntentPutter(this), AgreementResultHandler(this))
        }
        binding.tvTakeOrder.clickWithTrigger {
            // Taps go through clickWithTrigger, the same helper every other button here uses.
            takeOrder()
        }
        binding.tvRefuse.clickWithTrigger {
            // Refusal is keyed by id. The refuseServiceOrderData observer handles the outcome.
            vm.refuseServiceOrder("id" to id)
        }

    }

    /**
     * Entry point for accepting the order. Without agree it only opens the agreement page and
     * returns. With agree it shows the deposit dialog with service_pay_money, and the dialog's
     * callback sends orderReceiving with product_id and orderId. The PayOrderIdBean observer
     * handles what follows.
     */
    fun takeOrder() {
        if (!agree) {
            AgreementActivity::class.startForResult(ContractIntentPutter(this), AgreementResultHandler(this))
            return
        }
        XPopup.Builder(this)
            .asCustom(
                TakeOrderOrderPayDialog(
                    this@TakeOrderInfoActivity,
                    orderInfo?.service_pay_money ?: ""
                ) {
                    // product_id falls back to 0 and the amount above falls back to an empty
                    // string when orderInfo has not loaded yet.
                    vm.orderReceiving("productId" to (orderInfo?.product_id ?: 0), "orderId" to id)
                }
            ).show()
    }

    override fun initData() {
        // The only request made on start, keyed by the id read in initIntent.
        vm.getUserOrderInfo("id" to id)
    }

    /**
     * Registers every result handler before any response can arrive. The LiveEventBus observers
     * are tied to this activity's lifecycle, so they stop with it.
     */
    override fun startObserve() {
        vm.refuseServiceOrderData.observeState(this) {
            onLoading = { showLoading() }
            onError = { _, _ ->
                dismissLoading()
            }
            // On success two bus events tell other screens to refresh the take-order list and the
            // message count, and only then does this screen close.
            onSuccess = {
                dismissLoading()
                LiveEventBus.get<Boolean>("REFRESH_TAKE_ORDER_LIST").post(true)
                LiveEventBus.get("MESSAGE_COUNT_UPDATE", Boolean::class.java).post(true)
                finish()
            }
        }

        // Order details. The first lambda stores the data and rebuilds the rows. The second shows
        // the failure message in a dialog whose OK closes this activity. The third shows the
        // spinner.
        observe(OrderDetailsBean::class.java, {
            dismissLoading()
            // tvAll becomes visible only once details have loaded.
            binding.tvAll.visible()
            // orderInfo must be set here because takeOrder and the payment launch read it later,
            // while setupData uses the passed value directly.
            orderInfo = it.data
            setupData(it.data)
        }, {
            dismissLoading()
            XPopup.Builder(this)
                .asCustom(
                    IdAuthTipDialog(
                        this@TakeOrderInfoActivity,
                        it.message
                    ) {
                        ActivityUtils.finishActivity(this@TakeOrderInfoActivity)
                    }
                ).show()
        }, {
            showLoading()
        })
        // Distance result: the dialog shows both distance and max_distance in kilometres. Cancel
        // is a no-op and confirm hands off to TakeOrderAction. Failures only close the spinner and
        // toast the message.
        observe(TakeOrderDistanceBean::class.java, {
            dismissLoading()
            XPopup.Builder(this)
                .asCustom(
                    ConfirmDialog(
                        this,
                        content = "当前位置距离服务地址${it.data.distance}公里。\n默认接单位置距离服务地址${it.data.max_distance}公里",
                        cancelTxt = "取消",
                        confirmTxt = "去接单",
                        onCancel = TakeOrderNoOp,
                        onConfirm = TakeOrderAction(this)
                    )
                ).show()
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })
        // Result of the take request. It closes the take-loading and opens PayOrderActivity titled
        // 服务者支付保证金 with the returned orderId and the deposit amount. Failures go to
        // LogTakeOrderFailure.
        observe(PayOrderIdBean::class.java, {
            dismissLoadingTake()
            PayOrderActivity.launch(
                this, "服务者支付保证金",
                it.data.orderId, orderInfo?.service_pay_money.toString(), 3
            )
        }, LogTakeOrderFailure, {
            // Shows the take-loading only when none exists, so repeated loading states do not
            // stack popups. The text depends on isExclusive.
            if (loadingDialogTake == null)
                showLoadingTake(if (isExclusive) "接单中..." else "抢单中...")

        })
        // Coded rejections of a take attempt arrive here. Every non-empty branch first closes the
        // take-loading. Their dialogs ignore back presses and outside touches, so the user has to
        // use the dialog's own buttons.
        LiveEventBus.get("ORDERS_CANCEL", OrderReceivingEvent::class.java).observe(this) {
            LogUtils.eTag("takeOrderInfo", "ORDERS_CANCEL $it")

            when (it.code) {
                "-1" -> {
                    // Code -1 logs the account out, starts LoginActivity, and finishes every other
                    // activity, so only login remains.
                    dismissLoadingTake()
                    AccountUtils.logout()
                    val context = getContext()
                    val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
                    // NEW_TASK is added when getContext returns something that is not an
                    // AppCompatActivity.
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    ActivityUtils.finishOtherActivities(LoginActivity::class.java)
                }
                "300" -> {
                    dismissLoadingTake()
                    // Most branches anchor the dialog on the top activity, which can be a
                    // different screen from this one if another page has been opened on top.
                    val context = ActivityUtils.getTopActivity()
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                context,
                                content = "您当前不是服务者身份,不能接单,是否注册服务者",
                                onConfirm = OpenIdAuthFromTopActivity
                            )
                        ).show()
                }
                "301" -> {
                    dismissLoadingTake()
                    // Code 301 builds on getContext and puts the minimum provider age from
                    // AccountUtils.getReceiveAge into the text.
                    val context = getContext()
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                context,
                                content = "您未进行身份证认证,是否前往注册身份证?\n服务者注册年龄为${AccountUtils.getReceiveAge()}周岁以上.",
                                onConfirm = OpenIdAuthFromContext
                            )
                        ).show()
                }
                "302" -> {
                    dismissLoadingTake()
                    // Code 302: no default order area registered; confirm goes to
                    // OpenOrderAreaListFromTop.
                    val context = ActivityUtils.getTopActivity()
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                context,
                                content = "您未注册默认接单区域,是否前往注册默认接单区域?",
                                onConfirm = OpenOrderAreaListFromTop
                            )
                        ).show()
                }
                "303" -> {
                    dismissLoadingTake()
                    // Code 303: no service skill registered; confirm goes to
                    // StartObserveSkillListLauncher.
                    val context = ActivityUtils.getTopActivity()
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                context,
                                content = "您未注册服务技能,是否前往注册服务技能?",
                                onConfirm = StartObserveSkillListLauncher
                            )
                        ).show()
                }
                "304" -> {
                    dismissLoadingTake()
                    // Code 304 shows the server's own message, and confirm goes to
                    // OpenUploadHealthCertificateFromTop.
                    val context = ActivityUtils.getTopActivity()
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                context,
                                content = it.message,
                                onConfirm = OpenUploadHealthCertificateFromTop
                            )
                        ).show()
                }
                "305" -> {
                    dismissLoadingTake()

                    // Code 305 anchors on this activity rather than the top one, and passes it to
                    // StartObserveRefreshTechnicalOrder for the unpaid-fee flow.
                    val context = this@TakeOrderInfoActivity
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                context,
                                content = "您有未支付的信息技术服务费或赔偿金, 是否立即支付",
                                onConfirm = StartObserveRefreshTechnicalOrder(this)
                            )
                        ).show()
                }
                "306" -> {
                    dismissLoadingTake()
                    // Code 306: expired health certificate; confirm goes to
                    // OpenUploadHealthCertificateFromTopAgain.
                    val context = ActivityUtils.getTopActivity()
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                context,
                                content = "健康证已过期，不能接单，请到个人中心的证件认证中重新上传健康证",
                                onConfirm = OpenUploadHealthCertificateFromTopAgain
                            )
                        ).show()
                }
                "307" -> {
                    dismissLoadingTake()
                    val context = ActivityUtils.getTopActivity()
                    // Code 307 is an information tip only: its OK handler is StartObserveNoOp.
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            IdAuthTipDialog(
                                context,
                                "您的服务技能星级不满足需求",
                                onOk = StartObserveNoOp
                            )
                        ).show()
                }
                "308" -> {

                }
                "310" -> {
                    dismissLoadingTake()
                    // Code 310 shows the server message, and its OK is handed
                    // StartObserveFinishTopActivity.
                    val context = ActivityUtils.getTopActivity()
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            IdAuthTipDialog(
                                context,
                                it.message,
                                onOk = StartObserveFinishTopActivity
                            )
                        ).show()
                }
                "311" -> {
                    dismissLoadingTake()
                    // Code 311: the health certificate review failed; confirm goes to
                    // StartObserveHealthCertLauncher.
                    val context = ActivityUtils.getTopActivity()
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                context,
                                content = "健康证审核失败，不能接单，请到个人中心的证件认证中重新上传健康证",
                                onConfirm = StartObserveHealthCertLauncher
                            )
                        ).show()
                }
                "312" -> {
                    dismissLoadingTake()
                    // Code 312: the health certificate is under review; OK does nothing beyond
                    // closing the tip.
                    val context = ActivityUtils.getTopActivity()
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)

                        .asCustom(
                            IdAuthTipDialog(
                                context,
                                "您的健康证正在审核中，暂时无法接单！",
                                onOk = HealthCertificateUnderReviewTipOkNoOp
                            )
                        ).show()
                }
                "313" -> {
                    dismissLoadingTake()
                    val context = ActivityUtils.getTopActivity()
                    // Code 313 shows the message through toString, and confirm goes to
                    // StartObserveHealthCertTopLauncher.
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                context,
                                content = it.message.toString(),
                                onConfirm = StartObserveHealthCertTopLauncher
                            )
                        ).show()
                }

                "315" -> {
                    dismissLoadingTake()
                    // Code 315 anchors on this activity, and its OK is given FinishActivity(this).
                    XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            IdAuthTipDialog(
                                this, it.message,
                                onOk = FinishActivity(this)
                            )
                        ).show()
                }
                "316" -> {
                    dismissLoadingTake()
                    // Codes 316, 317, 318 and 320 share one shape: confirm opens
                    // ServiceSkillCertificateUploadActivity from whichever activity is on top,
                    // passing it.message under certificatedetailjson, with NEW_TASK added for a
                    // non-AppCompatActivity.
                    val context = ActivityUtils.getTopActivity()
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                context,
                                content = "该项服务技能证书已过期，不能接单，请到个人中心的证件认证中重新上传该项服务技能证书",
                                onConfirm = {
                                    val topActivity = ActivityUtils.getTopActivity()
                                    val intent = Intent(topActivity, ServiceSkillCertificateUploadActivity::class.java)
                                        .fillIntentArguments("certificatedetailjson" to it.message)
                                    if (topActivity !is AppCompatActivity) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                    topActivity.startActivity(intent)
                                }
                            )
                        ).show()
                }
                "317" -> {
                    dismissLoadingTake()
                    // Inside apply, this is the top activity rather than this screen, so the
                    // dialog is anchored there.
                    ActivityUtils.getTopActivity().apply {
                        XPopup.Builder(this).dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                ConfirmDialog(
                                    this,
                                    content = "您还未上传该项技能证书，不能接单，请到个人中心的证件认证中上传该项服务技能证书",
                                    onConfirm = {
                                        val topActivity = ActivityUtils.getTopActivity()
                                        val intent = Intent(topActivity, ServiceSkillCertificateUploadActivity::class.java)
                                            .fillIntentArguments("certificatedetailjson" to it.message)
                                        if (topActivity !is AppCompatActivity) {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        topActivity.startActivity(intent)
                                    }
                                )
                            ).show()
                    }
                }
                "318" -> {
                    dismissLoadingTake()
                    // Code 318 has the same structure as 317, with only the message changed to a
                    // failed certificate review.
                    ActivityUtils.getTopActivity().apply {
                        XPopup.Builder(this).dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(

                                ConfirmDialog(
                                    this,
                                    content = "该项技能证书审核失败，不能接单，请到个人中心的证件认证中重新上传该项服务技能证书",
                                    onConfirm = {
                                        val topActivity = ActivityUtils.getTopActivity()
                                        val intent = Intent(topActivity, ServiceSkillCertificateUploadActivity::class.java)
                                            .fillIntentArguments("certificatedetailjson" to it.message)
                                        if (topActivity !is AppCompatActivity) {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        topActivity.startActivity(intent)
                                    }
                                )
                            ).show()
                    }

                }
                "319" -> {
                    dismissLoadingTake()
                    // Code 319: the skill certificate is under review; the tip's OK does nothing
                    // else.
                    val context = ActivityUtils.getTopActivity()
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            IdAuthTipDialog(
                                context,
                                "该项服务技能证书还在审核中，不能接单，请耐心等待！",
                                onOk = SkillCertificateUnderReviewTipOkNoOp
                            )
                        ).show()
                }
                "320" -> {
                    dismissLoadingTake()
                    // Code 320: the certificate expires before the booked start time.
                    val context = ActivityUtils.getTopActivity()
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                context,
                                content = "该技能证书到期时间小于预约服务开始时间，不允许接单请重新上传该服务技能证书",
                                onConfirm = {
                                    val topActivity = ActivityUtils.getTopActivity()
                                    val intent = Intent(topActivity, ServiceSkillCertificateUploadActivity::class.java)
                                        .fillIntentArguments("certificatedetailjson" to it.message)
                                    if (topActivity !is AppCompatActivity) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                    topActivity.startActivity(intent)
                                }
                            )
                        ).show()
                }
                else -> {
                    dismissLoadingTake()
                    // Any unlisted code shows the server message on this activity, and its OK is
                    // given FinishActivityAction(this).
                    val context = this@TakeOrderInfoActivity
                    XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(

                            IdAuthTipDialog(
                                context,
                                it.message,
                                onOk = FinishActivityAction(this)
                            )
                        ).show()
                }
            }
        }

        // Only the servicer_bond pay type matters. Once the deposit payment is reported, the order
        // is queried again through getUserOrderInfo2.
        LiveEventBus.get("PAY_EVENT", PayEvent::class.java).observe(this) {
            if (it.payType == PayType.servicer_bond) {
                vm.getUserOrderInfo2("id" to id)
            }
        }
        // On success opens OrderReceiveInfoActivity with order_id, or 0 when it is absent. Errors
        // toast the message.
        vm.getUserTechnicalOrderData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                OrderReceiveInfoActivity.launch(this@TakeOrderInfoActivity, it?.order_id ?: 0)
            }
        }
        vm.getUserOrderInfo.observeState(this) {
            onLoading = { showLoading() }

            // Only error code 500 gets a dialog: the order was taken by someone else and the
            // deposit is refunded. Other errors just close the spinner.
            onError = { code, s ->
                dismissLoading()
                if (code == "500") {
                    XPopup.Builder(this@TakeOrderInfoActivity).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            IdAuthTipDialog(
                                this@TakeOrderInfoActivity,
                                "该订单已被别人抢单，保证金将原路退回！",
                                onOk = PostCountThenFinish(this@TakeOrderInfoActivity)
                            )
                        ).show()
                }

            }
            // The checks run in order. A provider match wins even if the status is -2 or -4.
            // Another provider with any status other than -2 or -4 only closes the spinner.
            onSuccess = {
                dismissLoading()
                if (it?.service_id == AccountUtils.getUser()?.id) {

                    XPopup.Builder(this@TakeOrderInfoActivity).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            IdAuthTipDialog(
                                this@TakeOrderInfoActivity,
                                "接单成功",
                                onOk = PostCountThenReceiveOrder(this@TakeOrderInfoActivity)
                            )
                        ).show()
                } else if (it?.status == -2) {
                    // Status -2: the employer cancelled, and the deposit is refunded.
                    XPopup.Builder(this@TakeOrderInfoActivity).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            IdAuthTipDialog(
                                this@TakeOrderInfoActivity,
                                "该订单已被雇主取消，您支付的保证金将原路退回",
                                onOk = PostCountThenFinishOnEmployerCancel(this@TakeOrderInfoActivity)
                            )
                        ).show()
                } else if (it?.status == -4) {
                    // Status -4: the order expired, and the deposit is refunded.
                    XPopup.Builder(this@TakeOrderInfoActivity).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            IdAuthTipDialog(
                                this@TakeOrderInfoActivity,
                                "该订单已过期，您的保证金将会原路退回！",
                                onOk = PostCountThenFinishOnOrderExpired(this@TakeOrderInfoActivity)
                            )
                        ).show()
                }
            }
        }
    }

    override fun onDestroy() {
        // The location client is released before the super call. PUSH_ClOSE is posted after it, on
        // every destroy, whatever the order state.
        mLocationClient?.onDestroy()
        super.onDestroy()
        LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
    } // 创建Dialog
    /**
     * Creates the popup only when none is active, with back-press dismissal on. Dismissal by any
     * means runs dismissLoadingTake through the callback. msg only takes effect at creation; a
     * later call with different text reuses the existing popup and its text.
     */
    fun showLoadingTake(msg: String = "抢单中...") {
        if (loadingDialogTake == null)
            loadingDialogTake = XPopup.Builder(this).dismissOnBackPressed(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        dismissLoadingTake()
                    }
                }).dismissOnTouchOutside(false).asLoading(msg)
        LogUtils.eTag("onback", " showLoadingTake  ${loadingDialogTake == null}  ")
        // An already visible popup is dismissed before show() is called again.
        if (loadingDialogTake?.isShow == true) {
            loadingDialogTake?.dismiss()
        }
        loadingDialogTake?.show()

    }

    // 销毁Dialog
    fun dismissLoadingTake() {
        // Also runs vm.cancel() on every call, including dismissals from the popup callback.
        // Setting the field to null afterwards lets the next showLoadingTake build a fresh popup
        // and lets the PayOrderIdBean loading lambda see that none is active.
        vm.cancel()
        loadingDialogTake?.dismiss()
        loadingDialogTake = null
        LogUtils.eTag("onback", " loadingDialogTake  ${loadingDialogTake == null}  ")
    }

    /**
     * A null location is ignored. On a fix, the order id with longitude and latitude goes to
     * checkTheDistance. On failure, the code and info are logged and the user gets a toast. Both
     * paths close the base spinner.
     */
    private var mLocationListener: AMapLocationListener = AMapLocationListener { location ->
        if (null != location) {

            //errCode等于0代表定位成功，其他的为定位失败
            if (location.errorCode == 0) {
                dismissLoading()
                vm.checkTheDistance(
                    "id" to id,
                    "longitude" to location.longitude,
                    "latitude" to location.latitude
                )
            } else {
                //定位失败
                Log.e(
                    "AmapError",
                    "location Error, ErrCode:" + location.errorCode + ", errInfo:" + location.errorInfo
                )
                toast("定位失败, 请重试")
                dismissLoading()

            }
        }
    }

    /**
     * 设置数据
     */
    private fun setupData(info: OrderDetailsBean) {
        // Rebuilds every row in a fixed display order, then sets the total price and button
        // visibility. Clearing first means a second load replaces the rows rather than appending
        // duplicates.
        data.clear()
        binding.tvTitle1.text = info.title
        // The employer header is filled only for exclusive orders. A null employer shows the text
        // null after the label.
        if (isExclusive) {
            binding.rivHead.loadHeadImage(
                info.employer?.face_image,
                placeholderResId = R.mipmap.logo,
                fallbackResId = R.mipmap.logo
            )
            binding.tvName.text =
                "雇主" + "      " + info.employer?.employerName

            binding.tvMobile.text =
                "手机号" + "    " + info.employer?.employerMobile
        }
        // Order number, service address, product, contact name, sex and mobile, star price,
        // pictures and invoice are always added. The other rows depend on the data.
        data.add(InfoItemBean("订单编号", info.order_sn))
        // Added only for a positive reward, formatted by toFormat with 元 appended.
        if (info.reward > 0)
            data.add(InfoItemBean("悬赏金", "${info.reward.toFormat()}元"))
        data.add(InfoItemBean("服务地址", info.site))

        // Optional module rows share one pattern: firstOrNull takes the first module with that
        // name, and get(0) takes its first value. A missing module skips the row, and so does a
        // blank title. Some lookups match the name exactly with ==, others with contains.
        info.list.firstOrNull { it.module_name == "计费方式" }?.module_value?.get(0)?.let {
            if (it.title.isNotEmpty()) {
                data.add(InfoItemBean("计费方式", it.title))
            }

        }
        data.add(InfoItemBean("服务商品", info.title))

        // Every value of 附加工具 is kept, one per line, through ModuleTitleMapper. A present but
        // empty list adds no row.
        info.list.firstOrNull { it.module_name == "附加工具" }?.module_value?.let {
            if (it.isNotEmpty()) {

                val accessoryNames = it.joinToString(separator = "\n", transform = ModuleTitleMapper)
                data.add(InfoItemBean("附加工具", accessoryNames))
            }
        }

        info.list.firstOrNull { it.module_name == "室内高度" }?.module_value?.get(0)?.let {
            if (it.title.isNotEmpty()) {
                data.add(InfoItemBean("室内高度", it.title))
            }
        }
        info.list.firstOrNull { it.module_name == "服务场所" }?.module_value?.get(0)?.let {
            if (it.title.isNotEmpty()) {
                data.add(InfoItemBean("服务场所", it.title))
            }
        }
        data.add(InfoItemBean("联系人姓名", info.realName))
        data.add(InfoItemBean("被服务对象性别", info.sex))
        data.add(InfoItemBean("联系人手机号码", info.mobile))

        // Without a 产品分类及数量 module, or with an empty one, the base unit price is shown instead.
        // Otherwise there is one line per value through ModuleSummaryMapper.
        val productNames = info.list.firstOrNull { it.module_name.contains("产品分类及数量") }?.module_value
        if (productNames.isNullOrEmpty()) {
            data.add(InfoItemBean("服务基础单价(元)", "${info.service_price.toFormat()}"))
        } else {
            val productName = productNames.joinToString(separator = "\n", transform = ModuleSummaryMapper)
            data.add(InfoItemBean("产品分类及数量", productName))

        }
        // The title gets 平方米 appended, so 80 becomes 80平方米.
        info.list.firstOrNull { it.module_name.contains("服务面积") }?.module_value?.get(0)
            ?.let {
                if (it.title.isNotEmpty()) {
                    val area = "${it.title}平方米"
                    data.add(InfoItemBean("服务面积", area))
                }
            }
        // The title gets 人 appended, so 3 becomes 3人.
        info.list.firstOrNull { it.module_name.contains("选择人数") }?.module_value?.get(0)?.let {
            if (it.title.isNotEmpty()) {
                val num = "${it.title}人"
                data.add(InfoItemBean("人数", num))
            }
        }
        // Added only for a positive fee.
        if (info.service_fee > 0) {
            data.add(InfoItemBean("组织服务费", "${info.service_fee.toFormat()}元"))

        }
        // Title and unit are joined, so 2 and 小时 become 2小时.
        info.list.firstOrNull { it.module_name.contains("选择时长") }?.module_value?.get(0)
            ?.let {
                if (it.title.isNotEmpty()) {
                    val hour = "${it.title}${it.unit}"
                    data.add(InfoItemBean("时长", hour))
                }
            }
        info.list.firstOrNull { it.module_name.contains("选择数量") }?.module_value?.get(0)?.let {
            if (it.title.isNotEmpty()) {
                val num = "${it.title}${it.unit}"
                data.add(InfoItemBean("数量", num))
            }
        }
        // Star level and star price joined with a hyphen, so 3 and 50 read 3-50.
        data.add(InfoItemBean("服务星级价格(元)", "${info.service_stat}-${info.star_price}", type = 2))
        info.list.firstOrNull { it.module_name.contains("服务者性别") }?.module_value?.get(0)
            ?.let {
                if (it.title.isNotEmpty()) {
                    data.add(InfoItemBean("服务者性别", it.title))
                }
            }
        // Start time is added only when non-empty, with an ARGB red colour string.
        if (info.start_time.isNotEmpty())
            data.add(InfoItemBean("预约服务开始时间", info.start_time, color = "#ffff0000"))
        if (info.end_time.isNotEmpty())
            data.add(InfoItemBean("雇主希望结束时间", info.end_time))

        // The title gets 层 appended, so 5 becomes 5层.
        info.list.firstOrNull { it.module_name.contains("服务楼层") }?.module_value?.get(0)
            ?.let {
                if (it.title.isNotEmpty()) {
                    var stairs = "${it.title}层"

                    data.add(InfoItemBean("服务楼层", stairs))
                }
            }
        // Floor ranges use hyphens both as separators and as minus signs, so the split count picks
        // the format.
        try {
            info.list.firstOrNull { it.module_name.contains("起止楼层") }?.module_value?.get(0)
                ?.let {

                    if (it.title.isNotEmpty()) {
                        // Four parts means both floors are negative: -2--3 splits into empty, 2,
                        // empty, 3 and shows -2层至-3层.
                        if (it.title.split("-").size == 4) {
                            val stairs =
                                "-${it.title.split("-")[1]}层至-${it.title.split("-")[3]}层"
                            data.add(InfoItemBean("起止楼层", stairs))
                        } else if (it.title.split("-").size == 3) {
                            val stairs = "-${it.title.split("-")[1]}层至${it.title.split("-")[2]}层"
                            data.add(InfoItemBean("起止楼层", stairs))
                        } else {
                            // Otherwise each hyphen becomes 层至, so 3-8 becomes 3层至8层.
                            val stairs = "${it.title.replace("-", "层至")}层"
                            data.add(InfoItemBean("起止楼层", stairs))
                        }
                    }
                }
        } catch (e: Exception) {
            // Any exception while building the floor range, including get(0) on an empty value
            // list, is only printed, and the row is skipped.
            e.printStackTrace()
        }
        info.list.firstOrNull { it.module_name == "是否有电梯" }?.module_value?.get(0)?.let {
            if (it.title.isNotEmpty()) {
                data.add(InfoItemBean("是否有电梯", it.title))
            }
        }
        info.list.firstOrNull { it.module_name == "电梯是否能够容纳重物" }?.module_value?.get(0)
            ?.let {
                if (it.title.isNotEmpty()) {

                    data.add(InfoItemBean("电梯是否能够容纳重物", it.title))
                }
            }
        // Every glass category value is kept, one per line, through ModuleNameMapper.
        info.list.firstOrNull { it.module_name.contains("玻璃分类") }?.module_value?.let {
            if (it.isNotEmpty()) {
                val productName = it.joinToString(separator = "\n", transform = ModuleNameMapper)
                data.add(InfoItemBean("玻璃分类", productName))
            }
        }
        info.list.firstOrNull { it.module_name == "品牌型号" }?.module_value?.get(0)?.let {
            if (it.title.isNotEmpty()) {
                data.add(InfoItemBean("品牌型号", it.title))
            }
        }
        // The picture row is always added, with its own type value.
        data.add(InfoItemBean("上传图片", info.picture, type = 3))

        info.list.firstOrNull { it.module_name == "添加详情" }?.module_value?.get(0)?.let {
            if (it.title.isNotEmpty()) {
                data.add(InfoItemBean("添加详情", it.title))
            }
        }
        // Shows which exclusive order this is only on a non-exclusive launch that has exclusive
        // data.
        if (info.exclusive != null && !isExclusive) {
            data.add(InfoItemBean("发布专属订单", info.exclusive!!.exclusiveName))
        }

        info.list.firstOrNull { it.module_name == "常驻14天行程码" }?.module_value?.get(0)?.let {
            if (it.title.isNotEmpty()) {
                data.add(InfoItemBean("常驻14天行程码", it.title))
            }
        }
        info.list.firstOrNull { it.module_name == "接种新冠疫苗记录" }?.module_value?.get(0)?.let {
            if (it.title.isNotEmpty()) {
                data.add(InfoItemBean("接种新冠疫苗记录", it.title))
            }
        }
        info.list.firstOrNull { it.module_name == "要求健康码正常" }?.module_value?.get(0)?.let {
            if (it.title.isNotEmpty()) {
                data.add(InfoItemBean("要求健康码正常", it.title))
            }
        }
        // Only invoice 1 reads 需要; every other value reads 不需要.
        data.add(InfoItemBean("是否需要发票", if (info.invoice == 1) "需要" else "不需要"))

        // One notify after all rows are added, because the list was rebuilt as a whole.
        adapter.notifyDataSetChanged()
        binding.tvTotalPrice.text = "${info.total_price.toFormat()}元"
        // First pass of visibility, driven by isExclusive. The is_service and status checks below
        // can override it.
        if (isExclusive) {
            binding.tvExclusiveFlag.visible()
            binding.llUserInfo.visible()
            binding.viewLine.visible()
            binding.tvRefuse.visible()
        } else {
            binding.tvExclusiveFlag.gone()
            binding.llUserInfo.gone()
            binding.viewLine.gone()
            binding.tvRefuse.gone()
        }
        // is_service "1" hides every action and shows tvFinished instead. It runs after the
        // exclusive block, so it also hides the refuse button on exclusive orders.
        if (info.is_service == "1") {
            binding.viewLine.gone()
            binding.tvRefuse.gone()
            binding.tvViewingDistance.gone()

            binding.tvTakeOrder.gone()
            binding.tvFinished.visible()
            binding.llAgreement.gone()
        } else {
            binding.tvViewingDistance.visible()
            binding.tvTakeOrder.visible()
            binding.tvFinished.gone()
            binding.llAgreement.visible()
        }

        // Status -2 hides the actions like is_service does, changes the tvFinished background, and
        // labels it 已取消.
        if (info.status == -2) {
            binding.viewLine.gone()
            binding.tvRefuse.gone()
            binding.tvViewingDistance.gone()

            binding.tvTakeOrder.gone()
            binding.tvFinished.visible()
            binding.llAgreement.gone()
            binding.tvFinished.setBackgroundResource(R.drawable.shape_color_f7b500_radius_22)
            binding.tvFinished.text = "已取消"
        }
        // Status -1 only changes the label. Visibility stays as the blocks above left it, so the
        // label shows only if tvFinished is already visible.
        if (info.status == -1) {
            binding.tvFinished.text = "已拒绝"
        }
        // Status -4 hides the actions and labels tvFinished 已过期, keeping whatever background it
        // already has.
        if (info.status == -4) {
            binding.viewLine.gone()
            binding.tvRefuse.gone()
            binding.tvViewingDistance.gone()

            binding.tvTakeOrder.gone()
            binding.tvFinished.visible()
            binding.llAgreement.gone()
            binding.tvFinished.text = "已过期"

        }
    }
}
