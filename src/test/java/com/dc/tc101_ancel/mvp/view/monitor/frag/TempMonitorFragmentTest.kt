/*
 * Robolectric tests that reach TempMonitorFragment through MainActivity. openMonitorTab finds the
 * tab by its label, selects it, drains the main looper and takes the single fragment of that type.
 * One test checks the child tab labels and which child fragment is resumed after a page switch.
 * The other opens the type dialog from RealFragment's title, checks the line option, presses start
 * and reads the intent the application received.
 */
package com.dc.tc101_ancel.mvp.view.monitor.frag

import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.mvp.view.main.activity.MainActivity
import com.dc.tc101_ancel.mvp.view.monitor.activity.RealTempActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The monitor tab of the main screen: its two pages (live and history), and the live page's type
 * dialog that opens the live view for the chosen region type.
 */
@RunWith(RobolectricTestRunner::class)
class TempMonitorFragmentTest {

    private fun openMonitorTab(): TempMonitorFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.binding.tabLayout
        val label = RuntimeEnvironment.getApplication().getString(R.string.tab_monitor)
        // The index is found by label text instead of a fixed position; first throws if no tab
        // matches.
        val index = (0 until tabs.tabCount).first {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.n7).text == label
        }
        tabs.getTabAt(index)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the tab switch leaves no TempMonitorFragment attached, or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<TempMonitorFragment>().single()
    }

    @Test
    fun monitorTabShowsLiveAndHistoryPages() {
        val monitor = openMonitorTab()
        val tabs = monitor.binding.tabLayout
        assertEquals(listOf("Real time", "History"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.n7).text.toString() })
        // Before any switch, the live page is the resumed child.
        assertTrue(monitor.childFragmentManager.fragments.any { it is RealFragment && it.isResumed })

        tabs.getTabAt(1)!!.select()
        // Idling applies the page change before the current item and the lifecycle state are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, monitor.binding.viewPager.currentItem)
        assertTrue(monitor.childFragmentManager.fragments.any { it is HistoryFragment && it.isResumed })
    }

    @Test
    fun typeDialogOpensTheLiveViewForTheChosenRegion() {
        val monitor = openMonitorTab()
        val real = monitor.childFragmentManager.fragments.filterIsInstance<RealFragment>().single()
        real.binding.titleText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The button is checked directly instead of clicked; the start control reads that checked
        // state.
        dialog.findViewById<RadioButton>(R.id.type_line).isChecked = true
        dialog.findViewById<TextView>(R.id.type_start).performClick()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RealTempActivity::class.java.name, started.component!!.className)
        // The line option yields type 2, the same type the live detail test uses for a line.
        assertEquals(2, started.getIntExtra("type", 0))
        assertTrue(!dialog.isShowing)
    }
}
