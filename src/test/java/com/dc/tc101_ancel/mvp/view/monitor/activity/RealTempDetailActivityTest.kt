/*
 * Robolectric test that fills the CameraController singleton's temperature buffer with a column
 * ramp, then opens RealTempDetailActivity for a type-2 line passed as JSON. It advances the main
 * looper in time, then sleeps and idles until the chart has readings or eight seconds pass. After
 * the activity is destroyed, it compares the chart's first values and the record stored under the
 * chart's firstTime with the line's range. It also asks MonthItemDao for that year's months.
 */
package com.dc.tc101_ancel.mvp.view.monitor.activity

import android.content.Intent
import android.graphics.Point
import android.os.Looper
import app.thermal.CameraController
import com.blankj.utilcode.util.GsonUtils
import com.dc.tc101_ancel.util.DateFormatter
import com.gartelor.iruvc.utils.Line
import dao.MonthItemDao
import dao.TempMonitorDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A line region monitored live: each reading is charted with the line's maximum and minimum and
 * stored as a record (TempMonitorBean) with its month (MonthItemStatus).
 */
@RunWith(RobolectricTestRunner::class)
class RealTempDetailActivityTest {

    @Test
    fun readingsOfALineAreChartedAndStoredWithTheirMinimum() {
        val app = RuntimeEnvironment.getApplication()
        val controller = CameraController.getInstance(app)
        // sensor map 256 x 192: 20 °C at column 0, rising 0.1 °C per column
        val temp = controller.tempBuffer
        for (y in 0 until 192) for (x in 0 until 256) {
            // The same encoding as put in the other tests, Kelvin times 64 as little-endian 16
            // bits; column 20 gives round(295.15 * 64) = 18890.
            val raw = Math.round((20f + x * 0.1f + 273.15f) * 64)
            temp[2 * (y * 256 + x)] = raw.toByte()
            temp[2 * (y * 256 + x) + 1] = (raw shr 8).toByte()
        }
        controller.sharedBitmap.start = true
        // turned right, image (96, y) is sensor (y, 95): columns 20..230, 22 °C to 43 °C
        val line = Line(Point(96, 20), Point(96, 230))
        val intent = Intent(app, RealTempDetailActivity::class.java)
            .putExtra("type", 2).putExtra("gson", GsonUtils.toJson(line))
        val controllerActivity = Robolectric.buildActivity(RealTempDetailActivity::class.java, intent).setup()
        val activity = controllerActivity.get()
        // Advancing 1100 ms of looper time lets main-thread tasks due within about a second run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

        val chart = activity.binding.chartMonitor
        val deadline = System.currentTimeMillis() + 8000
        // Polls in real time for up to 8 s, idling the looper every 100 ms so results posted from
        // other threads reach the chart.
        while (chart.tempList.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The checks below run after teardown, so the record must already be in the database and
        // not only held by the activity.
        controllerActivity.pause().stop().destroy()

        assertTrue(chart.tempList.isNotEmpty())
        assertEquals(43.0f, chart.data.getDataSetByIndex(0).entries[0].y, 0.1f)
        assertEquals(22.0f, chart.data.getDataSetByIndex(1).entries[0].y, 0.1f)

        // The stored record is found by the chart's firstTime.
        val record = TempMonitorDao(app).findById(chart.firstTime)
        assertEquals(2, record.type)
        assertEquals(22.0f, record.beanList[0].minTemp, 0.1f)
        assertEquals(43.0f, record.beanList[0].maxTemp, 0.1f)
        val months = MonthItemDao(app).findByYear(DateFormatter.formatYearChinese(chart.firstTime))
        // Exactly one month entry is stored for that year: the month of firstTime.
        assertEquals(listOf(DateFormatter.formatYearMonthChinese(chart.firstTime)), months.map { it.month })
    }
}
