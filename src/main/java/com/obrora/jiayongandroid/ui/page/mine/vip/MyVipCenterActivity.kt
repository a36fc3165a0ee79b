/*
 * Shows the signed-in user's membership card and routes taps to the rule, upgrade, renewal,
 * registration and message screens. initView wires the click handlers and reads the stored level
 * once. Each onResume asks the view model for fresh user info and the message count. startObserve
 * stores the returned user, rereads its level and repaints the card through setupVipLevel, so the
 * card always follows the last saved user. A visitor who finishes registration returns through
 * onActivityResult with request code 1005.
 */
package com.obrora.jiayongandroid.ui.page.mine.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.databinding.ActivityMyVipCenterBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.page.message.MembersMessageActivity
import com.obrora.jiayongandroid.ui.page.mine.vip.upgrade.UpgradeVipActivity
import com.obrora.jiayongandroid.ui.page.mine.vip.youke.YoukeRenZActivity
import com.obrora.jiayongandroid.ui.page.vip_rule.VipRuleActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class MyVipCenterActivity : BaseVMActivity<MyVipCenterViewModel, ActivityMyVipCenterBinding>() {

    /**
     * Cached membership level that picks the card style and goes into the intents; 5 is only a
     * start value, replaced in initView and again each time user info arrives.
     */
    private var vipLevel: Int = 5

    override fun initData() {

    }

    /**
     * Every button goes through clickWithTrigger, and every launch passes vipLevel as it stands at
     * tap time, so a refresh that has already landed changes the next screen's arguments.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvTitle.text = "我的会员"
        binding.ivVipRule.clickWithTrigger{
            val context: Context = this
            val intent = Intent(context, VipRuleActivity::class.java).fillIntentArguments("index" to vipLevel)
            // NEW_TASK is added only when the context is not an AppCompatActivity, because
            // starting an activity from a non-activity context needs a task.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        // The rule title text opens the same rule screen as the icon above, with the same "index"
        // argument.
        binding.tvVipRuleTitle.clickWithTrigger{
            val context: Context = this
            val intent = Intent(context, VipRuleActivity::class.java).fillIntentArguments("index" to vipLevel)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        // Needs a user already saved in AccountUtils; the !! throws if none is stored.
        vipLevel = AccountUtils.getUser()!!.level
        binding.btnNext.clickWithTrigger {
            // Level 1 is the visitor level. It goes to registration for a result, and every other
            // level opens the upgrade screen with type 1.
            if(vipLevel == 1){
                // Visitors must register first; the result is handled in onActivityResult
                startActivityForResult(Intent(this, YoukeRenZActivity::class.java).fillIntentArguments(), 1005)
            }else{
                val context: Context = this
                val intent = Intent(context, UpgradeVipActivity::class.java)
                    .fillIntentArguments("vipLevel" to vipLevel, "type" to 1)
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
        // Renewal opens the same upgrade screen as btnNext but with type 2, so that screen tells
        // the two flows apart by this value.
        binding.btnXuFei.clickWithTrigger {
            val context: Context = this
            val intent = Intent(context, UpgradeVipActivity::class.java)
                .fillIntentArguments("vipLevel" to vipLevel, "type" to 2)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        binding.llMessage.clickWithTrigger{
            val context: Context = this
            val intent = Intent(context, MembersMessageActivity::class.java).fillIntentArguments()
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Fetching here and not once in initData means coming back from the upgrade, renewal or
     * registration screens refreshes both the card and the badge.
     */
    override fun onResume() {
        super.onResume()
        vm.getUserInfo()
        vm.getUserMessageCount()
    }

    /**
     * Repaints the whole card for one level, setting every view's colour, text, visibility and
     * background, so no earlier level's state lingers. A level outside 1–5 matches no branch and
     * leaves the card unchanged.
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
                binding.tvRegisterTime.text = "注册时间:" + (AccountUtils.getUser()?.create_time ?: "")
                // Visitors show no order count, so the text is cleared and the view hidden.
                binding.tvOrderNum.text = ""
                binding.tvOrderNum.setTextColor(resources.getColor(R.color.white))
                binding.tvOrderNum.gone()
                binding.tvVipEndTimeTitle.gone()
                binding.tvVipEndTime.gone()
                binding.view1.gone()
                binding.btnXuFei.gone()
                binding.btnNext.visible()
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
                binding.tvRegisterTime.text = "注册时间:" + (AccountUtils.getUser()?.create_time ?: "")
                // The remaining order count is the sum of two user fields, e.g. give_order 3 and
                // recommend_order 2 give 5 followed by the unit text.
                binding.tvOrderNum.text = "剩余接单次数:" + (AccountUtils.getUser()!!.give_order + AccountUtils.getUser()!!.recommend_order) + "次"
                binding.tvOrderNum.setTextColor(resources.getColor(R.color.white))
                binding.tvOrderNum.visible()
                binding.tvVipEndTimeTitle.gone()
                binding.tvVipEndTime.gone()
                binding.view1.gone()
                binding.btnXuFei.gone()
                binding.btnNext.visible()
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
                binding.tvRegisterTime.text = "注册时间:" + (AccountUtils.getUser()?.create_time ?: "")
                // From this level up, the order count is replaced by an expiry time and the
                // renewal button appears.
                binding.tvOrderNum.gone()
                binding.tvVipEndTimeTitle.visible()
                binding.tvVipEndTime.visible()
                // Keeps only the first ten characters of expiration_time and appends a fixed
                // midnight time, so the field needs at least ten characters or substring throws.
                binding.tvVipEndTime.text =
                    AccountUtils.getUser()!!.expiration_time.substring(0, 10) + " 00:00:00"
                binding.view1.visible()
                binding.btnXuFei.visible()
                binding.btnNext.visible()
                binding.llVipBg.setBackgroundResource(R.mipmap.icon_huangjin_vip_bg)
            }

            4 -> {
                // Level 4 switches the text and the rule icon from white to its own colour to suit
                // its background.
                binding.tvVipLevelTitle.setTextColor(resources.getColor(R.color.c_AC9334))
                binding.tvVipRuleTitle.setTextColor(resources.getColor(R.color.c_AC9334))
                binding.ivVipRule.setImageResource(R.mipmap.icon_bojin_vip_rule)
                binding.ivVipLevel.setImageResource(R.mipmap.icon_bojin_vip)
                binding.tvVipLevel.setTextColor(resources.getColor(R.color.c_AC9334))
                binding.tvVipLevel.text = "铂金会员"
                binding.tvRegisterTime.setTextColor(resources.getColor(R.color.c_AC9334))
                binding.tvRegisterTime.text = "注册时间:" + (AccountUtils.getUser()?.create_time ?: "")
                binding.tvOrderNum.gone()
                binding.tvVipEndTimeTitle.visible()
                binding.tvVipEndTime.visible()
                binding.tvVipEndTime.text =
                    AccountUtils.getUser()!!.expiration_time.substring(0, 10) + " 00:00:00"
                binding.view1.visible()
                binding.btnXuFei.visible()
                binding.btnNext.visible()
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
                binding.tvRegisterTime.text = "注册时间:" + (AccountUtils.getUser()?.create_time ?: "")
                binding.tvOrderNum.gone()
                binding.tvVipEndTimeTitle.visible()
                binding.tvVipEndTime.visible()
                binding.tvVipEndTime.text =
                    AccountUtils.getUser()!!.expiration_time.substring(0, 10) + " 00:00:00"
                // The top level hides btnNext, leaving only renewal, and also hides view1, which
                // is shown only for levels 3 and 4.
                binding.view1.gone()
                binding.btnXuFei.visible()
                binding.btnNext.gone()
                binding.llVipBg.setBackgroundResource(R.mipmap.icon_zuanshi_vip_bg)
            }
        }
    }

    /**
     * observe comes from the base class. The first lambda gets the user response and the other two
     * are left empty.
     */
    override fun startObserve() {
        observe(UserBean::class.java, {
            // The response is saved before the level is read back from AccountUtils, so the card
            // and later taps use the new data.
            AccountUtils.saveUser(it.data)
            vipLevel = AccountUtils.getUser()!!.level
            setupVipLevel()
        }, {

        }, {

        })

        // The badge shows the level message count. A count of 0 hides it, a count of 3 shows "3",
        // and an error hides it too.
        vm.getUserMessageCountData.observeState(this) {
            setOnSuccess {
                if (it?.levelMessageCount == 0) {
                    binding.tvAnnouncementNum.gone()
                } else {
                    binding.tvAnnouncementNum.visible()
                    binding.tvAnnouncementNum.text = it?.levelMessageCount.toString()
                }
            }
            setOnError { code, msg ->
                binding.tvAnnouncementNum.gone()
            }
        }
    }


    /**
     * Handles only the registration request started from btnNext. Any other request code or a
     * cancelled result is ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode ==1005 && resultCode == Activity.RESULT_OK){
            // The dialog's callback is empty, so closing it does nothing more. The card updates in
            // the onResume that follows this return.
            XPopup.Builder(this)
                .asCustom(IdAuthTipDialog(this,"普通会员注册成功, 您可以升级为高级会员了!") {

                })
                .show()
        }
    }

    /**
     * Posts true under the "PUSH_ClOSE" key each time this screen is destroyed. Whatever observes
     * that key decides what happens.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
    }
}
