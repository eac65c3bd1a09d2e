/*
 * Checks ThermalExporter.exportThermalMatrix, read back with JXL. It writes an XLS sheet to
 * MyApp.downloadDir with the caption in the first cell and one formatted temperature per pixel.
 * Frames are built in the raw format described on frame(). The unit follows
 * AppSettings.sysTempUnit: 0 gives ℃ and 1 gives ℉.
 */
package com.dc.tc101_ancel.util

import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.mvp.model.AppSettings
import jxl.Workbook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ThermalExporterTest {

    /** Two bytes per pixel, little-endian raw value = (celsius + 273.15) * 64, row after row. */
    private fun frame(width: Int, height: Int, celsius: (Int, Int) -> Double): ByteArray {
        val data = ByteArray(width * height * 2)
        for (y in 0 until height) for (x in 0 until width) {
            // Example: 20 °C gives (20 + 273.15) × 64 = 18761.6, which rounds to 18762.
            val raw = Math.round((celsius(x, y) + 273.15) * 64).toInt()
            val i = (y * width + x) * 2
            // toByte keeps the low eight bits, and shr 8 then supplies the high byte.
            data[i] = raw.toByte()
            data[i + 1] = (raw shr 8).toByte()
        }
        return data
    }

    @Test
    fun writesOneTemperatureCellPerPixelThatReadsBack() {
        AppSettings.getInstance().sysTempUnit = 0
        val width = 4
        val height = 3
        // Temperature rises by 1 per column and 10 per row, so pixel (3, 0) is 23 and pixel (1, 2)
        // is 41.
        val data = frame(width, height) { x, y -> 20.0 + x + 10 * y }

        val file = ThermalExporter.exportThermalMatrix("matrix.xls", width, height, data, "caption")

        assertEquals(File(MyApp.downloadDir, "matrix.xls"), file)
        val sheet = Workbook.getWorkbook(file).getSheet(0)
        assertEquals("caption", sheet.getCell(0, 0).contents)
        // Pixel (x, y) is in column x, row y + 2.
        assertEquals("20.0℃", sheet.getCell(0, 2).contents)
        assertEquals("23.0℃", sheet.getCell(3, 2).contents)
        assertEquals("41.0℃", sheet.getCell(1, 4).contents)
        // Three pixel rows plus the two rows above them make five sheet rows.
        assertEquals(height + 2, sheet.rows)
    }

    @Test
    fun fahrenheitUnitConvertsEveryCell() {
        AppSettings.getInstance().sysTempUnit = 1
        val file = ThermalExporter.exportThermalMatrix("f.xls", 2, 2, frame(2, 2) { _, _ -> 100.0 }, "t")

        // 100 °C is 212 °F, and cell (1, 3) is pixel (1, 1). The 1/64 K rounding gives 100.006 °C,
        // which is 212.011 °F, and that still prints as 212.0.
        assertEquals("212.0℉", Workbook.getWorkbook(file).getSheet(0).getCell(1, 3).contents)
    }
}
