/*
 * Checks that the report history screen lists only reports from the current month, under a date
 * header, and that tapping a report row starts the preview activity. Two reports are saved through
 * the repository before the activity starts, one dated now and one forty days earlier. The test
 * then idles the main looper until the adapter has items, lays out the list so view holders exist,
 * and reads the header and the row by adapter position.
 */
package com.dc.tc101_ancel.mvp.view.report.activity

import android.os.Looper
import android.widget.TextView
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoBean
import com.dc.tc101_ancel.mvp.model.bean.TempBean
import com.dc.tc101_ancel.util.DateFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.ReportInfoRepository

@RunWith(RobolectricTestRunner::class)
class ReportHistoryActivityTest {

    @Test
    fun listsThisMonthsReportsUnderTheirDayAndOpensOneInPreview() {
        val now = System.currentTimeMillis()
        val repository = ReportInfoRepository(RuntimeEnvironment.getApplication())
        runBlocking {
            repository.saveReports(ReportInfoBean(1L, reportName = "Roof", reportTime = now, ambientBean = null),
                ReportInfoBean(2L, reportName = "Wall", reportTime = now - 40L * 24 * 3600 * 1000, ambientBean = null))
            repository.saveTempsOfReport(TempBean(type = 0, max = "60.0", reportId = 1L))
        }
        val activity = Robolectric.buildActivity(ReportHistoryActivity::class.java).setup().get()
        val list = activity.binding.recordList
        val end = System.currentTimeMillis() + 10000
        // Items may appear only after posted work runs, so each pass idles the main looper and
        // sleeps briefly. The loop fails once ten seconds have passed.
        while (list.adapter!!.itemCount == 0) {
            assertTrue("no reports listed", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // RecyclerView creates view holders only during layout; without measure and layout,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        assertEquals(DateFormatter.formatYearMonth(now), activity.binding.titleText.text.toString())
        // The two items are the day header at position 0 and the Roof row at position 1; the Wall
        // report gets no row.
        assertEquals(2, list.adapter!!.itemCount)
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(DateFormatter.formatDate(now), header.findViewById<TextView>(R.id.tv_report_date).text.toString())
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Roof", row.findViewById<TextView>(R.id.tv_report_name).text.toString())

        row.performClick()
        // nextStartedActivity takes the most recent intent the activity started off Robolectric's
        // record.
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(ReportPreviewActivity::class.java.name, preview.component!!.className)
    }
}
