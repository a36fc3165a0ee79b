package com.obrora.jiayongandroid.ui.page.order.receive.info

import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.accept
import com.obrora.jiayongandroid.base.forgive
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.data.bean.PollingBean
import com.obrora.jiayongandroid.data.bean.ServiceMobileBean
import com.obrora.jiayongandroid.databinding.ActivityOrderReceiveInfoBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrderReason2Dialog
import com.obrora.jiayongandroid.ui.dialog.ApplyCancelOrderReasonDialog
import com.obrora.jiayongandroid.ui.dialog.CancelOrderSuccessPayDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.EmployerCheckOrderUnqualifiedDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.dialog.NoOrderDialog2
import com.obrora.jiayongandroid.ui.dialog.OrderSettlementDialog
import com.obrora.jiayongandroid.ui.dialog.OrderTipsDialog
import com.obrora.jiayongandroid.ui.dialog.ServicerConfirmAmoutDialog
import com.obrora.jiayongandroid.ui.dialog.ServicerStartServiceDialog
import com.obrora.jiayongandroid.ui.page.comment.employer.CommentEmployerActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.util.SetActivtySign
import com.obrora.jiayongandroid.util.ext.toFormat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.talrozo.mvvmlibs.utils.ext.parseInt
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class OrderReceiveInfoActivity :
    BaseVMActivity<OrderReceiveInfoViewModel, ActivityOrderReceiveInfoBinding>() {

    /**
     * Holds the most recently shown popup. Each branch overwrites it, so dismiss() always targets
     * the latest one.
     */
    private var basePopupView: BasePopupView? = null
    /**
     * When true, optionPushAction skips the SetActivtySign check.
     */
    private var isPush = false

    private var orderInfo: OrderDetailsBean? = null

    private var pollingBean: PollingBean? = null

    /**
     * -1 is sent as is to every id-keyed call until a real id is assigned.
     */
    private var id = -1
    private var type: String? = ""
    private var refund_money: String? = ""
    private var damage_money: String? = ""
    private var surplus_damage_money: String? = ""
    private var surplus_money: String? = ""
    private var technical_id: String? = ""
    private var reason: String? = ""
    private var cancelStatus: String? = ""  // "1" 为迟到罚则，否则为取消订单罚则
    private var orderSn = ""
    private var productTitle = ""
    private var actualMoney = ""
    private var integral = ""
    private var penalty = ""
    private var bail_money = ""
    /**
     * Kept as text and parsed with toIntOrNull where it is used, so a non-numeric value counts as
     * 0.
     */
    private var faceCount = ""

    // 根据推送类型弹出对应的订单提示框
    private fun optionPushAction() {
        // When not opened from a push, go on only if SetActivtySign accepts pollingBean?.id (add
        // returns true). A false result returns before any dialog, and the push is not
        // acknowledged. When isPush is true, this check is skipped.
        if (!isPush && !SetActivtySign.getInstance().add(pollingBean?.id)) return
        // Types are matched as strings. A type with no branch shows nothing and never calls
        // editUserOrderPush.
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
                                vm.editUserOrderPush("id" to pollingBean?.id)

                            }
                        )
                        .show()
            }
            "62" -> {
                // A faceCount that is empty or not a number counts as 0. "2" calls getCardMoney,
                // while "1", "0" or "" call getCardMoney2.
                if ((faceCount.toIntOrNull() ?: 0) > 1)
                    vm.getCardMoney()
                else
                    vm.getCardMoney2()
                // Type "62" shows no dialog, so the push is acknowledged at once.
                vm.editUserOrderPush("id" to pollingBean?.id)
            }
            "58" -> {//刷新订单信息
                vm.getUserOrderInfo("id" to id)
                vm.editUserOrderPush("id" to pollingBean?.id)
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
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            }
                        )
                        .show()
            }
            "71" -> {//雇主取消订单，服务者触犯迟到罚则
                // The popup is built on the current top activity, which may not be this one. The
                // dialog itself still uses this activity as its context.
                basePopupView =
                    XPopup.Builder(ActivityUtils.getTopActivity())
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            NoOrderDialog2(
                                context = this,
                                mobile = orderInfo?.employer?.employerMobile ?: "",
                                title = "订单编号:$orderSn\n服务名称:$productTitle",
                                message = "您好，订单已被雇主取消，由于您触犯服务合同的迟到罚则，您将承担信息技术服务费和违约赔偿金，赔偿金对方有选择接受和原谅的权力，请在点击“知道了”之前与对方协商,点击下方电话号码可直接拨打。",
                                subTitle = "联系电话（雇主）:"
                            ) {
                                vm.editUserOrderPush("id" to pollingBean?.id)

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
                                null,
                                "订单编号:$orderSn\n服务名称:$productTitle",
                                "您好，由于对方触犯服务合同的迟到罚则，您将获得对方${damage_money}元的赔偿金，您是否接受赔偿金？",
                                0,
                                "接受",
                                "原谅",
                                0,
                                {
                                    // penalty 1 means the compensation is accepted. The other
                                    // button sends 2 for forgiving it.
                                    vm.serveCancelPushEmployerLateOrder(
                                        "id" to id,
                                        "penalty" to 1
                                    )
                                    vm.editUserOrderPush("id" to pollingBean?.id)
                                    accept(orderSn, productTitle)
                                },
                                {
                                    vm.serveCancelPushEmployerLateOrder(
                                        "id" to id,
                                        "penalty" to 2
                                    )
                                    vm.editUserOrderPush("id" to pollingBean?.id)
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
                                vm.editUserOrderPush("id" to pollingBean?.id)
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
                                vm.editUserOrderPush("id" to pollingBean?.id)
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
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            }
                        )
                        .show()
            }
            "51" -> {//雇主申请取消订单
                // Numbers the comma-separated reasons, e.g. "late,no show" becomes "1、late\n2、no
                // show". An empty reason gives the single line "1、". A null reason leaves arr
                // null, and the arr!! below then throws.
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
                                    vm.serviceQuestionPush("id" to id)
                                    vm.editUserOrderPush("id" to pollingBean?.id)
                                    // Replaces the reference to the reason dialog with the
                                    // follow-up notice, so later dismiss calls act on this notice.
                                    basePopupView =
                                        XPopup.Builder(ActivityUtils.getTopActivity())
                                            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                            .asCustom(
                                                NoOrderDialog2(
                                                    context = this,
                                                    mobile = orderInfo?.employer?.employerMobile ?: "",
                                                    title = "订单编号:$orderSn\n服务名称:$productTitle",
                                                    message = "您好，该订单己被雇主取消，由于您触犯服务合同的相关罚则，您将承担信息技术服务费和违约赔偿金，赔偿金对方有选择接受和原谅的权力，请在点击“知道”了之前与对方协商，点击下方电话号码可直接拔打！",
                                                    subTitle = "联系电话(雇主):",
                                                    finishCallback = {}
                                                )
                                            )
                                            .show()
                                },
                                {
                                    vm.serviceQuestionReject("id" to id)
                                    vm.editUserOrderPush("id" to pollingBean?.id)
                                    vm.getServiceMobile()
                                    // The success callback shows the customer-service number. A
                                    // null tell shows an empty number. Error and loading callbacks
                                    // do nothing.
                                    observe(
                                        ServiceMobileBean::class.java,
                                        {//拿到客服电话后提示联系客服
                                            basePopupView =
                                                XPopup.Builder(ActivityUtils.getTopActivity())
                                                    .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                                    .asCustom(
                                                        NoOrderDialog2(
                                                            context = this,
                                                            mobile = it.tell ?: "",
                                                            title = "订单编号:$orderSn\n服务名称:$productTitle\n",
                                                            message = "您的上诉已被取消，本次上诉服务合同赔偿金生效，请联系客服办理!",
                                                            subTitle = "客服电话:",
                                                            isCloseAll = false
                                                        )
                                                    )
                                                    .show()
                                        },
                                        {

                                        },
                                        {

                                        }
                                    )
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
                                null,
                                "订单编号:$orderSn\n服务名称:$productTitle",
                                if (cancelStatus == "1") "您好，订单已被雇主取消,由于对方触犯服务合同的迟到罚则，您将得到对方${damage_money}元的违约赔偿金，您是否接受赔偿金？"
                                else "您好，订单已被雇主取消,由于对方触犯服务合同的取消订单罚则，您将得到对方${damage_money}元的赔偿金，您是否接受赔偿金？",
                                0,
                                "接受",
                                "原谅",
                                0,
                                {
                                    // Same convention as type "74": penalty 1 accepts and 2
                                    // forgives. Only this branch also calls modifySurplusSeniority
                                    // after forgiving.
                                    vm.employerCancelServiceOrder("id" to id, "penalty" to 1)
                                    vm.editUserOrderPush("id" to pollingBean?.id)
                                    accept(orderSn, productTitle)
                                },
                                {
                                    vm.employerCancelServiceOrder("id" to id, "penalty" to 2)
                                    vm.editUserOrderPush("id" to pollingBean?.id)
                                    forgive(orderSn, productTitle) {
                                        vm.modifySurplusSeniority("id" to id)
                                    }
                                }
                            )
                        )
                        .show()
            }
            "27" -> {//订单进入结算
                var msg =
                    "订单编号:$orderSn\n服务名称:$productTitle\n\n评价结束后, 才能进行保证金、奖励金以及积分的结算,请及时完成评价操作!\n\n"
                // Lines for unpaid amounts and the received compensation appear only when
                // non-empty. Example: surplus_money "10", surplus_damage_money "" and damage_money
                // "5" give the 待支信息技术服务费 line, skip the 待支付赔偿金 line, and end with "获得对方赔偿金 5". The
                // deposit and points lines are always added, even when blank.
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
                                vm.editUserOrderPush("id" to pollingBean?.id)
                                // basePopupView refers to this settlement dialog at this point,
                                // because the assignment above finished when show() returned.
                                basePopupView?.dismiss()
                                // Needs orderInfo and its employer to be loaded before the user
                                // taps. Either one null makes the !! throw after the push has
                                // already been acknowledged.
                                CommentEmployerActivity.launch(
                                    context = context,
                                    user_id = orderInfo!!.user_id,
                                    product_id = orderInfo!!.product_id,
                                    order_id = orderInfo!!.id,
                                    contractName = orderInfo!!.employer!!.employerName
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
                                // Resets the status locally and restores the button text, so the
                                // page returns to the apply-for-acceptance state without reloading
                                // order details.
                                orderInfo?.service_order_status = 0
                                binding.tvApplyFinish.text = "申请雇主验收"
                                vm.editUserOrderPush("id" to pollingBean?.id)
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
                                    vm.editUserOrderPush("id" to pollingBean?.id)
                                    // The observer is attached inside the confirm callback. Only a
                                    // successful result closes the dialog, and errors are ignored,
                                    // leaving the dialog open.
                                    vm.orderFinishIsLate("id" to id)
                                    vm.orderFinishIsLate.observeState(this) {
                                        onError = { _, _ -> }
                                        onSuccess = {
                                            basePopupView?.dismiss()
                                        }
                                    }
                                },
                                {
                                    // The other choice sends type 2 and switches the page to the
                                    // waiting-for-acceptance state locally: the label is shown and
                                    // the apply button hidden.
                                    vm.serviceConfirmationMoney("id" to id, "type" to 2)
                                    binding.tvDdgzys.text = "等待雇主验收"
                                    binding.tvDdgzys.visible()
                                    binding.tvApplyFinish.gone()
                                    vm.editUserOrderPush("id" to pollingBean?.id)
                                }
                            )
                        )
                        .show()
            }
            "28" -> {//开始服务
                // Posted before the dialog is shown, so subscribers of "gb" receive 100 whatever
                // the user later taps.
                LiveEventBus.get<Int>("gb").post(100)
                Log.e("Log22", "---------123")
                basePopupView = XPopup.Builder(this)
                    .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(
                        ServicerStartServiceDialog(
                            this,
                            "订单编号:$orderSn\n服务名称:$productTitle\n"
                        ) {
                            vm.editUserOrderPush("id" to pollingBean?.id)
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
                                null,
                                null,
                                "雇主发起对您进行人脸识别验证, 请开始您的验证! ",
                                0,
                                "取消",
                                "开始验证",
                                0,
                                null,
                                {
                                    // Same faceCount rule as type "62", but it runs only from the
                                    // "开始验证" button. The cancel button has no callback and does
                                    // not acknowledge the push.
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
                                    PayOrderActivity.launch(
                                        this,
                                        "待支付费用",
                                        technical_id!!.parseInt(),
                                        refund_money ?: "",
                                        5,
                                        false,
                                        0
                                    )
                                    // The push is acknowledged after the payment page is launched.
                                    // The second callback is empty, so closing the dialog that way
                                    // leaves the push unacknowledged.
                                    vm.editUserOrderPush("id" to pollingBean?.id)
                                },
                                {}
                            )
                        )
                        .show()
            }
            "3" -> {
                // Same numbering as type "51". A null reason makes the arr!! passed as mMessage
                // throw before the dialog is built.
                val arr =
                    (reason?.split(","))?.mapIndexed { i, s ->
                        "${i + 1}、$s"
                    }

                basePopupView =
                    XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ApplyCancelOrderReasonDialog(
                                context = this,
                                mMessage = arr!!.joinToString("\n"),
                                function = {
                                    basePopupView =
                                        XPopup.Builder(ActivityUtils.getTopActivity())
                                            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                            .asCustom(
                                                IdAuthTipDialog(
                                                    context = this,
                                                    title = getString(R.string.hh)
                                                ) {
                                                    // Dismisses the auth tip, which basePopupView holds
                                                    // once it has been assigned above.
                                                    basePopupView?.dismiss()
                                                }
                                            )
                                            .show()
                                }
                            ) {
                                // This call keys the order as "orderId", unlike the other calls
                                // here, which use "id".
                                vm.discrepancy("orderId" to id)
                                vm.editUserOrderPush("id" to pollingBean?.id)
                            }
                        )
                        .show()
            }
        }
    }
}
