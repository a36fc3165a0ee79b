package com.obrora.jiayongandroid.ui.page.order.receive.info

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.FaceVerifyBean
import com.obrora.jiayongandroid.data.bean.IDCardInfoBean
import com.obrora.jiayongandroid.data.bean.IdAuthPayBean
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.data.bean.PayTechnicalServiceChargeBean
import com.obrora.jiayongandroid.data.bean.PollingBean
import com.obrora.jiayongandroid.databinding.ActivityOrderReceiveInfoBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrder1Dialog
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrderEmployerReasonDialog
import com.obrora.jiayongandroid.ui.dialog.CancelOrderSuccessDialog
import com.obrora.jiayongandroid.ui.dialog.OrderTipsDialog
import com.obrora.jiayongandroid.ui.dialog.ServiceApplyCancelOrderAwaitDialog
import com.obrora.jiayongandroid.ui.dialog.TechnicalServiceChargePayDialog
import com.obrora.jiayongandroid.ui.dialog.keepTowDecimal
import com.obrora.jiayongandroid.ui.page.order.receive.face.pay.ReceiverPayOrderActivity
import com.obrora.jiayongandroid.ui.page.take.info.InfoItemBean
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.toFormat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class OrderReceiveInfoActivity : BaseVMActivity<OrderReceiveInfoViewModel, ActivityOrderReceiveInfoBinding>() {

    /**
     * Every reload and push request sends this id. It stays -1 until the screen is given an order.
     */
    @JvmField
    var id = -1

    private val data = arrayListOf<InfoItemBean>()

    @JvmField
    var type = ""
    private var is_ball: Int? = -1
    private var refund_money = ""
    private var damage_money = ""//赔偿金
    private var surplus_damage_money = ""//剩余赔偿金
    private var surplus_money = ""
    private var technical_id = ""
    private var reason = ""
    private var cancelStatus = ""
    var orderSn = "" //订单号
    var productTitle = "" //订单名

    private var actualMoney = ""
    /**
     * Keeps the latest blocking popup so the rating event can dismiss it. Each new dialog
     * overwrites this reference without closing the one before.
     */
    private var basePopupView: BasePopupView? = null
    private var integral = ""
    private var penalty = ""
    private var bail_money = ""
    var pollingBean: PollingBean? = null
    private var faceCount = ""
    var isServerLate = "0"
    var isEmployerLate = "0"

    private var orderInfo: OrderDetailsBean? = null

    private var faceBean: IdAuthPayBean? = null

    var isPush = false

    override fun startObserve() {
        vm.applyCheckServiceData.observeState(this) {
            onLoading { showLoading() }
            // Each observer follows the same pattern: the spinner is cleared on error and the
            // server message is toasted.
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
                // Mirrors the successful check in the cached order, so the dialogs and buttons
                // agree before the next reload.
                orderInfo?.service_order_status = 1
                binding.tvApplyFinish.gone()
                binding.tvDdgzys.visible()
                binding.tvDdgzys.visible()
            }
        }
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
        vm.serviceConfirmationMoneyData.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                // The reload shows its own loading through the OrderDetailsBean observer.
                vm.getUserOrderInfo("id" to this@OrderReceiveInfoActivity.id)
                dismissLoading()
            }
        }
        // Every reload replaces orderInfo. The dialogs read order_sn and title from it, so before
        // the first load they show "null".
        observe(OrderDetailsBean::class.java, { bean ->
            dismissLoading()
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
            // No spinner is shown for this request, although the result still dismisses loading.
            onLoading { }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
               dismissLoading()
            }
        }
        vm.serveCancelPushEmployerLateOrder.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
               dismissLoading()
                vm.getUserOrderInfo("id" to id)
            }
        }
        vm.serviceLateIsQuestionPush.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
                vm.getUserOrderInfo("id" to id)
                // Back and outside taps are disabled, so only the dialog's own button or the
                // rating event closes it.
                basePopupView =
                    XPopup.Builder(this@OrderReceiveInfoActivity).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false).asCustom(
                            ServiceApplyCancelOrderAwaitDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                "您好，由于您触犯服务合同的迟到罚则，您将承担信息技术服务费和违约赔偿金，赔偿金对方有接受和原谅的权力，请在点击“知道了”之前与对方协商,点击下方电话号码可直接拨打。",
                                orderInfo?.employer?.employerMobile.orEmpty()
                            ) {
                            }
                        ).show()

            }
        }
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
            // Loading is not dismissed here. Closing the success dialog ends this screen.
            onSuccess {
                basePopupView =
                    XPopup.Builder(this@OrderReceiveInfoActivity).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false).asCustom(
                            CancelOrderSuccessDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}"
                            ){
                                finish()
                            }
                        ).show()


            }
        }
        vm.discrepancyData.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            // Success only clears nothing, so the spinner started on loading stays until another
            // call dismisses it.
            onSuccess { }
        }
        vm.serviceQuestionReject.observeState(this) {
            // Only success is handled here. Loading and errors leave the screen unchanged.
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
                // Code "305" means the request failed because a fee is still owed. In that case
                // the error message carries a PayTechnicalServiceChargeBean as JSON rather than
                // readable text, so it is parsed instead of toasted. The compensation line is only
                // added when damage is above 0.
                if (code == "305") {
                    val technicalServiceChargeBean =
                        GsonUtils.fromJson(msg, PayTechnicalServiceChargeBean::class.java)
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(
                            TechnicalServiceChargePayDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号:${technicalServiceChargeBean.order_sn}\n服务名称:${technicalServiceChargeBean.title}\n待支付信息技术服务费:${technicalServiceChargeBean.money.toFormat()}元\n${if (technicalServiceChargeBean.damage > 0) "待支付赔偿金:${technicalServiceChargeBean.damage.toFormat()}元" else ""}"
                            ) {
                                // Closing the fee dialog reloads the order, so the screen reflects
                                // whatever was paid.
                                vm.getUserOrderInfo("id" to id)
                            }
                        ).show()
                } else {
                    toast(msg)
                }
            }

            onSuccess {
                dismissLoading()
                // Updates the cached order to match the sent application, so later checks agree
                // with the view without a reload.
                orderInfo?.is_apply = 2
                binding.llApplyStart.gone()
                binding.tvDdgzqrksfw.visible()
                toast("申请已发送")
            }
        }

        vm.getCardMoneyData.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                val user = AccountUtils.getUser()
                // Takes the second entry of the returned list. A list with fewer than two entries
                // throws here.
                faceBean = it?.get(1)
                vm.putFaceOrder(
                    "userId" to user?.id, "money" to faceBean?.money, "type" to 3
                )
            }
        }
        // Unlike the path above, this one skips the payment screen. Once the face order is created
        // it goes straight to the card list.
        vm.getCardMoneyData2.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                val user = AccountUtils.getUser()
                faceBean = it?.get(1)
                vm.putFaceOrder2(
                    "userId" to user?.id, "money" to faceBean?.money, "type" to 3
                )
            }
        }
        vm.putFaceOrderData.observeState(this) {
            onLoading {
            }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess { value ->
                orderId = value.toString()
                dismissLoading()
                // Returning from the payment screen fetches the card list, which continues the
                // face verification. Cancelling only clears the loading.
                startForResult(
                    ReceiverPayOrderActivity::class,
                    {
                        vm.getUserCardList()
                    },
                    { _, _ ->
                        dismissLoading()
                    }
                )
            }
        }
        vm.putFaceOrderData2.observeState(this) {
            onLoading {
            }
            onError { code, msg -> dismissLoading(); toast(msg) }
            // Loading was not shown for this call, but it is dismissed here because the previous
            // step left it on.
            onSuccess { value ->
                orderId = value.toString()
                dismissLoading()
                // 获取证件号和照片
                vm.getUserCardList()
            }
        }
        // 刷脸验证
        vm.faceOrderPushData.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
            }
        }

        // Fires after the employer has been rated. It closes the current popup, reloads the order
        // and asks for lateness, whose result chooses the refund message shown below.
        LiveEventBus.get("CommentEmployer", Boolean::class.java).observe(this) {
            isPush = false
            basePopupView?.dismiss()
            // Sends type as sendAction only when isPush is set at this point.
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
        // Loading is not shown for this query, which runs right after the order reload.
        vm.getOrderUserLate.observeState(this) {
            onLoading { }
            onSuccess {
                // penalty -1 and type 1 show the same refund text. Otherwise, penalty 1 picks the
                // text saying the employer accepted compensation, and every other value picks the
                // text saying the employer forgave.
                if (it?.penalty == -1) {
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            OrderTipsDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                "评价成功, 您的保证金扣除信息技术服务费后的剩余部分将原路退回, 收益请到“个人中心”中查询!",
                                callback = {
                                }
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
                                callback = {
                                }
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
                                callback = {
                                }
                            )
                        ).show()

                }
            }
            onError { code, msg -> dismissLoading(); toast(msg) }
        }


        // Paying the service charge elsewhere closes this screen, whichever order it was for.
        LiveEventBus.get("PAY_EVENT", PayEvent::class.java).observe(this) { payEvent ->
            if (payEvent.payType == PayType.technical_service_charge) {
                finish()
            }
        }
        vm.orderPushInfoData.observeState(this) {
            onLoading { }
            onSuccess {
                this@OrderReceiveInfoActivity.pollingBean = it
                // A null push_type becomes the string "null" here, and type is later sent as
                // sendAction.
                type = pollingBean?.push_type.toString()
                is_ball = it?.is_ball
                // Every field below comes from the first contentData entry's map and falls back to
                // an empty string when the entry or the field is missing.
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

                // The push is only acted on when is_dispose is 1. Otherwise the fields are just
                // stored.
                if (pollingBean?.is_dispose == 1) {
                    optionPushAction()
                }
            }
        }
        vm.checkServicePop.observeState(this) {
            onLoading { }
            onSuccess {
                // A missing faceCount is stored as the string "null".
                faceCount = it?.faceCount.toString()
            }
        }
        vm.getServerIsLateData.observeState(this) {
            onLoading { showLoading() }
            onError { code, msg -> dismissLoading(); toast(msg) }
            onSuccess {
                dismissLoading()
                // Both lateness flags are asserted non-null, so a response without them throws
                // here instead of showing a dialog.
                isServerLate = it?.isServerLate!!
                lataServerDamageMoney = keepTowDecimal(it?.lataServerDamageMoney)
                isEmployerLate = it?.isEmployerLate!!
                lataEmployerDamageMoney = keepTowDecimal(it?.lataEmployerDamageMoney)
                // The branches are tried in order and only the first match shows a dialog.
                // isServerLate "2" matches whatever isEmployerLate holds. Any combination not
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
                                callback = {
                                    vm.getUserOrderInfo("id" to id)
                                }
                            )
                        ).show()

                }else if (isServerLate == "2") {
                    // Shown when isServerLate is "2", warning that cancelling now means paying the
                    // service fee and compensation.
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(

                            ApplyCancelOrder1Dialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                "您好，此时取消订单会触犯服务合同中的迟到罚则，您将承担信息技术服务费和违约赔偿金！赔偿金对方有选择接受和原谅的权力，请及时与对方协商!",
                                callback = {
                                    vm.getUserOrderInfo("id" to id)
                                }
                            )
                        ).show()

                }else if (isServerLate == "2" && isEmployerLate == "2") {
                    // Only reached when none of the earlier branches matched.
                    basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ApplyCancelOrderEmployerReasonDialog(
                                this@OrderReceiveInfoActivity,
                                "订单编号: ${orderInfo?.order_sn}\n服务名称: ${orderInfo?.title}",
                                callback = {
                                    vm.getUserOrderInfo("id" to id)
                                }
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
                                tipsTxt ="您好，此时取消订单您将承担信息技术服务费!",
                                callback = {
                                    vm.getUserOrderInfo("id" to id)
                                }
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
                                tipsTxt ="您好，此时取消订单会触犯服务合同的取消订单罚则，您将承担信息技术服务费和违约赔偿金，赔偿金对方有选择接受和原谅的权力，请及时与对方协商!",
                                callback = {
                                    vm.getUserOrderInfo("id" to id)
                                }
                            )
                        ).show()

                }

            }
        }

        // Runs after the card list arrives. It needs the orderId set by the face order observers,
        // so it must follow them.
        observe(IDCardInfoBean::class.java, { bean ->
            dismissLoading()
            val user = AccountUtils.getUser()

            vm.getSignInfo(
                "orderId" to orderId,
                "userId" to user?.id,
                "headPic" to bean.data.head_pic,
            )
        }, { err ->
            dismissLoading()
            toast(err.message)
        }, {
            showLoading()
        })

        // Errors and loading for face verification are ignored. Only a success starts the face
        // service.
        observe(FaceVerifyBean::class.java, { bean ->
           openCloudFaceService(bean.data)
        }, {
        }, {
        })
    }

}
