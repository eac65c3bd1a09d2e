/*
 * Robolectric tests that store one monitoring record through TempMonitorDao before each test, then
 * open HistoryActivity with that record's start time as the startTime extra. The chart test reads
 * both data sets and the left axis bounds. The export test clicks textView1, opens the .xls in
 * MyApp.downloadDir with jxl, and reads the chooser intent that was started. The header test
 * checks which back control is visible and that it finishes the screen.
 */
package com.dc.tc101_ancel.mvp.view.monitor.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean
import com.dc.tc101_ancel.mvp.model.bean.TempReal
import dao.TempMonitorDao
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import jxl.Workbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** One stored monitoring record: charted on the history screen, exported as .xls and shared. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    /**
     * Start time in milliseconds; the readings are one second apart, and the record spans start to
     * start + 2000.
     */
    private val start = 1_700_000_000_000L
    /**
     * Three type-2 readings, each a max followed by a min: the maxima peak at 41.0 and the minima
     * bottom out at 18.5.
     */
    private val readings = listOf(
        TempReal(30.5f, 20.0f, start, 2),
        TempReal(41.0f, 18.5f, start + 1000, 2),
        TempReal(35.0f, 22.0f, start + 2000, 2),
    )

    @Before
    fun storeRecord() {
        // Swaps the io scheduler for trampoline, so any work placed on Schedulers.io runs inline
        // on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        TempMonitorDao(RuntimeEnvironment.getApplication())
            .insert(TempMonitorBean(2, readings, start, start + 2000))
    }

    private fun open(): HistoryActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HistoryActivity::class.java)
            .putExtra("startTime", start)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun chartShowsMaxAndMinLinesOfTheRecord() {
        val activity = open()
        val chart = activity.binding.chartMonitorView
        assertEquals(3, chart.data.getDataSetByIndex(0).entryCount)
        assertEquals(3, chart.data.getDataSetByIndex(1).entryCount)
        assertEquals(listOf(30.5f, 41.0f, 35.0f), chart.data.getDataSetByIndex(0).entries.map { it.y })
        assertEquals(listOf(20.0f, 18.5f, 22.0f), chart.data.getDataSetByIndex(1).entries.map { it.y })
        // Both axis bounds sit 0.6 beyond the extremes: 41.0 + 0.6 = 41.6 and 18.5 - 0.6 = 17.9.
        assertEquals(41.6f, chart.axisLeft.axisMaximum, 0.001f)
        assertEquals(17.9f, chart.axisLeft.axisMinimum, 0.001f)
        assertEquals("Line monitoring", activity.binding.textView4.text.toString())
    }

    @Test
    fun queryExportsTheRecordAsXlsAndSharesIt() {
        val activity = open()
        activity.binding.textView1.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The export is expected to be the only .xls file in the download folder; the !! fails if
        // the folder cannot be listed.
        val files = File(MyApp.downloadDir).listFiles { f -> f.name.endsWith(".xls") }!!
        assertEquals(1, files.size)
        val sheet = Workbook.getWorkbook(files[0]).getSheet(0)
        assertEquals(listOf("Time", "Max temperature", "Min temperature"), (0..2).map { sheet.getCell(it, 1).contents })
        // Five rows: two above the data and one for each of the three readings, so the second
        // reading, 41.0 and 18.5, lands on row 3.
        assertEquals(5, sheet.rows)
        // Cell text is wrapped in tabs and carries the Celsius sign.
        assertEquals("\t41.0℃\t", sheet.getCell(1, 3).contents)
        assertEquals("\t18.5℃\t", sheet.getCell(2, 3).contents)

        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        // The chooser wraps an ACTION_SEND intent in its EXTRA_INTENT.
        assertTrue(shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action == Intent.ACTION_SEND)
    }

    @Test
    fun theScreensOwnHeaderReplacesTheBaseOne() {
        val activity = open()
        // The base screen's back_button stays hidden, while this screen's own imageView is shown
        // and finishes the activity when clicked.
        assertFalse(activity.findViewById<View>(R.id.back_button)!!.isShown)
        assertTrue(activity.binding.imageView.isShown)
        activity.binding.imageView.performClick()
        assertTrue(activity.isFinishing)
    }
}
