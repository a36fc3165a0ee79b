/*
 * Shows the operation guide as two swipeable pages, a video tutorial fragment and a picture-text
 * tutorial fragment, inside a ViewPager2 whose tabs TabLayoutMediator labels. The fragments list
 * and the tabs list are matched by position, so page 0 gets the first label and page 1 the second.
 * The back arrow in the app bar closes the screen.
 */
package com.obrora.jiayongandroid.ui.page.home.operhelp

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityOperationGuideBinding
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class OperationGuideActivity : BaseVMActivity<OperationGuideViewModel, ActivityOperationGuideBinding>() {
    private var index = 0
    private lateinit var fragment1: OperationGuideVideoFragment
    private lateinit var fragment2: OperationGuidePictureTextFragment
    private val fragments = ArrayList<Fragment>()
    /**
     * Tab labels are looked up by pager position, so their order and count must stay in step with
     * fragments or the mediator reads past the end.
     */
    private val tabs = arrayListOf("视频教程", "图文教程")
    private var mediator: TabLayoutMediator? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "操作指南"
        fragment1 = OperationGuideVideoFragment();
        fragment2 = OperationGuidePictureTextFragment();
        fragments.add(fragment1)
        fragments.add(fragment2)
        val adapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments);
        binding.viewPager.adapter = adapter //初始化ViewPager
        binding.viewPager.currentItem = index
        mediator = TabLayoutMediator(binding.tab, binding.viewPager) { tab, position ->
            tab.text = tabs[position]  //默认名称
        }
        // Attach runs after the adapter is set, since TabLayoutMediator needs an adapter on the
        // ViewPager2 to build its tabs.
        mediator!!.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                index = position
            }
        })
    }

    override fun initData() {

    }
}
