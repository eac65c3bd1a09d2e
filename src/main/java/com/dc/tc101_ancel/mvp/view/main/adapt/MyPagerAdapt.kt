/*
 * Feeds a ViewPager2 from a fixed list of fragments given at construction. Each page position
 * returns the fragment at the same index, and the page count is the list size. The secondary
 * constructor takes the fragment manager and lifecycle from a FragmentActivity.
 */
package com.dc.tc101_ancel.mvp.view.main.adapt

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyPagerAdapt(fragmentManager: FragmentManager, lifecycle: Lifecycle, mFragmentList: List<Fragment>) :
    FragmentStateAdapter(fragmentManager,lifecycle) {


    private val fragmentList = mFragmentList
    constructor(fragmentActivity: FragmentActivity, mFragmentList: List<Fragment>) : this(
        fragmentActivity.supportFragmentManager,
        fragmentActivity.lifecycle,
        mFragmentList
    )

    override fun createFragment(position: Int): Fragment {
        // Position is used directly as a list index, so it must lie in 0 until fragmentList.size.
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

}
