/*
 * Checks a SettingsFragment hosted in a bare AppCompatActivity. Clicking radioOff stores 1 under
 * temp_unit, sets AppSettings.sysTempUnit to 1, and posts exactly one MsgEvent of type 4 that
 * carries 1. The language row shows the name for the stored code, and the TempFix row starts
 * TempFixActivity. The test class is its own EventBus subscriber and collects posted events into a
 * list.
 */
package com.dc.tc101_ancel.mvp.view.settings.frag

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.view.settings.activity.TempFixActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private val events = mutableListOf<MsgEvent<*>>()

    /**
     * Receives each MsgEvent posted on the default bus while this instance is registered; only the
     * first test registers.
     */
    @Subscribe
    fun onMsgEvent(event: MsgEvent<Any>) {
        events.add(event)
    }

    /**
     * The default bus is shared across tests, so the subscriber is removed after each one. In the
     * second test nothing was registered, and EventBus only logs a warning for that.
     */
    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    private fun start(): SettingsFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SettingsFragment()
        // commitNow attaches the fragment synchronously, so its binding is ready when start
        // returns.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun fahrenheitIsStoredAppliedAndAnnounced() {
        EventBus.getDefault().register(this)
        val fragment = start()

        fragment.binding.radioOff.performClick()

        assertEquals(1, SPUtils.getInstance().getInt("temp_unit"))
        assertEquals(1, AppSettings.getInstance().sysTempUnit)
        // single() also fails unless exactly one event arrived.
        assertEquals(4, events.single().type)
        assertEquals(1, events.single().data)
    }

    @Test
    fun languageRowShowsStoredLanguageAndItemsOpenTheirScreens() {
        // Stored in upper case, yet the row is expected to show Deutsch.
        SPUtils.getInstance().put("language_code", "DE")
        val fragment = start()

        assertEquals("Deutsch", fragment.binding.valueText.text.toString())

        fragment.binding.tempFixItem.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TempFixActivity::class.java.name, started.component!!.className)
    }
}
