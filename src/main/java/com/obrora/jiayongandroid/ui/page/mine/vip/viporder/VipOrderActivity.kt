/*
 * Shows a membership order (level name and formatted price) and lets the user pick WeChat or
 * Alipay before paying. Tapping pay calls buyLevel, and the Int result drives a wxPay or aliPay
 * request depending on payType at that moment. The returned pay parameters go to Social.pay. On
 * success a PayEvent is posted on "PAY_EVENT" and the screen closes. payType is shared by the two
 * pay-option clicks, setupPayType and the Int observer.
 */
package com.obrora.jiayongandroid.ui.page.mine.vip.viporder

import android.os.Bundle
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.AliPayBean
import com.obrora.jiayongandroid.data.bean.WechatPayBean
import com.obrora.jiayongandroid.databinding.ActivityVipOrderBinding
import com.obrora.jiayongandroid.util.ext.setImageResource
import com.obrora.jiayongandroid.util.ext.toFormat
import com.lnkj.social.Social
import com.lnkj.social.config.PlatformType
import com.talrozo.mvvmlibs.bean.Resources
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class VipOrderActivity : BaseVMActivity<VipOrderViewModel, ActivityVipOrderBinding>() {

    private var level_name = ""
    private var money = ""
    private var id = 0
    private var payType = 1 // 1。微信， 2。支付宝


    override fun initIntent() {
        // If an extra is missing, the null converts through toString() to the literal text "null",
        // so the field is never null.
        level_name = intent.getStringExtra("level_name").toString()
        money = intent.getStringExtra("money").toString()
        // Defaults to 0 when the intent carries no id.
        id = intent.getIntExtra("id", 0)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }

        binding.appBar.tvTitle.text = "支付订单"

        binding.run {
            tvLevelName.text = level_name
            tvMoney.text = "${money.toFormat()}元"

            llPayWeChat.clickWithTrigger {
                payType = 1
                setupPayType()
            }
            llPayAli.clickWithTrigger {
                payType = 2
                setupPayType()
            }

            tvGoldMemberPay.clickWithTrigger {
                // The chosen pay method is not sent here; it is read only when the Int result
                // arrives, so switching options before then changes which pay request is made.
                vm.buyLevel(id, 1, money)
            }
        }

    }

    override fun initData() {
        // Runs setupPayType once so the default WeChat choice (payType 1) shows checked before any
        // tap.
        setupPayType()
    }

    private fun setupPayType(){
        // Any value other than 1 shows Alipay as checked.
        if (payType == 1) {
            binding.ivPayWeChatCheck.setImageResource(R.mipmap.icon_check_s)
            binding.ivPayAliCheck.setImageResource(R.mipmap.icon_check_n)
        } else {
            binding.ivPayWeChatCheck.setImageResource(R.mipmap.icon_check_n)
            binding.ivPayAliCheck.setImageResource(R.mipmap.icon_check_s)
        }
    }

    override fun startObserve() {
        observe(AliPayBean::class.java, {
            dismissLoading()

            // The Alipay order string comes from data.success; success notifies listeners and
            // finishes, while failure logs and shows a retry toast.
            Social.pay(this, PlatformType.ALI, orderInfo = it.data.success, onSuccess = {
                LiveEventBus.get<PayEvent>("PAY_EVENT").post(PayEvent(true, PayType.buy_vip))
                finish()
            }, onError = { _, _, msg ->
                Log.e("TAG", msg.toString())
                toast("支付失败, 请重试")
            }) {


            }
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })

        observe(WechatPayBean::class.java,{
            dismissLoading()
            // Each WeChat field is passed through unchanged from the response; here an error is
            // only logged.
            Social.pay(this, PlatformType.WEIXIN, appid = it.data.appid, noncestr = it.data.noncestr, packages = it.data.`package`, partnerid = it.data.partnerid, prepayid = it.data.prepayid, timestamp = it.data.timestamp, sign = it.data.sign, onSuccess = {
                LiveEventBus.get<PayEvent>("PAY_EVENT").post(PayEvent(true, PayType.buy_vip))
                finish()
            }, onError = { _, _, msg ->
                Log.e("TAG", msg.toString())

            }) {


            }
        },{
            dismissLoading()
            toast(it.message)
        },{
            showLoading()
        })

        observe(Int::class.java,{
            dismissLoading()
            if (payType == 1) {
                // it.data is force-unwrapped, so a success with null data throws.
                vm.wxPay(it.data!!, 1)
            } else {
                vm.aliPay(it.data!!, 1)
            }
        },{
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })
    }
}
