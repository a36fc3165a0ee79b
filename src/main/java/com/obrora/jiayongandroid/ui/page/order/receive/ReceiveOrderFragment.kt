/*
 * Shows three order tabs over a ViewPager2 of ReceiveOrderItemFragment pages, and keeps the custom
 * tab bar, the current page and the field type in step. A tab click sets type, restyles the bar
 * and moves the pager, and the page callback then writes the page index back into type. Badge
 * counts on the first two tabs come from vm.getUserMessageCount(), which is called on each resume
 * and on each MESSAGE_COUNT_UPDATE event, and the result reaches the UserMessageCountBean
 * observer.
 */
package com.obrora.jiayongandroid.ui.page.order.receive

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.databinding.FragmentReceiveOrderBinding
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.obrora.jiayongandroid.ui.page.order.receive.item.ReceiveOrderItemFragment
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ReceiveOrderFragment : BaseVMFragment<ReceiveOrderViewModel, FragmentReceiveOrderBinding>() {

    /**
     * Highlighted tab and current page: 0 for flReceivedOrder, 1 for flServicingOrder, 2 for
     * flFinishOrder.
     */
    private var type = 0
    /**
     * List position is the page index, so this order must match the indices the click handlers
     * pass to setCurrentItem.
     */
    private val fragments = ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        // Each handler restyles the bar itself, because setCurrentItem on the page already shown
        // does not fire onPageSelected.
        binding.flReceivedOrder.clickWithTrigger {
            type = 0
            setupTabBar()
            binding.viewPager.setCurrentItem(0)
        }
        binding.flServicingOrder.clickWithTrigger {
            type = 1
            setupTabBar()
            binding.viewPager.setCurrentItem(1)
        }
        binding.flFinishOrder.clickWithTrigger {
            type = 2
            setupTabBar()
            binding.viewPager.setCurrentItem(2)
        }

        // Page 0 gets argument 3, page 1 gets 4 and page 2 gets 5, and ReceiveOrderItemFragment
        // decides what they mean.
        fragments += ReceiveOrderItemFragment.getInstance(3)
        fragments += ReceiveOrderItemFragment.getInstance(4)
        fragments += ReceiveOrderItemFragment.getInstance(5)

        binding.viewPager.adapter =
            ViewPagerAdapter(childFragmentManager, lifecycle, fragments)
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild the lists.
        binding.viewPager.offscreenPageLimit = 3
        // ViewPager2 does not restore its page from saved state, so a recreated fragment starts on
        // page 0, which matches type's initial value.
        binding.viewPager.isSaveEnabled = false
        // Swiping is off, so only the tab clicks change pages.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                type = position
                setupTabBar()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the badges each time the fragment returns to the foreground.
        vm.getUserMessageCount()
    }

    private fun setupTabBar() {
        // One tab gets the c_0c81da background with white bold text, and the other two get white
        // with plain c_969799 text. Any other value leaves the bar unchanged.
        when (type) {
            0 -> {
                binding.flReceivedOrder.setBackgroundColor(resources.getColor(R.color.c_0c81da))
                binding.tvReceivedOrder.setTextColor(resources.getColor(R.color.white))
                binding.tvReceivedOrder.paint.isFakeBoldText = true
                binding.flServicingOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvServicingOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvServicingOrder.paint.isFakeBoldText = false
                binding.flFinishOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvFinishOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvFinishOrder.paint.isFakeBoldText = false
            }
            1 -> {
                binding.flReceivedOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvReceivedOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvReceivedOrder.paint.isFakeBoldText = false
                binding.flServicingOrder.setBackgroundColor(resources.getColor(R.color.c_0c81da))
                binding.tvServicingOrder.setTextColor(resources.getColor(R.color.white))
                binding.tvServicingOrder.paint.isFakeBoldText = true
                binding.flFinishOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvFinishOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvFinishOrder.paint.isFakeBoldText = false
            }
            2 -> {
                binding.flReceivedOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvReceivedOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvReceivedOrder.paint.isFakeBoldText = false
                binding.flServicingOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvServicingOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvServicingOrder.paint.isFakeBoldText = false
                binding.flFinishOrder.setBackgroundColor(resources.getColor(R.color.c_0c81da))
                binding.tvFinishOrder.setTextColor(resources.getColor(R.color.white))
                binding.tvFinishOrder.paint.isFakeBoldText = true
            }
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // The Boolean payload is ignored, so any post triggers a new count request. The
        // subscription is tied to this fragment's lifecycle.
        LiveEventBus.get("MESSAGE_COUNT_UPDATE", Boolean::class.java).observe(this) {
            vm.getUserMessageCount()
        }
        // A count of 0 hides the badge, and any other count is shown as text, so a haveOrderCount
        // of 12 shows "12".
        observe(UserMessageCountBean::class.java, { data ->
            if (data.data.serviceTake.haveOrderCount == 0) binding.tvReceivedOrderNum.gone()
            else {
                binding.tvReceivedOrderNum.visible()
                binding.tvReceivedOrderNum.text = data.data.serviceTake.haveOrderCount.toString()
            }
            if (data.data.serviceTake.takeServiceOrderCount == 0)
                binding.tvServicingOrderNum.gone()
            else {
                binding.tvServicingOrderNum.visible()
                binding.tvServicingOrderNum.text =
                    data.data.serviceTake.takeServiceOrderCount.toString()
            }
        }, {}, {})
    }
}
