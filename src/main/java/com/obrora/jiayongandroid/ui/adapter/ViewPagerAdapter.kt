/*
 * Serves a fixed list of fragments as ViewPager2 pages, one page for each entry in the list.
 */
package com.obrora.jiayongandroid.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle,private val fragments: List<Fragment>):
    FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        // Returns the list's own instance rather than creating a new fragment.
        return fragments[position]
    }
}
