/*
 * Hosts login and registration as two fragments in one pager. A TabLayoutMediator keeps the tab
 * strip and the pager in step.
 */
package com.obrora.jiayongandroid.ui.page.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityLoginBinding
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.obrora.jiayongandroid.ui.page.login.login.LoginFragment
import com.obrora.jiayongandroid.ui.page.login.register.RegisterFragment
import com.talrozo.mvvmlibs.base.EmptyViewModel

/**
 * 登录/注册: two tabs over one pager, the login form first.
 */
class LoginActivity : BaseVMActivity<EmptyViewModel, ActivityLoginBinding>() {

    /**
     * Tabs are labelled by pager position, so this order must match the fragment list.
     */
    private val titles = arrayOf("登录", "注册")

    override fun initView(savedInstanceState: Bundle?) {
        // Fresh fragment instances are created on each initView call and handed to the adapter.
        val fragments = arrayListOf<Fragment>(LoginFragment(), RegisterFragment())
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
        // attach must run after the adapter is set, because the mediator reads the page count from
        // it.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    /**
     * There is nothing to load; both forms fetch what they need themselves.
     */
    override fun initData() {
    }
}
