/*
 * Keeps a four-tab bar and a ViewPager2 in step. A tab click sets type and moves the pager, and
 * onPageSelected sets type again and repaints the bar. Badge counts come from
 * vm.getUserMessageCount, which is called on each onResume and whenever MESSAGE_COUNT_UPDATE is
 * posted; results arrive through observe.
 */
package com.obrora.jiayongandroid.ui.page.order.issue

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.databinding.FragmentIssueOrderBinding
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.obrora.jiayongandroid.ui.page.order.OrderViewModel
import com.obrora.jiayongandroid.ui.page.order.issue.item.IssueOrderItemFragment
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

/**
 * Page 0 of OrderFragment: the employer's orders in four tabs (waiting, pending service, in
 * service, finished), pages built with IssueOrderItemFragment type 2..5 as in IssueOrderActivity.
 */
class IssueOrderFragment : BaseVMFragment<OrderViewModel, FragmentIssueOrderBinding>() {
    /**
     * Selected tab index, 0 to 3, the same as the pager position.
     */
    private var type = 0
    private val fragments = ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        listOf(binding.flWaitingOrder, binding.flPendingServiceOrder, binding.flServicingOrder, binding.flFinishOrder)
            .forEachIndexed { i, fl ->
                fl.clickWithTrigger {
                    type = i
                    setupTabBar()
                    binding.viewPager.setCurrentItem(i)
                }
            }
        (2..5).forEach { fragments += IssueOrderItemFragment.getInstance(it) }
        // Tab i holds the page built with type i + 2. For example, the pending service tab (index
        // 1) holds type 3.
        binding.viewPager.adapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragments)
        // A limit of 4 keeps the other three pages alive when switching.
        binding.viewPager.offscreenPageLimit = 4
        // The view does not save and restore the pager's position.
        binding.viewPager.isSaveEnabled = false
        // Swiping is off, so the tab bar is the only way to change page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // This also fires after setCurrentItem from a tab click, so type and the bar follow
            // every page change.
            override fun onPageSelected(position: Int) {
                type = position
                setupTabBar()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        vm.getUserMessageCount()
    }

    /** Highlights the selected tab (blue background, white bold text) and resets the others. */
    private fun setupTabBar() {
        listOf(
            binding.flWaitingOrder to binding.tvWaitingOrder,
            binding.flPendingServiceOrder to binding.tvPendingServiceOrder,
            binding.flServicingOrder to binding.tvServicingOrder,
            binding.flFinishOrder to binding.tvFinishOrder
        ).forEachIndexed { i, (fl, tv) ->
            fl.setBackgroundColor(resources.getColor(if (i == type) R.color.c_0c81da else R.color.white))
            tv.setTextColor(resources.getColor(if (i == type) R.color.white else R.color.c_969799))
            tv.paint.isFakeBoldText = i == type
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // Any post on this key, whatever its value, triggers a count refetch.
        LiveEventBus.get("MESSAGE_COUNT_UPDATE", Boolean::class.java).observe(this) {
            vm.getUserMessageCount()
        }
        // A zero count hides the badge. The finished tab has no badge.
        observe(UserMessageCountBean::class.java, { data ->
            badge(binding.tvWaitingOrderNum, data.data.bill.waitingTakeOrderCount)
            badge(binding.tvPendingServiceOrderNum, data.data.bill.waitingServiceOrderCount)
            badge(binding.tvServicingOrderNum, data.data.bill.serviceIngOrderCount)
        }, {}, {})
    }

    private fun badge(tv: TextView, count: Int) {
        // Only exactly 0 hides the badge. Any other value, negative included, is shown as text.
        if (count == 0) tv.gone() else {
            tv.visible()
            tv.text = count.toString()
        }
    }
}
