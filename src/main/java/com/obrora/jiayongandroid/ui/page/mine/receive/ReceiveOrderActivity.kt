/*
 * Shows the user's taken orders as three pages in a ViewPager2, with a hand-built three-button tab
 * bar above the pager, and keeps badge counts and a total in the app bar up to date. The `type`
 * field holds the selected tab index. Taps, swipes and `setupTabBar` all go through it, so the bar
 * and the pager stay on the same index. Every `onResume` asks the view model for the message
 * counts and the order total. `startObserve` turns those results into the two badges and the
 * "接单总数" text, and a `MESSAGE_COUNT_UPDATE` bus event triggers the count request again.
 */
package com.obrora.jiayongandroid.ui.page.mine.receive

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.databinding.ActivityReceiveOrderBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.obrora.jiayongandroid.ui.page.order.receive.item.ReceiveOrderItemFragment
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

/**
 * 我的接单
 */
class ReceiveOrderActivity : BaseVMActivity<ReceiveOrderViewModel, ActivityReceiveOrderBinding>() {

    /**
     * Selected tab index, 0 to 2; `setupTabBar` styles only these three values, and any other
     * value leaves the bar unchanged.
     */
    private var type = 0

    /**
     * The list position is the tab index, so the order here must match the click handlers and the
     * cases in `setupTabBar`.
     */
    private val fragments = ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "我的接单"

        binding.appBar.tvRight.visible()
        // Default shown until `getOrderNum` succeeds; the error path writes the same text back.
        binding.appBar.tvRight.text = "接单总数: 0单"
        binding.appBar.tvRight.setTextColor(resources.getColor(R.color.c_333))
        binding.appBar.tvRight.textSize = 12f

        // Each tab updates `type` and restyles the bar directly, then moves the pager; tapping the
        // tab at index 1 sets `type` to 1 and selects page 1.
        binding.flReceivedOrder.clickWithTrigger {
            type = 0;
            setupTabBar()
            binding.viewPager.currentItem = 0
        }
        binding.flServicingOrder.clickWithTrigger {
            type = 1;
            setupTabBar()
            binding.viewPager.currentItem = 1
        }
        binding.flFinishOrder.clickWithTrigger {
            type = 2;
            setupTabBar()
            binding.viewPager.currentItem = 2
        }

        // Pages are built with arguments 3, 4 and 5 for tabs 0, 1 and 2 respectively.
        fragments.add(ReceiveOrderItemFragment.getInstance(3))
        fragments.add(ReceiveOrderItemFragment.getInstance(4))
        fragments.add(ReceiveOrderItemFragment.getInstance(5))
        val adapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.adapter = adapter
        // With only three pages, a limit of 3 keeps every page's fragment alive, so switching tabs
        // does not rebuild them.
        binding.viewPager.offscreenPageLimit = 3
        // The pager does not save or restore its own state; after recreation it works from the
        // freshly built fragment list.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swiping reaches the tab bar only through this callback, which copies the page
            // position into `type` so the highlight follows the swipe.
            override fun onPageSelected(position: Int) {
                type = position
                setupTabBar()
            }
        })


    }

    override fun initData() {

    }

    /**
     * Runs on every return to the screen, so counts changed elsewhere show up without a manual
     * refresh.
     */
    override fun onResume() {
        super.onResume()
        vm.getUserMessageCount()
        vm.getOrderNum()
    }

    /**
     * In each case the selected tab gets the blue background and white bold text, and the other
     * two get a white background and grey normal text. Every view is set in every case, so the
     * previous selection never lingers.
     */
    private fun setupTabBar(){
        when(type){
            0->{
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
            1->{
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
            2->{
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

    override fun startObserve() {
        // The Boolean payload is ignored; any post on this key just refetches the counts.
        LiveEventBus.get("MESSAGE_COUNT_UPDATE", Boolean::class.java).observe(this) {
            vm.getUserMessageCount()
        }
        vm.run {
            // The loading and fail handlers are empty, so on failure the badges keep their last
            // state. On success a zero count hides its badge and any other count is shown as text;
            // for example, `haveOrderCount` 5 shows "5". Only the first two tabs have badges.
            observe(UserMessageCountBean::class.java,
                loading = {

                },
                fail = {

                },
                success = {
                    if (it.data!!.serviceTake.haveOrderCount == 0) {
                        binding.tvReceivedOrderNum.gone()
                    } else {
                        binding.tvReceivedOrderNum.visible()
                        binding.tvReceivedOrderNum.text =
                            it.data!!.serviceTake.haveOrderCount.toString()
                    }
                    if (it.data!!.serviceTake.takeServiceOrderCount == 0) {
                        binding.tvServicingOrderNum.gone()
                    } else {
                        binding.tvServicingOrderNum.visible()
                        binding.tvServicingOrderNum.text =
                            it.data!!.serviceTake.takeServiceOrderCount.toString()
                    }
                })
            getOrderNumData.observeState(this@ReceiveOrderActivity) {
                onSuccess = {
                    binding.appBar.tvRight.text = "接单总数: ${it?.count}单"
                }
                // Both error arguments are ignored, and the total falls back to 0.
                onError = { _, _ ->
                    binding.appBar.tvRight.text = "接单总数: 0单"
                }
            }
        }
    }
}
