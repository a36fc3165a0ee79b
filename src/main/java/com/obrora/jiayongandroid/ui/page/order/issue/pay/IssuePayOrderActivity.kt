/*
 * Runs an order payment screen that reads a service name, amount and order id from the launching
 * intent, lets the user choose WeChat or Alipay, and asks the view model for payment data.
 * `payType` is the shared state here. The two pay rows set it, `setupPayType` redraws the check
 * icons from it, and the pay button reads it to pick the request. The observers registered in
 * `startObserve` pass the returned bean to `Social.pay`. On success the screen returns `RESULT_OK`
 * with "bool" set to true and closes.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.pay

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.AliPayBean
import com.obrora.jiayongandroid.data.bean.WechatPayBean
import com.obrora.jiayongandroid.databinding.ActivityPayOrderBinding
import com.obrora.jiayongandroid.util.ext.setImageResource
import com.lnkj.social.Social
import com.lnkj.social.config.PlatformType
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class IssuePayOrderActivity : BaseVMActivity<PayOrderViewModel, ActivityPayOrderBinding>() {
    private var services = ""
    private var money = ""
    private var id = -1
    /**
     * 1 selects WeChat and any other value selects Alipay, so the screen starts with WeChat
     * chosen, which `initData` then draws.
     */
    private var payType = 1
    override fun initIntent() {
        intent.apply {
            services = getString("services")
            // The extra is read without a fixed type and turned into text, so if the extras or the
            // key are absent the amount label shows the text "null".
            money = extras?.get("money").toString()
            // Stays -1 when the intent carries no id, and that value is still sent with the pay
            // request.
            id = getIntExtra("id", -1)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvTitle.text = "支付订单"
        binding.tvServices.text = services
        binding.tvMoney.text = money
        binding.llPayWeChat.clickWithTrigger {
            payType = 1
            setupPayType()
        }
        binding.llPayAli.clickWithTrigger {
            payType = 2
            setupPayType()
        }
        binding.btnPay.clickWithTrigger {
            if (payType == 1) {
                // Both requests pass the same 6; only the payment method differs between them.
                vm.wxPay(id, 6)
            } else {
                vm.aliPay(id, 6)
            }
        }
    }

    /**
     * Exactly one check icon is shown selected, matching `payType`.
     */
    private fun setupPayType() {
        if (payType == 1) {
            binding.ivPayWeChatCheck.setImageResource(R.mipmap.icon_check_s)
            binding.ivPayAliCheck.setImageResource(R.mipmap.icon_check_n)
        } else {
            binding.ivPayWeChatCheck.setImageResource(R.mipmap.icon_check_n)
            binding.ivPayAliCheck.setImageResource(R.mipmap.icon_check_s)
        }
    }

    override fun initData() {
        setupPayType()
    }

    override fun startObserve() {
        // The first lambda uses the returned order data, the second shows the error message, and
        // the third shows the loading indicator, which the first two dismiss.
        observe(AliPayBean::class.java, {
            dismissLoading()
            // Alipay needs only the order string in `data.success`. A failure logs the error and
            // toasts a retry prompt, while a cancel does nothing.
            Social.pay(
                this,
                PlatformType.ALI,
                orderInfo = it.data.success,
                onSuccess = {
                    setResult(RESULT_OK, Intent().fillIntentArguments("bool" to true))
                    finish()
                },
                onError = { _, _, errorMessage ->
                    Log.e("TAG", errorMessage.toString())
                    toast("支付失败, 请重试");
                },
                onCancel = {

                })
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })
        observe(WechatPayBean::class.java, {
            dismissLoading()
            // WeChat takes the signed parameters positionally in this order. Unlike the Alipay
            // path, an error here is only logged and shows no toast.
            Social.pay(
                this,
                PlatformType.WEIXIN,
                it.data.appid,
                it.data.noncestr,
                it.data.`package`,
                it.data.partnerid,
                it.data.prepayid,
                it.data.timestamp,
                it.data.sign,
                onSuccess = {
                    setResult(RESULT_OK, Intent().fillIntentArguments("bool" to true))
                    finish()
                },
                onError = { _, _, errorMessage ->
                    Log.e("TAG", errorMessage.toString())
                },
                onCancel = {

                })
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })
    }
}
