/*
 * Hosts a bare IRDisplayFragment in a plain AppCompatActivity, optionally with one tool page as
 * its child in the card container. Each test taps through a page and checks the effect on the
 * shared AppSettings and on the parent's views. The palette and point/line pages change global
 * settings, and the point/line choice also reaches the parent's TemperatureView, which is read by
 * reflection. Two tests use real layout: the range bar is drawn to a bitmap to compare colours at
 * its top and bottom, and the point/line labels are measured on a 360 x 640 dp screen.
 */
package com.dc.tc101_ancel.mvp.view.home.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.bean.CustomPseudoBean
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView
import com.gartelor.iruvc.utils.CommonParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** The live tab's tool pages, each hosted in IRDisplayFragment as its child. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveToolsTest {

    /**
     * Both transactions use commitNow, so the bindings exist as soon as host returns. The final
     * idle runs whatever the pages posted.
     */
    private fun host(child: Fragment? = null): IRDisplayFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val display = IRDisplayFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, display).commitNow()
        if (child != null) {
            // the page strip shows once the tab has pages
            display.binding!!.cardView.visibility = android.view.View.VISIBLE
            display.childFragmentManager.beginTransaction().add(display.binding!!.cardView.id, child).commitNow()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return display
    }

    @Test
    fun paletteTapSetsThePseudoColour() {
        val palette = PaletteFragment()
        host(palette)
        palette.binding!!.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Tapping the third row sets PSEUDO_3, and the adapter marks that same row as selected.
        assertEquals(CommonParams.PseudoColorType.PSEUDO_3, AppSettings.getInstance().pseudoColor())
        assertTrue(palette.myAdapt.data[2].isSelect())
    }

    @Test
    fun pointLineSwitchesTheParentsRegionMode() {
        val pointLine = PointLineFragment()
        val display = host(pointLine)
        // radioButton3 picks line mode. The choice is stored in AppSettings and also lands in the
        // parent view's regionMode field.
        pointLine.binding!!.radioButton3.performClick()
        assertEquals(TemperatureView.REGION_MODE_LINE, AppSettings.getInstance().tempStatus())
        val view = display.binding!!.temperatureView
        assertEquals(TemperatureView.REGION_MODE_LINE, ReflectionHelpers.getField<Int>(view, "regionMode"))
    }

    @Test
    fun customPaletteRangeBarIsHotAtTheTop() {
        val display = host()
        // Red, green and blue are passed in that order, with a range of 25 to 50.
        display.applyCustomPseudo(CustomPseudoBean(Color.RED, Color.GREEN, Color.BLUE, true, true, maxTemp = 50f, minTemp = 25f))
        val bar = display.binding!!.verticalRangeSeekBar
        // The bar is measured and laid out by hand at 60 x 400 because it is drawn off-screen
        // here.
        bar.measure(MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        bar.layout(0, 0, 60, 400)
        val shot = Bitmap.createBitmap(60, 400, Bitmap.Config.ARGB_8888)
        bar.draw(Canvas(shot))
        // Samples the middle column at 15% and 85% of the height (60 and 340 of 400). Red must
        // lead at the top and blue at the bottom.
        val top = shot.getPixel(30, 60)
        val bottom = shot.getPixel(30, 340)
        assertTrue(Color.red(top) > Color.blue(top) && Color.blue(bottom) > Color.red(bottom))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun pointLineChoicesEachReadOnOneLine() {
        val pointLine = PointLineFragment()
        host(pointLine)
        val page = pointLine.binding!!
        for (choice in listOf(page.radioButton1, page.radioButton2, page.radioButton3, page.radioButton4, page.radioButton5)) {
            assertEquals(choice.text.toString(), 1, choice.lineCount)
        }
    }
}
