/*
 * Checks the language screen. Tapping the de row and then the confirm text stores de under
 * language_code and restarts at MainActivity. Calling LocaleUtils.applyLanguage afterwards then
 * makes German the first locale of the app resources.
 */
package com.dc.tc101_ancel.mvp.view.settings.activity

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.dc.tc101_ancel.mvp.view.main.activity.MainActivity
import com.dc.tc101_ancel.util.LocaleUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    @Test
    fun chosenLanguageIsStoredAppliedAndAppRestarts() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Rows are located by code, so the test does not depend on the order of the language list.
        val codes = activity.adapter.data.map { it.code }
        val recycler = activity.binding.recycler
        // Layout creates the child rows; getChildAt(i) matches data item i only while every row up
        // to de fits in the 5000 px height.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 5000)

        recycler.getChildAt(codes.indexOf("de")).performClick()
        activity.binding.secondText.performClick()

        assertEquals("de", SPUtils.getInstance().getString("language_code"))
        val app = RuntimeEnvironment.getApplication()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        LocaleUtils.applyLanguage(app)
        assertEquals("de", app.resources.configuration.locales[0].language)
    }
}
