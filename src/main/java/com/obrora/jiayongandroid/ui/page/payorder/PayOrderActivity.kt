/*
 * Shows an order's service name and amount, lets the user choose WeChat Pay or Alipay, and asks
 * the view model for a payment order when the pay button is pressed. The view model's reply comes
 * back through the two observers in startObserve rather than as a return value, and each observer
 * hands the order data to the Social payment SDK. On SDK success the purchase type from the launch
 * extras is mapped to a PayType, a PayEvent carrying isRegister is posted on the "PAY_EVENT" bus,
 * and the activity finishes. The payType field, the click handlers and setupPayType together keep
 * the selected row and its check icons in step.
 */
package com.obrora.jiayongandroid.ui.page.payorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.AliPayBean
import com.obrora.jiayongandroid.data.bean.WechatPayBean
import com.obrora.jiayongandroid.databinding.ActivityPayOrderBinding
import com.obrora.jiayongandroid.util.ext.setImageResource
import com.lnkj.social.Social
import com.lnkj.social.config.PlatformType
import com.talrozo.mvvmlibs.bean.Resources
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import androidx.appcompat.app.AppCompatActivity

class PayOrderActivity : BaseVMActivity<PayOrderViewModel, ActivityPayOrderBinding>() {

    companion object {
        /**
         * Packs every argument into intent extras under the same keys initIntent reads back, so
         * renaming a key here must be mirrored there.
         */
        fun launch(
            context: Context,
            services: String,
            id: Int,
            money: String,
            type: Int = 1,
            isRegister: Boolean = false,
            authType: Int = 0,
        ) {
            val intent = Intent(context, PayOrderActivity::class.java).fillIntentArguments(
                "isRegister" to isRegister,
                "services" to services, "id" to id, "type" to type,
                "money" to money,
                "authType" to authType
            )
            // Any context that is not an AppCompatActivity gets FLAG_ACTIVITY_NEW_TASK, which
            // Android requires when an activity is started from outside an activity.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var services: String = ""
    private var money: String = ""
    /**
     * -1 matches the fallback initIntent uses when the "id" extra is absent.
     */
    private var id = -1
    var type = 1
    var authType = 0

    /**
     * 是否从注册页面进入的，支付成功后随PayEvent一起发出
     */
    var isRegister = false

    /**
     * Missing extras fall back to the same defaults as launch, so type 1, authType 0 and
     * isRegister false.
     */
    override fun initIntent() {
        services = intent.getString("services")
        money = intent.getString("money")
        id = intent.getIntExtra("id", -1)
        type = intent.getIntExtra("type", 1)
        authType = intent.getIntExtra("authType", 0)
        isRegister = intent.getBooleanExtra("isRegister", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {

            ivBack.clickWithTrigger {
                finish()
            }
            tvTitle.text = "支付订单"

            tvServices.text = services
            tvMoney.text = money

            // Tapping a payment row only records the choice and redraws the icons; no request is
            // made until btnPay is pressed.
            llPayWeChat.clickWithTrigger {
                payType = 1
                setupPayType()
            }
            llPayAli.clickWithTrigger {
                payType = 2
                setupPayType()
            }
            btnPay.clickWithTrigger {
                // Any payType other than 1 goes to Alipay.
                if (payType == 1) {
                    vm.wxPay(id, type)
                } else {
                    vm.aliPay(id, type)
                }
            }
        }
    }

    // 1: 微信支付, 2: 支付宝支付
    private var payType = 1
    /**
     * Sets icon_check_s on the row matching payType and icon_check_n on the other row.
     */
    private fun setupPayType() {
        if (payType == 1) {
            binding.run {
                ivPayWeChatCheck.setImageResource(R.mipmap.icon_check_s)
                ivPayAliCheck.setImageResource(R.mipmap.icon_check_n)
            }
        } else {
            binding.run {
                ivPayWeChatCheck.setImageResource(R.mipmap.icon_check_n)
                ivPayAliCheck.setImageResource(R.mipmap.icon_check_s)
            }
        }
    }

    override fun initData() {
        // Draws the initial icons for the default payType of 1, so WeChat starts selected.
        setupPayType()
    }

    override fun startObserve() {
        // The three lambdas handle success, error and loading, and the loading indicator shown by
        // the third is dismissed by the other two.
        observe(AliPayBean::class.java, {
            dismissLoading()
            Social.pay(this@PayOrderActivity, PlatformType.ALI, orderInfo = it.data.success, onSuccess = {
                val eventType = when (type) {
                    // Example: type 4 with authType 1 posts id_auth, type 4 with any other
                    // authType posts face_auth, and an unknown type such as 9 falls back to
                    // buy_vip. Cancelling does nothing, so the user stays on this page.
                    1 -> PayType.buy_vip
                    2 -> PayType.employer_bond
                    3 -> PayType.servicer_bond
                    4 -> {
                        if (authType == 1) {
                            PayType.id_auth
                        } else {
                            PayType.face_auth
                        }
                    }
                    5 -> PayType.technical_service_charge
                    else -> PayType.buy_vip
                }
                LiveEventBus.get<PayEvent>("PAY_EVENT").post(PayEvent(true, eventType, isRegister))
                finish()
            }, onError = { _, code, errorMsg ->
                Log.e("TAG", errorMsg.toString())
                toast("支付失败, 请重试")
            }, onCancel = {
            })
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })
        // 微信支付
        observe(WechatPayBean::class.java, {
            dismissLoading()
            // The WeChat fields are passed positionally in the SDK's parameter order. A failure
            // here is only logged, and unlike the Alipay path no toast is shown.
            Social.pay(this@PayOrderActivity,
                PlatformType.WEIXIN,
                it.data.appid,
                it.data.noncestr,
                it.data.`package`,
                it.data.partnerid,
                it.data.prepayid,
                it.data.timestamp,
                it.data.sign, onSuccess = {
                    val eventType = when (type) {
                        // The type mapping is the same as in the Alipay observer, so a change to
                        // one must be copied to the other.
                        1 -> PayType.buy_vip
                        2 -> PayType.employer_bond
                        3 -> PayType.servicer_bond
                        4 -> {
                            if (authType == 1) {
                                PayType.id_auth
                            } else {
                                PayType.face_auth
                            }
                        }
                        5 -> PayType.technical_service_charge
                        else -> PayType.buy_vip
                    }
                    LiveEventBus.get<PayEvent>("PAY_EVENT").post(PayEvent(true, eventType, isRegister))
                    finish()
                }, onError = { _, code, errorMsg ->
                    Log.e("TAG", errorMsg.toString())
                }, onCancel = {
                })
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })
    }
}
