package com.obrora.jiayongandroid.ui.page.order

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.databinding.FragmentOrderBinding
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog3
import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.obrora.jiayongandroid.ui.page.order.issue.IssueOrderFragment
import com.obrora.jiayongandroid.ui.page.order.receive.ReceiveOrderFragment
import com.obrora.jiayongandroid.ui.page.orderArea.list.OrderAreaListActivity
import com.obrora.jiayongandroid.ui.page.skill.my.MySkillListActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class OrderFragment : BaseVMFragment<OrderViewModel, FragmentOrderBinding>() {
    private var index = 0
    private val tabs:ArrayList<String> = ArrayList()
    private val fragments:ArrayList<Fragment> = ArrayList()
    private var count = 1
    override fun initView(savedInstanceState: Bundle?) {
        // Keeps index in step with the visible page so the tab styling follows both taps and
        // programmatic page changes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                index = position
                setupTabBar()
            }
        })
        binding.flIssue.clickWithTrigger {
            //发单
            binding.viewPager.currentItem = 0
        }
        // A fully verified servant goes straight to the receive page. Otherwise, with no
        // unfinished orders, only the first failing requirement gets a dialog, checked in this
        // order: identity, age, service area, skills. A user with unfinished orders still reaches
        // the receive page.
        binding.flReceive.clickWithTrigger {
            //接单
            if(AccountUtils.getUser() != null && AccountUtils.getUser()?.servant==2 && AccountUtils.getUser()?.card_result==2
                && AccountUtils.getUser()?.face_result==2 && AccountUtils.getUser()?.age_state==0){
                binding.viewPager.setCurrentItem(1)
            }else{
                if(AccountUtils.getUser()?.unfinishedOrder.equals("0")){
                    if(AccountUtils.getUser() == null || AccountUtils.getUser()?.face_result != 2){
                        XPopup.Builder(requireContext())
                            .asCustom(
                                ConfirmDialog(
                                requireContext(),
                                content = "您未进行身份证认证,是否前往上传身份证?\n服务者注册年龄为${AccountUtils.getReceiveAge()}周岁以上.",
                                onConfirm = {
                                    Intent(
                                        this@OrderFragment.activity,
                                        IdAuthActivity::class.java
                                    ).fillIntentArguments("isVerifyAge" to 1).apply {
                                        // This fragment is never an AppCompatActivity, so
                                        // FLAG_ACTIVITY_NEW_TASK is always added here.
                                        if ((this@OrderFragment as Any) !is AppCompatActivity) addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                        )
                                        this@OrderFragment.startActivity(this)
                                    }
                                }
                            )).show()
                    }else if(AccountUtils.getUser() != null && AccountUtils.getUser()!!.age_state == 1
                        && AccountUtils.getUser()!!.unfinishedOrder.equals("0")){
                        XPopup.Builder(requireContext())
                            .asCustom(ConfirmDialog3(
                                requireContext(),
                                content = "服务者年龄要求${AccountUtils.getReceiveAge()}周岁以上,您不能成为服务者！",
                                onConfirm = {

                                }
                            )).show()
                    }else if(AccountUtils.getUser() == null  || AccountUtils.getUser()?.serviceAddress==null || AccountUtils.getUser()!!.serviceAddress.isNullOrBlank()){
                        // The back key and outside touches cannot close this dialog, so the user
                        // must answer it.
                        XPopup.Builder(requireContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                            .asCustom(ConfirmDialog(
                                requireContext(),
                                content = "请注册接单区域!",
                                onConfirm = {
                                    Intent(
                                        this@OrderFragment.activity,
                                        OrderAreaListActivity::class.java
                                    ).fillIntentArguments("isRegister" to true).apply {
                                        if ((this@OrderFragment as Any) !is AppCompatActivity) addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                        )
                                        this@OrderFragment.startActivity(this)
                                    }
                                }
                            )).show()
                    }else if(AccountUtils.getUser()!!.skillCount == 0 && AccountUtils.getUser()!!.unfinishedOrder.equals("0")){
                        XPopup.Builder(requireContext())
                            .asCustom(ConfirmDialog(
                                requireContext(),
                                content = "请先注册服务技能!",
                                onConfirm = {
                                    Intent(
                                        this@OrderFragment.activity,
                                        MySkillListActivity::class.java
                                    ).fillIntentArguments("isRegister" to true).apply {
                                        if ((this@OrderFragment as Any) !is AppCompatActivity) addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                        )
                                        this@OrderFragment.startActivity(this)
                                    }
                                }
                            )).show()
                    }

                }else{
                    binding.viewPager.setCurrentItem(1)
                }
            }

        }
        // The initial build always has both pages while count starts at 1. The next onResume
        // compares against count, not against this layout.
        index = 0
        binding.flIssue.visible()
        binding.flReceive.visible()

        fragments.add(IssueOrderFragment())
        fragments.add(ReceiveOrderFragment())

        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragments)
        binding.viewPager.adapter = adapter
        // Swiping is off, so pages change only through the tab clicks or jumpOrderIndex.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 1
        // The pager does not save or restore its own state, because onResume may swap in a new
        // adapter with new fragments.
        binding.viewPager.setSaveEnabled(false)
        setupTabBar()
    }

    override fun onResume() {
        super.onResume()
        // Counts are refetched on every resume so the badges reflect changes made on other
        // screens.
        vm.getUserMessageCount()
        // Same verification check as the receive tab click. count (1 = issue page only, 2 = issue
        // and receive) makes each branch rebuild the pager only when the layout actually changes,
        // not on every resume.
        if(AccountUtils.getUser() != null && AccountUtils.getUser()?.servant==2 && AccountUtils.getUser()?.card_result==2
            && AccountUtils.getUser()?.face_result==2 && AccountUtils.getUser()?.age_state==0){
            if(count != 2){
                count = 2
                index = 0
                // The list is cleared first so the new adapter gets only the freshly created
                // pages.
                fragments.clear()
                binding.flIssue.visible()
                binding.flReceive.visible()
                fragments.add(IssueOrderFragment())
                fragments.add(ReceiveOrderFragment())

                val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragments)
                binding.viewPager.adapter = adapter
                binding.viewPager.isUserInputEnabled = false
                binding.viewPager.offscreenPageLimit = 2
                binding.viewPager.setSaveEnabled(false)
                setupTabBar()
            }
        }else if(AccountUtils.getUser()?.unfinishedOrder.equals("0")){
            if(count != 1){
                count = 1
                fragments.clear()
                index = 0
                binding.flIssue.visible()
                binding.flReceive.gone()
                fragments.add(IssueOrderFragment())
                val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragments)
                binding.viewPager.adapter = adapter
                binding.viewPager.isUserInputEnabled = false
                binding.viewPager.offscreenPageLimit = 1
                binding.viewPager.setSaveEnabled(false)
                setupTabBar()
            }
        }else{
            if(count != 2){
                count = 2
                index = 0
                fragments.clear()
                binding.flIssue.visible()
                binding.flReceive.visible()
                fragments.add(IssueOrderFragment())
                fragments.add(ReceiveOrderFragment())

                val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragments)
                binding.viewPager.adapter = adapter
                binding.viewPager.isUserInputEnabled = false
                binding.viewPager.offscreenPageLimit = 2
                binding.viewPager.setSaveEnabled(false)
                setupTabBar()
            }
        }
    }

    /**
     * The selected tab is black, 18sp and bold, and the other is c_999, 15sp and regular. Index 0
     * means issue, and any other value means receive.
     */
    private fun setupTabBar() {
        if (index == 0) {
            binding.tvIssue.setTextColor(resources.getColor(R.color.black))
            binding.tvIssue.setTextSize(18f)
            binding.tvIssue.paint.setFakeBoldText(true)
            binding.tvReceive.setTextColor(resources.getColor(R.color.c_999))
            binding.tvReceive.setTextSize(15f)
            binding.tvReceive.paint.setFakeBoldText(false)
        } else {
            binding.tvReceive.setTextColor(resources.getColor(R.color.black))
            binding.tvReceive.setTextSize(18f)
            binding.tvReceive.paint.setFakeBoldText(true)
            binding.tvIssue.setTextColor(resources.getColor(R.color.c_999))
            binding.tvIssue.setTextSize(15f)
            binding.tvIssue.paint.setFakeBoldText(false)
        }
    }
    /**
     * With a single page (count != 2), every request falls back to page 0, because page 1 does not
     * exist.
     */
    fun jumpOrderIndex(index:Int){
        if(count == 2){
            binding.viewPager.currentItem = index
        }else{
            binding.viewPager.currentItem = 0
        }
    }

    override fun startObserve() {
        // Any post on this bus key triggers a refetch, whatever Boolean it carries.
        LiveEventBus.get("MESSAGE_COUNT_UPDATE", Boolean::class.java).observe(this){
            vm.getUserMessageCount()
        }
        observe(UserMessageCountBean::class.java, {
            // A zero count hides the badge rather than showing "0".
            if(it.data.bill.billOrderCount == 0){
                binding.tvIssueNum.gone()
            }else{
                binding.tvIssueNum.visible()
                binding.tvIssueNum.text = it.data.bill.billOrderCount.toString()
            }

            // The receive badge is touched only when the receive page exists. Otherwise it keeps
            // whatever state it last had.
            if(count == 2){
                if(it.data.serviceTake.takeCount == 0){
                    binding.tvReceiveNum.gone()
                }else{
                    binding.tvReceiveNum.visible()
                    binding.tvReceiveNum.text = it.data.serviceTake.takeCount.toString()
                }
            }
        }, {}, {})
    }

    override fun initData() {

    }
}
