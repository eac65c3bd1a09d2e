/*
 * Robolectric tests of the image editor, run over a record that openEditor stores first. The
 * record holds a 256 by 192 map at 25 °C with one 60 °C cell, one 10 °C cell and a 33 °C centre,
 * saved through ImageReportRepository under a file name that the launch intent then names.
 * Rotation and unit are set before the editor is built. The tests then measure the whole frame and
 * follow the intent to ReportCreateActivity, drag the range bar through a lock and an unlock, or
 * fill the report form and read its next intent.
 */
package com.dc.tc101_ancel.mvp.view.report.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.thermal.Rotation
import com.blankj.utilcode.util.ImageUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.bean.AmbientBean
import com.dc.tc101_ancel.mvp.model.bean.ImageReportBean
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoWithTemp
import com.dc.tc101_ancel.mvp.model.bean.TempBean
import com.gartelor.iruvc.utils.CommonParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import repository.ImageReportRepository
import java.time.Duration

/**
 * A saved image is opened again in the editor, measured over the whole frame, and its readings
 * go on to the report form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IRImageEditActivityActivityTest {
    private val w = 256
    private val h = 192

    /**
     * Writes Kelvin times 64 as a little-endian 16-bit cell, so 60 °C is round(333.15 * 64) =
     * 21322.
     */
    private fun put(b: ByteArray, x: Int, y: Int, c: Float) {
        val raw = Math.round((c + 273.15f) * 64)
        b[2 * (y * w + x)] = raw.toByte()
        b[2 * (y * w + x) + 1] = (raw shr 8).toByte()
    }

    /**
     * Advances the main looper by ms, so posted and delayed tasks due in that span run.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun openEditor(): IRImageEditActivityActivity {
        // Rotation and unit are global settings; setting them here keeps a value left by another
        // test from changing the layout or the expected strings.
        AppSettings.getInstance().setCurrentRotateDegree(Rotation.DEGREE_0)
        AppSettings.getInstance().sysTempUnit = 0
        val temp = ByteArray(w * h * 2)
        for (y in 0 until h) for (x in 0 until w) put(temp, x, y, 25f)
        put(temp, 200, 50, 60f)
        put(temp, 30, 150, 10f)
        put(temp, w / 2, h / 2, 33f)
        // The picture is a blank JPEG of the map's size, so only the temperature map drives the
        // readings.
        val picture = ImageUtils.bitmap2Bytes(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.JPEG, 90)
        // The stored record carries a zeroed second byte map, the test map, 10 and 60 matching the
        // map's extremes, the map size, and the ambient strings that later reach the form.
        ImageReportRepository(MyApp.getInstance()).insert(
            ImageReportBean(picture, ByteArray(w * h * 2), temp, null, "1709290800000.jpg", 10f, 60f, w, h,
                rotate = Rotation.DEGREE_0, pseudoMode = CommonParams.PseudoColorType.PSEUDO_1,
                customPseudoBean = null, environmentTemp = "21.5", environmentDistance = "3.0",
                environmentEmissivity = "0.9")
        )
        // The image_name extra matches the stored record's file name.
        val activity = Robolectric.buildActivity(IRImageEditActivityActivity::class.java,
            Intent().putExtra("image_name", "1709290800000.jpg").putExtra("is2D", false)).setup().get()
        idle(100)
        return activity
    }

    @Test
    fun savedImageIsMeasuredAndItsReadingsGoToTheReportForm() {
        val activity = openEditor()

        // region tools page, then "whole frame"
        activity.binding.pointLineButton.performClick()
        idle(100)
        activity.findViewById<View>(R.id.p).performClick()
        val end = System.currentTimeMillis() + 10000
        // The looper is not idled while waiting, so the value must be set from another thread; the
        // loop sleeps until the view's maximum reaches the 60 °C cell, failing after 10 s.
        while (activity.binding.temperatureView.maxTemperature < 59f) {
            assertTrue("no measurement", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        // This click sends the readings on to the report form.
        activity.binding.textView.performClick()
        idle(100)

        val form = shadowOf(activity).nextStartedActivity
        assertEquals(ReportCreateActivity::class.java.name, form.component!!.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val temps = form.getSerializableExtra("temps") as ArrayList<TempBean>
        // Whole-frame measuring gives exactly one TempBean, and its type is 0.
        val whole = temps.single()
        assertEquals(0, whole.type)
        assertEquals("60.0", whole.max)
        assertEquals("10.0", whole.min)
        // Values are one-decimal strings, so the 33 °C centre cell reads 33.0.
        assertEquals("33.0", whole.center)
        // The reading carries the same report id as the intent itself.
        assertEquals(form.getLongExtra("reportId", 0), whole.reportId)
        @Suppress("DEPRECATION")
        val ambient = form.getSerializableExtra("ambientBean") as AmbientBean
        assertEquals("21.5", ambient.ambientTemp)
        assertEquals("3.0", ambient.distance)
        assertEquals("0.9", ambient.emissivity)
        // The edited image was written to disk at imagePath before the form opened.
        assertTrue(java.io.File(form.getStringExtra("imagePath")!!).length() > 0)
        activity.finish()
    }

    @Test
    fun rangeBarKeepsThePictureSpanAndWidensAgainFromOneSpot() {
        val activity = openEditor()
        val bar = activity.binding.seekBar
        // Presses at x 10 and the first y, moves through every y, and lifts at the last y, all at
        // time 0.
        fun drag(vararg ys: Float) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, ys[0], 0))
            ys.forEach { bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, it, 0)) }
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, ys.last(), 0))
        }
        activity.binding.lockButton.performClick() // unlocked
        drag(0f, bar.height.toFloat()) // the top thumb down onto the bottom one (10)
        activity.binding.lockButton.performClick() // locked on that spot
        // The second click unlocks, so the next drag moves one thumb off the shared spot.
        activity.binding.lockButton.performClick()
        drag(0f) // from the shared spot up to the top: the picture's 60 is still there
        // The left thumb stays at the 10 it was dragged to, and the right returns to 60, the
        // record's maximum.
        assertEquals(10f, bar.getLeftSeekBar().value, 0.01f)
        assertEquals(60f, bar.getRightSeekBar().value, 0.01f)
    }

    @Test
    fun ambientValuesTypedIntoTheReportFormAreSaved() {
        val editor = openEditor()
        editor.binding.textView.performClick()
        idle(100)
        // The form is built from the editor's own started intent, so it gets the same extras.
        val form = Robolectric.buildActivity(ReportCreateActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        form.binding.inputTwo.setText("23.5")
        form.binding.inputFour.setText("1.5")
        form.binding.submitText.performClick()

        @Suppress("DEPRECATION")
        val info = shadowOf(form).nextStartedActivity.getSerializableExtra("reportInfo") as ReportInfoWithTemp
        assertEquals("23.5", info.reportInfoBean.ambientBean!!.ambientTemp)
        assertEquals("1.5", info.reportInfoBean.ambientBean!!.distance)
    }
}
