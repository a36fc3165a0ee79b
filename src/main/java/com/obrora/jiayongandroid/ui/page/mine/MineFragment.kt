/*
 * Builds the account screen. initView only wires taps: plain tiles start an activity, and gated
 * tiles read the cached AccountUtils.user fields (servant, face_result, age_state,
 * unfinishedOrder, serviceAddress, skillCount) to choose between an XPopup dialog, a screen and
 * vm.registerService. setupUserInfo draws the header, balances and member badge from that same
 * cached user. initData calls it once, and the UserBean observer calls it again after saving each
 * fresh copy. onResume sends four refresh requests, and the observers registered in startObserve
 * turn the replies into badge counters, saved user data or a call dialog.
 */
package com.obrora.jiayongandroid.ui.page.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.ServiceMobileBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.data.bean.UserCertificateCountBean
import com.obrora.jiayongandroid.databinding.FragmentMineBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.CallPhoneDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog3
import com.obrora.jiayongandroid.ui.page.home.operhelp.OperationGuideActivity
import com.obrora.jiayongandroid.ui.page.invitation.InvitationActivity
import com.obrora.jiayongandroid.ui.page.invitecode.InvitationCodeActivity
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.mine.baozhengjin.BaozhengjinInfoActivity
import com.obrora.jiayongandroid.ui.page.mine.comment.MyCommentActivity
import com.obrora.jiayongandroid.ui.page.mine.edit.EditUserInfoActivity
import com.obrora.jiayongandroid.ui.page.mine.exclusive.MyExclusiveActivity
import com.obrora.jiayongandroid.ui.page.mine.integration.IntegrationActivity
import com.obrora.jiayongandroid.ui.page.mine.issue.IssueOrderActivity
import com.obrora.jiayongandroid.ui.page.mine.receive.ReceiveOrderActivity
import com.obrora.jiayongandroid.ui.page.mine.redpacket.RedPacketActivity
import com.obrora.jiayongandroid.ui.page.mine.reward.RewardMoneyActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.SettingsActivity
import com.obrora.jiayongandroid.ui.page.mine.signin.sign.SignActivity
import com.obrora.jiayongandroid.ui.page.mine.vip.MyVipCenterActivity
import com.obrora.jiayongandroid.ui.page.mine.zjrz.ZjrzActivity
import com.obrora.jiayongandroid.ui.page.orderArea.list.OrderAreaListActivity
import com.obrora.jiayongandroid.ui.page.skill.my.MySkillListActivity
import com.obrora.jiayongandroid.ui.page.takeArea.list.TakeOrderAreaListActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.loadHeadImage
import com.obrora.jiayongandroid.util.ext.setImageResource
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.invisible
import com.talrozo.mvvmlibs.utils.ext.widget.visible

/**
 * 我的
 */
class MineFragment : BaseVMFragment<MineViewModel, FragmentMineBinding>() {

    var mIsSupportedBade = true

    /**
     * Only registers click handlers. Each handler reads AccountUtils.user when it is clicked, not
     * when the view is built, so every check uses whichever user was saved last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The avatar and the user-info row do the same thing, so either tap reaches the same edit
        // screen.
        binding.rivHead.clickWithTrigger {
            EditUserInfoActivity::class.java.startAction()
        }
        binding.llUserInfo.clickWithTrigger {
            EditUserInfoActivity::class.java.startAction()
        }
        binding.ivSettings.clickWithTrigger {
            SettingsActivity::class.java.startAction()
        }
        binding.llSignIn.clickWithTrigger {
            SignActivity::class.java.startAction()
        }

        binding.llWdpj.clickWithTrigger {
            MyCommentActivity::class.java.startAction()
        }

        // Gates are checked in order. First, a servant (servant == 1) whose face_result is not 2
        // gets the ID dialog. Next, a servant with age_state 1 gets the age notice. Otherwise the
        // serviceAddress decides the target. For example, servant 1, face_result 2, age_state 0
        // and a blank address runs OpenOrderAreaListRegister at once, with no dialog. A user whose
        // servant is not 1 skips both dialogs.
        binding.llJdqy.clickWithTrigger {
            if (AccountUtils.user?.servant ==1 && AccountUtils.user?.face_result!=2){
                // Unlike the other gate dialogs, this builder does not turn off
                // dismissOnTouchOutside or dismissOnBackPressed, so it keeps XPopup's default
                // dismiss behaviour.
                XPopup.Builder(requireContext())
                    .asCustom(
                        ConfirmDialog(requireContext(), content = "您未进行身份证认证,是否前往上传身份证?\n服务者注册年龄为${AccountUtils.receiveAge}周岁以上.",
                            onConfirm = OpenIdAuth(this@MineFragment))
                    ).show()
            }else{
                if (AccountUtils.user?.servant == 1 && AccountUtils.user?.age_state ==1){
                    // Touch-outside and back dismissal are both off, so the user can leave this
                    // notice only through its own button, which runs NoOpAction.
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(
                            ConfirmDialog3(requireContext(), content = "服务者年龄要求"+AccountUtils.receiveAge+"周岁以上,您不能成为服务者！",
                                onConfirm = NoOpAction)
                        ).show()
                }else{
                    // isNullOrBlank is also true when no user is saved at all, since the safe call
                    // yields null. A missing user therefore takes the register path rather than
                    // opening OrderAreaListActivity.
                    if (AccountUtils.user?.serviceAddress.isNullOrBlank()) {
                        //"没有接单区域"
                        OpenOrderAreaListRegister(this@MineFragment)()
                    }else{
                        OrderAreaListActivity::class.java.startAction()
                    }
                }


            }
        }
        binding.llCashRedPacket.clickWithTrigger {
            RedPacketActivity::class.java.startAction()
        }
        binding.llIntegration.clickWithTrigger {
            IntegrationActivity::class.java.startAction()
        }
        binding.llRewardMoney.clickWithTrigger {
            RewardMoneyActivity::class.java.startAction()
        }
        // The first two gates match the order-area tile, with different confirm actions. Beyond
        // them, this tile shows a dialog for a missing address, where the order-area tile ran the
        // register action directly.
        binding.llJngl.clickWithTrigger {
            if (AccountUtils.user?.servant ==1 && AccountUtils.user?.face_result!=2){
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        ConfirmDialog(requireContext(), content = "您未进行身份证认证,是否前往上传身份证?\n服务者注册年龄为${AccountUtils.receiveAge}周岁以上.",
                            onConfirm = OpenIdAuthVerifyAge(this@MineFragment))
                    ).show()
            }else{
                if (AccountUtils.user?.servant == 1 && AccountUtils.user?.age_state ==1){
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(
                            ConfirmDialog3(requireContext(), content = "服务者年龄要求"+AccountUtils.receiveAge+"周岁以上,您不能成为服务者！",
                                onConfirm = SkillManagementAgeLimitConfirmNoOp)
                        ).show()
                }else{
                    // Without a service address, the skill and registration steps below are never
                    // reached. The dialog sends the user to the area list with "isRegister".
                    if (AccountUtils.user?.serviceAddress.isNullOrBlank()) {
                        XPopup.Builder(requireContext())
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(
                                ConfirmDialog(requireContext(), content = "请注册接单区域!",
                                    onConfirm = OpenOrderAreaListRegisterForSkillManagement(this@MineFragment))
                            ).show()
                    }else{
                        // Reached only with a non-blank address, which means a saved user. Every
                        // non-servant goes to MySkillListActivity, and so does a servant with
                        // skillCount 0. A servant whose skillCount is null does not equal 0, so
                        // registerService runs. The !! below holds, because a null user would have
                        // taken the blank-address branch.
                        if (AccountUtils.user?.servant != 1 || AccountUtils.user?.skillCount==0) {
                            //"请先注册服务技能"
                            MySkillListActivity::class.java.startAction()
                        }else{
                            // The registerService handlers in startObserve only save servant=2, so this
                            // screen shows nothing for the result. Fresh user data arrives through
                            // getUserInfo on the next onResume.
                            vm.registerService("userId" to AccountUtils.user!!.id)
                        }
                    }

                }


            }

        }

        binding.llZsry.clickWithTrigger {
            MyExclusiveActivity::class.java.startAction()
        }
        // This tile gates differently from the other two. Any user whose servant is not 1 opens
        // ReceiveOrderActivity directly, whatever their address or skills. The full chain of
        // checks applies only to servants whose face_result is 2.
        binding.llWdjd.clickWithTrigger {
            if (AccountUtils.user?.servant ==1 && AccountUtils.user?.face_result!=2){
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        ConfirmDialog(requireContext(), content = "您未进行身份证认证,是否前往上传身份证?\n服务者注册年龄为${AccountUtils.receiveAge}周岁以上.",
                            onConfirm = OpenIdAuthVerifyAgeForReceiveOrder(this@MineFragment))
                    ).show()
            }else if (AccountUtils.user?.servant != 1){
                ReceiveOrderActivity::class.java.startAction()
            }else{
                // The age notice needs both conditions. For example, age_state 1 with
                // unfinishedOrder "3" skips the notice and goes on to the address check.
                // unfinishedOrder is compared as the string "0", so a null value also skips the
                // notice.
                if (
                    AccountUtils.user?.age_state == 1 && AccountUtils.user?.unfinishedOrder == "0"
                ){
                    XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(
                            ConfirmDialog3(requireContext(), content = "服务者年龄要求"+AccountUtils.receiveAge+"周岁以上,您不能成为服务者！",
                                onConfirm = ReceiveOrderAgeLimitConfirmNoOp)
                        ).show()
                }else{
                    if (AccountUtils.user?.serviceAddress.isNullOrBlank()){
                        XPopup.Builder(requireContext())
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(
                                ConfirmDialog(requireContext(), content = "请注册接单区域!",
                                    onConfirm = OpenOrderAreaListRegisterForReceiveOrder(this@MineFragment))
                            ).show()
                    }else{
                        // Only exactly 0 triggers the skill dialog. A null skillCount falls
                        // through to registerService.
                        if (AccountUtils.user?.skillCount==0) {
                            XPopup.Builder(requireContext())
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(
                                    ConfirmDialog(requireContext(), content = "请先注册服务技能!",
                                        onConfirm = OpenMySkillList(this@MineFragment))
                                ).show()
                        }else{
                            // The !! cannot fail here: a null user has a null serviceAddress and
                            // would have stopped at the address dialog above.
                            vm.registerService("userId" to AccountUtils.user!!.id)
                        }
                    }

                }


            }
        }
        binding.llWdfd.clickWithTrigger {
            IssueOrderActivity::class.java.startAction()
        }
        //邀请好友
        binding.llYqhy.clickWithTrigger {
            InvitationActivity::class.java.startAction()
        }
        //保证金明细
        binding.llBzjmx.clickWithTrigger {
            BaozhengjinInfoActivity::class.java.startAction()
        }
        //证件认证
        binding.llZjrz.clickWithTrigger {
            ZjrzActivity::class.java.startAction()

        }
        binding.llFddz.clickWithTrigger {
            TakeOrderAreaListActivity::class.java.startAction()
        }
        //会员中心
        binding.btvVipCenter.clickWithTrigger {

            MyVipCenterActivity::class.java.startAction()
        }
        //操作指南
        binding.llCzzn.clickWithTrigger {
            OperationGuideActivity::class.java.startAction()
        }
        binding.llRQ.clickWithTrigger {
            InvitationCodeActivity::class.java.startAction()
        }
        //在线客服
        binding.ivCustomerServices.clickWithTrigger {
            // Nothing is shown at tap time. The ServiceMobileBean observer in startObserve opens
            // the call dialog once the number arrives, so repeated taps can open repeated dialogs.
            vm.getServiceMobile()
        }
        // The cast assumes MainActivity hosts this fragment. Under any other host activity the tap
        // throws ClassCastException.
        binding.btvMyCode.clickWithTrigger {
            (requireActivity() as MainActivity).jumpIndex( 3)

        }
    }

    /** Starts this activity class from the fragment with [pairs] as intent extras. */
    private fun Class<out Activity>.startAction(vararg pairs: Pair<String, Any?>) {
        // activity is the host context at call time. Extras from pairs are copied into the intent
        // before the flag is added.
        val intent = Intent(activity, this).fillIntentArguments(*pairs)
        // The caller is a fragment, not an activity, so the activity is started as a new task
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Draws the screen from the locally saved user straight away, without waiting for the network.
     * The getUserInfo request sent in onResume later replaces these values.
     */
    override fun initData() {
        setupUserInfo()
    }

    /**
     * Runs on every return to the fragment, including coming back from any activity opened above,
     * so balances and counters reflect changes made there.
     */
    override fun onResume() {
        super.onResume()
        vm.getUserInfo()
        vm.getUserMessageCount()
        vm.getUserCertificateCount()
        // The post reaches the observer registered in startObserve, which calls
        // getUserMessageCount again. As a result, one resume can send the message-count request
        // twice.
        LiveEventBus
            .get("MESSAGE_COUNT_UPDATE", Boolean::class.java)
            .post(true)
    }

    /**
     * Reads AccountUtils.user at call time, so callers must save new data first. A null user or
     * null field turns into the text "null": a null level_code shows "会员编号:null", and a null
     * cash_money.toString() yields "null".
     */
    private fun setupUserInfo() {
        val user = AccountUtils.user
        binding.rivHead.loadHeadImage(user?.head_pic)
        binding.tvName.text = user?.real_name
        binding.tvVipCode.text = "会员编号:${user?.level_code}"
        user?.expiration_time

        // A null expiration_time counts as length 0 and takes the else branch. For a value of 19
        // characters, only the first 10 are kept and the fixed " 00:00:00" is appended. A
        // 6-character value is shown whole.
        if ((user?.expiration_time?.length ?: 0) >=10){
            val a =  user?.expiration_time?.substring(0,10)
            Log.d("d1.yeard1.year", "setupUserInfo: "+a)
            binding.tvVipEndTime.text = "到期时间:${a} 00:00:00"
        }else{
            binding.tvVipEndTime.text = "到期时间:${user?.expiration_time}"
        }
        binding.tvCashRedPacket.text = user?.cash_money.toString()
        binding.tvIntegration.text = user?.integral.toString()
        binding.tvRewardMoney.text = user?.bounty_money.toString()

        //vip
        when (user?.level) {
            // Levels 1 and 2 use invisible, which keeps the end-time row's space. Levels 3 to 5
            // show it. Any other level, or null, matches no branch and leaves the icon, level text
            // and end-time visibility as they were before.
            1 -> {
                binding.ivVipLevel.setImageResource(R.mipmap.icon_tourist_member)
                binding.tvVipLevel.text  = "游客"
                binding.tvVipEndTime.invisible()
            }
            2 -> {
                binding.ivVipLevel.setImageResource(R.mipmap.icon_ordinary_member)
                binding.tvVipLevel.text  =  "普通会员"
                binding.tvVipEndTime.invisible()
            }
            3 -> {
                binding.ivVipLevel.setImageResource(R.mipmap.icon_gold_member)
                binding.tvVipLevel.text  = "黄金会员"
                binding.tvVipEndTime.visible()
            }
            4 -> {
                binding.ivVipLevel.setImageResource(R.mipmap.icon_platinum_member)
                binding.tvVipLevel.text  =  "铂金会员"
                binding.tvVipEndTime.visible()
            }
            5 -> {
                binding.ivVipLevel.setImageResource(R.mipmap.icon_diamond_member)
                binding.tvVipLevel.text  =   "钻石会员"
                binding.tvVipEndTime.visible()
            }
        }
        // Only servant == 2 shows the label. The tile gates in initView test servant == 1, so a
        // user at that value sees the gates but not this label.
        if (user?.servant==2){
            binding.tvVipSever.visible()
            binding.tvVipSever.text="服务者"
        }else{
            binding.tvVipSever.gone()
        }
        // Only exactly 0 hides the skill counter. A null skillCount keeps it visible with the text
        // "null".
        if(AccountUtils.user?.skillCount==0){
            binding.btvJnglCount.gone()
        }else{
            binding.btvJnglCount.visible()
            binding.btvJnglCount.text =  AccountUtils.user?.skillCount.toString()
        }

    }

    override fun startObserve() {
        // Observing with this ties delivery to the fragment's lifecycle. The onResume post arrives
        // while the fragment is active and triggers a fresh count request.
        LiveEventBus.get("MESSAGE_COUNT_UPDATE", Boolean::class.java).observe(this) {
            vm.getUserMessageCount()
        }
        vm.registerServiceData.observeState(this) {
            onSuccess(UpdateUserServant)
            onError(ObserveErrorCodeMsg)
            onLoading(RegisterServiceLoadingNoOp)
        }

        // Each counter is hidden only when its count is exactly 0. If it is null, or a nested
        // object such as bill is missing, the comparison fails, so the counter stays visible and
        // shows "null".
        vm.getUserMessageCountData.observeState(this) {
            onSuccess {
                if (it?.serviceTake?.takeCount==0){
                    binding.btvwdjdCount.gone()
                }else{
                    binding.btvwdjdCount.visible()
                    binding.btvwdjdCount.text = it?.serviceTake?.takeCount.toString()
                }
                if (it?.bill?.billOrderCount == 0){
                    binding.btvwdfdCount.gone()
                }else{
                    binding.btvwdfdCount.visible()
                    binding.btvwdfdCount.text = it?.bill?.billOrderCount.toString()

                }
                if (it?.levelMessageCount==0){
                    binding.btvVipCenterCount.gone()
                }else{
                    binding.btvVipCenterCount.visible()
                    binding.btvVipCenterCount.text = it?.levelMessageCount.toString()
                }

                if (it?.notice?.noticeAllCount==0){
                    binding.btvSystemMessageCount.gone()
                }else{
                    binding.btvSystemMessageCount.visible()
                    binding.btvSystemMessageCount.text = it?.notice?.noticeAllCount?.toString()
                }

            }
            // Only three counters are hidden on error. btvSystemMessageCount keeps whatever state
            // the last success gave it.
            onError { code, msg ->

                binding.btvwdjdCount.gone()
                binding.btvwdfdCount.gone()
                binding.btvVipCenterCount.gone()
            }
        }

        // The user is saved before setupUserInfo runs, because setupUserInfo reads
        // AccountUtils.user rather than the reply. Swapping the two lines would redraw the
        // previous user.
        observe(UserBean::class.java, {
            AccountUtils.saveUser(it.data)
            setupUserInfo()
        }, ObserveUserA, ObserveUserB)

        // Each arriving number opens a new CallPhoneDialog with that number.
        observe(ServiceMobileBean::class.java, {
            val mobile = it.data.mobile
            XPopup.Builder(requireContext())
                .asCustom(
                   CallPhoneDialog(requireContext(), mobile)
                )
                .show()
        }, ObserveServiceMobileA, ObserveServiceMobileB)

        // Only a positive total shows the badge. Zero or a negative total hides it, so a total of
        // 0 never displays "0".
        observe(UserCertificateCountBean::class.java, {
                if (it.data.total > 0) {
                    binding.tvZJRZNum.text = it.data.total.toString()
                    binding.tvZJRZNum.visible()
                } else {
                    binding.tvZJRZNum.gone()
                }
        }, ObserveUserCertificateCountA, ObserveUserCertificateCountB)
    }
}
