/*
 * Checks how PdfExporter splits a column of views into pages. ShadowPdfDocument writes a real PDF
 * file, whose text can then be searched for page counts and sizes. Each test places fixed-height
 * children in a vertical LinearLayout inside a NestedScrollView, lays it out 1190 px wide, and
 * exports it with a watermark view.
 */
package com.dc.tc101_ancel.util

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.dc.tc101_ancel.util.widget.WatermarkView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfExporterTest {

    /** A page holds 2020 px of content at 1190 px width; an item that does not fit starts a new page. */
    private fun export(vararg heights: Int): String {
        val ctx = RuntimeEnvironment.getApplication()
        val content = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        heights.forEach { content.addView(View(ctx), LinearLayout.LayoutParams(1190, it)) }
        val scroll = NestedScrollView(ctx).apply { addView(content) }
        // The 800 px viewport is shorter than the content in every test here, which is 1800 or
        // 3000 px.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1190, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        scroll.layout(0, 0, 1190, 800)
        val views = (0 until content.childCount).map { content.getChildAt(it) }
        val file = PdfExporter.exportToPdf("Report1", scroll, views, WatermarkView(ctx).apply { setText("ACME") })
        return file.readBytes().toString(Charsets.ISO_8859_1)
    }

    @Test
    fun itemsThatFitShareOnePage() {
        val pdf = export(600, 600, 600)
        assertTrue(pdf.startsWith("%PDF"))
        assertTrue(pdf.contains("/Type/Pages/Count 1"))
        // 3 × 600 = 1800 px fits within 2020 px, giving one page. Its MediaBox of 595 by 1010 is
        // half of 1190 by 2020.
        assertTrue(pdf.contains("/MediaBox[0 0 595 1010]"))
    }

    @Test
    fun anItemThatDoesNotFitMovesWholeToTheNextPage() {
        // Three items fill 1800 px, and a fourth would reach 2400 > 2020, so items four and five
        // (1200 px) go onto page two.
        val pdf = export(600, 600, 600, 600, 600)
        assertTrue(pdf.contains("/Type/Pages/Count 2"))
        // The trailing slash makes the pattern match page objects only and not the /Type/Pages
        // tree.
        assertEquals(2, Regex("/Type/Page/").findAll(pdf).count())
    }
}
