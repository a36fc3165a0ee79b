/*
 * Shows the skill catalogue as tabs, one page per service category, and sends search text to the
 * visible page. Once categories arrive, an "all" entry is put first and each category gets its own
 * SkillListFragment, with the tab strip linked to the ViewPager2. The isRegister extra is passed
 * to every fragment and also changes what going back does.
 */
package com.obrora.jiayongandroid.ui.page.skill.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.HomeCateBean
import com.obrora.jiayongandroid.databinding.ActivitySkillListBinding
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.skill.list.fragment.SkillListFragment
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class SkillListActivity : BaseVMActivity<SkillListViewModel, ActivitySkillListBinding>() {

    private val fragments = ArrayList<Fragment>()
    private var cateList = ArrayList<HomeCateBean>()
    private var currentTypeId = -1
    /**
     * Position of the selected tab, set by the tab listener. Fragments are added in tab order, so
     * this position picks the page on screen.
     */
    private var index = 0
    private var isRegister = false


    override fun initIntent() {
        isRegister = intent.getBooleanExtra("isRegister",false)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvTitle.text = "添加技能"
        binding.tvSearch.clickWithTrigger {
            // The query goes only to the fragment on the selected tab. If no fragments exist yet,
            // getOrNull returns null and nothing happens.
            var text = binding.etSearch.text.toString()
            (fragments.getOrNull(index) as? SkillListFragment)?.search(text)
        }
    }

    override fun initData() {

        vm.getServiceTypeList()
    }


    private fun setupTab(tabs: Array<String>) {
        binding.tl10.setTabData(tabs)
        for ((index, fragment) in tabs.withIndex()) {
            // Tab titles are built from cateList in the same order, so cateList[index] gives the
            // category id for this page.
            fragments.add(SkillListFragment.getInstance(cateList[index].id,isRegister))
        }
        val adapter =
            ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.adapter = adapter
        binding.tl10.setViewPager2(binding.viewPager)

        binding.tl10.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                index = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    override fun startObserve() {
        observeList(HomeCateBean::class.java, {
            dismissLoading()
            cateList.clear()
            // An added first entry that uses the bean's default id. If three categories come back,
            // there are four tabs and position 0 is this entry.
            val homeCateBean = HomeCateBean(title = "全部")
            cateList.add(homeCateBean)
            for (bean in it.data) {
                cateList.add(bean)
            }
            currentTypeId = cateList[0].id
            val array = cateList.map { it.title }.toTypedArray()
            setupTab(array)
        }, {
            dismissLoading()
            toast("分类获取失败")
        }, {
            showLoading()
        })
    }

    override fun onBackPressed() {
        // In the registration flow, going back also opens MainActivity before this screen
        // finishes.
        if(isRegister){
            val context: Context = this
            val intent = Intent(context, MainActivity::class.java).fillIntentArguments()
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        super.onBackPressed()
    }


}
