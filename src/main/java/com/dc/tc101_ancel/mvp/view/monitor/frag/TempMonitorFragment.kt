/*
 * Hosts RealFragment and HistoryFragment as pages of a ViewPager2 under a TabLayout whose tabs use
 * custom views built from a string array. A tab listener and a page-change callback keep the two
 * in step: a tab tap sets the page, and a swipe selects the tab. Both are registered in
 * onViewInitialized and removed in onDestroyView. An optional "index" argument picks the starting
 * page without a scroll animation.
 */
package com.dc.tc101_ancel.mvp.view.monitor.frag

import androidx.viewpager2.widget.ViewPager2
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.FragmentTempMonitorBinding
import com.dc.tc101_ancel.databinding.TabLooksLayoutBinding
import com.dc.tc101_ancel.mvp.base.BaseFragment
import com.dc.tc101_ancel.mvp.view.main.adapt.MyPagerAdapt
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab

class TempMonitorFragment : BaseFragment<FragmentTempMonitorBinding>(), OnTabSelectedListener {
    /**
     * List order sets the page positions, RealFragment at 0 and HistoryFragment at 1. Tab i maps
     * to page i, so the string array must follow the same order.
     */
    private lateinit var fragments: List<BaseFragment<*>>
    override fun onViewInitialized() {
        fragments = listOf(RealFragment(), HistoryFragment())
        binding.viewPager.adapter = MyPagerAdapt(childFragmentManager, lifecycle, fragments)
        // With only two pages, a limit of 2 keeps both created while the user switches between
        // them.
        binding.viewPager.offscreenPageLimit = 2
        val tabs = resources.getStringArray(R.array.g)
        addTabs(binding.tabLayout, tabs)
        binding.tabLayout.addOnTabSelectedListener(this)
        // Both listeners are registered before the argument is applied below, so the starting page
        // also selects its tab.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // 检查是否有传递的参数，根据参数切换 TabLayout 和 ViewPager
        arguments?.let { bundle ->
            val selectedPosition = bundle.getInt("index", 0)  // 从 arguments 获取选中的 tab 位置
            // 将 ViewPager 和 TabLayout 设置为选中的 tab
            binding.viewPager.setCurrentItem(selectedPosition, false)
        }
    }

    override fun inflateBinding(): FragmentTempMonitorBinding {
        return FragmentTempMonitorBinding.inflate(layoutInflater)
    }

    /**
     * Adds one tab per string, each with its own inflated custom view.
     */
    fun addTabs(layout: TabLayout, ss: Array<String>) {
        for (i in ss) {
            val tab = layout.newTab()
            val binding = TabLooksLayoutBinding.inflate(layoutInflater)
            binding.text.text = i
            tab.customView = binding.root
            layout.addTab(tab)
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Mirrors onTabSelected: the page at this position selects the tab at the same position.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.run {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        }
    }

    override fun onDestroyView() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        binding.tabLayout.removeOnTabSelectedListener(this)
        super.onDestroyView()

    }

    override fun onTabSelected(tab: Tab) {
        // Uses the default smooth scroll, unlike the initial jump from arguments.
        binding.viewPager.setCurrentItem(tab.position)
    }

    override fun onTabUnselected(tab: Tab) {
    }

    override fun onTabReselected(tab: Tab) {
    }
}
