/*
 * Shows a payment screen for an order and lets the user pay with WeChat or Alipay. The service
 * text, amount and order id come from the launching intent. payType is the shared state: the two
 * option rows set it, setupPayType mirrors it in the check icons, and the pay button reads it to
 * pick the view model request. startObserve listens for the matching AliPayBean or WechatPayBean
 * and passes its fields to Social.pay. A successful payment returns RESULT_OK with a "bool" true
 * extra and closes the screen.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.face.pay

import android.app.Activity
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

class ReceiverPayOrderActivity :BaseVMActivity<PayOrderViewModel,ActivityPayOrderBinding>(){
    private var services = ""
    private var money = ""
    private var id = -1
    //    1微信2支付宝
    private var payType = 1
    /**
     * If "id" is missing, id falls back to -1, and that -1 is passed to the view model as it is.
     */
    override fun initIntent() {
        services = intent.getString("services")
        money = intent.getString("money")
        id = intent.getIntExtra("id",-1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger { finish() }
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
        // Any payType other than 1 sends the Alipay request, so only the value 1 selects WeChat.
        binding.btnPay.clickWithTrigger {
            if (payType==1){
                vm.wxPay(id,4)
            }else{
                vm.aliPay(id,4)
            }
        }
    }
    /**
     * Sets the selected icon on the chosen channel and the unselected icon on the other one. For
     * example, payType 2 shows WeChat unchecked and Alipay checked.
     */
    private fun setupPayType(){
        if(payType==1){
            binding.ivPayWeChatCheck.setImageResource(R.mipmap.icon_check_s)
            binding.ivPayAliCheck.setImageResource(R.mipmap.icon_check_n)
        }else{
            binding.ivPayWeChatCheck.setImageResource(R.mipmap.icon_check_n)
            binding.ivPayAliCheck.setImageResource(R.mipmap.icon_check_s)
        }
    }

    /**
     * Draws the default selection (payType 1) so the icons match the state before any tap.
     */
    override fun initData() {
        setupPayType()
    }

    /**
     * Each observe gets three callbacks. The result and error handlers dismiss the loading
     * indicator, and the third callback shows it.
     */
    override fun startObserve() {
//        支付宝支付
        observe(AliPayBean::class.java,{
            dismissLoading()
            // The order string in data.success is passed as the Alipay order info. On failure, the
            // message is logged and a retry toast is shown.
            Social.pay(this,PlatformType.ALI,
                orderInfo = it.data.success,
                onError = { payType: PlatformType, reason: Int, msg: String? ->
                    Log.e("TAG", msg.toString())
                    "支付失败, 请重试".toast()
                },
                onSuccess = {
                    val data = Intent()
                    data.fillIntentArguments("bool" to true)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                },
                onCancel = { payType: PlatformType ->
                }
                )
        },{
            dismissLoading()
            // Shows the message of the failed request.
            it.message.toast()
        },{
            showLoading()
        })

//        微信支付
        observe(WechatPayBean::class.java, {
            dismissLoading()
            // The signed WeChat fields from the response are passed through unchanged. Success
            // sets RESULT_OK and finishes, as in the Alipay branch, while an error is only logged.
            Social.pay(
                this,PlatformType.WEIXIN,
                appid = it.data.appid,
                packages = it.data.`package`,
                noncestr = it.data.noncestr,
                partnerid = it.data.partnerid,
                prepayid = it.data.prepayid,
                sign = it.data.sign,
                timestamp = it.data.timestamp,
                onSuccess = {
                    val data = Intent()
                    data.fillIntentArguments("bool" to true)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                },
                onCancel = { payType: PlatformType ->
                },
                onError = { payType: PlatformType, reason: Int, msg: String? -> Log.e("TAG", msg.toString()) }
            )
        }, {
            dismissLoading()
            it.message.toast()
        }, {
            showLoading()
        })


    }

}
