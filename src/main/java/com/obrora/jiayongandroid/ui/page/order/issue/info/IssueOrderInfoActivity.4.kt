package com.obrora.jiayongandroid.ui.page.order.issue.info

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.base.accept
import com.obrora.jiayongandroid.base.forgive
import com.obrora.jiayongandroid.data.bean.CheckEmployerOrderBean
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.data.bean.PollingBean
import com.obrora.jiayongandroid.databinding.ActivityIssueOrderInfoBinding
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrderCompensateDialog
import com.obrora.jiayongandroid.ui.dialog.CancelOrderSuccessDialog
import com.obrora.jiayongandroid.ui.dialog.CancelOrderSuccessPayDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.EmployerCheckDialog
import com.obrora.jiayongandroid.ui.dialog.EmployerCheckQualifiedDialog2
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.obrora.jiayongandroid.ui.dialog.OrderSettlementDialog
import com.obrora.jiayongandroid.ui.dialog.OrderTipsDialog
import com.obrora.jiayongandroid.ui.dialog.ServiceApplyStartForEmployerDialog
import com.obrora.jiayongandroid.ui.page.comment.service.CommentServiceActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.SetActivtySign
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

// This file is one part of the class IssueOrderInfoActivity. It holds the code that
// runs the pending-action popups for an order (optionPushAction), the cleanup when the
// screen is destroyed, and the companion launcher. Members declared in other parts
// that this part uses:
//   private lateinit var detailsBean: OrderDetailsBean
//   val binding: ActivityIssueOrderInfoBinding
//   val vm: IssueOrderInfoViewModel
class IssueOrderInfoActivity :
    BaseVMActivity<IssueOrderInfoViewModel, ActivityIssueOrderInfoBinding>() {

    private var pollingBean: PollingBean? = null
    private var checkEmployerOrderBean: CheckEmployerOrderBean? = null
    var orderInfo: OrderDetailsBean? = null
    /**
     * -1 means no order id has been set.
     */
    var id = -1
    private var isPush = false
    /**
     * The push type code that selects the branch in optionPushAction. It stays empty unless
     * supplied, and then no branch runs.
     */
    private var type = ""
    /**
     * The money fields are inserted verbatim into dialog text and request params and are never
     * parsed. Only technical_id is converted to a number.
     */
    private var refund_money = ""
    private var damage_money = ""
    private var technical_id = ""
    private var orderSn = ""
    private var productTitle = ""
    private var integral = ""
    private var bounty_money = ""
    private var bail_money = ""
    private var service_mobile = ""
    private var penalty = ""//是否接受赔偿金
    private var content = ""
    /**
     * Holds only the most recently built popup. Each branch overwrites it, and nested dialogs
     * overwrite it again.
     */
    var basePopupView: BasePopupView? = null
    private var numType = 0

    /**
     * Dispatches on the type code to one modal popup. Except where noted, touching outside and
     * pressing back cannot dismiss it. The record is marked handled through editUserOrderPush with
     * pollingBean's id, mostly from inside a button callback, so it is marked only after the user
     * chooses. If pollingBean is null, the id sent is null.
     */
    private fun optionPushAction() {
        // Non-push entries only handle each polling record once
        if (!isPush && !SetActivtySign.getInstance().add(pollingBean?.id)) return
        // There is no else branch. An unmatched type does nothing. For non-push entries, the
        // polling id has still been passed to add above.
        when (type) {
            "15" -> {
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        CancelOrderSuccessPayDialog(
                            this,
                            "订单编号:$orderSn\n待支付信息技术服务费:$refund_money" + "元\n" + "待支付赔偿金:$damage_money元", {
                                PayOrderActivity.launch(this,
                                    "待支付费用",
                                    technical_id.toInt(),
                                    refund_money,
                                    5,
                                    false,
                                    0)
                                // The push is marked right after the payment screen is started,
                                // not after payment completes.
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            }, {})
                    )
            }

            "24" -> {
                basePopupView = XPopup.Builder(this@IssueOrderInfoActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        EmployerCheckQualifiedDialog2(
                            this@IssueOrderInfoActivity,
                            this@IssueOrderInfoActivity.id,
                            "订单编号:${orderSn}\n服务名称:${productTitle}\n\n",
                            function = { _ ->
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                binding.tvTjysjg.gone()
                                binding.tvStatusDdqr.text = "等待确认金额"
                                binding.tvStatusDdqr.visible()
                            })
                    )
                basePopupView?.show()
            }

            "21" -> {
                // numType is reset to 0 whenever this popup is prepared.
                numType = 0
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        EmployerCheckDialog(
                            this,
                            "订单编号:${orderSn}\n服务名称:${productTitle}\n\n",
                            {
                                // Accepting marks the push first and then sends the agree call.
                                // The follow-up dialog's callback does not mark it again. It only
                                // switches the status views.
                                vm.editUserOrderPush("id" to pollingBean?.id)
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
                                            function = { _ ->
                                                binding.tvTjysjg.gone()
                                                binding.tvStatusDdqr.text = "等待确认金额"
                                                binding.tvStatusDdqr.visible()
                                            }
                                        )
                                    )
                                basePopupView?.show()
                            },
                            {
                                // Rejecting sends checkServiceOrder with type 3. Accepting uses
                                // checkServiceOrderAgree with type 2. Both send state 0.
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
                                vm.acceptOrderMoney(
                                    "type" to 1,
                                    "orderId" to id,
                                    "damage_money" to damage_money,
                                    "penalty" to 2
                                )
                                // Both choices pass the same damage_money. Only penalty and the
                                // follow-up accept/forgive call differ.
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                accept(orderSn, productTitle)
                            },
                            {
                                vm.acceptOrderMoney(
                                    "type" to 1,
                                    "orderId" to id,
                                    "damage_money" to damage_money,
                                    "penalty" to 1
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
                                vm.editCheckServiceButton("orderId" to id)
                                // A missing check bean counts the same as is_check != 1. The
                                // navigation button is hidden only when is_check is exactly 1.
                                if (checkEmployerOrderBean == null || checkEmployerOrderBean?.is_check != 1) {
                                    binding.tvNavigation.visible()
                                } else binding.tvNavigation.gone()
                                //UI变更
                                binding.llUserInfo.visible()
                                // These views are switched locally right after
                                // editCheckServiceButton is sent. The screen moves to the
                                // started-service layout without reloading the order details.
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
                // The message's last operand is the whole if-expression, and the else branch
                // evaluates to the empty string. So the compensation line is added only when
                // damage_money is non-empty. With bail_money "100", integral "5", bounty_money
                // "10" and damage_money "20", the text ends "…下单奖励金: 10\n获得对方赔偿金 20". With
                // damage_money "", it ends right after the bounty line.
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
                            // detailsBean is lateinit. Reading it before it is assigned throws
                            // UninitializedPropertyAccessException. With no service_info, the
                            // comment screen is skipped, but the push is still marked below.
                            detailsBean.service_info?.let { dto ->
                                CommentServiceActivity.launch(
                                    context,
                                    detailsBean.service_id,
                                    productId = detailsBean.product_id,
                                    orderId = detailsBean.id,
                                    title = dto.service_name
                                )
                            }
                            vm.editUserOrderPush("id" to pollingBean?.id)
                        }
                    )
                basePopupView?.show()
            }

            "56" -> {
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        ConfirmDialog(
                            this,
                            message = "订单编号: $orderSn\n服务名称: $productTitle",
                            desc = "您好，该订单已被服务者取消，由于对方触犯服务合同的取消订单罚则，" +
                                    "您将得到对方${damage_money}元的赔偿金，您是否接受赔偿金?",
                            mCancel = "接受",
                            mConfirm = "原谅",
                            onCancelClick = {
                                vm.serviceCancelEmployerOrder(
                                    "id" to id,
                                    "penalty" to 1
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                accept(orderSn, productTitle)
                            },
                            onConfirmClick = {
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
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        ConfirmDialog(
                            this,
                            message = "订单编号: $orderSn\n服务名称: $productTitle",
                            desc = "您好，由于对方触犯服务合同的迟到罚则，您将得到对方${damage_money}元的违约赔偿金" +
                                    ",您是否接受赔偿金?",
                            mCancel = "接受",
                            mConfirm = "原谅",
                            onCancelClick = {
                                vm.serviceConfirmationMoney(
                                    "id" to id,
                                    "type" to 1,
                                    "penalty" to 1
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            },
                            onConfirmClick = {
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
                            message = "订单编号: $orderSn\n服务名称: $productTitle",
                            desc = "您好，订单已被服务者取消,由于对方触犯服务合同的迟到罚则，您将得到对方$damage_money" +
                                    "元的违约赔偿金,您是否接受赔偿金?",
                            mCancel = "接受",
                            mConfirm = "原谅",
                            onCancelClick = {
                                vm.cancelServiceOrder(
                                    "id" to id,
                                    "type" to 2,
                                    "penalty" to 1
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                accept(orderSn, productTitle)
                            },
                            onConfirmClick = {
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
                            desc = "\t\t您好,由于对方触犯平台的相关罚则,按平台规定将对他进行处罚,您将得到额度为" + "${damage_money}元的赔偿金!",
                            mCancel = "接受",
                            mConfirm = "原谅",
                            onCancelClick = {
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
                            onConfirmClick = {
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
                                                // The success popup is built without the dismiss
                                                // restrictions, so back or an outside touch closes
                                                // it without reloading. Its text reads orderInfo,
                                                // not orderSn/productTitle. If orderInfo is null,
                                                // both fields render as "null".
                                                vm.getUserOrderInfo("id" to id)
                                            },
                                        )
                                    )
                                    .show()
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            }
                        )
                    )
                basePopupView?.show()
            }

            "31" -> {
                //31	服务者认证成功, 可以进行服务
                vm.editUserOrderPush("id" to pollingBean?.id)
                // Unlike most branches, the push is marked before the popup is built. It counts as
                // handled even if the confirm button is never pressed.
                basePopupView = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        IdAuthTipDialog(
                            context = this,
                            hint = "服务者认证成功, 已开始服务",
                            onConfirmClick = {
                                if (isPush) {
                                    // Only push entries pass sendAction with the type code.
                                    // Non-push entries reload with the id alone.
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
                            hint = "服务者认为您的订单取消理由不符, 请联系客服.",
                            onConfirmClick = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            }
                        )
                    )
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
                            message = "订单编号: $orderSn\n服务名称: $productTitle",
                            desc = "由于取消订单理由双方意见不一致，保证金暂时不能退回，请联系客服查实并处理",
                            tips = "客服电话:$service_mobile",
                            onConfirmClick = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            },
                        )
                    )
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
                            message = "订单编号: $orderSn\n服务名称: $productTitle",
                            desc = "\t\t您好,由于服务者确认您取消订单的理由,对方触犯服务合同的相关罚则,您将得到对方" +
                                    damage_money + "元的赔偿金," + "您是否接受赔偿金？",
                            mCancel = "接受",
                            mConfirm = "原谅",
                            onCancelClick = {
                                //接受赔偿
                                vm.employerCancelServiceQuestionOrder(
                                    "id" to id,
                                    "penalty" to 1
                                )
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                accept(orderSn, productTitle)
                            },
                            onConfirmClick = {
                                vm.employerCancelServiceQuestionOrder(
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

            "72" -> {
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog(
                            this@IssueOrderInfoActivity,
                            message = "订单编号:${orderSn}\n服务名称:${productTitle}",
                            desc = "您好，由于对方触犯服务合同的迟到罚则，您将获得对方${damage_money}元的赔偿金，您是否接受赔偿金？",
                            mCancel = "接受",
                            mConfirm = "原谅",
                            onCancelClick = {
                                //接受
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                vm.employerCancelPushServeLateOrder(
                                    "id" to this@IssueOrderInfoActivity.id,
                                    "penalty" to 1,
                                )
                                accept(orderSn, productTitle)
                            },
                            onConfirmClick = {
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
                            message = "订单编号: $orderSn\n服务名称: $productTitle",
                            desc = "您好，服务者已选择" + (
                                    if (penalty == "1") "“接受”赔偿金," +
                                            "您的保证金扣除“信息技术服务费”和“赔偿金”后的剩余部分将原路退回。"
                                    else "“原谅”," +
                                            "您的保证金扣除“信息技术服务费”后的剩余部分将原路退回。"
                                    ),
                            onConfirmClick = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                vm.getUserOrderInfo("id" to id)
                            })
                    )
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
                            message = "订单编号: $orderSn\n服务名称: $productTitle",
                            desc = "客服已取消该订单，保证金将原路退回！",
                            onConfirmClick = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            },
                        ))
                basePopupView?.show()
            }

            "50" -> {
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        OrderTipsDialog(
                            context = this@IssueOrderInfoActivity,
                            message = "订单编号: $orderSn\n服务名称: $productTitle",
                            desc = content,
                            onConfirmClick = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            },
                        ))
                basePopupView?.show()
            }

            "63" -> {
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        OrderTipsDialog(
                            context = this@IssueOrderInfoActivity,
                            message = "订单编号: $orderSn\n服务名称: $productTitle",
                            desc = "您好，该订单己被服务者取消，您的保证金已原路退回！",
                            onConfirmClick = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            })
                    )
                basePopupView?.show()
            }

            "52", "55" -> {
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        OrderTipsDialog(
                            context = this@IssueOrderInfoActivity,
                            message = "订单编号: $orderSn\n服务名称: $productTitle",
                            desc = when (type) {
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
                            onConfirmClick = {
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            })
                    )
                basePopupView?.show()
            }

            "73" -> {
                // The popup attaches to whatever activity is on top, while the dialog itself is
                // given this activity. These differ if another screen sits above this one.
                basePopupView = XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(NoOrderDialog2(this,
                        phoneNumber = orderInfo?.run {
                            // A missing orderInfo or service_info gives an empty phone number
                            // rather than null.
                            service_info?.service_mobile
                        } ?: "",
                        message = "订单编号:${orderSn}\n服务名称:${productTitle}",
                        desc = "您好，订单已被服务者取消，由于您触犯服务合同的" +
                                "迟到罚则，您将承担信息技术服务费和赔偿金，赔偿金对方有选择接受和" +
                                "原谅的权力，请在点击“知道了”之前与对方协商，点击下方电话号码可直接拨打",
                        tips = "联系电话（服务者）:",
                        onConfirmClick = {
                            vm.editUserOrderPush("id" to pollingBean?.id)
                        },
                    ))
                // basePopupView was assigned a non-null popup just above on the same thread, so !!
                // cannot throw here.
                basePopupView!!.show()
            }
        }
    }

    /**
     * Subscribers must listen on the exact key "PUSH_ClOSE", with its lowercase l. The saved order
     * id is cleared to the empty string on every destroy, including configuration-change
     * recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get("PUSH_ClOSE").post(true)
        AccountUtils.saveOrderId("")
    }

    companion object {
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
            // These extra keys must match, letter for letter, what the activity reads back. Every
            // argument has a default except context and id, so a plain launch carries empty
            // strings and isPush false.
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
            // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK
            // throws AndroidRuntimeException. An activity context keeps the new screen in the
            // caller's task.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
