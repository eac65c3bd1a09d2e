package com.dc.tc101_ancel.mvp.view.main.activity

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityMainBinding
import com.dc.tc101_ancel.databinding.PrivacyLayoutBinding
import com.dc.tc101_ancel.databinding.TabcustomlayoutBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.Constants
import com.dc.tc101_ancel.mvp.model.Events
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.view.album.fragment.AlbumFragment
import com.dc.tc101_ancel.mvp.view.home.fragment.IRDisplayFragment
import com.dc.tc101_ancel.mvp.view.main.adapt.MyPagerAdapt
import com.dc.tc101_ancel.mvp.view.monitor.frag.TempMonitorFragment
import com.dc.tc101_ancel.mvp.view.settings.frag.SettingsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus

/**
 * The launcher: the main tabs in a pager, the live camera first.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val tabs = listOf<Triple<() -> Fragment, Int, Int>>(
        Triple({ IRDisplayFragment() }, R.drawable.tab_camera, R.string.tab_camera),
        Triple({ AlbumFragment() }, R.drawable.tab_album, R.string.tab_album),
        Triple({ TempMonitorFragment() }, R.drawable.tab_monitor, R.string.tab_monitor),
        Triple({ SettingsFragment() }, R.drawable.tab_settings, R.string.tab_settings),
    )

    override fun inflateBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onBindingReady() {
        showTitleBar(false)
        // Tabs change by the tab strip only; a swipe on the live picture is a measurement gesture.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = MyPagerAdapt(this, tabs.map { it.first() })
        // the adapter hands out these instances, so each page stays alive while another is shown
        binding.viewPager.offscreenPageLimit = tabs.size - 1
        // The tab order follows the order of tabs, the same list the pager pages come from.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabBinding = TabcustomlayoutBinding.inflate(layoutInflater)
            tabBinding.icon.setImageResource(tabs[position].second)
            tabBinding.label.setText(tabs[position].third)
            tab.customView = tabBinding.root
        }.attach()
        // Leaving the camera tab ends a countdown, a burst or a recording there.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The position indexes tabs; 0 is the camera.
                EventBus.getDefault().post(MsgEvent(Events.TABLE_ITEM_UPDATE, tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The key is absent on first launch, which reads as false.
        if (!SPUtils.getInstance().getBoolean(Constants.FIRST_TIP_PRIVACY)) {
            showPrivacyTip()
        }
    }

    /**
     * Asked once: agreeing is remembered, declining closes the app.
     */
    private fun showPrivacyTip() {
        val dialog = Dialog(this, R.style.a)
        val privacy = PrivacyLayoutBinding.inflate(layoutInflater)
        // Declining stores nothing, so the tip comes back on the next launch.
        privacy.secondText.setOnClickListener { finish() }
        privacy.thirdText.setOnClickListener {
            SPUtils.getInstance().put(Constants.FIRST_TIP_PRIVACY, true)
            dialog.dismiss()
        }
        dialog.setContentView(privacy.root)
        // Back and touches outside do not dismiss it; the user must choose.
        dialog.setCancelable(false)
        dialog.show()
    }
}
