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

// Excerpt of the IssueOrderInfoActivity class: this part covers reading the intent extras,
// setting up the views and their click handlers, loading the order data, and handling new intents.
// Members used here, declared in other parts:
//   companion object Companion
class IssueOrderInfoActivity :
    BaseVMActivity<IssueOrderInfoViewModel, ActivityIssueOrderInfoBinding>() {

    /**
     * Stays -1 when the intent carries no "id" extra, and that value is sent with every request.
     */
    private var id: Int = -1

    private var isPush = false
    private var numType = 0
    private var type = ""
    private var refund_money = ""
    private var damage_money = ""
    private var technical_id = ""
    private var orderSn = ""
    private var productTitle = ""
    private var integral = ""
    private var bounty_money = ""
    private var bail_money = ""
    private var content = ""
    private var penalty = ""
    private var service_mobile = ""

    var isLate = "0"
    var lataDamageMoney = "0"

    private var checkEmployerOrderBean: CheckEmployerOrderBean? = null
    private var pollingBean: PollingBean? = null
    private var orderInfo: OrderDetailsBean? = null
    private var detailsBean = OrderDetailsBean()

    private val data = arrayListOf<InfoItemBean>()
    private val adapter = InfoItemAdapter(data)

    /**
     * Kept so onNewIntent can dismiss whichever popup is showing.
     */
    private var basePopupView: BasePopupView? = null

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

    override fun initView(savedInstanceState: Bundle?) {
        // Sends the user to the notification settings when notifications are off. Both callbacks
        // are empty, so nothing follows either choice.
        if (!PermissionsCheckUtils.areNotificationsEnabled()) {
            PermissionsCheckUtils.jumpNotificationsSettings(this, { }, { })
        }

        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "订单详情"

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.title.contains("手机号码")) {
                // A subtitle containing '*' is a masked number and is not dialed. ACTION_DIAL only
                // opens the dialer with the number filled in, so no call permission is needed.
                if (!item.subtitle.contains("*")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    val data = Uri.parse("tel:" + item.subtitle)
                    intent.data = data
                    startActivity(intent)
                }
            }
        }

        binding.tvMobile.clickWithTrigger {
            val service_mobile = orderInfo?.service_info?.service_mobile
            if (service_mobile != null) {
                // The same masking rule as the list items applies. A null mobile does nothing.
                if (!service_mobile.contains('*')) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    val data = Uri.parse("tel:" + orderInfo?.service_info?.service_mobile)
                    intent.data = data
                    startActivity(intent)
                }
            }
        }

        binding.tvCancelOrder.clickWithTrigger {
            XPopup.Builder(this).asCustom(
                ApplyCancelOrderDialog(this,
                    "订单编号: " + orderInfo?.order_sn + "\n服务名称: " + orderInfo?.title
                ) { initData() }).show()
        }

        binding.tvCancelOrder1.clickWithTrigger {//取消订单
            vm.getEmployerIsReason("id" to id)
        }

        binding.tvNavigation.clickWithTrigger {// 雇主确认开始服务
            // The dialog cannot be closed by touching outside or pressing back, so the user must
            // pick an option. Cancelling reloads the order.
            basePopupView = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    ConfirmDialog2(this,
                        content = "\t\t若服务者身份验证通过,系统将自动替您做出确认开始服务的决定。",
                        bottom = "您是否同意?",
                        okAction = { },
                        cancelAction = { initData() })
                ).show()
        }

        binding.tvStartService.clickWithTrigger {//确认开始服务
            vm.affirmService("id" to id)
        }

        binding.tvQpj.clickWithTrigger {//完工待评价
            // Reads detailsBean rather than orderInfo. Without service_info the tap does nothing.
            val serviceInfo = detailsBean.service_info
            if (serviceInfo != null) {
                CommentServiceActivity.launch(
                    context,
                    detailsBean.service_id,
                    detailsBean.product_id,
                    detailsBean.id,
                    serviceInfo.service_name
                )
            }
        }

        binding.tvPay.clickWithTrigger {
            // Falls back to 0 when the order has no technicalOrder.
            val id = orderInfo?.technicalOrder?.id ?: 0
            PayOrderActivity.launch(
                this,
                "待支付费用",
                id,
                orderInfo?.technicalOrder?.money.toString(),
                5
            )
        }

        binding.tvTjysjg.clickWithTrigger {
            // The dialog cannot be closed by touching outside or pressing back. Both of its
            // callbacks reload the order.
            basePopupView = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    EmployerCheckDialog(this,
                        "订单编号:" + orderInfo?.order_sn + "\n服务名称:" + orderInfo?.title + "\n\n",
                        {
                            initData()
                        }, {
                            initData()
                        }
                    )
                ).show()
        }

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
     * Reloads both the order details and the employer check. Dialog callbacks call this after an
     * action so the page reflects the new order state.
     */
    override fun initData() {
        if (isPush) {
            // Only an order opened from a push passes its "type" extra as sendAction.
            vm.getUserOrderInfo("id" to id, "sendAction" to type)
        } else {
            vm.getUserOrderInfo("id" to id)
        }
        vm.checkEmployerOrder("id" to id)
    }

    /**
     * The activity can be handed a new intent while already open, so every extra is read again
     * here; without this the reload below would still query the previous order's id.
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
        // A dialog left open would belong to the previous order, so it is closed before the new
        // order is loaded.
        basePopupView?.dismiss()
        // Runs only after the fields above are reassigned, so both requests use the new id and
        // push flag.
        initData()
    }

}
