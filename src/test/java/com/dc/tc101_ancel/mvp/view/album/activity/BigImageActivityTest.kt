/*
 * Drives BigImageActivity over three three-byte files in the album folder. It covers deleting and
 * sharing the shown photo, exporting a stored temperature matrix to a shared .xls file, and the
 * two edit buttons. setUp makes RxJava's io scheduler run work in place and registers the test on
 * the default EventBus, so posted MsgEvent types land in events. idle() runs 600 ms of the paused
 * main looper so posted and delayed UI work completes.
 */
package com.dc.tc101_ancel.mvp.view.album.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.thermal.Rotation
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.model.bean.ImageReportBean
import com.dc.tc101_ancel.mvp.view.report.activity.IRImageEditActivityActivity
import com.gartelor.iruvc.utils.CommonParams
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import jxl.Workbook
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ImageReportRepository
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BigImageActivityTest {
    private lateinit var photos: List<File>
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onMsgEvent(msg: MsgEvent<Any?>) {
        events.add(msg.type)
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val dir = File(MyApp.imageDir, "Album").apply { mkdirs() }
        // The names are millisecond times 100 seconds apart, and the activity orders them newest
        // first.
        photos = listOf("1709290800000.jpg", "1709290900000.jpg", "1709291000000.jpg")
            .map { File(dir, it).apply { writeBytes(byteArrayOf(1, 2, 3)) } }
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun open(file: File): BigImageActivity {
        val activity = Robolectric.buildActivity(
            BigImageActivity::class.java, Intent().putExtra("file", file)
        ).setup().get()
        idle()
        return activity
    }

    private fun click(activity: BigImageActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun deleteRemovesTheShownPhotoAndPostsTheChange() {
        val activity = open(photos[1]) // newest first: 1000, 0900, 0800
        // photos[1] is second of the three in that order.
        assertTrue(activity.binding.textView5.text.endsWith("(2/3)"))

        click(activity, R.id.l0)
        // l0 opens the tip dialog, and its confirm button carries out the delete.
        activity.getTipDialog().findViewById<View>(R.id.confirm_button).performClick()
        idle()

        assertFalse(photos[1].exists())
        assertTrue(photos[0].exists() && photos[2].exists())
        // The deletion posts exactly one MsgEvent, of type 1.
        assertEquals(listOf(1), events)
        assertEquals(2, activity.binding.banner.realCount)
        // Two photos remain, and the one now shown is the first of them.
        assertTrue(activity.binding.textView5.text.endsWith("(1/2)"))
    }

    @Test
    fun shareSendsTheShownPhoto() {
        val activity = open(photos[0])
        click(activity, R.id.d5)

        // The share is wrapped in a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the
        // file's URI; the file itself is kept.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals(photos[0].name, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        assertTrue(photos[0].exists())
    }

    /** Stores a w x h sensor plane (30 °C, 60 °C at (w - 1, 0)) with the photo and taps Report. */
    private fun composeReport(w: Int, h: Int, rotate: Rotation): BigImageActivity {
        // Unit 0 makes the sheet cells read in ℃.
        AppSettings.getInstance().sysTempUnit = 0
        val temp = ByteArray(w * h * 2)
        for (i in 0 until w * h) {
            // Raw values are in 1/64 kelvin: 30 °C gives round(303.15 * 64) = 19402 and 60 °C
            // gives 21322, each stored low byte first. Index w - 1 is pixel (w - 1, 0).
            val raw = Math.round(((if (i == w - 1) 60.0 else 30.0) + 273.15) * 64).toInt()
            temp[2 * i] = raw.toByte()
            temp[2 * i + 1] = (raw shr 8).toByte()
        }
        // For a quarter turn, the stored width and height are swapped, so a 4 by 3 plane is saved
        // as 3 wide by 4 tall.
        val upright = rotate == Rotation.DEGREE_0 || rotate == Rotation.DEGREE_180
        ImageReportRepository(MyApp.getInstance()).insert(
            ImageReportBean(
                ByteArray(0), ByteArray(0), temp, null, photos[2].name, 30f, 60f,
                if (upright) w else h, if (upright) h else w,
                rotate = rotate, pseudoMode = CommonParams.PseudoColorType.PSEUDO_1,
                customPseudoBean = null, environmentTemp = null, environmentDistance = null,
                environmentEmissivity = null
            )
        )
        val activity = open(photos[2])
        Thread.sleep(510) // Utils.isFastClick drops a tap within 500 ms (wall clock) of the last
        click(activity, R.id.J0)
        return activity
    }

    @Test
    fun composeReportExportsTheStoredTemperatureMatrixAndSharesIt() {
        val activity = composeReport(2, 2, Rotation.DEGREE_0)

        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // single fails unless exactly one .xls file was written.
        val xls = File(MyApp.downloadDir).listFiles()!!.single { it.name.endsWith(".xls") }
        assertEquals(xls.name, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        val sheet = Workbook.getWorkbook(xls).getSheet(0)
        assertEquals(activity.getString(R.string.Q), sheet.getCell(0, 0).contents)
        // jxl's getCell takes column, then row. The hot pixel (1, 0) sits at column 1, row 2, so
        // the matrix starts two rows down, and pixel (1, 1) at 30 °C is on row 3.
        assertEquals("60.0℃", sheet.getCell(1, 2).contents)
        assertEquals("30.0℃", sheet.getCell(1, 3).contents)
    }

    @Test
    fun aTurnedPhotosMatrixIsLaidOutLikeThePhoto() {
        composeReport(4, 3, Rotation.DEGREE_90) // shown 3 wide, 4 tall; the hot pixel turns to (2, 3)
        val sheet = Workbook.getWorkbook(File(MyApp.downloadDir).listFiles()!!.single { it.name.endsWith(".xls") }).getSheet(0)
        // With the same two-row offset, the turned hot pixel's row 3 becomes sheet row 5. The 6
        // rows are 4 matrix rows plus 2 header rows.
        assertEquals("60.0℃", sheet.getCell(2, 5).contents)
        assertEquals("30.0℃", sheet.getCell(2, 2).contents)
        // The single merged header cell ends at column 2, the last of the three columns.
        assertEquals(2, sheet.mergedCells.single().bottomRight.column)
        assertEquals(3, sheet.columns)
        assertEquals(6, sheet.rows)
    }

    @Test
    fun editButtonsOpenTheEditorForTheShownImage() {
        val activity = open(photos[0])
        // Each click waits past the fast-click window; without the wait, the second tap would be
        // dropped.
        Thread.sleep(510)
        click(activity, R.id.o4)
        val dual = shadowOf(activity).nextStartedActivity
        Thread.sleep(510)
        click(activity, R.id.r0)
        val visible = shadowOf(activity).nextStartedActivity

        assertEquals(IRImageEditActivityActivity::class.java.name, dual.component!!.className)
        assertEquals(photos[0].name, dual.getStringExtra("image_name"))
        // o4 sends is2D false and r0 sends true; o4 also passes the shown photo's name as
        // image_name.
        assertFalse(dual.getBooleanExtra("is2D", true))
        assertTrue(visible.getBooleanExtra("is2D", false))
    }
}
