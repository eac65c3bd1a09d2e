/*
 * Drives the alarm and custom-palette settings screens by setting their switches and inputs and
 * tapping save. The tests then read back three things: the JSON stored through SPUtils, the bean
 * AppSettings holds in memory, and the result handed to the caller. A valid save stores the bean,
 * updates AppSettings, returns result code 1 with the bean in the result intent, and finishes the
 * screen. An invalid range stores nothing and leaves the screen open. The palette test also
 * records the MsgEvents posted while saving.
 */
package com.dc.tc101_ancel.mvp.view.home.activity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.model.bean.AlarmBean
import com.dc.tc101_ancel.mvp.model.bean.CustomPseudoBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeSettingsActivitiesTest {

    @Test
    fun alarmSaveStoresThresholdsAndReturnsTheBean() {
        val activity = Robolectric.buildActivity(AlarmActivity::class.java).setup().get()
        activity.binding.firstSwitch.isChecked = true
        activity.binding.firstEditText.setText("36.25")
        activity.binding.secondSwitch.isChecked = true
        activity.binding.secondEditText.setText("10")
        // Tapping firstLabel is what triggers the save here.
        activity.binding.firstLabel.performClick()

        // The stored JSON is parsed back into an AlarmBean so each threshold can be checked as a
        // number.
        val saved = GsonUtils.fromJson(SPUtils.getInstance().getString("alarm_setting_data"), AlarmBean::class.java)
        assertEquals(36.3f, saved.highTemp, 0.001f) // rounded half-up to one decimal
        assertEquals(10f, saved.lowTemp, 0.001f)
        assertEquals(36.3f, AppSettings.getInstance().alarmBean.highTemp, 0.001f)
        assertEquals(1, shadowOf(activity).resultCode)
        val returned = shadowOf(activity).resultIntent.getSerializableExtra("alarmBean") as AlarmBean
        assertTrue(returned.openHigh && returned.openLow)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun alarmHighNotAboveLowIsNotSaved() {
        // The key is removed first, so any value read below can only come from this run.
        SPUtils.getInstance().remove("alarm_setting_data")
        val activity = Robolectric.buildActivity(AlarmActivity::class.java).setup().get()
        activity.binding.firstSwitch.isChecked = true
        activity.binding.firstEditText.setText("20")
        activity.binding.secondSwitch.isChecked = true
        // Equal values, 20 and 20, count as invalid: the high threshold must be strictly above the
        // low one.
        activity.binding.secondEditText.setText("20")
        activity.binding.firstLabel.performClick()

        assertEquals("", SPUtils.getInstance().getString("alarm_setting_data"))
        assertFalse(activity.isFinishing)
    }

    /**
     * Filled by onEvent only while the palette test has this instance registered.
     */
    private val events = mutableListOf<MsgEvent<*>>()

    @Subscribe
    fun onEvent(event: MsgEvent<Any>) {
        events.add(event)
    }

    @Test
    fun customPaletteIsSavedAndAnnounced() {
        // Registered before the screen is built so an event posted at save is caught, and
        // unregistered right after the click.
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(PseudoSettingActivity::class.java).setup().get()
        activity.binding.customPseudoSwitch.isChecked = true
        activity.binding.minTempInput.text = "20"
        // 45.55 is expected back as 45.6, rounded to one decimal like the alarm thresholds.
        activity.binding.maxTempInput.text = "45.55"
        activity.binding.saveButton.performClick()
        EventBus.getDefault().unregister(this)

        val saved = GsonUtils.fromJson(SPUtils.getInstance().getString("pseudo_setting_data"), CustomPseudoBean::class.java)
        assertTrue(saved.isUseCustomPseudo)
        assertEquals(45.6f, saved.maxTemp, 0.001f)
        assertEquals(20f, AppSettings.getInstance().customPseudoBean!!.minTemp, 0.001f)
        // Exactly one event must arrive: type 8 with data true.
        assertEquals(listOf(MsgEvent<Any>(8, true)), events)
        assertEquals(1, shadowOf(activity).resultCode)
        assertTrue((shadowOf(activity).resultIntent.getSerializableExtra("custom") as CustomPseudoBean).isUseCustomPseudo)
    }
}
