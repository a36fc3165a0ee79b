/*
 * Shows the user's membership page and lets them buy one of three paid levels. Each resume calls
 * vm.getMyLevel(). Its MyVipBean result fills the header and then requests the level list, which
 * fills levelList and the price views. A pay tap stores the chosen level and price and calls
 * vm.buyLevel. The Int result then opens PayOrderActivity with a title picked by matching that
 * level. A successful buy_vip PAY_EVENT in the registration flow shows
 * BecomeServiceProvidderDialog. Both back paths and that event lead on to MainActivity or
 * IdAuthActivity.
 */
package com.obrora.jiayongandroid.ui.page.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.MyVipBean
import com.obrora.jiayongandroid.data.bean.VipLevelInfoBean
import com.obrora.jiayongandroid.databinding.ActivityMyVipBinding
import com.obrora.jiayongandroid.ui.dialog.BecomeServiceProvidderDialog
import com.obrora.jiayongandroid.ui.dialog.ChooseBuyVipTimeDialog
import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.ui.page.vip_rule.VipRuleActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.setImageResource
import com.obrora.jiayongandroid.util.ext.toFormat
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

/**
 * levelList has to be filled before any pay or buy-time tap, because those handlers index it
 * directly.
 */
class MyVipActivity : BaseVMActivity<MyVipViewModel, ActivityMyVipBinding>() {

    /**
     * Read from the launching intent. It sets what back does, and it is passed to
     * PayOrderActivity.
     */
    private var isRegister = false
    /**
     * Id of the level last sent to buyLevel, kept so the Int result observer can choose the order
     * title.
     */
    private var level=0
    private var myVipBean: MyVipBean? = null
    /**
     * Filled by setupVipInfo in server order: index 0 gold, 1 platinum, 2 diamond.
     */
    var levelList = arrayListOf<VipLevelInfoBean>()
    /**
     * The total price text at the moment of the pay tap, forwarded unchanged to PayOrderActivity.
     */
    private var money=""
    /**
     * The three defaults match the first entry of each time picker, so paying without opening a
     * picker buys the smallest period.
     */
    var duration1=1
    var duration2=1
    var duration3=3
    override fun initIntent() {
        isRegister = intent.getBooleanExtra("isRegister", false)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.ivBack.clickWithTrigger {
            // In the registration flow, back returns result code 101 to the caller instead of
            // showing the dialog.
            if (isRegister) {
                setResult(101)
                finish()
            } else {
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(BecomeServiceProvidderDialog(this, {
                        val context: Context = this
                        val intent = Intent(context, MainActivity::class.java).fillIntentArguments()
                        // Starting an activity from a context that is not an Activity needs
                        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                        if (context !is AppCompatActivity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                        // Blankj ActivityUtils finishes every open activity except MainActivity
                        // instances, so MainActivity is left as the only screen.
                        ActivityUtils.finishOtherActivities(MainActivity::class.java)

                    }, {
                        // Second dialog callback: opens identity verification with isVerifyAge=1
                        // and closes only this page.
                        val context: Context = this
                        val intent = Intent(context, IdAuthActivity::class.java)
                            .fillIntentArguments("isVerifyAge" to 1)
                        if (context !is AppCompatActivity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                        finish()
                    })).show()
            }
        }
        binding.tvTitle.text = "我的会员"
        binding.tvVipExplain.clickWithTrigger {
            val context: Context = this
            val intent = Intent(context, VipRuleActivity::class.java).fillIntentArguments()
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        binding.tvGoldMemberBuyTime.clickWithTrigger {
            val list = arrayListOf<String>()
            // Eleven options, one to eleven months. The callback index i is 0-based, so option i
            // means i+1 months.
            for (i in 1..11) {
                list.add("${i}个月")
            }
            XPopup.Builder(this).asCustom(ChooseBuyVipTimeDialog(this, list, { time, i ->
                binding.tvGoldMemberBuyTime.text = time
                // Total is the per-month price times the picked count. For example, i=2 with money
                // 30 shows 90 and sets duration1 to 3.
                binding.tvGoldMemberTotalPrice.text = "${(i + 1) * levelList[0].money}"
                duration1 = i+1
            })).show()

        }
        binding.tvGoldMemberPay.clickWithTrigger {
            level = levelList[0].id
            // The amount sent to the server is whatever the total price view currently shows, so
            // it depends on the picker or on setupVipInfo having set it.
            money = binding.tvGoldMemberTotalPrice.text.toString()
            vm.buyLevel(level,duration = duration1,money)
        }


        binding.tvPlatinumMemberBuyTime.clickWithTrigger {
            val list = arrayListOf<String>()
            // Two options, one or two years. duration2 equals the picked year count.
            for (i in 1..2) {
                list.add("${i}年")
            }
            XPopup.Builder(this).asCustom(ChooseBuyVipTimeDialog(this, list, { time, i ->
                binding.tvPlatinumMemberBuyTime.text = time
                binding.tvPlatinumMemberTotalPrice.text = "${(i + 1) * levelList[1].money}"
                duration2 = i+1
            })).show()

        }

        binding.tvPlatinumMemberPay.clickWithTrigger {
            level = levelList[1].id
            money = binding.tvPlatinumMemberTotalPrice.text.toString()
            vm.buyLevel(level,duration = duration2,money)
        }

        binding.tvDiamondMemberBuyTime.clickWithTrigger {
            val list = arrayListOf<String>()
            // Thirty options in steps of three years (3, 6 … 90). The price multiplier and
            // duration therefore differ: i=1 shows "6年", sets duration3 to 6 and charges 2 ×
            // money.
            for (i in 1..30) {
                list.add("${i * 3}年")
            }
            XPopup.Builder(this).asCustom(ChooseBuyVipTimeDialog(this, list, { time, i ->
                binding.tvDiamondMemberBuyTime.text = time
                binding.tvDiamondMemberTotalPrice.text = "${(i + 1) * levelList[2].money}"
                duration3 = (i + 1)*3
            })).show()

        }

        binding.tvDiamondMemberPay.clickWithTrigger {
            level = levelList[2].id
            money = binding.tvDiamondMemberTotalPrice.text.toString()
            vm.buyLevel(level,duration = duration3,money)
        }

    }

    override fun initData() {

    }

    override fun startObserve() {
        observe(MyVipBean::class.java, {
            setupMyVip(it.data)
            // The level list is requested only after the member info arrives, so each resume
            // refreshes both in that order.
            vm.getLevelInfoList()
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })

        observeList(VipLevelInfoBean::class.java, {
            dismissLoading()
            setupVipInfo(it.data)
        }, {
            dismissLoading()
        }, {

        })

        // The Int result of buyLevel is passed to PayOrderActivity as its order value. The title
        // comes from which levelList entry has the stored level id; if none matches, nothing
        // opens.
        observe(Int::class.java,{
            dismissLoading()
            if (level==levelList[0].id){
                PayOrderActivity.launch(this, "黄金会员", it.data, money, isRegister = true)

            }else if (level==levelList[1].id){
                PayOrderActivity.launch(this, "铂金会员", it.data, money, isRegister = true)

            }else if (level==levelList[2].id){
                PayOrderActivity.launch(this, "钻石会员", it.data, money, isRegister = true)

            }
        },{
            dismissLoading()
            toast(it.message)
        },{
            showLoading()
        })

        // Listens for payment results posted under the key "PAY_EVENT" while this activity's
        // lifecycle is active. Only a successful buy_vip payment flagged isRegister shows the
        // dialog.
        LiveEventBus
            .get("PAY_EVENT", PayEvent::class.java)
            .observe(this, { event ->
                if (event.isRegister && event.payType == PayType.buy_vip && event.success) {
                    XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(BecomeServiceProvidderDialog(this, {
                            val context: Context = this
                            val intent = Intent(context, MainActivity::class.java).fillIntentArguments()
                            if (context !is AppCompatActivity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            context.startActivity(intent)
                            ActivityUtils.finishOtherActivities(MainActivity::class.java)

                        }, {
                            val context: Context = this
                            val intent = Intent(context, IdAuthActivity::class.java)
                                .fillIntentArguments("isRegister" to true, "isVerifyAge" to 1)
                            if (context !is AppCompatActivity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            context.startActivity(intent)
                            // Unlike the back paths, this leaves IdAuthActivity as the only open
                            // activity and passes isRegister=true.
                            ActivityUtils.finishOtherActivities(IdAuthActivity::class.java)
                        })).show()

                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from payment, so the page reloads the
        // current member state each time.
        vm.getMyLevel()
    }

    private fun setupVipInfo(data: List<VipLevelInfoBean>?) {
        // Clearing first keeps the three fixed indexes valid when the list reloads on a later
        // resume.
        levelList.clear()
        levelList.addAll(data!!)
        binding.tvGoldMemberPrice.text = "${data[0].money.toFormat()}元/月"
        // The total starts at one unit of each level's price, matching the default durations.
        binding.tvGoldMemberTotalPrice.text = "${data[0].money}"
        binding.tvGoldMemberName.text="${data[0].level_name}"
        binding.tvPlatinumMemberPrice.text = "${data[1].money.toFormat()}元/年"
        binding.tvPlatinumMemberTotalPrice.text = "${data[1].money}"
        binding.tvPlatinumMemberName.text = "${data[1].level_name}"
        binding.tvDiamondMemberPrice.text = "${data[2].money.toFormat()}元/三年"
        binding.tvDiamondMemberTotalPrice.text = "${data[2].money}"
        binding.tvDiamondMemberName.text = "${data[2].level_name}"
    }

    private fun setupMyVip(data: MyVipBean){
        myVipBean=data
        // The remaining order count is the sum of give_order and recommend_order from the cached
        // AccountUtils.user, not from the MyVipBean result.
        binding.tvOrderReceivingTimes.text = "剩余接单次数:${AccountUtils.user!!.give_order+AccountUtils.user!!.recommend_order}次"
        binding.tvRegisterTime.text = "注册时间:${data.create_time}"
        // The level icon and name are always set to the ordinary-member values, whatever data
        // contains.
        binding.ivVipLevel.setImageResource(R.mipmap.icon_ordinary_member)
        binding.tvVipLevel.text="普通会员"
    }
    override fun onBackPressed() {
        // Mirrors the back-icon handler. The one difference is that the second dialog callback
        // here also passes isRegister=true to IdAuthActivity.
        if (isRegister) {
            setResult(101)
            finish()
        } else {
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(BecomeServiceProvidderDialog(this, {
                    val context: Context = this
                    val intent = Intent(context, MainActivity::class.java).fillIntentArguments()
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    ActivityUtils.finishOtherActivities(MainActivity::class.java)

                }, {
                    val context: Context = this
                    val intent = Intent(context, IdAuthActivity::class.java)
                        .fillIntentArguments("isRegister" to true, "isVerifyAge" to 1)
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    finish()
                })).show()
        }
    }
}
