package com.dc.tc101_ancel.mvp.view.main.activity

import androidx.fragment.app.Fragment
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityMainBinding
import com.dc.tc101_ancel.databinding.TabcustomlayoutBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.view.album.fragment.AlbumFragment
import com.dc.tc101_ancel.mvp.view.home.fragment.IRDisplayFragment
import com.dc.tc101_ancel.mvp.view.main.adapt.MyPagerAdapt
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The launcher: the main tabs in a pager, the live camera first.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val tabs = listOf<Triple<() -> Fragment, Int, Int>>(
        Triple({ IRDisplayFragment() }, R.drawable.tab_camera, R.string.tab_camera),
        Triple({ AlbumFragment() }, R.drawable.tab_album, R.string.tab_album),
    )

    override fun inflateBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onBindingReady() {
        showTitleBar(false)
        // Tabs change by the tab strip only; a swipe on the live picture is a measurement gesture.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = MyPagerAdapt(this, tabs.map { it.first() })
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabBinding = TabcustomlayoutBinding.inflate(layoutInflater)
            tabBinding.icon.setImageResource(tabs[position].second)
            tabBinding.label.setText(tabs[position].third)
            tab.customView = tabBinding.root
        }.attach()
    }
}
