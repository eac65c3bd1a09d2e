/*
 * Draws a list of views that have already been measured into a multi-page PDF and writes it to the
 * download directory as name.pdf. Pages are 595 units wide. density maps the scroll view's pixel
 * width onto that width, and the canvas is scaled down by density, so views draw at their pixel
 * sizes. Views are stacked by moving the canvas down by each view's height, and a view that would
 * overflow the page starts a new page, so no view is split. The watermark is drawn on each page
 * before it is finished.
 */
package com.dc.tc101_ancel.util

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.view.View
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.FileUtils
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.util.widget.WatermarkView
import java.io.File
import java.io.FileOutputStream
import kotlin.math.ceil

object PdfExporter {
    fun exportToPdf(
        name: String,
        nestedScrollView: NestedScrollView,
        viewList: List<View>,
        watermarkView: WatermarkView
    ): File {
        val document = PdfDocument()
        // For example, a scroll view 1080 pixels wide gives a density of about 1.815 and a
        // pageHeight of 2020.8 / 1.815 ≈ 1113 units. The overflow tests compare pixel heights
        // against pageHeight * density, about 2020 pixels.
        val density = nestedScrollView.width / 595f
        val pageHeight = (2020.8f / density).toInt()
        val totalHeight = nestedScrollView[0].measuredHeight.toFloat()
        val totalPages = ceil((totalHeight / pageHeight.toFloat())).toInt()

        val width = nestedScrollView.width
        var page: PdfDocument.Page? = null
        var currentPageHeight = 0f
        var canvas: Canvas? = null
        for (i in 0 until viewList.size) {
            val itemHeight = viewList[i].measuredHeight.toFloat()
            // The page != null guard means the first view always starts a page, even if it is
            // taller than a page.
            if (page != null && currentPageHeight + itemHeight > pageHeight * density) {
                // 如果当前页面放不下原布局中的一个子项完整大小, 那么重新开始一页
                document.finishPage(page)
                page = null
                currentPageHeight = 0f
            }
            if (page == null) {  // 第一次开始或上一页已结束时新建一页
                val pageInfo = PdfDocument.PageInfo.Builder(595, pageHeight, 1)
                    .setContentRect(Rect(0, 0, 595, pageHeight)).create()
                page = document.startPage(pageInfo)
                canvas = page.getCanvas()
                canvas!!.translate(0f, 0f)
                density.let {
                    // Scaling by 1/density turns view pixels into page units, so a view 1080
                    // pixels wide fills the 595-unit page.
                    canvas!!.scale(1 / it, 1 / it)
                }
                canvas!!.save()
                canvas.restore()
            }

            // 绘制页面内容
            canvas?.let { viewList[i].draw(it) }
            if (i < viewList.size - 1) {
                val nextHeight = viewList[i + 1].measuredHeight
                if (currentPageHeight + itemHeight + nextHeight > pageHeight * density && canvas != null) {
                    // This is the same test the next iteration makes at the top of the loop, so
                    // the watermark lands exactly on the page about to be closed. The canvas moves
                    // back to the page top to draw the watermark, then returns to the current
                    // position.
                    canvas.translate(0f, -currentPageHeight)
                    watermarkView.draw(canvas)
                    canvas.translate(0f, currentPageHeight)
                }
            }
            canvas?.translate(0f, itemHeight)
            currentPageHeight += itemHeight
            if (i == viewList.size - 1) {  // 最后一个子项绘制完成, 绘制水印并结束当前页面
                if (canvas != null) {
                    // The canvas moves back to the top of the last page, so the watermark covers
                    // that page as it does the earlier ones.
                    canvas.translate(0f, -currentPageHeight)
                    watermarkView.draw(canvas)
                }
                document.finishPage(page)
            }
        }

        // FileOutputStream truncates an existing file, so an earlier export with the same name is
        // replaced.
        val file = File(MyApp.downloadDir, "${name}.pdf")
        FileUtils.createOrExistsFile(file)

        val fos = FileOutputStream(file)
        document.writeTo(fos)
        fos.flush()
        fos.close()

        return file
    }
}
