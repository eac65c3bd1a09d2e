/*
 * Exports one thermal frame as a grid of temperatures in a new .xls workbook in the download
 * directory. exportThermalMatrix replaces any same-named file and delegates to writeThermalSheet.
 * That method loads the raw bytes into LibIRTemp and writes a bold caption across the top two
 * rows. It then writes one cell per pixel holding that pixel's maximum temperature, in the unit
 * chosen in AppSettings.
 */
package com.dc.tc101_ancel.util;

import android.graphics.Point;

import com.dc.tc101_ancel.app.MyApp;
import com.dc.tc101_ancel.mvp.model.AppSettings;
import com.gartelor.iruvc.sdkisp.LibIRTemp;

import java.io.File;
import java.io.IOException;

import com.blankj.utilcode.util.FileUtils;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * 温度矩阵 Excel 导出
 */
public abstract class ThermalExporter {


    /**
     * 创建单元格样式
     */
    public static WritableCellFormat createCellFormat() {
        WritableCellFormat format = new WritableCellFormat();
        try {
            format.setAlignment(Alignment.CENTRE);
            format.setVerticalAlignment(VerticalAlignment.CENTRE);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        return format;
    }


    /**
     * 根据温度数据，导出Excel表格
     *
     * @param fileName 文件名
     * @param width    宽
     * @param height   高
     * @param data     温度数据
     * @param cubeStr  首行文本
     * @return 文件
     */
    public static File exportThermalMatrix(String fileName, int width, int height, byte[] data, String cubeStr) throws IOException, WriteException {
        File file = new File(MyApp.downloadDir, fileName);
        FileUtils.createFileByDeleteOldFile(file);
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        writeThermalSheet(workbook, width, height, data, cubeStr);
        workbook.write();
        workbook.close();
        return file;
    }


    /**
     * 填充数据
     *
     * @param workbook 工作簿
     * @param width    宽
     * @param height   高
     * @param data     温度数据
     * @param cubeStr  首行文本
     */
    public static void writeThermalSheet(WritableWorkbook workbook, int width, int height, byte[] data, String cubeStr) throws WriteException {
        WritableSheet sheet1 = workbook.createSheet("Sheet1", 1);
        LibIRTemp libIRTemp = new LibIRTemp(width, height);
        // 25 * 256 / 100 is evaluated in integer arithmetic and equals 64.
        libIRTemp.setScale(25 * 256 / 100);
        libIRTemp.setTempData(data);
        // 创建单元格格式，并设置字体样式
        WritableFont font = new WritableFont(WritableFont.ARIAL, 15, WritableFont.BOLD);
        WritableCellFormat cellFormat = new WritableCellFormat(font);
        cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        // For a width of 256, this caption cell ends up merged over columns 0 to 255 of rows 0 and
        // 1.
        sheet1.addCell(new Label(0, 0, cubeStr, cellFormat));

        // The caption spans the sheet's width over rows 0 and 1.
        sheet1.mergeCells(0, 0, width - 1, 1);
        // 逐点写入最高温度，数据从第2行开始
        for (int col = 0; col < width; col++) {
            // Pixel (col, row) lands in cell (col, row + 2); for example, pixel (0, 0) goes to A3,
            // just under the merged caption.
            for (int row = 0; row < height; row++) {
                Point realPoint = new Point(col, row);
                // Each point query returns a result object, and only its maxTemperature is
                // written.
                float maxTemp = libIRTemp.getTemperatureOfPoint(realPoint).maxTemperature;
                // formatTempWithUnit treats the value as Celsius and converts it only when the
                // system unit is not 0.
                sheet1.addCell(new Label(col, row + 2, Utils.formatTempWithUnit(maxTemp, AppSettings.getInstance().getSysTempUnit()), createCellFormat()));
                sheet1.setColumnView(row, 10);
            }
        }
    }
}
