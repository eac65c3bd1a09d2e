/*
 * Pages are gathered as startPage is called, and bytes are produced only in writeTo, so writeTo
 * has to follow the drawing. finishPage and close do nothing, and the bitmaps stay held by the
 * shadow. writeTo emits a catalog, a page tree and three objects per page, then a cross-reference
 * table of byte offsets and a trailer.
 */
package com.dc.tc101_ancel.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream
import java.io.OutputStream

/**
 * Stands for the platform's native PDF writer, which Robolectric lacks: each page is drawn into a
 * bitmap of the page's size and written as one JPEG image per page of a plain PDF file.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * Pages in start order; each bitmap is what the page's Canvas draws into.
     */
    private val pages = mutableListOf<Pair<PdfDocument.PageInfo, Bitmap>>()

    /**
     * The empty body means no native document is created.
     */
    @Implementation
    protected fun __constructor__() {
    }

    @Implementation
    protected fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)
        // A new ARGB_8888 bitmap is fully transparent, which JPEG would store as black, so each
        // page starts white.
        bitmap.eraseColor(Color.WHITE)
        pages += info to bitmap
        // Page's constructor is not public, so it is looked up by reflection and made accessible.
        val page = PdfDocument.Page::class.java
            .getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        page.isAccessible = true
        return page.newInstance(Canvas(bitmap), info)
    }

    @Implementation
    protected fun finishPage(page: PdfDocument.Page?) {
    }

    @Implementation
    protected fun close() {
    }

    @Implementation
    protected fun writeTo(out: OutputStream) {
        val pdf = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        // Records the byte offset before writing. The object number is the count of offsets so
        // far, so objects are numbered 1, 2, 3 in the order they are written.
        fun obj(body: String, stream: ByteArray? = null) {
            offsets += pdf.size()
            pdf.write("${offsets.size} 0 obj\n$body\n".toByteArray())
            stream?.let { pdf.write("stream\n".toByteArray()); pdf.write(it); pdf.write("\nendstream\n".toByteArray()) }
            pdf.write("endobj\n".toByteArray())
        }
        pdf.write("%PDF-1.4\n".toByteArray())
        obj("<</Type/Catalog/Pages 2 0 R>>")
        // Each earlier page takes three objects after the first two, so page i's page object is 3
        // + 3i; with two pages Kids is [3 0 R 6 0 R].
        obj("<</Type/Pages/Count ${pages.size}/Kids[${pages.indices.joinToString(" ") { "${3 + 3 * it} 0 R" }}]>>")
        pages.forEachIndexed { i, (info, bitmap) ->
            val w = info.pageWidth
            val h = info.pageHeight
            // The cm operator scales the unit image square to w by h at the origin before Im0 is
            // painted.
            val content = "q $w 0 0 $h 0 0 cm /Im0 Do Q".toByteArray()
            val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            // The content stream and the image follow the page object as objects 4 + 3i and 5 +
            // 3i.
            obj("<</Type/Page/Parent 2 0 R/MediaBox[0 0 $w $h]/Contents ${4 + 3 * i} 0 R/Resources<</XObject<</Im0 ${5 + 3 * i} 0 R>>>>>>")
            obj("<</Length ${content.size}>>", content)
            // DCTDecode marks the stream as JPEG, so the bytes from compress go in unchanged.
            obj("<</Type/XObject/Subtype/Image/Width $w/Height $h/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/DCTDecode/Length ${jpeg.size}>>", jpeg)
        }
        val xref = pdf.size()
        // Entry 0 is the free-list head, so the table has one more entry than there are objects.
        // Each entry is 20 bytes: a ten-digit offset, a five-digit generation, n, a space and a
        // newline.
        pdf.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
        offsets.forEach { pdf.write("%010d 00000 n \n".format(it).toByteArray()) }
        // startxref points at the xref offset taken before the table was written.
        pdf.write("trailer\n<</Size ${offsets.size + 1}/Root 1 0 R>>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        out.write(pdf.toByteArray())
    }
}
