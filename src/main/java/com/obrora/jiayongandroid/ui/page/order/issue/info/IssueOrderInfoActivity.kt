/*
 * Shows one employer order and drives every follow-up step on it from a single screen. initData
 * requests the order details and a check record, and the details reply stores orderInfo and runs
 * setupData. setupData sets which status and action views are visible, fills the provider card,
 * rebuilds the label/value list and then requests push info for the order. When that push reply
 * has is_dispose 1, optionPushAction opens one dialog chosen by the push type, and each dialog
 * button sends a request and marks the push handled through editUserOrderPush. Most request
 * replies observed in startObserve end by reloading the details, which runs setupData again, so
 * after an action the views reflect the server's order rather than local edits. Each dialog is
 * stored in basePopupView, so onNewIntent and the comment event can dismiss whichever one was
 * built last.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.CheckEmployerOrderBean
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.data.bean.PollingBean
import com.obrora.jiayongandroid.databinding.ActivityIssueOrderInfoBinding
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrderDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog2
import com.obrora.jiayongandroid.ui.dialog.EmployerCheckDialog
import com.obrora.jiayongandroid.ui.page.comment.service.CommentServiceActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.ui.page.take.info.InfoItemAdapter
import com.obrora.jiayongandroid.ui.page.take.info.InfoItemBean
import com.obrora.jiayongandroid.util.PermissionsCheckUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrder1Dialog
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrderEmployerReasonDialog
import com.obrora.jiayongandroid.ui.dialog.CancelOrderSuccessDialog
import com.obrora.jiayongandroid.ui.dialog.ChooseCancelOrderReasonDialog
import com.obrora.jiayongandroid.ui.dialog.OrderTipsDialog
import com.obrora.jiayongandroid.ui.dialog.keepTowDecimal
import com.obrora.jiayongandroid.ui.page.order.issue.pay.IssuePayOrderActivity
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.talrozo.mvvmlibs.utils.toast
import com.obrora.jiayongandroid.util.ext.loadHeadImage
import com.obrora.jiayongandroid.util.ext.toFormat
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.obrora.jiayongandroid.base.accept
import com.obrora.jiayongandroid.base.forgive
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrderCompensateDialog
import com.obrora.jiayongandroid.ui.dialog.CancelOrderSuccessPayDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.EmployerCheckQualifiedDialog2
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.obrora.jiayongandroid.ui.dialog.OrderSettlementDialog
import com.obrora.jiayongandroid.ui.dialog.ServiceApplyStartForEmployerDialog
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.SetActivtySign
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

/**
 * This is the employer's order detail screen. Each server reply observed below either opens a
 * dialog or reloads the order details, and the status buttons are driven by the order that comes
 * back.
 * Shows one order's details: a status-driven set of action and status views, the service
 * provider's card, and a list of label/value rows.
 */
class IssueOrderInfoActivity :
    BaseVMActivity<IssueOrderInfoViewModel, ActivityIssueOrderInfoBinding>() {

    /**
     * Order id read from the "id" extra, -1 when the extra is missing. Nearly every request sends
     * it as "id" or "orderId"; the reason-picker branch that pushes the question is the only one
     * here that sends orderInfo?.id instead.
     */
    var id: Int = -1

    /**
     * When true, detail requests also carry "sendAction" set to type, and optionPushAction skips
     * its once-per-polling-record check. The CommentService event resets it to false.
     */
    private var isPush = false
    var numType = 0
    /**
     * Push type as a string. It starts as the "type" extra and is replaced by push_type from every
     * push-info reply, so the reply's value decides the branch in optionPushAction. If push_type
     * is null, toString() gives "null", which matches no branch, and no dialog opens.
     */
    private var type = ""
    /**
     * This field and the ones down to service_mobile are copied from the intent at launch. They
     * are overwritten by the first contentData map of each push-info reply, and a missing value
     * there becomes "". The push dialogs build their titles and amounts from these fields, not
     * from orderInfo.
     */
    private var refund_money = ""
    private var damage_money = ""
    private var technical_id = ""
    private var orderSn = ""
    private var productTitle = ""
    private var integral = ""
    private var bounty_money = ""
    private var bail_money = ""
    private var content = ""
    /**
     * Only the "66" branch reads it. The value "1" picks the accepted text; any other value, ""
     * included, picks the forgiven text.
     */
    private var penalty = ""//是否接受赔偿金
    /**
     * Filled only from the push reply. It is shown as the support phone line in the "40" dialog.
     */
    private var service_mobile = ""

    /**
     * Set from the getServerIsLate reply. Only the value "2" adds the lateness warning dialog
     * before the cancel reasons are fetched.
     */
    var isLate = "0"
    /**
     * Stored from the same reply after keepTowDecimal; the lateness dialog here does not show it.
     */
    var lataDamageMoney = "0"

    /**
     * Null until the checkEmployerOrder reply arrives. The "26" branch shows tvNavigation when
     * this is null or is_check is not 1. A successful checkOrderData reply sets is_check to 1
     * locally, so a later "26" push hides the button.
     */
    private var checkEmployerOrderBean: CheckEmployerOrderBean? = null
    /**
     * Latest push-info reply. Its id is what editUserOrderPush marks as handled, and its
     * is_dispose decides whether optionPushAction runs at all.
     */
    private var pollingBean: PollingBean? = null
    /**
     * Set from each details reply before setupData runs. Dialog titles here read order_sn and
     * title from it, so before the first reply they show null in the text.
     */
    var orderInfo: OrderDetailsBean? = null
    /**
     * Non-null copy of the last bean passed to setupData. The comment-screen launches read
     * service_id, product_id and id from it, and they check only service_info for null.
     */
    private var detailsBean = OrderDetailsBean()

    /**
     * Backing list shared with the adapter below. setupData clears and refills it, then calls
     * notifyDataSetChanged, so rows appear in the order they are added.
     */
    private val data = arrayListOf<InfoItemBean>()
    private val adapter = InfoItemAdapter(data)

    /**
     * Kept so onNewIntent can dismiss whichever popup is showing.
     * Holds only the most recently built popup. Each branch overwrites it, and nested dialogs
     * overwrite it again.
     */
    var basePopupView: BasePopupView? = null

    /**
     * Reads the same extra keys that launch writes. onNewIntent repeats these lines, so a new key
     * has to be added in launch, here and in onNewIntent together.
     */
    override fun initIntent() {
        id = intent.getIntExtra("id", -1)
        isPush = intent.getBooleanExtra("isPush", false)
        type = intent.getString("type")
        refund_money = intent.getString("refund_money")
        damage_money = intent.getString("damage_money")
        technical_id = intent.getString("technical_id")
        orderSn = intent.getString("orderSn")
        productTitle = intent.getString("productTitle")
        integral = intent.getString("integral")
        bounty_money = intent.getString("bounty_money")
        bail_money = intent.getString("bail_money")
    }

    /**
     * Only wires views and listeners; no request is sent here. Every click reads orderInfo or
     * detailsBean at tap time, so the buttons act on the most recent details reply.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Prompts for the notification settings when notifications are off, since push dialogs on
        // this screen follow server pushes. The two callbacks passed are objects declared
        // elsewhere.
        if (!PermissionsCheckUtils.areNotificationsEnabled()) {
            PermissionsCheckUtils.jumpNotificationsSettings(this, NotificationSettingsPromptCancelNoOp, NotificationSettingsPromptConfirmNoOp)
        }

        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "订单详情"

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Row taps dial only for rows whose title contains 手机号码, and only when the value has no
        // '*'. Masked numbers do nothing on tap. The subtitle goes into the tel: URI unchanged,
        // and the local data inside shadows the list field.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.title.contains("手机号码")) {
                if (!item.subtitle.contains("*")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    val data = Uri.parse("tel:" + item.subtitle)
                    intent.data = data
                    startActivity(intent)
                }
            }
        }

        // Same dial rule for the provider's number on the card. A null number or one containing
        // '*' does nothing; otherwise ACTION_DIAL opens the dialer with the number and does not
        // place the call.
        binding.tvMobile.clickWithTrigger {
            val service_mobile = orderInfo?.service_info?.service_mobile
            if (service_mobile != null) {
                if (!service_mobile.contains('*')) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    val data = Uri.parse("tel:" + orderInfo?.service_info?.service_mobile)
                    intent.data = data
                    startActivity(intent)
                }
            }
        }

        // Cancel button shown for status 2, before anyone has taken the order. It asks no reason:
        // the dialog's confirm runs CancelEmployerOrderWithoutReasonAction with this activity.
        binding.tvCancelOrder.clickWithTrigger {
            XPopup.Builder(this).asCustom(
                ApplyCancelOrderDialog(this,
                    "订单编号: " + orderInfo?.order_sn + "\n服务名称: " + orderInfo?.title,
                    CancelEmployerOrderWithoutReasonAction(this))).show()
        }

        // Cancel button shown for status 3. It starts a chain of replies: getEmployerIsReason
        // picks a warning dialog or calls getServerIsLate, that reply may warn about lateness and
        // then calls getCancelReason, and the reason picker sends one of four cancel requests
        // based on order status.
        binding.tvCancelOrder1.clickWithTrigger {//取消订单
            vm.getEmployerIsReason("id" to id)
        }

        // tvNavigation is shown for status 3 when check_service_button is 2, or by the "26" push.
        // The dialog cannot be closed by back or outside taps, so the user must answer it. Cancel
        // reloads through initData; confirm runs ConfirmStartServiceCheckOrderAction.
        binding.tvNavigation.clickWithTrigger {// 雇主确认开始服务
            basePopupView = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    ConfirmDialog2(this,
                        content = "\t\t若服务者身份验证通过,系统将自动替您做出确认开始服务的决定。",
                        content1 = "您是否同意?",
                        onConfirm = ConfirmStartServiceCheckOrderAction(this),
                        onCancel = { initData() })
                ).show()
        }

        // The reply arrives in affirmServiceData, which switches the views to the in-service state
        // directly without reloading the details.
        binding.tvStartService.clickWithTrigger {//确认开始服务
            vm.affirmService("id" to id)
        }

        // Shown for status 4 after the amount is confirmed and before the employer comments. If
        // service_info is null the tap does nothing. The later CommentService event reloads this
        // screen.
        binding.tvQpj.clickWithTrigger {//完工待评价
            val serviceInfo = detailsBean.service_info
            if (serviceInfo != null) {
                CommentServiceActivity.launch(
                    this,
                    detailsBean.service_id,
                    detailsBean.product_id,
                    detailsBean.id,
                    serviceInfo.service_name
                )
            }
        }

        // Pays the technical order shown when orderInfo.technicalOrder is present. The id falls
        // back to 0, and 5 is the same fifth argument the "15" push branch passes to
        // PayOrderActivity.
        binding.tvPay.clickWithTrigger {
            val id = orderInfo?.technicalOrder?.id ?: 0
            PayOrderActivity.launch(
                this,
                "待支付费用",
                id,
                orderInfo?.technicalOrder?.money.toString(),
                5
            )
        }

        // tvTjysjg is visible for status 4 with employer_order_status 2 and affirm_money neither 1
        // nor 2. The dialog cannot be dismissed; its two callbacks are the qualified and
        // unqualified actions, each given this activity.
        binding.tvTjysjg.clickWithTrigger {
            basePopupView = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    EmployerCheckDialog(this,
                        "订单编号:" + orderInfo?.order_sn + "\n服务名称:" + orderInfo?.title + "\n\n",
                        ShowServiceQualifiedAmountDialogAction(this),
                        SubmitServiceUnqualifiedAction(this)
                    )
                ).show()
        }

        // Opens a full-screen viewer of the provider's face image, animated from the card's head
        // view.
        binding.rivHead.clickWithTrigger {
            basePopupView = XPopup.Builder(this)
                .asImageViewer(
                    binding.rivHead,
                    orderInfo?.service_info?.face_image,
                    SmartGlideImageLoader()
                ).show()
        }

    }

    /**
     * Both requests answer through observers registered in startObserve. The details request
     * carries sendAction only when the screen was opened from a push. This is also re-run by
     * onNewIntent and by the cancel of the start-service dialog.
     */
    override fun initData() {
        if (isPush) {
            vm.getUserOrderInfo("id" to id, "sendAction" to type)
        } else {
            vm.getUserOrderInfo("id" to id)
        }
        vm.checkEmployerOrder("id" to id)
    }

    /**
     * Runs when an existing instance receives a new intent. It replaces every extra, so the screen
     * may switch to another order id.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        id = intent.getIntExtra("id", -1)
        isPush = intent.getBooleanExtra("isPush", false)
        type = intent.getString("type")
        refund_money = intent.getString("refund_money")
        damage_money = intent.getString("damage_money")
        technical_id = intent.getString("technical_id")
        orderSn = intent.getString("orderSn")
        productTitle = intent.getString("productTitle")
        integral = intent.getString("integral")
        bounty_money = intent.getString("bounty_money")
        bail_money = intent.getString("bail_money")
        // Closes the dialog built last before reloading, so a dialog about the previous intent
        // does not stay over the new order's data.
        basePopupView?.dismiss()
        initData()
    }


    /**
     * Registers every reply handler in one place. Most success handlers call getUserOrderInfo
     * again, so setupData is the single place that decides what the screen shows after an action.
     */
    override fun startObserve() {
        // Third step of the cancel chain, reached when isQuestion matched none of 2, 3 or 4.
        vm.getServerIsLateData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = {
                dismissLoading()
                isLate = it?.isLate!!
                lataDamageMoney = it?.lataDamageMoney.keepTowDecimal()
                if (isLate == "2") {
                    // For isLate "2" the warning dialog comes first, and only its confirm fetches
                    // the reasons. Any other value fetches them at once, so the reason picker is
                    // the next dialog.
                    basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                        .asCustom(
                            ApplyCancelOrder1Dialog(
                                this@IssueOrderInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                "您好，由于对方触犯服务合同的迟到罚则，此时取消订单，对方将承担赔偿金。"
                            ) {
                                basePopupView?.dismiss()
                                vm.getCancelReason(Pair("id", id))
                            }
                        )
                        .show()
                } else {
                    vm.getCancelReason(Pair("id", id))
                }
            }
        }

        // Second step of the cancel chain. Its onLoading does nothing, so no spinner shows while
        // this request runs.
        vm.getEmployerIsReason.observeState(this) {
            onLoading = {
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = {
                dismissLoading()
                when (it?.isQuestion) {
                    "2" -> {
                        // isQuestion "2": a dialog that cannot be dismissed warns of the fee and
                        // the compensation, then its confirm runs ForgiveLateCancelAction. No
                        // reason is asked for in this path.
                        basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                ApplyCancelOrderEmployerReasonDialog(
                                    this@IssueOrderInfoActivity,
                                    "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                    "您好，此时取消订单会触犯服务合同中的取消订单罚则，您将承担信息技术服务费和违约赔偿金，赔偿金对方有选择接受和原谅的权力，请及时与对方协商!",
                                    onConfirm = {
                                        basePopupView?.dismiss()
                                        ForgiveLateCancelAction(this@IssueOrderInfoActivity)()
                                    }
                                )
                            )
                            .show()
                    }
                    "3" -> {
                        // isQuestion "3": a dismissable dialog about the service fee only, whose
                        // confirm runs CancelOrderNoProblemAction without asking for a reason.
                        basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                            .asCustom(
                                ApplyCancelOrder1Dialog(
                                    this@IssueOrderInfoActivity,
                                    "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                    "您好，此时取消订单您将承担信息技术服务费!",
                                    onConfirm = {
                                        basePopupView?.dismiss()
                                        CancelOrderNoProblemAction(this@IssueOrderInfoActivity)()
                                    }
                                )
                            )
                            .show()
                    }
                    "4" -> {
                        // isQuestion "4": same dialog type and confirm action as "2", with
                        // lateness-penalty text.
                        basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                ApplyCancelOrderEmployerReasonDialog(
                                    this@IssueOrderInfoActivity,
                                    "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                    "您好，此时取消订单会触犯服务合同中的迟到罚则，您将承担信息技术服务费和违约赔偿金！赔偿金对方有选择接受和原谅的权力，请及时与对方协商!",
                                    onConfirm = {
                                        basePopupView?.dismiss()
                                        ForgiveLateCancelAction(this@IssueOrderInfoActivity)()
                                    }
                                )
                            )
                            .show()
                    }
                    else -> {
                        // Any other isQuestion, null included, goes on to the lateness check and
                        // then to the reason picker.
                        vm.getServerIsLate(Pair("id", id))
                    }
                }
            }
        }

        // Only clears the loading state and shows errors. The reload after the "72" penalty choice
        // is done by employerCancelPushServeLateOrder.
        vm.employerCancelPushServeLateForgive.observeState(this) {
            onLoading = EmployerCancelLateForgiveLoadingNoOp
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = {
                dismissLoading()
            }
        }

        // Only stores the bean for the "26" branch. No loading or error handler is set here.
        vm.checkEmployerOrderData.observeState(this) {
            onSuccess = {
                checkEmployerOrderBean = it
            }
        }

        // Posted after a comment is submitted. It dismisses the current dialog, reloads the
        // details and asks getOrderUserLate, whose reply shows the settlement tip.
        LiveEventBus.get("CommentService", Boolean::class.java)
            .observe(this) {
                // From here on, this screen's detail requests carry no sendAction, and
                // optionPushAction again applies its once-per-record check.
                isPush = false
                basePopupView?.dismiss()
                if (isPush) {
                    vm.getUserOrderInfo(Pair("id", id), Pair("sendAction", type))
                } else {
                    vm.getUserOrderInfo(Pair("id", id))
                }
                vm.getOrderUserLate(Pair("id", id))
            }

        // Reply to the post-comment lateness query. It chooses one of three tips, checked in
        // order: penalty -1, then type 2, then the accept-or-forgive text. Each dialog's confirm
        // is an object declared elsewhere.
        vm.getOrderUserLate.observeState(this) {
            onLoading = OrderUserLateLoadingNoOp
            onSuccess = {
                if (it?.penalty == -1) {
                    // penalty -1 is checked before type, so a reply with penalty -1 and type 2
                    // shows this tip.
                    basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            OrderTipsDialog(
                                this@IssueOrderInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                "评价成功, 您的保证金将原路退回, 收益请到“个人中心”中查询! ",
                                onConfirm = NoPenaltyTipRefreshIssueOrderList
                            ))
                        .show()
                } else {
                    if (it?.type == 2) {
                        basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                OrderTipsDialog(this@IssueOrderInfoActivity, "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}", "评价成功, 您的保证金将原路退回, 收益请到“个人中心”中查询!  ",
                                    onConfirm = BailReturnedTipRefreshIssueOrderList
                                ))
                            .show()
                    } else {
                        // The text branches on penalty inside the template: penalty 1 gives the
                        // accepted wording, and any other value, such as 2 or 0, gives the
                        // forgiven wording.
                        basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                OrderTipsDialog(
                                    this@IssueOrderInfoActivity,
                                    "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                    "评价成功，服务者已选择${if (it?.penalty == 1) "接受赔偿金，您的保证金扣除赔偿金后的剩余部分将原路退回，收益请到“个人中心”中查询!" else "原谅，您的保证金将原路退回，收益请到“个人中心中”查询！"}",
                                    onConfirm = PenaltyDecisionTipRefreshIssueOrderList
                                ))
                            .show()
                    }
                }
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
        }

        // Only a technical-service-charge payment closes this screen; other pay types leave it
        // open.
        LiveEventBus.get("PAY_EVENT", PayEvent::class.java).observe(this) {
            if (it.payType == PayType.technical_service_charge) {
                finish()
            }
        }

        // Reply to checkServiceOrder, sent from the "21" push branch's second button.
        vm.checkServiceOrderData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = {
                dismissLoading()
                orderInfo?.employer_order_status = 0
                if (orderInfo?.employer_order_status == 2) {
                    binding.tvTjysjg.visible()
                    binding.tvStatusYwz.gone()
                } else {
                    binding.tvTjysjg.gone()
                    binding.tvStatusYwz.visible()
                }
            }
        }

        // Reply to checkServiceOrderAgree, sent from the "21" first button. Success only clears
        // loading; that same button opens the follow-up dialog itself.
        vm.checkServiceOrderAgreeData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = {
                dismissLoading()
            }
        }

        // Handler registered by bean type through the base class; the three lambdas handle
        // success, error and loading, as their bodies show. orderInfo is assigned before setupData
        // because setupData reads orderInfo for the totals and the technical-order block.
        observe(OrderDetailsBean::class.java, {
            dismissLoading()
            orderInfo = it.data
            setupData(it.data!!)
        }, {
            dismissLoading()
            it.message.toast()
        }, {
            showLoading()
        })

        // Handler for replies typed Any. It reloads the details and posts REFRESH_ISSUE_ORDER_LIST
        // with true whatever the order status, so the list screen refreshes.
        observe(Any::class.java, {
            dismissLoading()
            vm.getUserOrderInfo(Pair("id", id))
            if (orderInfo?.status == 3) {
                LiveEventBus.get<Boolean>("REFRESH_ISSUE_ORDER_LIST").post(true)
            } else {
                LiveEventBus.get<Boolean>("REFRESH_ISSUE_ORDER_LIST").post(true)
            }

        }, {
            dismissLoading()
            it.message.toast()
        }, {
            showLoading()
        })

        // Reply to the "72" penalty choice. Success reloads the details, which reruns setupData
        // and requests push info again.
        vm.employerCancelPushServeLateOrder.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                msg.toast()
                dismissLoading()
            }
            onSuccess = {
                dismissLoading()
                vm.getUserOrderInfo(Pair("id", id))
            }
        }

        // Reply to the "39" penalty choice; it reloads the details like the other cancel replies.
        vm.employerCancelServiceQuestionOrder.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                msg.toast()
                dismissLoading()
            }
            onSuccess = {
                dismissLoading()
                vm.getUserOrderInfo(Pair("id", id))
            }
        }

        // Reply to two senders: the reason picker for status 1 with a paid bond and
        // employer_order_status 1, and the "56" penalty choice.
        vm.serviceCancelEmployerOrder.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                msg.toast()
                dismissLoading()
            }
            onSuccess = {
                dismissLoading()
                vm.getUserOrderInfo(Pair("id", id))
            }
        }

        // Reply to the reason picker for status 0, status 5 or an unpaid status 1 order. Success
        // reloads the details.
        vm.cancelOrderNoProblem.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                msg.toast()
                dismissLoading()
            }
            onSuccess = {
                dismissLoading()
                vm.getUserOrderInfo(Pair("id", id))
            }
        }

        // Reply to the reason picker for status 2 and to the "59" penalty choice; both send
        // cancelServiceOrder with different parameters.
        vm.cancelServiceOrderData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                msg.toast()
                dismissLoading()
            }
            onSuccess = {
                dismissLoading()
                vm.getUserOrderInfo(Pair("id", id))
            }
        }

        // Success reloads the details, in the same way as the other cancel replies.
        vm.employerIsQuestionPush.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                msg.toast()
                dismissLoading()
            }
            onSuccess = {
                dismissLoading()
                vm.getUserOrderInfo(Pair("id", id))
            }
        }

        // Reply to the reason picker's question push for status 1 or 3. It reloads the details so
        // the cancel state shows.
        vm.serviceIsQuestionPush.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                msg.toast()
                dismissLoading()
            }
            onSuccess = {
                dismissLoading()
                vm.getUserOrderInfo((Pair("id", id)))
            }
        }

        // Reply to acceptOrderMoney from the "34" and "4" branches. Success shows a success dialog
        // that cannot be dismissed, and its confirm closes the screen instead of reloading.
        vm.acceptOrderMoneyData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = {
                basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        CancelOrderSuccessDialog(this@IssueOrderInfoActivity,
                            "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                            onConfirm = {
                                finish()
                            }
                    ))
                    .show()
            }
        }

        // Success only hides tvNavigation, so the start-service prompt cannot be sent twice.
        vm.checkServiceData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = {
                dismissLoading()
                binding.tvNavigation.gone()
            }
        }

        // Marks the local check record as checked, so a later "26" push hides tvNavigation. It
        // then opens IssuePayOrderActivity for a result, with its intent filled by
        // CheckOrderIntentInit from this reply; ServiceResultHandler handles the result.
        vm.checkOrderData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = { bean ->
                dismissLoading()
                checkEmployerOrderBean?.is_check = 1
                IssuePayOrderActivity::class.startForResult(CheckOrderIntentInit(bean), ServiceResultHandler(this@IssueOrderInfoActivity))
            }
        }

        // Sets the in-service views directly instead of reloading: the card shows, every
        // pre-service button hides and tvStatusYwz shows.
        vm.affirmServiceData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = {
                dismissLoading()
                binding.tvNavigation.gone()
                binding.llUserInfo.visible()
                binding.viewLine.gone()
                binding.viewLine1.gone()
                binding.technicalOrder.gone()
                binding.tvCancelOrder.gone()
                binding.tvStatusDjd.gone()
                binding.tvCancelOrder1.gone()
                binding.tvStatusYjdDfw.gone()
                binding.tvStartService.gone()
                binding.tvStatusYwz.visible()
                binding.tvTjysjg.gone()
                binding.tvFinished.gone()
            }
        }

        // Fourth step of the cancel chain. An empty reason list opens no dialog, so the cancel
        // flow stops silently. Loading and errors are handled by objects declared elsewhere.
        vm.getCancelReasonData.observeState(this) {
            onLoading = CancelReasonLoadingNoOp
            onError = CancelReasonErrorNoOp
            onSuccess = {
                dismissLoading()
                if (it?.size!! > 0) {
                    // The first reason is preselected until the user picks another one
                    var reason = it?.get(0)
                    basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ChooseCancelOrderReasonDialog(this@IssueOrderInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                it!!
                            ) { selected ->
                                reason = selected
                                basePopupView?.dismiss()
                                // The branches are checked in order, so the plain status 1 case
                                // must stay after the two narrower status 1 cases. Status 0 or 5,
                                // or status 1 with no bond paid, cancels with status 1. Status 1
                                // with the bond paid and employer_order_status 1 goes to
                                // serviceCancelEmployerOrder. Any other status 1, and a taken
                                // order (status 3, where 取消订单 shows), pushes the question.
                                // Status 2 cancels the service order. Anything else only shows a
                                // toast.
                                if (orderInfo?.status == 0 || orderInfo?.status == 5 || (orderInfo?.status == 1 && orderInfo?.is_pay_bond == 0)) {
                                    showLoading()
                                    vm.cancelOrderNoProblem(
                                        Pair("id", id),
                                        Pair("status", 1),
                                        Pair("reason", reason)
                                    )
                                }
                                else if (orderInfo?.status == 1 && orderInfo?.is_pay_bond == 1 && orderInfo?.employer_order_status == 1) {
                                    showLoading()
                                    vm.serviceCancelEmployerOrder(
                                        Pair("id", id),
                                        Pair("reason", reason)
                                    )
                                }
                                else if (orderInfo?.status == 1 || orderInfo?.status == 3) {
                                    showLoading()
                                    // Unlike the other branches, this one sends orderInfo?.id, the
                                    // id from the last details reply, not the id field.
                                    vm.serviceIsQuestionPush(
                                        Pair("id", orderInfo?.id),
                                        Pair("reason", reason)
                                    )
                                }
                                else if (orderInfo?.status == 2) {
                                    showLoading()
                                    vm.cancelServiceOrder(
                                        Pair("id", id),
                                        Pair("status", 1),
                                        Pair("reason", reason)
                                    )
                                } else {
                                    "错误的订单状态，请刷新后重试".toast()
                                }
                            }
                        )
                        .show()
                }
            }
        }

        // Requested at the end of each setupData. Only the first contentData entry is read. Every
        // field is overwritten, even when absent, so values from the launching intent are lost
        // once this reply arrives.
        vm.orderPushInfoData.observeState(this) {
            onLoading = OrderPushInfoLoadingNoOp
            onSuccess = {
                pollingBean = it
                type = it?.push_type.toString()
                orderSn = it?.contentData?.firstOrNull()?.map?.orderSn ?: ""
                content = it?.contentData?.firstOrNull()?.map?.content ?: ""
                productTitle = it?.contentData?.firstOrNull()?.map?.productTitle ?: ""
                damage_money = it?.contentData?.firstOrNull()?.map?.damage_money ?: ""
                refund_money = it?.contentData?.firstOrNull()?.map?.refund_money ?: ""
                technical_id = it?.contentData?.firstOrNull()?.map?.technical_id ?: ""
                bail_money = it?.contentData?.firstOrNull()?.map?.bail_money ?: ""
                integral = it?.contentData?.firstOrNull()?.map?.integral ?: ""
                penalty = it?.contentData?.firstOrNull()?.map?.penalty ?: ""
                bounty_money = it?.contentData?.firstOrNull()?.map?.bounty_money ?: ""
                service_mobile = it?.contentData?.firstOrNull()?.map?.service_mobile ?: ""
                if (pollingBean?.is_dispose == 1) {
                    // A record with is_dispose other than 1 updates the fields but opens no
                    // dialog.
                    optionPushAction()
                }
            }
        }
    }

    /**
     * Step order matters: the status switch sets the buttons, then a present technicalOrder
     * overrides them, then the provider card, the list and finally the push-info request. Status 2
     * is the first state handled here; it shows the cancel-without-reason button and the waiting
     * label.
     */
    private fun setupData(it: OrderDetailsBean){
        binding.rootView.visible()
        detailsBean = it
        binding.tvTitle1.text = it.title

        when(it.status){
            2 -> {
                binding.tvNavigation.gone() // 导航操作
                binding.llUserInfo.gone()
                binding.viewLine.gone()
                binding.viewLine1.gone()
                binding.technicalOrder.gone()

                binding.tvCancelOrder.visible()

                binding.tvStatusDjd.visible()

                binding.tvCancelOrder1.gone()
                binding.tvStatusYjdDfw.gone()
                binding.tvStartService.gone()
                binding.tvStatusYwz.gone()
                binding.tvTjysjg.gone()
                binding.tvStatusDdqr.gone()
                binding.tvStatusYqr.gone()
                binding.tvQpj.gone()
                binding.tvFinished.gone()
            }
            // Status 3: the card shows, along with the reason-based cancel button.
            // employer_order_status 1 shows tvStartService; any other value shows the status label
            // in its place.
            3 -> {

                // Example: check_service_button 2 shows tvNavigation; 1 or 0 hides it until a "26"
                // push shows it.
                if (it.check_service_button == 2){
                    binding.tvNavigation.visible()
                }else{
                    binding.tvNavigation.gone()
                }
                binding.llUserInfo.visible()
                binding.viewLine.visible()
                binding.viewLine1.gone()
                binding.technicalOrder.gone()
                binding.tvCancelOrder.gone()
                binding.tvStatusDjd.gone()

                binding.tvCancelOrder1.visible()

                if (it.employer_order_status == 1){
                    binding.tvStartService.visible()
                    binding.tvStatusYjdDfw.gone()
                }else{
                    binding.tvStatusYjdDfw.visible()
                    binding.tvStartService.gone()
                }

                binding.tvStatusYwz.gone()
                binding.tvTjysjg.gone()
                binding.tvStatusDdqr.gone()
                binding.tvStatusYqr.gone()
                binding.tvQpj.gone()
                binding.tvFinished.gone()
            }
            // Status 4: the common views are hidden first, then the inner switch decides which
            // single status or action view shows.
            4 -> {
                binding.tvNavigation.gone() // 导航操作
                binding.llUserInfo.visible()
                binding.viewLine.visible()
                binding.viewLine1.gone()
                binding.technicalOrder.gone()
                binding.tvCancelOrder.gone()
                binding.tvStatusDjd.gone()
                binding.tvStatusDdqr.gone()
                binding.tvCancelOrder1.gone()
                binding.tvStatusYjdDfw.gone()
                binding.tvStartService.gone()
                binding.tvQpj.gone()
                binding.tvFinished.gone()

                // Only employer_order_status 2 has sub-states. Any other value shows tvStatusYwz
                // alone.
                when(it.employer_order_status){
                    2 -> {
                        if (it.affirm_money == 1) { // 确认金额如果是1 已经提交预估金额 等待用户确认金额
                            // cancel_status 6 only changes the label text; the same view shows
                            // either way.
                            if (it.cancel_status == 6) {
                                binding.tvStatusDdqr.text = "等待接受或原谅中"
                            } else {
                                binding.tvStatusDdqr.text = "等待确认金额"
                            }

                            binding.tvTjysjg.gone()
                            binding.tvStatusDdqr.visible()
                            binding.tvStatusYqr.gone()
                            binding.tvStatusYwz.gone()
                        } else if (it.affirm_money == 2) {
                            if (it.employer_comment == 1) { // 已经确认金额  等待评价
                                binding.tvQpj.visible()
                                binding.tvStatusYqr.gone()
                                binding.tvStatusYwz.gone()
                                binding.tvFinished.gone()
                            } else if (it.employer_comment == 2) {
                                binding.tvQpj.gone()
                                binding.tvFinished.visible()

                                binding.llTotal1.visible()
                                binding.tvTotalPrice1.text = "${orderInfo?.actual_money?.toFormat()}元"
                            } else {
                                binding.tvTjysjg.gone()
                                binding.tvStatusDdqr.gone()
                                binding.tvStatusYqr.visible()
                                binding.tvStatusYwz.gone()
                                binding.tvFinished.gone()
                            }
                        } else {
                            // affirm_money neither 1 nor 2 shows tvTjysjg, the button that opens
                            // the employer check dialog.
                            binding.tvTjysjg.visible()
                            binding.tvStatusDdqr.gone()
                            binding.tvStatusYqr.gone()
                            binding.tvStatusYwz.gone()
                        }
                    }

                    else -> {
                        binding.tvTjysjg.gone()
                        binding.tvStatusDdqr.gone()
                        binding.tvStatusYqr.gone()
                        binding.tvStatusYwz.visible()
                    }
                }
            }

            // Status 5: tvFinished shows with its current text, along with the actual_money total.
            5 -> {
                binding.tvNavigation.gone() // 导航操作
                binding.llUserInfo.visible()
                binding.viewLine.visible()
                binding.viewLine1.gone()
                binding.technicalOrder.gone()
                binding.tvCancelOrder.gone()
                binding.tvStatusDjd.gone()
                binding.tvCancelOrder1.gone()
                binding.tvStatusYjdDfw.gone()
                binding.tvStartService.gone()
                binding.tvStatusYwz.gone()
                binding.tvTjysjg.gone()
                binding.tvStatusDdqr.gone()
                binding.tvQpj.gone()
                binding.tvStatusYqr.gone()

                binding.tvFinished.visible()

                binding.llTotal1.visible()
                binding.tvTotalPrice1.text = "${orderInfo?.actual_money?.toFormat()}元"
            }
            else -> {
                binding.tvNavigation.gone() // 导航操作
                binding.llUserInfo.gone()
                binding.viewLine.gone()
                binding.viewLine1.gone()
                binding.technicalOrder.gone()
                binding.tvCancelOrder.gone()
                binding.tvStatusDjd.gone()
                binding.tvCancelOrder1.gone()
                binding.tvStatusYjdDfw.gone()
                binding.tvStartService.gone()
                binding.tvStatusYwz.gone()
                binding.tvTjysjg.gone()
                binding.tvQpj.gone()
                binding.tvFinished.visible()

                when(it.status){
                    -1 -> {
                        binding.tvFinished.text = "服务者拒绝接单"
                    }
                    -2 -> {
                        // In status -2, cancel_status 1, 2, 5, 7, 8 or 9 shows the waiting text; 3
                        // and 4 show other texts in the same view, and all of them hide tvFinished
                        // and tvPay. Any other cancel_status keeps tvFinished with the cancelled
                        // text.
                        when(it.cancel_status){
                            1,2,5,7,8,9 -> {
                                binding.tvCancelOrder.gone()
                                binding.tvStatusDjd.text = "等待接受或原谅中"
                                binding.tvStatusDjd.visible()
                                binding.tvCancelOrder1.gone()
                                binding.tvStatusYjdDfw.gone()
                                binding.tvStartService.gone()
                                binding.tvStatusYwz.gone()
                                binding.tvTjysjg.gone()
                                binding.tvStatusDdqr.gone()
                                binding.tvStatusYqr.gone()
                                binding.tvQpj.gone()
                                binding.tvFinished.gone()
                                binding.tvPay.gone()
                            }
                            3 -> {
                                binding.tvCancelOrder.gone()
                                binding.tvStatusDjd.text = "等待确认"
                                binding.tvStatusDjd.visible()
                                binding.tvCancelOrder1.gone()
                                binding.tvStatusYjdDfw.gone()
                                binding.tvStartService.gone()
                                binding.tvStatusYwz.gone()
                                binding.tvTjysjg.gone()
                                binding.tvStatusDdqr.gone()
                                binding.tvStatusYqr.gone()
                                binding.tvQpj.gone()
                                binding.tvFinished.gone()
                                binding.tvPay.gone()
                            }
                            4 -> {
                                binding.tvCancelOrder.gone()
                                binding.tvStatusDjd.text = "请联系客服"
                                binding.tvStatusDjd.visible()
                                binding.tvCancelOrder1.gone()
                                binding.tvStatusYjdDfw.gone()
                                binding.tvStartService.gone()
                                binding.tvStatusYwz.gone()
                                binding.tvTjysjg.gone()
                                binding.tvStatusDdqr.gone()
                                binding.tvStatusYqr.gone()
                                binding.tvQpj.gone()
                                binding.tvFinished.gone()
                                binding.tvPay.gone()
                            }
                            else -> {
                                binding.tvQpj.gone()
                                binding.tvFinished.text = "已取消"
                            }
                        }

                    }
                    -4 -> {
                        binding.tvFinished.text = "已过期"
                    }
                }
            }
        }

        // A technical order overrides the status layout above, whatever the status: every status
        // view hides and only the fee block and tvPay stay.
        if (orderInfo?.technicalOrder != null) {
            binding.tvNavigation.gone() // 导航操作
            binding.llUserInfo.gone()
            binding.viewLine.gone()
            binding.viewLine1.gone()
            binding.technicalOrder.visible()
            binding.tvCancelOrder.gone()
            binding.tvStatusDjd.gone()
            binding.tvCancelOrder1.gone()
            binding.tvStatusYjdDfw.gone()
            binding.tvStartService.gone()
            binding.tvStatusYwz.gone()
            binding.tvTjysjg.gone()
            binding.tvStatusDdqr.gone()
            binding.tvStatusYqr.gone()
            binding.tvQpj.gone()
            binding.tvFinished.gone()
            binding.tvPay.visible()

            binding.tvTechnicalPrice.text = "${orderInfo?.technicalOrder?.serviceMoney?.toFormat()}元"

            // The compensation row shows only when damage is above 0.0; a zero damage hides it.
            if (orderInfo?.technicalOrder?.damage!! > 0.0) {
                binding.llIndemnification.visible()
                binding.tvIndemnificationPrice.text =
                    "${orderInfo?.technicalOrder?.damage?.toFormat()}元"
            } else {
                binding.llIndemnification.gone()
            }
        }

        // The provider card is filled in every state, even when llUserInfo is hidden, so it is
        // ready when a later state shows it.
        binding.rivHead.loadHeadImage(it.service_info?.face_image)
        binding.tvName.text = "服务者: ${it.service_info?.service_name}"
        binding.tvMobile.text = "手机号码:${it.service_info?.service_mobile}"


        // skill_star sets both the rating and the number of stars. Example: "4" gives rating 4.0
        // and 4 stars. A missing or unparsable value gives 1 for each, and a value like "4.5"
        // gives rating 4.5 but 1 star, since toIntOrNull fails.
        val averageStar = it.service_info?.skill_star?.toFloatOrNull() ?: 1f
        binding.baseratingbarMain.rating = averageStar
        val skillStar = it.service_info?.skill_star?.toIntOrNull() ?: 1
        binding.baseratingbarMain.setNumStars(skillStar)

        binding.tvOrderPraise.text = "好评率: ${it.goodsRate}%"
        binding.tvOrderNum.text = "该服务成功交易量 ${it.service_info?.deal_count}单"

        if (it.service_info?.check_card == 1) {
            binding.tvIdAuthStatus.visible()
        } else {
            binding.tvIdAuthStatus.gone()
        }

        // The list is rebuilt from scratch on each reply; rows appear in the order they are added
        // below.
        data.clear()

        data.add(InfoItemBean("订单编号", it.order_sn))

        // The reward row is added only for a positive reward.
        if (it.reward > 0) {
            data.add(InfoItemBean("悬赏金", "${it.reward?.toFormat()}元"))
        }


        data.add(InfoItemBean("服务地址", it.site))




        // Module rows are found by module_name, some by exact match and some by contains. Each
        // uses the first value's title and is skipped when the module is missing or the title is
        // empty.
        val chargeMethod = it.list.find { item -> item.module_name == "计费方式" }?.module_value?.get(0)
        if (chargeMethod != null && chargeMethod.title.isNotEmpty()) {
            data.add(InfoItemBean("计费方式", chargeMethod.title))
        }



        data.add(InfoItemBean("服务商品", it.title))



        val functionTool = it.list.find { item -> item.module_name == "附加工具" }

        // Multi-value modules list each value on its own line through ModuleValueTitleText.
        if (!functionTool?.module_value.isNullOrEmpty()) {
            data.add(
                InfoItemBean(
                    "附加工具", functionTool?.module_value!!.joinToString("\n", transform = ModuleValueTitleText)
                )
            )
        }
        val isIndoorHeight = it.list.find { item -> item.module_name == "室内高度" }?.module_value?.get(0)
        if (isIndoorHeight != null && isIndoorHeight.title.isNotEmpty()) {
            data.add(InfoItemBean("室内高度", isIndoorHeight.title))
        }
        val isFacilityForFree = it.list.find { item -> item.module_name == "服务场所" }?.module_value?.get(0)
        if (isFacilityForFree != null && isFacilityForFree.title.isNotEmpty()) {
            data.add(InfoItemBean("服务场所", isFacilityForFree.title))
        }



        data.add(InfoItemBean("联系人姓名", it.realName))
        data.add(InfoItemBean("被服务对象性别", it.sex))
        data.add(InfoItemBean("联系人手机号码", it.mobile))


        // ############## 单价
        val productCategories = it.list.find { item -> item.module_name.contains("产品分类及数量") }
        // The product-category list replaces the basic unit price row; the price row appears only
        // when that module is missing or empty.
        if (!productCategories?.module_value.isNullOrEmpty()) {
            data.add(
                InfoItemBean(
                    "产品分类及数量", productCategories?.module_value!!.joinToString("\n", transform = ModuleValueTitleText)
                )
            )
        }
        else{
            val price = it.service_price.toString()
            data.add(InfoItemBean("服务基础单价(元)", price))
        }
        // ############## 单价


        // ############## 面积
        val areaInfo = it.list.find { item -> item.module_name.contains("服务面积") }?.module_value?.get(0)
        if (areaInfo != null && areaInfo.title.isNotEmpty()) {
            data.add(InfoItemBean("服务面积", "${areaInfo.title}平方米"))
        }
        // ############## 面积


        // ############## 人数
        val personNumberInfo = it.list.find { item -> item.module_name.contains("选择人数") }?.module_value?.get(0)
        if (personNumberInfo != null && personNumberInfo.title.isNotEmpty()) {
            data.add(InfoItemBean("人数", "${personNumberInfo.title}人"))
        }
        // ############## 人数

        if (it.service_fee > 0){
            data.add(InfoItemBean("组织服务费", "${it.service_fee.toFormat()}元"))
        }

        // ############## 时长
        val timeInfo = it.list.find { item -> item.module_name.contains("选择时长") }?.module_value?.get(0)
        if (timeInfo != null && timeInfo.title.isNotEmpty()) {
            data.add(InfoItemBean("时长", "${timeInfo.title}${timeInfo.unit}"))
        }

        // ############## 数量
        val numInfo = it.list.find { item -> item.module_name.contains("选择数量") }?.module_value?.get(0)
        if (numInfo != null && numInfo.title.isNotEmpty()) {
            data.add(InfoItemBean("数量", "${numInfo.title}${numInfo.unit}"))
        }

        // ############## 星级
        data.add(
            InfoItemBean(
                "服务星级价格(元)",
                "${it.service_stat}-${it.star_price}",
                2
            )
        )


        // ############## 服务者性别
        val sex = it.list.find { item -> item.module_name.contains("服务者性别") }?.module_value?.get(0)
        if (sex != null && sex.title.isNotEmpty()) {
            data.add(InfoItemBean("服务者性别", sex.title))
        }


        // The start time row is passed a red color; the other rows keep the default color.
        if (it.start_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "预约服务开始时间",
                    it.start_time,
                    color = "#ffff0000"
                )
            )
        }

        if (it.end_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "雇主希望结束时间",
                    it.end_time
                )
            )
        }

        // ############## 服务楼层
        val serviceFloor = it.list.find { item -> item.module_name.contains("服务楼层") }?.module_value?.get(0)
        if (serviceFloor != null && serviceFloor.title.isNotEmpty()) {
            data.add(InfoItemBean("服务楼层", "${serviceFloor.title}层"))
        }

        // ############## 起止楼层
        try {
            // Floor ranges are split on '-'. Examples: "3-10" gives 2 parts, "3层至10层"; "-2-5"
            // gives ["", "2", "5"], "-2层至5层"; "-2--1" gives 4 parts, "-2层至-1层". Any exception
            // prints its trace and the row is skipped, and rows added before it stay.
            val startAndEndFloor = it.list.find { item -> item.module_name.contains("起止楼层") }
                ?.module_value?.get(0)?.takeIf { info -> info.title.isNotEmpty() }?.let { info ->
                    val splitArr = info.title.split("-")
                    if (splitArr.size == 4) {
                        "-${splitArr[1]}层至-${splitArr[3]}层"
                    } else if (splitArr.size == 3) {
                        "-${splitArr[1]}层至${splitArr[2]}层"
                    } else {
                        "${info.title.replace("-", "层至")}层"
                    }
                }
            startAndEndFloor?.also {
                data.add(InfoItemBean("起止楼层", it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val hasElevator = it.list.find { item -> item.module_name == "是否有电梯" }?.module_value?.get(0)
        if (hasElevator != null && hasElevator.title.isNotEmpty()) {
            data.add(InfoItemBean("是否有电梯", hasElevator.title))
        }

        val canStoreItem = it.list.find { item -> item.module_name == "电梯是否能够容纳重物" }?.module_value?.get(0)
        if (canStoreItem != null && canStoreItem.title.isNotEmpty()) {
            data.add(InfoItemBean("电梯是否能够容纳重物", canStoreItem.title))
        }


        // ############## // 玻璃分类
        val glassInfo = it.list.find { item -> item.module_name.contains("玻璃分类") }
        if (!glassInfo?.module_value.isNullOrEmpty()) {
            data.add(
                InfoItemBean(
                    "玻璃分类", glassInfo?.module_value!!.joinToString("\n", transform = ModuleValueTitleText)
                )
            )
        }



        val isBrandModel = it.list.find { item -> item.module_name == "品牌型号" }?.module_value?.get(0)
        if (isBrandModel != null && isBrandModel.title.isNotEmpty()) {
            data.add(InfoItemBean("品牌型号", isBrandModel.title))
        }

        // The pictures row is added in every state with type 3, unlike the text rows.
        data.add(
            InfoItemBean(
                "上传图片",
                it.picture,
                type = 3
            )
        )

        val appendInfo = it.list.find { item -> item.module_name == "添加详情" }?.module_value?.get(0)
        if (appendInfo != null && appendInfo.title.isNotEmpty()) {
            data.add(InfoItemBean("添加详情", appendInfo.title))
        }


        // Added only when the order has an exclusive entry.
        it.exclusive?.also { item ->
            data.add(InfoItemBean("发布专属订单", item.exclusiveName))
        }


        val stayTime = it.list.find { item -> item.module_name == "常驻14天行程码" }?.module_value?.get(0)
        if (stayTime != null && stayTime.title.isNotEmpty()) {
            data.add(InfoItemBean("常驻14天行程码", stayTime.title))

        }

        val inoculation = it.list.find { item -> item.module_name == "接种新冠疫苗记录" }?.module_value?.get(0)
        if (inoculation != null && inoculation.title.isNotEmpty()) {
            data.add(InfoItemBean("接种新冠疫苗记录", inoculation.title))

        }

        val healthCode = it.list.find { item -> item.module_name == "要求健康码正常" }?.module_value?.get(0)
        if (healthCode != null && healthCode.title.isNotEmpty()) {
            data.add(InfoItemBean("要求健康码正常", healthCode.title))
        }


        // invoice 1 shows the needed value; any other value shows not needed.
        data.add(
            InfoItemBean(
                "是否需要发票",
                if (it.invoice == 1) "需要" else "不需要",
            )
        )

        if (it.create_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "雇主发单时间",
                    it.create_time
                )
            )
        }

        if (it.service_order_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "服务者接单时间",
                    it.service_order_time
                )
            )
        }

        if (it.apply_service_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "申请开始服务时间",
                    it.apply_service_time
                )
            )
        }

        // The confirmed-start and face-check times show only for status 4 or 5, even when the
        // server sends them earlier.
        if (it.status == 4 || it.status == 5) {
            if (it.affirm_start_time.isNotEmpty()) {
                data.add(
                    InfoItemBean(
                        "确认开始服务时间",
                        it.affirm_start_time
                    )
                )
            }
        }

        if (it.status == 4 || it.status == 5) {
            if (it.userFaceTime.isNotEmpty()) {
                data.add(
                    InfoItemBean(
                        "人脸识别通过时间",
                        it.userFaceTime
                    )
                )
            }
        }


        if (it.apply_check_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "服务者申请验收时间",
                    it.apply_check_time
                )
            )
        }

        if (it.check_acceptance_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "雇主验收合格时间",
                    it.check_acceptance_time
                )
            )
        }

        if (it.confirm_money_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "服务者确认金额时间",
                    it.confirm_money_time
                )
            )
        }


        if (it.employer_comment_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "雇主评价时间",
                    it.employer_comment_time
                )
            )
        }

        if (it.service_comment_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    "服务者评价时间",
                    it.service_comment_time
                )
            )
        }

        // Later checks override earlier ones, so the terrace flag beats the service flag, which
        // beats the employer flag, and status -4 beats all. Example: employer_status 2 with
        // terrace_status 2 gives the 客服 label.
        var orderCancelKey = "取消订单时间"

        if (it.employer_status == 2) {
            orderCancelKey = "雇主取消订单时间"
        }

        if (it.service_status == 2) {
            orderCancelKey = "服务者取消订单时间"
        }

        if (it.terrace_status == 2) {
            orderCancelKey = "客服取消订单时间"
        }

        if (it.status == -4) {
            orderCancelKey = "自动过期取消订单时间"
        }

        if (it.cancel_order_time.isNotEmpty()) {
            data.add(
                InfoItemBean(
                    orderCancelKey,
                    it.cancel_order_time
                )
            )
        }


        // The whole list is redrawn, since its length changes with the modules present.
        adapter.notifyDataSetChanged()

        // After this the push info for the order is requested, so a push dialog opens over a
        // screen that is already filled.
        binding.tvTotalPrice.text = "${it.total_price.toFormat()}元"


        // 更新 订单信息
        vm.orderPushInfo("orderId" to id)
    }

    /**
     * Opens the dialog for the current push type. Almost every dialog cannot be closed by back or
     * outside taps, and its buttons send the matching request and mark the push handled with
     * editUserOrderPush. A type with no branch does nothing.
     */
    private fun optionPushAction() {
        // Non-push entries only handle each polling record once
        if (!isPush && !SetActivtySign.getInstance().add(pollingBean?.id)) return
        when (type) {
            "15" -> {
                // "15": shows the outstanding fee and damages. Confirm opens PayOrderActivity for
                // technical_id, parsed with toInt, then marks the push handled; cancel is an
                // object declared elsewhere.
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        CancelOrderSuccessPayDialog(
                            this,
                            "订单编号:$orderSn\n待支付信息技术服务费:$refund_money" + "元\n" + "待支付赔偿金:${damage_money}元", {
                                PayOrderActivity.launch(this,
                                    "待支付费用",
                                    technical_id.toInt(),
                                    refund_money,
                                    5,
                                    false,
                                    0)
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            }, IssueOrderInfoOptionPushPayDialogCancelNoOp)
                    )
                basePopupView?.show()
            }

            "24" -> {
                // "24": the dialog gets this order id. Its callback marks the push handled, then
                // passes the result to IssueOrderInfoOptionPushObserve with this activity.
                basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        EmployerCheckQualifiedDialog2(
                            this@IssueOrderInfoActivity,
                            this@IssueOrderInfoActivity.id,
                            "订单编号:${orderSn}\n服务名称:${productTitle}\n\n",
                            function = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                IssueOrderInfoOptionPushObserve(this@IssueOrderInfoActivity)(it)
                            })
                    )
                basePopupView?.show()
            }

            "21" -> {
                // "21": the first button agrees with state 0 and then opens the same qualified
                // dialog as "24". The second button sends checkServiceOrder with type 3, whose
                // reply is handled in checkServiceOrderData.
                numType = 0
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        EmployerCheckDialog(
                            this,
                            "订单编号:${orderSn}\n服务名称:${productTitle}\n\n",
                            {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                // The agree request is sent before the nested dialog is built;
                                // that dialog overwrites basePopupView, so onNewIntent dismisses
                                // the nested one.
                                vm.checkServiceOrderAgree("type" to 2, "id" to id, "state" to 0)
                                //点击确定
                                basePopupView = XPopup.Builder(this)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(
                                        EmployerCheckQualifiedDialog2(
                                            this,
                                            id,
                                            "订单编号:${orderSn}\n服务名称:${productTitle}\n\n",
                                            function = IssueOrderInfoOptionPushObserve(this)
                                        )
                                    )
                                basePopupView?.show()
                            },
                            {
                                vm.checkServiceOrder("type" to 3, "id" to id, "state" to 0)
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            }
                        )
                    )
                basePopupView?.show()
            }

            "34" -> {
                //34	雇主申请取消订单理由不充分
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ApplyCancelOrderCompensateDialog(
                            this,
                            "订单编号: $orderSn\n服务名称: $productTitle",
                            this@IssueOrderInfoActivity.damage_money,
                            {
                                // "34": both buttons send acceptOrderMoney with the pushed
                                // damage_money; accept sends penalty 1 and forgive sends penalty
                                // 2. Each then calls the base accept or forgive helper with the
                                // pushed number and title.
                                vm.acceptOrderMoney(
                                    "type" to 1,
                                    "orderId" to id,
                                    "damage_money" to damage_money,
                                    "penalty" to 1
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                accept(orderSn, productTitle)
                            },
                            {
                                vm.acceptOrderMoney(
                                    "type" to 1,
                                    "orderId" to id,
                                    "damage_money" to damage_money,
                                    "penalty" to 2
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                forgive(orderSn, productTitle)
                            }
                        )
                    )
                basePopupView?.show()
            }

            "26" -> {
                //26	服务者已申请开始服务, 雇主还未进行确认
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ServiceApplyStartForEmployerDialog(this,
                            "订单编号:${orderSn}\n服务名称:${productTitle}",
                            "服务者已申请开始服务, 请点击“确认开始服务”按钮确认。",
                            {
                                // "26": the confirm sets the status-3 waiting-to-start layout
                                // locally instead of reloading. tvNavigation shows unless the
                                // check record has is_check 1.
                                vm.editCheckServiceButton("orderId" to id)
                                if (checkEmployerOrderBean == null || checkEmployerOrderBean?.is_check != 1) {
                                    binding.tvNavigation.visible()
                                } else binding.tvNavigation.gone()
                                //UI变更
                                binding.llUserInfo.visible()
                                binding.viewLine.gone()
                                binding.viewLine1.gone()
                                binding.technicalOrder.gone()
                                binding.tvCancelOrder.gone()
                                binding.tvStatusDjd.gone()
                                binding.tvCancelOrder1.visible()
                                binding.tvStatusYjdDfw.gone()
                                binding.tvStartService.visible()
                                binding.tvStatusYwz.gone()
                                binding.tvStatusDdqr.gone()
                                binding.tvTjysjg.gone()
                                binding.tvFinished.gone()
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            })
                    )
                basePopupView?.show()
            }

            "25" -> {
                // "25": the damages line is added only when damage_money is not empty. Confirm
                // opens the comment screen when service_info is present, and marks the push
                // handled either way.
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        OrderSettlementDialog(
                            this,
                            "订单编号:$orderSn\n服务名称:$productTitle\n" + "\n" +
                                    "评价结束后, 才能进行保证金、奖励金以及积分的结算,请及时完成评价操作!\n" + "\n" +
                                    "退还您的保证金: $bail_money\n" +
                                    "获得平台赠送积分: $integral\n" +
                                    "下单奖励金: $bounty_money\n" +
                                    if (damage_money.isNotEmpty()) "获得对方赔偿金 $damage_money"
                                    else "" + ""
                        ) {
                            detailsBean.service_info?.let { dto ->
                                CommentServiceActivity.launch(
                                    this,
                                    detailsBean.service_id,
                                    productId = detailsBean.product_id,
                                    orderId = detailsBean.id,
                                    service_name = dto.service_name
                                )
                            }
                            vm.editUserOrderPush("id" to pollingBean?.id)
                        }
                    )
                basePopupView?.show()
            }

            "56" -> {
                // "56": the labels are swapped against the callbacks. The cancel slot is labeled
                // accept and sends penalty 1; the confirm slot is labeled forgive and sends
                // penalty 2. "57", "59", "4", "39" and "72" use the same layout.
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        ConfirmDialog(
                            this,
                            titleCode = "订单编号: $orderSn\n服务名称: $productTitle",
                            content = "您好，该订单已被服务者取消，由于对方触犯服务合同的取消订单罚则，" +
                                    "您将得到对方${damage_money}元的赔偿金，您是否接受赔偿金?",
                            cancelTxt = "接受",
                            confirmTxt = "原谅",
                            onCancel = {
                                vm.serviceCancelEmployerOrder(
                                    "id" to id,
                                    "penalty" to 1
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                accept(orderSn, productTitle)
                            },
                            onConfirm = {
                                vm.serviceCancelEmployerOrder(
                                    "id" to id,
                                    "penalty" to 2
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                forgive(orderSn, productTitle)
                            }
                        )
                    )
                basePopupView?.show()
            }

            "57" -> {
                // "57": sends serviceConfirmationMoney with type 1 and penalty 1 or 2. Unlike the
                // similar branches, it calls neither accept nor forgive.
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        ConfirmDialog(
                            this,
                            titleCode = "订单编号: $orderSn\n服务名称: $productTitle",
                            content = "您好，由于对方触犯服务合同的迟到罚则，您将得到对方${damage_money}元的违约赔偿金" +
                                    ",您是否接受赔偿金?",
                            cancelTxt = "接受",
                            confirmTxt = "原谅",
                            onCancel = {
                                vm.serviceConfirmationMoney(
                                    "id" to id,
                                    "type" to 1,
                                    "penalty" to 1
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            },
                            onConfirm = {
                                vm.serviceConfirmationMoney(
                                    "id" to id,
                                    "type" to 1,
                                    "penalty" to 2
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            }
                        )
                    )
                basePopupView?.show()
            }

            "59" -> {
                //59	服务者主动取消订单
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        ConfirmDialog(
                            this,
                            titleCode = "订单编号: $orderSn\n服务名称: $productTitle",
                            content = "您好，订单已被服务者取消,由于对方触犯服务合同的迟到罚则，您将得到对方$damage_money" +
                                    "元的违约赔偿金,您是否接受赔偿金?",
                            cancelTxt = "接受",
                            confirmTxt = "原谅",
                            onCancel = {
                                vm.cancelServiceOrder(
                                    "id" to id,
                                    "type" to 2,
                                    "penalty" to 1
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                accept(orderSn, productTitle)
                            },
                            onConfirm = {
                                vm.cancelServiceOrder(
                                    "id" to id,
                                    "type" to 2,
                                    "penalty" to 2
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                forgive(orderSn, productTitle)
                            }
                        )
                    )
                // "59": cancelServiceOrder with type 2 and penalty 1 for the accept label or 2 for
                // the forgive label, then the matching accept or forgive helper.
                basePopupView?.show()
            }

            "4" -> {
                //4	平台对取消订单的雇主进行处罚
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        ConfirmDialog(
                            this,
                            content = "\t\t您好,由于对方触犯平台的相关罚则,按平台规定将对他进行处罚,您将得到额度为" + "${damage_money}元的赔偿金!",
                            cancelTxt = "接受",
                            confirmTxt = "原谅",
                            onCancel = {
                                //点击接受
                                accept(orderSn, productTitle)
                                vm.acceptOrderMoney(
                                    "type" to 1,
                                    "orderId" to id,
                                    "penalty" to 1,
                                    "damage_money" to damage_money
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            },
                            onConfirm = {
                                //点击原谅 弹出取消订单成功
                                forgive(orderSn, productTitle)
                                vm.acceptOrderMoney(
                                    "type" to 1,
                                    "orderId" to id,
                                    "penalty" to 2,
                                    "damage_money" to damage_money
                                )
                                basePopupView = XPopup.Builder(this)
                                    .asCustom(
                                        CancelOrderSuccessDialog(this,
                                            "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                            {
                                                // This nested success dialog reloads the details on
                                                // confirm. When the reply arrives,
                                                // acceptOrderMoneyData's success also builds a
                                                // success dialog, and that one closes the screen.
                                                vm.getUserOrderInfo("id" to id)
                                            },
                                        )
                                    )
                                    .show()
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            }
                        )
                    )
                // "4": accept sends penalty 1 through acceptOrderMoney. Forgive sends penalty 2
                // and then opens a success dialog, so basePopupView moves to it.
                basePopupView?.show()
            }

            "31" -> {
                //31	服务者认证成功, 可以进行服务
                vm.editUserOrderPush("id" to pollingBean?.id)
                // "31": the push is marked handled before the dialog shows, so closing the screen
                // without pressing OK still counts it as handled. OK reloads the details, with
                // sendAction only for push entries.
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        IdAuthTipDialog(
                            context = this,
                            tip = "服务者认证成功, 已开始服务",
                            onOk = {
                                if (isPush) {
                                    vm.getUserOrderInfo("id" to id, "sendAction" to type)
                                } else vm.getUserOrderInfo("id" to id)
                            }
                        )
                    )
                basePopupView?.show()
            }

            "38" -> {
                //38	雇主视频认证不合规或者服务者重新认证
                vm.editUserOrderPush("id" to pollingBean?.id)
            }

            "35" -> {
                //35	雇主取消订单理由不合规
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        IdAuthTipDialog(
                            context = this,
                            tip = "服务者认为您的订单取消理由不符, 请联系客服.",
                            onOk = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            }
                        )
                    )
                // "35": a tip only; OK marks the push handled and sends no other request.
                basePopupView?.show()
            }

            "40" -> {
                //40 平台介入，客服未处理
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        OrderTipsDialog(
                            context = this,
                            title = "订单编号: $orderSn\n服务名称: $productTitle",
                            content = "由于取消订单理由双方意见不一致，保证金暂时不能退回，请联系客服查实并处理",
                            phoneContent = "客服电话:$service_mobile",
                            onConfirm = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            },
                        )
                    )
                // "40": a tip with the support number from the push. service_mobile is "" when the
                // push carried none, so the line shows only its label.
                basePopupView?.show()
            }

            "39" -> {
                //39	服务者确认取消订单
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        ConfirmDialog(
                            this,
                            titleCode = "订单编号: $orderSn\n服务名称: $productTitle",
                            content = "\t\t您好,由于服务者确认您取消订单的理由,对方触犯服务合同的相关罚则,您将得到对方" +
                                    damage_money + "元的赔偿金," + "您是否接受赔偿金？",
                            cancelTxt = "接受",
                            confirmTxt = "原谅",
                            onCancel = {
                                //接受赔偿
                                vm.employerCancelServiceQuestionOrder(
                                    "id" to id,
                                    "penalty" to 1
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                accept(orderSn, productTitle)
                            },
                            onConfirm = {
                                vm.employerCancelServiceQuestionOrder(
                                    "id" to id,
                                    "penalty" to 2
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                forgive(orderSn, productTitle)
                            }
                        )
                    )
                // "39": employerCancelServiceQuestionOrder with penalty 1 for the accept label or
                // 2 for the forgive label; its reply reloads the details.
                basePopupView?.show()
            }

            "72" -> {
                // "72": the push is marked handled before the penalty request here, and the reply
                // reloads the details through employerCancelPushServeLateOrder.
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog(
                            this@IssueOrderInfoActivity,
                            titleCode = "订单编号:${orderSn}\n服务名称:${productTitle}",
                            content = "您好，由于对方触犯服务合同的迟到罚则，您将获得对方${damage_money}元的赔偿金，您是否接受赔偿金？",
                            cancelTxt = "接受",
                            confirmTxt = "原谅",
                            onCancel = {
                                //接受
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                vm.employerCancelPushServeLateOrder(
                                    "id" to this@IssueOrderInfoActivity.id,
                                    "penalty" to 1,
                                )
                                accept(orderSn, productTitle)
                            },
                            onConfirm = {
                                //原谅
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                vm.employerCancelPushServeLateOrder(
                                    "id" to this@IssueOrderInfoActivity.id,
                                    "penalty" to 2
                                )
                                forgive(orderSn, productTitle)
                            }
                        )
                    )
                basePopupView?.show()
            }

            "66" -> {
                //66	服务者选择处罚
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        OrderTipsDialog(
                            context = this@IssueOrderInfoActivity,
                            title = "订单编号: $orderSn\n服务名称: $productTitle",
                            content = "您好，服务者已选择" + (
                                    if (penalty == "1") "“接受”赔偿金," +
                                            "您的保证金扣除“信息技术服务费”和“赔偿金”后的剩余部分将原路退回。"
                                    else "“原谅”," +
                                            "您的保证金扣除“信息技术服务费”后的剩余部分将原路退回。"
                                    ),
                            onConfirm = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                vm.getUserOrderInfo("id" to id)
                            })
                    )
                // "66": a tip whose text depends on penalty. Confirm marks the push handled and
                // reloads the details.
                basePopupView?.show()
            }

            "69" -> {
                //69	取消技术服务, 保证金原路返还
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        OrderTipsDialog(
                            context = this@IssueOrderInfoActivity,
                            title = "订单编号: $orderSn\n服务名称: $productTitle",
                            content = "客服已取消该订单，保证金将原路退回！",
                            onConfirm = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            },
                        ))
                // "69": a tip only; confirm marks the push handled and does not reload.
                basePopupView?.show()
            }

            "50" -> {
                // "50": the body text is the pushed content field, so the server decides the whole
                // message.
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        OrderTipsDialog(
                            context = this@IssueOrderInfoActivity,
                            title = "订单编号: $orderSn\n服务名称: $productTitle",
                            content = content,
                            onConfirm = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            },
                        ))
                basePopupView?.show()
            }

            "63" -> {
                // "63": a fixed tip; confirm only marks the push handled.
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        OrderTipsDialog(
                            context = this@IssueOrderInfoActivity,
                            title = "订单编号: $orderSn\n服务名称: $productTitle",
                            content = "您好，该订单己被服务者取消，您的保证金已原路退回！",
                            onConfirm = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            })
                    )
                basePopupView?.show()
            }

            "52", "55" -> {
                // "52" and "55" share one dialog; the inner when picks the text by type, and both
                // insert the pushed damage_money.
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        OrderTipsDialog(
                            context = this@IssueOrderInfoActivity,
                            title = "订单编号: $orderSn\n服务名称: $productTitle",
                            content = when (type) {
                                "52" -> {
                                    "您好,客服已处理该订单，根据服务合同的相关罚则，您需承担信息技术服务费和" +
                                            this@IssueOrderInfoActivity.damage_money +
                                            "元赔偿金，您的保证金扣除“平台信息技术服务费”和“赔偿金”后的剩余部分将原路退回。"
                                }

                                "55" -> {
                                    "您好，客服已处理该订单，您的保证金将原路退回，您将得到" +
                                            this@IssueOrderInfoActivity.damage_money + "元的赔偿金，" +
                                            "赔偿金请到“我的奖励金”中查看。"
                                }

                                else -> ""
                            },
                            onConfirm = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            })
                    )
                basePopupView?.show()
            }

            "73" -> {
                // "73": the builder is given the top activity from ActivityUtils, while the dialog
                // itself is created with this activity.
                basePopupView = XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(NoOrderDialog2(this,
                        phone = orderInfo?.run {
                            // The phone comes from the last details reply and falls back to ""
                            // before one has arrived.
                            service_info?.service_mobile
                        } ?: "",
                        orderTitle = "订单编号:${orderSn}\n服务名称:${productTitle}",
                        content = "您好，订单已被服务者取消，由于您触犯服务合同的" +
                                "迟到罚则，您将承担信息技术服务费和赔偿金，赔偿金对方有选择接受和" +
                                "原谅的权力，请在点击“知道了”之前与对方协商，点击下方电话号码可直接拨打",
                        tip4 = "联系电话（服务者）:",
                        onOk = {
                            vm.editUserOrderPush("id" to pollingBean?.id)
                        },
                    ))
                basePopupView!!.show()
            }
        }
    }

    /**
     * Posts PUSH_ClOSE and clears the saved order id once the screen is destroyed; the listeners
     * for both are elsewhere.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
        AccountUtils.saveOrderId("")
    }

    companion object {
        /**
         * Returns activity.vm, so code that holds only the activity can reach it.
         */
        fun getVm(activity: IssueOrderInfoActivity) = activity.vm

        /**
         * Every argument except id has a default. The keys written here must match those read in
         * initIntent and onNewIntent.
         */
        fun launch(
            context: Context,
            id: Int,
            isPush: Boolean = false,
            type: String = "",
            refund_money: String = "",
            damage_money: String = "",
            technical_id: String = "",
            orderSn: String = "",
            productTitle: String = "",
            integral: String = "",
            bounty_money: String = "",
            bail_money: String = "",
        ) {
            val intent = Intent(
                context,
                IssueOrderInfoActivity::class.java
            ).fillIntentArguments(
                "id" to id,
                "isPush" to isPush,
                "type" to type,
                "refund_money" to refund_money,
                "damage_money" to damage_money,
                "technical_id" to technical_id,
                "orderSn" to orderSn,
                "productTitle" to productTitle,
                "integral" to integral,
                "bounty_money" to bounty_money,
                "bail_money" to bail_money,
            )
            // Any context that is not an AppCompatActivity, such as an application context, gets
            // FLAG_ACTIVITY_NEW_TASK, because Android requires that flag to start an activity from
            // outside an activity.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
