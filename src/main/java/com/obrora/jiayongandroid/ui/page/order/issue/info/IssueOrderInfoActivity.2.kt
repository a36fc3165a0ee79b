package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.CheckEmployerOrderBean
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.data.bean.PollingBean
import com.obrora.jiayongandroid.databinding.ActivityIssueOrderInfoBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrder1Dialog
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrderEmployerReasonDialog
import com.obrora.jiayongandroid.ui.dialog.CancelOrderSuccessDialog
import com.obrora.jiayongandroid.ui.dialog.ChooseCancelOrderReasonDialog
import com.obrora.jiayongandroid.ui.dialog.OrderTipsDialog
import com.obrora.jiayongandroid.ui.dialog.keepTowDecimal
import com.obrora.jiayongandroid.ui.page.order.issue.pay.IssuePayOrderActivity
import com.obrora.jiayongandroid.ui.page.take.info.InfoItemBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.talrozo.mvvmlibs.utils.toast

/**
 * This is the employer's order detail screen. Each server reply observed below either opens a
 * dialog or reloads the order details, and the status buttons are driven by the order that comes
 * back.
 */
class IssueOrderInfoActivity : BaseVMActivity<IssueOrderInfoViewModel, ActivityIssueOrderInfoBinding>() {
	
	/**
	 * This stays -1 until an order id is assigned, and every request below sends it as "id".
	 */
	var id: Int = -1
	var orderInfo: OrderDetailsBean? = null
	var basePopupView: BasePopupView? = null
	
	private val data = arrayListOf<InfoItemBean>()
	private var checkEmployerOrderBean: CheckEmployerOrderBean? = null
	private var isPush = false
	private var pollingBean: PollingBean? = null
	private var type = ""
	private var refund_money = ""
	private var damage_money = ""
	private var orderSn = ""
	private var content = ""
	private var technical_id = ""
	private var productTitle = ""
	private var integral = ""
	private var penalty = ""
	private var bounty_money = ""
	private var service_mobile = ""
	private var bail_money = ""
	/**
	 * This holds "0" until the lateness check replaces it with the server's value.
	 */
	var isLate: String = "0"

    override fun startObserve() {
        vm.getServerIsLateData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            // isLate is force-unwrapped and throws if the server omits it. Only "2" shows the
            // late-penalty warning first; the cancel reasons are then loaded when the user
            // confirms. Every other value loads the reasons at once.
            onSuccess = {
                dismissLoading()
                isLate = it?.isLate!!
                lataDamageMoney = it?.lataDamageMoney.keepTowDecimal()
                if (isLate == "2") {
                    // basePopupView holds only the most recent popup. Assigning it here means a
                    // later dismiss() closes this dialog and no earlier one.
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

        // The cancel flow runs in steps: reason check, then lateness check, then cancel reasons,
        // then the cancel request. isQuestion values 2, 3 and 4 stop at a dialog. Any other value,
        // including null, moves on to the lateness check.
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
                        // Back press and outside touches cannot close this dialog, so its confirm
                        // button is the only way out, and that sends the forgive request.
                        basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                ApplyCancelOrderEmployerReasonDialog(
                                    this@IssueOrderInfoActivity,
                                    "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                    "您好，此时取消订单会触犯服务合同中的取消订单罚则，您将承担信息技术服务费和违约赔偿金，赔偿金对方有选择接受和原谅的权力，请及时与对方协商!",
                                    onClick = {
                                        basePopupView?.dismiss()
                                        vm.employerCancelPushServeLateForgive(Pair("id", id))
                                    }
                                )
                            )
                            .show()
                    }
                    "3" -> {
                        // Confirming here reloads the order details. It does not continue to the
                        // cancel reasons.
                        basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                            .asCustom(
                                ApplyCancelOrder1Dialog(
                                    this@IssueOrderInfoActivity,
                                    "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                    "您好，此时取消订单您将承担信息技术服务费!",
                                    onClick = {
                                        basePopupView?.dismiss()
                                        vm.getUserOrderInfo(Pair("id", id))
                                    }
                                )
                            )
                            .show()
                    }
                    "4" -> {
                        basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                ApplyCancelOrderEmployerReasonDialog(
                                    this@IssueOrderInfoActivity,
                                    "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                    "您好，此时取消订单会触犯服务合同中的迟到罚则，您将承担信息技术服务费和违约赔偿金！赔偿金对方有选择接受和原谅的权力，请及时与对方协商!",
                                    onClick = {
                                        basePopupView?.dismiss()
                                        vm.employerCancelPushServeLateForgive(Pair("id", id))
                                    }
                                )
                            )
                            .show()
                    }
                    else -> {
                        // No question-stage dialog applies, so the flow goes on to check whether
                        // the provider is late.
                        vm.getServerIsLate(Pair("id", id))
                    }
                }
            }
        }

        vm.employerCancelPushServeLateForgive.observeState(this) {
            onLoading = {
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = {
                dismissLoading()
            }
        }

        // The result is only stored. No loading or error state is handled for this request.
        vm.checkEmployerOrderData.observeState(this) {
            onSuccess = {
                checkEmployerOrderBean = it
            }
        }

        // A review event closes any open popup and reloads the order before the penalty result is
        // requested.
        LiveEventBus.get("CommentService", Boolean::class.java)
            .observe(this) {
                isPush = false
                basePopupView?.dismiss()
                if (isPush) {
                    vm.getUserOrderInfo(Pair("id", id), Pair("sendAction", type))
                } else {
                    vm.getUserOrderInfo(Pair("id", id))
                }
                // The reply to this request decides which post-review dialog appears.
                vm.getOrderUserLate(Pair("id", id))
            }

        vm.getOrderUserLate.observeState(this) {
            onLoading = {
            }
            // A penalty of -1 or a type of 2 means the whole bail is returned. Otherwise a penalty
            // of 1 means the provider accepted the compensation, which is deducted from the bail,
            // and any other value means the provider forgave it. These dialogs have no action on
            // click and cannot be closed by back press or outside touch.
            onSuccess = {
                if (it?.penalty == -1) {
                    basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            OrderTipsDialog(
                                this@IssueOrderInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                "评价成功, 您的保证金将原路退回, 收益请到“个人中心”中查询! ",
                                onClick = {
                                }
                            ))
                        .show()
                } else {
                    if (it?.type == 2) {
                        basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                OrderTipsDialog(this@IssueOrderInfoActivity, "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}", "评价成功, 您的保证金将原路退回, 收益请到“个人中心”中查询!  ",
                                    onClick = {
                                    }
                                ))
                            .show()
                    } else {
                        basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                OrderTipsDialog(
                                    this@IssueOrderInfoActivity,
                                    "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                    "评价成功，服务者已选择${if (it?.penalty == 1) "接受赔偿金，您的保证金扣除赔偿金后的剩余部分将原路退回，收益请到“个人中心”中查询!" else "原谅，您的保证金将原路退回，收益请到“个人中心中”查询！"}",
                                    onClick = {
                                    }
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

        // Only a technical service charge payment closes this screen. Other pay types are ignored.
        LiveEventBus.get("PAY_EVENT", PayEvent::class.java).observe(this) {
            if (it.payType == PayType.technical_service_charge) {
                finish()
            }
        }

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

        // data is force-unwrapped, so a success with null data throws. orderInfo is set before
        // setupData so that later dialogs show the current order number and title.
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

        // Every success without a more specific observer reloads the details and asks the
        // issued-order list to refresh.
        observe(Any::class.java, {
            dismissLoading()
            vm.getUserOrderInfo(Pair("id", id))
            if (orderInfo?.status == 3) {
                LiveEventBus.get("REFRESH_ISSUE_ORDER_LIST").post(true)
            } else {
                LiveEventBus.get("REFRESH_ISSUE_ORDER_LIST").post(true)
            }

        }, {
            dismissLoading()
            it.message.toast()
        }, {
            showLoading()
        })

        // Each cancel or push action below reloads the order details on success, so the
        // status-dependent buttons follow the server's new state.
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

        vm.acceptOrderMoneyData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            // Loading is not dismissed here. The dialog cannot be closed by back press or outside
            // touch, and its button finishes the activity.
            onSuccess = {
                basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        CancelOrderSuccessDialog(this@IssueOrderInfoActivity,
                            "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                            onClick = {
                                finish()
                            }
                    ))
                    .show()
            }
        }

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

        vm.checkOrderData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            // The check is marked locally before the pay screen opens. Any result from that screen
            // reloads the order details, whatever its code.
            onSuccess = { bean ->
                dismissLoading()
                checkEmployerOrderBean?.is_check = 1
                startForResult(IssuePayOrderActivity::class, {
                    putExtra("bundle", bean)
                }, { _, _ ->
                    vm.getUserOrderInfo(Pair("id", id))
                })
            }
        }

        vm.affirmServiceData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            // Confirming the service hides every action button and leaves only the in-service
            // status and user info visible.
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

        vm.getCancelReasonData.observeState(this) {
            onLoading = {
            }
            onError = { _, _ ->
            }
            // Errors are ignored for this request. A null list throws on size!!, and an empty list
            // shows no dialog at all.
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
                                // serviceCancelEmployerOrder. Any other status 1 pushes the
                                // question. Status 2 cancels the service order. Anything else only
                                // shows a toast.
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
                                else if (orderInfo?.status == 1) {
                                    showLoading()
                                    // This branch sends orderInfo?.id, while the others send the
                                    // activity's id.
                                    vm.serviceIsQuestionPush(
                                        Pair("id", orderInfo?.id),
                                        Pair("reason", reason)
                                    )
                                }
                                else if (orderInfo?.status == 2) {
                                    showLoading()
                                    vm.cancelServiceOrderData(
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

        vm.orderPushInfoData.observeState(this) {
            onLoading = {
            }
            // Every push field comes from the first contentData entry. When the list is missing or
            // empty, each field becomes an empty string.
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
                    // The push action runs only when is_dispose is 1.
                    optionPushAction()
                }
            }
        }
    }
}
