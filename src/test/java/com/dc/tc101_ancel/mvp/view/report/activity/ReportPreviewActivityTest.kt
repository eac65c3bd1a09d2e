/*
 * Drives the report preview activity with a report passed in its intent. It checks the on-screen
 * and print-layout fields, exports the print layout to a PDF and shares it, and saves the report.
 * Saving is done either by the save text or, when the intent has no save flag, through the right
 * button and a confirming dialog. PDF bytes come from ShadowPdfDocument, registered through
 * @Config, and native graphics mode lets views be drawn into real bitmaps. Stored reports are read
 * straight from the app database's SQLite helper, polling until the background write appears.
 */
package com.dc.tc101_ancel.mvp.view.report.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.mvp.db.AppDatabase
import com.dc.tc101_ancel.mvp.model.bean.AmbientBean
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoBean
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoWithTemp
import com.dc.tc101_ancel.mvp.model.bean.TempBean
import com.dc.tc101_ancel.util.DateFormatter
import com.dc.tc101_ancel.util.ShadowPdfDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportPreviewActivityTest {

    /**
     * The id also goes to formatDateTimeCompact when the expected file name is built, so it serves
     * as a millisecond time as well.
     */
    private val reportId = 1710000000000L

    private fun report() = ReportInfoWithTemp(
        ReportInfoBean(reportId, reportName = "Roof", reportAuthor = "Ann", reportWatermark = "ACME",
            ambientBean = AmbientBean("0.45", true, "25.0", true, "0.95", true, "2", true)),
        listOf(TempBean(type = 0, max = "41.0", min = "18.0", center = "30.0", isNormal = false, isAverage = false, reportId = reportId),
            TempBean(type = 3, max = "40.0", min = "20.0", average = "30.0", isNormal = false, isCenter = false, reportId = reportId)))

    /**
     * A null saveRecord leaves the isSaveRecord extra out entirely; the third test opens the
     * preview this way.
     */
    private fun start(saveRecord: Boolean?) = Robolectric.buildActivity(ReportPreviewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ReportPreviewActivity::class.java).apply {
            putExtra("reportInfo", report())
            saveRecord?.let { putExtra("isSaveRecord", it) }
        }).setup().get()

    /**
     * Polls check(), idling the main looper between tries so posted callbacks can run, and fails
     * with the given label after ten seconds.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Yields one name per joined report and temperature row, so a report saved with two TempBean
     * rows appears twice. generateSequence ends at the first null, which comes when the cursor has
     * no more rows.
     */
    private fun storedNames(): List<String> =
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
            .query("SELECT report_name FROM ReportInfoBean JOIN TempBean USING(report_id)").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }

    @Test
    fun printExportsThePrintLayoutToPdfAndSharesIt() {
        val activity = start(true)
        assertEquals("Roof", activity.binding.textFourteenth.text.toString())
        assertEquals("Roof", activity.binding.printPreviewBinding.reportNameText.text.toString())
        assertEquals("45%", activity.binding.printPreviewBinding.humidityText.text.toString())
        // The print table holds one item per TempBean in the report, two here.
        assertEquals(2, activity.binding.printPreviewBinding.printRvData.adapter!!.itemCount)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        activity.binding.textTwentieth.performClick()

        val pdf = File(MyApp.downloadDir, "Report" + DateFormatter.formatDateTimeCompact(reportId) + ".pdf")
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below can still
        // read it.
        waitFor("the shared PDF") { shadowOf(activity).peekNextStartedActivity() != null }
        val text = pdf.readBytes().toString(Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF") && text.contains("/Type/Pages/Count 1"))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and EXTRA_STREAM on that inner intent
        // carries the file.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun saveButtonStoresTheNewReportAndReturnsOne() {
        val activity = start(true)

        activity.binding.textNineteenth.performClick()

        // Result code 1 is set and the activity is finishing at once, while the database write
        // completes later, hence the wait below.
        assertEquals(1, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // Two names, not one: the join gives a row for each of the report's two temperatures.
        waitFor("the stored report") { storedNames().size == 2 }
    }

    @Test
    fun fromHistoryTheSaveTextIsHiddenAndTheRightButtonConfirmsSaving() {
        val activity = start(null)
        assertEquals(android.view.View.GONE, activity.binding.textNineteenth.visibility)

        // onRightButtonAction is expected to show tipDialog, whose confirm button then performs
        // the save.
        activity.onRightButtonAction()
        activity.tipDialog.findViewById<android.view.View>(com.dc.tc101_ancel.R.id.confirm_button).performClick()

        assertTrue(activity.isFinishing)
        waitFor("the stored report") { storedNames() == listOf("Roof", "Roof") }
    }
}
