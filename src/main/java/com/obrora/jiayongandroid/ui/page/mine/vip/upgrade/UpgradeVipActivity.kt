/*
 * Shows the user's current membership tier card and the higher tiers on offer, then starts a
 * purchase of one of them. Two intent extras, vipLevel and type, drive all of it. initData asks
 * the view model for tier info, and the levelInfoData observer in startObserve then stores the
 * tiers with ids 3, 4 and 5 and fills in the purchase rows. onResume redraws the card from the
 * cached user and asks for fresh user info, which the UserBean observer saves before it redraws
 * again. A pay tap records level and money and calls buyLevel. The Int observer reads those two
 * fields back to open the pay order page with the order id it receives.
 */
package com.obrora.jiayongandroid.ui.page.mine.vip.upgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.LevelInfoBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.databinding.ActivityUpgradeVipBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.ChooseBuyVipTimeDialog
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.ui.page.vip_rule.VipRuleActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.setImageResource
import com.obrora.jiayongandroid.util.ext.toFormat
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.talrozo.mvvmlibs.utils.toast

class UpgradeVipActivity : BaseVMActivity<UpgradeVipViewModel, ActivityUpgradeVipBinding>() {
    /**
     * Id of the tier whose pay button was tapped last, or 0 before any tap; the Int observer
     * compares it with the stored tier ids to pick the order page title.
     */
    private var level = 0

    /**
     * The user's current tier, taken from the intent with 2 as the default; values 1 to 5 pick the
     * card style, and values 2 to 5 pick which purchase rows are shown.
     */
    private var vipLevel = 2
    /**
     * Matters only for tiers 3 and 4: 1 (the default) shows only the tiers above the current one,
     * and any other value shows only the current tier's row.
     */
    private var type = 1

    /**
     * Tier records keyed by server id 3, 4 and 5; each stays null until level info arrives with
     * that id, which is why the pay handlers check for null.
     */
    var levelInfoBean3: LevelInfoBean? = null
    var levelInfoBean4: LevelInfoBean? = null
    var levelInfoBean5: LevelInfoBean? = null

    /**
     * Units sent to buyLevel: months for the first tier, years for the second, and years in steps
     * of 3 for the third; the defaults 1, 1 and 3 match the first option of each picker list.
     */
    var duration1 = 1
    var duration2 = 1
    var duration3 = 3
    /**
     * Total price text captured when pay is tapped; it is sent to buyLevel and passed on to the
     * pay order page.
     */
    private var money = ""

    override fun initIntent() {
        vipLevel = intent.getIntExtra("vipLevel", 2)
        type = intent.getIntExtra("type", 1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "我的会员"
        // Opens the rule page; NEW_TASK is added only when the launching context is not an
        // AppCompatActivity.
        binding.ivVipRule.clickWithTrigger {
            val context: Context = this
            val intent = Intent(context, VipRuleActivity::class.java).fillIntentArguments()
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws first from the cached user so the card shows at once; getUserInfo then refreshes
        // it through the UserBean observer.
        setupVipLevel()
        vm.getUserInfo()
    }

    override fun initData() {
        // The tier list comes back through levelInfoData, which startObserve routes to
        // setupVipBuyView.
        vm.levelInfo()
    }

    /**
     * Maps vipLevel to colours, icons, labels and background; any value outside 1 to 5 leaves the
     * card as it is. Tiers 2 to 5 dereference AccountUtils.user with !!, so a cached user must
     * exist for them.
     */
    private fun setupVipLevel() {
        when (vipLevel) {
            1 -> {
                binding.tvVipLevelTitle.setTextColor(resources.getColor(R.color.white))
                binding.tvVipRuleTitle.setTextColor(resources.getColor(R.color.white))
                binding.ivVipRule.setImageResource(R.mipmap.icon_vip_rule)
                binding.ivVipLevel.setImageResource(R.mipmap.icon_youke)
                binding.tvVipLevel.setTextColor(resources.getColor(R.color.white))
                binding.tvVipLevel.text = "游客"
                binding.tvRegisterTime.setTextColor(resources.getColor(R.color.white))
                // A missing create_time leaves an empty value after the label.
                binding.tvRegisterTime.text = "注册时间:${AccountUtils.user?.create_time ?: ""}"
                binding.tvOrderNum.text = ""
                binding.tvOrderNum.setTextColor(resources.getColor(R.color.white))
                binding.tvOrderNum.gone()
                binding.tvVipEndTimeTitle.gone()
                binding.tvVipEndTime.gone()
                binding.llVipBg.setBackgroundResource(R.mipmap.icon_youke_vip_bg)
            }
            2 -> {
                binding.tvVipLevelTitle.setTextColor(resources.getColor(R.color.white))
                binding.tvVipRuleTitle.setTextColor(resources.getColor(R.color.white))
                binding.ivVipRule.setImageResource(R.mipmap.icon_vip_rule)
                binding.ivVipLevel.setImageResource(R.mipmap.icon_putong_vip)
                binding.tvVipLevel.setTextColor(resources.getColor(R.color.white))
                binding.tvVipLevel.text = "普通会员"
                binding.tvRegisterTime.setTextColor(resources.getColor(R.color.white))
                binding.tvRegisterTime.text = "注册时间:${AccountUtils.user?.create_time ?: ""}"
                // Remaining order count is the sum of the two counters; for example give_order 3
                // and recommend_order 2 give 5.
                binding.tvOrderNum.text = "剩余接单次数:${AccountUtils.user!!.give_order + AccountUtils.user!!.recommend_order}次"
                binding.tvOrderNum.setTextColor(resources.getColor(R.color.white))
                binding.tvOrderNum.visible()
                binding.tvVipEndTimeTitle.gone()
                binding.tvVipEndTime.gone()
                binding.llVipBg.setBackgroundResource(R.mipmap.icon_putong_vip_bg)
            }
            3 -> {
                binding.tvVipLevelTitle.setTextColor(resources.getColor(R.color.white))
                binding.tvVipRuleTitle.setTextColor(resources.getColor(R.color.white))
                binding.ivVipRule.setImageResource(R.mipmap.icon_vip_rule)
                binding.ivVipLevel.setImageResource(R.mipmap.icon_huanjin_vip)
                binding.tvVipLevel.setTextColor(resources.getColor(R.color.white))
                binding.tvVipLevel.text = "黄金会员"
                binding.tvRegisterTime.setTextColor(resources.getColor(R.color.white))
                binding.tvRegisterTime.text = "注册时间:${AccountUtils.user?.create_time ?: ""}"
                binding.tvOrderNum.gone()
                binding.tvVipEndTimeTitle.visible()
                binding.tvVipEndTime.visible()
                binding.tvVipEndTime.text = AccountUtils.user!!.expiration_time
                binding.llVipBg.setBackgroundResource(R.mipmap.icon_huangjin_vip_bg)
            }
            4 -> {
                // Tiers 4 and 5 use their own text colour and rule icon in place of white, to suit
                // the lighter backgrounds.
                binding.tvVipLevelTitle.setTextColor(resources.getColor(R.color.c_AC9334))
                binding.tvVipRuleTitle.setTextColor(resources.getColor(R.color.c_AC9334))
                binding.ivVipRule.setImageResource(R.mipmap.icon_bojin_vip_rule)
                binding.ivVipLevel.setImageResource(R.mipmap.icon_bojin_vip)
                binding.tvVipLevel.setTextColor(resources.getColor(R.color.c_AC9334))
                binding.tvVipLevel.text = "铂金会员"
                binding.tvRegisterTime.setTextColor(resources.getColor(R.color.c_AC9334))
                binding.tvRegisterTime.text = "注册时间:${AccountUtils.user?.create_time ?: ""}"
                binding.tvOrderNum.gone()
                binding.tvVipEndTimeTitle.visible()
                binding.tvVipEndTime.visible()
                binding.tvVipEndTime.text = AccountUtils.user!!.expiration_time
                binding.llVipBg.setBackgroundResource(R.mipmap.icon_bojin_vip_bg)
            }
            5 -> {
                binding.tvVipLevelTitle.setTextColor(resources.getColor(R.color.c_5C24C9))
                binding.tvVipRuleTitle.setTextColor(resources.getColor(R.color.c_5C24C9))
                binding.ivVipRule.setImageResource(R.mipmap.icon_zuanshi_vip_rule)
                binding.ivVipLevel.setImageResource(R.mipmap.icon_zuanshi_vip)
                binding.tvVipLevel.setTextColor(resources.getColor(R.color.c_5C24C9))
                binding.tvVipLevel.text = "钻石会员"
                binding.tvRegisterTime.setTextColor(resources.getColor(R.color.c_5C24C9))
                binding.tvRegisterTime.text = "注册时间:${AccountUtils.user?.create_time ?: ""}"
                binding.tvOrderNum.gone()
                binding.tvVipEndTimeTitle.visible()
                binding.tvVipEndTime.visible()
                binding.tvVipEndTime.text = AccountUtils.user!!.expiration_time
                binding.llVipBg.setBackgroundResource(R.mipmap.icon_zuanshi_vip_bg)
            }
        }
    }

    /**
     * Builds the purchase rows from the tier list; a null list changes nothing. Ids other than 3,
     * 4 and 5 are ignored, and if an id appears twice, the later entry wins.
     */
    private fun setupVipBuyView(data: List<LevelInfoBean>?) {
        if (data == null) return
        data.forEach {
            when (it.id) {
                3 -> {
                    levelInfoBean3 = it
                }
                4 -> {
                    levelInfoBean4 = it
                }
                5 -> {
                    levelInfoBean5 = it
                }
            }
        }
        // Row visibility: 2 shows all three; 3 shows the upper two when type is 1 and otherwise
        // the first; 4 shows the third when type is 1 and otherwise the second; 5 shows the third.
        // For 1 and other values, visibility and prices stay as they are, but the click handlers
        // below are still attached.
        when (vipLevel) {
            2 -> {
                binding.llGoldMember.visible()
                binding.llPlatinumMember.visible()
                binding.llDiamondMember.visible()
                if (levelInfoBean3 != null) {
                    // The total shows one unit's raw money value, matching the default duration of
                    // 1, and the unit price uses toFormat with a month, year or three-year suffix.
                    binding.tvGoldMemberTotalPrice.text = levelInfoBean3!!.money.toString()
                    binding.tvGoldMemberPrice.text = levelInfoBean3!!.money.toFormat() + "元/月"
                    binding.tvGoldMemberName.text = levelInfoBean3!!.level_name
                }
                if (levelInfoBean4 != null) {
                    binding.tvPlatinumMemberTotalPrice.text = levelInfoBean4!!.money.toString()
                    binding.tvPlatinumMemberPrice.text = levelInfoBean4!!.money.toFormat() + "元/年"
                    binding.tvPlatinumMemberName.text = levelInfoBean4!!.level_name
                }
                if (levelInfoBean5 != null) {
                    binding.tvDiamondMemberTotalPrice.text = levelInfoBean5!!.money.toString()
                    binding.tvDiamondMemberPrice.text = levelInfoBean5!!.money.toFormat() + "元/3年"
                    binding.tvDiamondMemberName.text = levelInfoBean5!!.level_name
                }
            }
            3 -> {
                if (type == 1) {
                    binding.llGoldMember.gone()
                    binding.llPlatinumMember.visible()
                    binding.llDiamondMember.visible()
                } else {
                    binding.llGoldMember.visible()
                    binding.llPlatinumMember.gone()
                    binding.llDiamondMember.gone()
                }
                if (levelInfoBean3 != null) {
                    binding.tvGoldMemberTotalPrice.text = levelInfoBean3!!.money.toString()
                    binding.tvGoldMemberPrice.text = levelInfoBean3!!.money.toFormat() + "元/月"
                    binding.tvGoldMemberName.text = levelInfoBean3!!.level_name
                }
                if (levelInfoBean4 != null) {
                    binding.tvPlatinumMemberTotalPrice.text = levelInfoBean4!!.money.toString()
                    binding.tvPlatinumMemberPrice.text = levelInfoBean4!!.money.toFormat() + "元/年"
                    binding.tvPlatinumMemberName.text = levelInfoBean4!!.level_name
                }
                if (levelInfoBean5 != null) {
                    binding.tvDiamondMemberTotalPrice.text = levelInfoBean5!!.money.toString()
                    binding.tvDiamondMemberPrice.text = levelInfoBean5!!.money.toFormat() + "元/3年"
                    binding.tvDiamondMemberName.text = levelInfoBean5!!.level_name
                }
            }
            4 -> {
                if (type == 1) {
                    binding.llGoldMember.gone()
                    binding.llPlatinumMember.gone()
                    binding.llDiamondMember.visible()
                } else {
                    binding.llGoldMember.gone()
                    binding.llPlatinumMember.visible()
                    binding.llDiamondMember.gone()
                }
                if (levelInfoBean4 != null) {
                    binding.tvPlatinumMemberTotalPrice.text = levelInfoBean4!!.money.toString()
                    binding.tvPlatinumMemberPrice.text = levelInfoBean4!!.money.toFormat() + "元/年"
                    binding.tvPlatinumMemberName.text = levelInfoBean4!!.level_name
                }
                if (levelInfoBean5 != null) {
                    binding.tvDiamondMemberTotalPrice.text = levelInfoBean5!!.money.toString()
                    binding.tvDiamondMemberPrice.text = levelInfoBean5!!.money.toFormat() + "元/3年"
                    binding.tvDiamondMemberName.text = levelInfoBean5!!.level_name
                }
            }
            5 -> {
                binding.llGoldMember.gone()
                binding.llPlatinumMember.gone()
                binding.llDiamondMember.visible()
                if (levelInfoBean5 != null) {
                    binding.tvDiamondMemberTotalPrice.text = levelInfoBean5!!.money.toString()
                    binding.tvDiamondMemberPrice.text = levelInfoBean5!!.money.toFormat() + "元/3年"
                    binding.tvDiamondMemberName.text = levelInfoBean5!!.level_name
                }
            }
        }
        // The handlers are attached on every successful tier load, whatever vipLevel is.
        binding.tvGoldMemberBuyTime.clickWithTrigger {
            val list = ArrayList<String>()
            // Offers 1 to 11 months; choosing index 4 ("5个月") sets the total to 5 × money and
            // duration1 to 5.
            for (i in 1 until 12) {
                list.add("${i}个月")
            }
            XPopup.Builder(this)
                .asCustom(ChooseBuyVipTimeDialog(this, list) { time, index ->
                    binding.tvGoldMemberBuyTime.text = time
                    // Requires levelInfoBean3 to be loaded by the time an option is chosen,
                    // because of the !!.
                    binding.tvGoldMemberTotalPrice.text = ((index + 1) * levelInfoBean3!!.money).toString()
                    duration1 = (index + 1)
                })
                .show()
        }
        binding.tvGoldMemberPay.clickWithTrigger {
            if (levelInfoBean3 != null) {
                level = levelInfoBean3!!.id
                // The amount sent is the total text on screen, so it always matches the last
                // picker choice or the default single unit.
                money = binding.tvGoldMemberTotalPrice.text.toString()
                vm.buyLevel(level, duration1, money)
            }
        }
        binding.tvPlatinumMemberBuyTime.clickWithTrigger {
            val list = ArrayList<String>()
            // Offers 1 and 2 years; index 1 gives duration2 2 and a total of 2 × money.
            for (i in 1 until 3) {
                list.add("${i}年")
            }
            XPopup.Builder(this)
                .asCustom(ChooseBuyVipTimeDialog(this, list) { time, index ->
                    binding.tvPlatinumMemberBuyTime.text = time
                    binding.tvPlatinumMemberTotalPrice.text = ((index + 1) * levelInfoBean4!!.money).toString()
                    duration2 = (index + 1)
                })
                .show()
        }
        binding.tvPlatinumMemberPay.clickWithTrigger {
            if (levelInfoBean4 != null) {
                level = levelInfoBean4!!.id
                money = binding.tvPlatinumMemberTotalPrice.text.toString()
                vm.buyLevel(level, duration2, money)
            }
        }
        binding.tvDiamondMemberBuyTime.clickWithTrigger {
            val list = ArrayList<String>()
            // Offers 3, 6 … 90 years; money is the price of one three-year unit, so index 2 ("9年")
            // gives a total of 3 × money and duration3 9.
            for (i in 1 until 31) {
                list.add("${i * 3}年")
            }
            XPopup.Builder(this)
                .asCustom(ChooseBuyVipTimeDialog(this, list) { time, index ->
                    binding.tvDiamondMemberBuyTime.text = time
                    binding.tvDiamondMemberTotalPrice.text = ((index + 1) * levelInfoBean5!!.money).toString()
                    duration3 = (index + 1) * 3
                })
                .show()
        }
        binding.tvDiamondMemberPay.clickWithTrigger {
            if (levelInfoBean5 != null) {
                level = levelInfoBean5!!.id
                money = binding.tvDiamondMemberTotalPrice.text.toString()
                vm.buyLevel(level, duration3, money)
            }
        }
    }

    override fun startObserve() {
        // The spinner shows only while isShowLoading is set; error and success both dismiss it
        // once and clear the flag, so later emissions do not show it again.
        vm.levelInfoData.observeState(this) {
            onLoading = {
                if (isShowLoading) showLoading()
            }
            onError = { _, _ ->
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
            }
            onSuccess = {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                setupVipBuyView(it)
            }
        }
        observe(UserBean::class.java, {
            // The fresh user is saved before setupVipLevel, because that method reads
            // AccountUtils.user and not the callback data.
            AccountUtils.saveUser(it.data)
            setupVipLevel()
        }, {

        }, {

        })

        // Handles the result of buyLevel; its data is the new order id, and the pay order page
        // also gets the money captured at tap time.
        observe(Int::class.java, {
            dismissLoading()
            val id = it.data
            // the purchased level decides which order page title is shown
            if (level == levelInfoBean3?.id) {
                PayOrderActivity.launch(this, "黄金会员", id, money)
                // Finishing here means going back from the pay order page does not return to this
                // screen; if level matches no stored tier, nothing opens and the screen stays.
                finish()
            } else if (level == levelInfoBean4?.id) {
                PayOrderActivity.launch(this, "铂金会员", id, money)
                finish()
            } else if (level == levelInfoBean5?.id) {
                PayOrderActivity.launch(this, "钻石会员", id, money)
                finish()
            }
        }, {
            // A failed purchase dismisses the spinner shown by the loading callback and shows the
            // server message.
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })

    }
}
