/*
 * Shows deposit details as two swipeable pages in a ViewPager2, one BaozhengjinInfoItemFragment
 * made with argument 1 and one with argument 2, under two tappable tab frames. The field index
 * holds the selected page. Tab taps and swipes both write index and then call setupTabBar, so the
 * tab styling and the visible page stay matched.
 */
package com.obrora.jiayongandroid.ui.page.mine.baozhengjin

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityBaozhengjinInfoBinding
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.obrora.jiayongandroid.ui.page.mine.baozhengjin.item.BaozhengjinInfoItemFragment
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

//保证金明细
class BaozhengjinInfoActivity : BaseVMActivity<BaozhengjinInfoViewModel, ActivityBaozhengjinInfoBinding>() {

    /**
     * Only 0 and 1 are used, one per tab; starting at 0 opens the first page.
     */
    private var index = 0;
    private val fragments = ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.setText("保证金明细")

        binding.flAnnouncement.clickWithTrigger {
            // The guard skips restyling and paging when the tapped tab is already selected.
            if (index != 0) {
                index = 0
                setupTabBar()
                binding.viewPager.currentItem = index
            }
        }
        binding.flNotice.clickWithTrigger {
            if (index != 1) {
                index = 1
                setupTabBar()
                binding.viewPager.currentItem = index
            }
        }

        // The order must match the tab indices: position 0 gets argument 1 and position 1 gets
        // argument 2.
        fragments.add(BaozhengjinInfoItemFragment.getInstance(1))
        fragments.add(BaozhengjinInfoItemFragment.getInstance(2))

        val adapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = index
        //滑动
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swipes reach the tabs only through this callback, so dragging restyles them the same
            // way a tap does.
            override fun onPageSelected(position: Int) {
                index = position
                setupTabBar()
            }
        })

    }

    override fun initData() {
    }

    /**
     * 设置tab标签
     */
    private fun setupTabBar() {
        // For example, index 1 gives flNotice the c_0c81da background with white bold text and
        // sets the announcement tab to white with plain c_969799 text. Any other value changes
        // nothing.
        when (index) {
            0 -> {
                binding.flAnnouncement.setBackgroundColor(resources.getColor(R.color.c_0c81da))
                binding.tvAnnouncement.setTextColor(resources.getColor(R.color.white))
                binding.tvAnnouncement.paint.isFakeBoldText = true

                binding.flNotice.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvNotice.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvNotice.paint.isFakeBoldText = false
            }
            1 -> {
                binding.flAnnouncement.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvAnnouncement.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvAnnouncement.paint.isFakeBoldText = false

                binding.flNotice.setBackgroundColor(resources.getColor(R.color.c_0c81da))
                binding.tvNotice.setTextColor(resources.getColor(R.color.white))
                binding.tvNotice.paint.isFakeBoldText = true
            }
        }
    }

}
