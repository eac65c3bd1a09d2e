/*
 * Robolectric tests of the report form. Each one is built by start with a fixed report id, an
 * image path with no file behind it, an AmbientBean and one whole-frame TempBean. Submitting
 * starts ReportPreviewActivity with a ReportInfoWithTemp, which the tests read back. A third test
 * opens the report history from the toolbar.
 */
package com.dc.tc101_ancel.mvp.view.report.activity

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.mvp.model.bean.AmbientBean
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoWithTemp
import com.dc.tc101_ancel.mvp.model.bean.TempBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportCreateActivityTest {
    /**
     * Shared by the intent and the TempBean, so the assertions can see the id carried through.
     */
    private val reportId = 1710000000000L

    private fun start() = Robolectric.buildActivity(ReportCreateActivity::class.java, Intent()
        .putExtra("reportId", reportId)
        .putExtra("imagePath", "/nonexistent/edit.jpg")
        .putExtra("ambientBean", AmbientBean("0.5", false, "21.5", false, "0.9", false, "3.0", false))
        .putExtra("temps", arrayListOf(TempBean(type = 0, max = "60.0", min = "10.0", center = "33.0", reportId = reportId))))
        .setup().get()

    @Test
    fun submitOpensThePreviewWithTheFilledReportToBeSaved() {
        val activity = start()
        activity.binding.inputFive.setText("Roof")
        activity.binding.titleInput.setText("Ann")
        activity.binding.submitText.performClick()

        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(ReportPreviewActivity::class.java.name, preview.component!!.className)
        assertTrue(preview.getBooleanExtra("isSaveRecord", false))
        @Suppress("DEPRECATION")
        val info = preview.getSerializableExtra("reportInfo") as ReportInfoWithTemp
        assertEquals(reportId, info.reportInfoBean.reportId)
        assertEquals("Roof", info.reportInfoBean.reportName)
        assertEquals("Ann", info.reportInfoBean.reportAuthor)
        // The path is passed through unchanged, and nothing here reads the file.
        assertEquals("/nonexistent/edit.jpg", info.reportInfoBean.imagePath)
        // ambient temperature and distance switched off: left out of the report
        assertNull(info.reportInfoBean.ambientBean!!.ambientTemp)
        // The single TempBean reaches the report with its max and centre as given.
        assertEquals(listOf("60.0" to "33.0"), info.temps.map { it.max to it.center })
    }

    @Test
    fun humidityResetAfterADragIsWhatTheReportKeeps() {
        val activity = start()
        val bar = activity.binding.rangeSeekBar
        // A tap at 90% of the bar's width, at half its height, moves the bar away from its
        // starting value before the reset.
        val x = bar.width * 0.9f
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        // Down at time 0 and up at time 10 with no move in between make a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        // Per the test name, this click resets the humidity, so the report keeps the 0.5 passed in
        // start, written with two decimals as 0.50.
        activity.binding.labelOneText.performClick()
        activity.binding.submitText.performClick()

        @Suppress("DEPRECATION")
        val info = shadowOf(activity).nextStartedActivity.getSerializableExtra("reportInfo") as ReportInfoWithTemp
        assertEquals("0.50", info.reportInfoBean.ambientBean!!.ambientHumidity)
    }

    @Test
    fun toolbarRightButtonOpensTheReportHistory() {
        val activity = start()
        activity.findViewById<View>(R.id.right_button).performClick()
        // Idling runs any posted navigation before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ReportHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
