/*
 * Shows the user's issued orders on four tabs, each page an IssueOrderItemFragment inside a
 * ViewPager2. Tapping a tab header and swiping a page both set `type` and call setupTabBar, so the
 * highlighted header and the visible page stay in step. On every resume the view model fetches the
 * message counts and the bill count. startObserve shows those results as per-tab badges and as the
 * total in the app bar's right-hand text. A LiveEventBus event also triggers a new fetch of the
 * message counts.
 */
package com.obrora.jiayongandroid.ui.page.mine.issue

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.databinding.ActivityIssueOrderBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.obrora.jiayongandroid.ui.page.order.issue.item.IssueOrderItemFragment
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class IssueOrderActivity : BaseVMActivity<IssueOrderViewModel, ActivityIssueOrderBinding>() {

    /**
     * Index of the highlighted tab. It must match the pager position (0 to 3), because
     * onPageSelected copies the position straight into it; any other value makes setupTabBar
     * change nothing.
     */
    private var type = 0

    /**
     * The order of this list sets the page positions that the header taps and `type` rely on.
     */
    private val fragments = ArrayList<Fragment>()

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger{
            finish()
        }
        binding.appBar.tvTitle.text = "我的发单"
        binding.appBar.tvRight.visible()
        binding.appBar.tvRight.setTextColor(resources.getColor(R.color.c_333))
        binding.appBar.tvRight.textSize = 12f
        // The total shows zero until userBillCount reports, and it falls back to zero again on
        // error.
        binding.appBar.tvRight.text = "发单总数: ${0}单"

        // Each header sets `type` and repaints before it moves the pager. If the page actually
        // changes, onPageSelected runs the same repaint again with the same index.
        binding.flWaitingOrder.clickWithTrigger{
            type = 0
            setupTabBar()
            binding.viewPager.setCurrentItem(0)
        }
        binding.flPendingServiceOrder.clickWithTrigger{
            type = 1
            setupTabBar()
            binding.viewPager.setCurrentItem(1)
        }
        binding.flServicingOrder.clickWithTrigger{
            type = 2
            setupTabBar()
            binding.viewPager.setCurrentItem(2)
        }
        binding.flFinishOrder.clickWithTrigger{
            type = 3
            setupTabBar()
            binding.viewPager.setCurrentItem(3)
        }

        // Tab index plus two gives the fragment argument, so waiting is 0→2, pending service 1→3,
        // servicing 2→4 and finished 3→5.
        fragments.add(IssueOrderItemFragment.getInstance(2))
        fragments.add(IssueOrderItemFragment.getInstance(3))
        fragments.add(IssueOrderItemFragment.getInstance(4))
        fragments.add(IssueOrderItemFragment.getInstance(5))
        val adapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.adapter = adapter
        // With four pages, a limit of four keeps every page attached once it is created, so
        // switching tabs does not rebuild the fragments.
        binding.viewPager.offscreenPageLimit = 4
        // The pager neither saves nor restores its own state. After recreation, `type` starts at 0
        // again and is not restored either.
        binding.viewPager.isSaveEnabled = false

        // Swipes reach the headers only through this callback; without it the highlight would not
        // follow the page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                type = position
                setupTabBar()
            }
        })
    }

    /**
     * Both counts are fetched again every time the activity comes back to the foreground, not only
     * when it is first created.
     */
    override fun onResume() {
        super.onResume()
        vm.getUserMessageCount()
        vm.userBillCount()
    }

    /**
     * Every branch sets all four headers. The selected header gets a c_0c81da background with
     * white bold text; the other three get a white background with c_969799 regular text. Because
     * every header is set each time, none keeps the styling of an earlier selection.
     */
    private fun setupTabBar() {
        when (type) {
            0 -> {
                binding.flWaitingOrder.setBackgroundColor(resources.getColor(R.color.c_0c81da))
                binding.tvWaitingOrder.setTextColor(resources.getColor(R.color.white))
                binding.tvWaitingOrder.paint.isFakeBoldText = true

                binding.flPendingServiceOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvPendingServiceOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvPendingServiceOrder.paint.isFakeBoldText = false

                binding.flServicingOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvServicingOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvServicingOrder.paint.isFakeBoldText = false

                binding.flFinishOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvFinishOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvFinishOrder.paint.isFakeBoldText = false
            }
            1 -> {
                binding.flWaitingOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvWaitingOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvWaitingOrder.paint.isFakeBoldText = false

                binding.flPendingServiceOrder.setBackgroundColor(resources.getColor(R.color.c_0c81da))
                binding.tvPendingServiceOrder.setTextColor(resources.getColor(R.color.white))
                binding.tvPendingServiceOrder.paint.isFakeBoldText = true

                binding.flServicingOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvServicingOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvServicingOrder.paint.isFakeBoldText = false

                binding.flFinishOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvFinishOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvFinishOrder.paint.isFakeBoldText = false
            }
            2 -> {
                binding.flWaitingOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvWaitingOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvWaitingOrder.paint.isFakeBoldText = false

                binding.flPendingServiceOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvPendingServiceOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvPendingServiceOrder.paint.isFakeBoldText = false

                binding.flServicingOrder.setBackgroundColor(resources.getColor(R.color.c_0c81da))
                binding.tvServicingOrder.setTextColor(resources.getColor(R.color.white))
                binding.tvServicingOrder.paint.isFakeBoldText = true

                binding.flFinishOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvFinishOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvFinishOrder.paint.isFakeBoldText = false
            }
            3 -> {
                binding.flWaitingOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvWaitingOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvWaitingOrder.paint.isFakeBoldText = false

                binding.flPendingServiceOrder.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvPendingServiceOrder.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvPendingServiceOrder.paint.isFakeBoldText = false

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
        // The Boolean payload is ignored, so any post on this key triggers a new fetch. The
        // observer is tied to this activity's lifecycle.
        LiveEventBus.get("MESSAGE_COUNT_UPDATE", Boolean::class.java)
            .observe(this){
                vm.getUserMessageCount()
            }

        // A count of zero hides that tab's badge; a non-zero count shows it as text, for example 3
        // gives "3". Only the first three tabs have badges updated here. The other two callbacks
        // are empty, so a failed fetch leaves the badges as they were.
        observe(UserMessageCountBean::class.java, success = {
            if (it.data.bill.waitingTakeOrderCount == 0) {
                binding.tvWaitingOrderNum.gone()
            } else {
                binding.tvWaitingOrderNum.visible()
                binding.tvWaitingOrderNum.text = it.data.bill.waitingTakeOrderCount.toString()
            }
            if (it.data.bill.waitingServiceOrderCount == 0) {
                binding.tvPendingServiceOrderNum.gone()
            } else {
                binding.tvPendingServiceOrderNum.visible()
                binding.tvPendingServiceOrderNum.text = it.data.bill.waitingServiceOrderCount.toString()
            }
            if (it.data.bill.serviceIngOrderCount == 0) {
                binding.tvServicingOrderNum.gone()
            } else {
                binding.tvServicingOrderNum.visible()
                binding.tvServicingOrderNum.text = it.data.bill.serviceIngOrderCount.toString()
            }
        }, {}, {})

        // On success the right-hand text shows the returned count, for example a count of 12 gives
        // "发单总数: 12单". On error it goes back to zero.
        vm.userBillCount.observeState(this) {
            onSuccess = {
                binding.appBar.tvRight.text = "发单总数: ${it?.count}单"
            }
            onError = { code, msg ->
                binding.appBar.tvRight.text = "发单总数: ${0}单"
            }
        }
    }
}
