package com.dc.tc101_ancel.util;

import android.graphics.Point;

import com.dc.tc101_ancel.app.MyApp;
import com.dc.tc101_ancel.mvp.model.AppSettings;
import com.gartelor.iruvc.sdkisp.LibIRTemp;

import java.io.File;
import java.io.IOException;

import n3.p_2;

import p3.l_2;

import q3.r0_2;

/**
 * 温度矩阵 Excel 导出
 */
public abstract class ThermalExporter {


    /**
     * 创建单元格样式
     */
    public static p3.h_2 createCellFormat() {
        p3.h_2 format = new p3.h_2();
        try {
            format.V(n3.a_2.f);
            format.X(p_2.e);
        } catch (l_2 e) {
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
    public static File exportThermalMatrix(String fileName, int width, int height, byte[] data, String cubeStr) throws IOException, r0_2 {
        File file = new File(MyApp.downloadDir, fileName);
        com.blankj.utilcode.util.i_2.a(file);
        p3.k_2 workbook = h3.k_2.a(file);
        writeThermalSheet(workbook, width, height, data, cubeStr);
        workbook.h();
        workbook.f();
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
    public static void writeThermalSheet(p3.k_2 workbook, int width, int height, byte[] data, String cubeStr) throws r0_2 {
        p3.j_2 sheet1 = workbook.g("Sheet1", 1);
        LibIRTemp libIRTemp = new LibIRTemp(width, height);
        // 25 * 256 / 100 uses integer math and equals 64.
        libIRTemp.setScale(25 * 256 / 100);
        libIRTemp.setTempData(data);
        // 创建单元格格式，并设置字体样式
        p3.i_2 font = new p3.i_2(p3.i_2.q, 15, p3.i_2.v);
        p3.h_2 cellFormat = new p3.h_2(font);
        cellFormat.X(p_2.e);
        sheet1.c(new p3.d(0, 0, cubeStr, cellFormat));

        // Applied to the caption cell at row 0; the same 191 is used whatever width is passed.
        sheet1.f(0, 0, 191, 1);
        // 逐点写入最高温度，数据从第2行开始
        for (int col = 0; col < width; col++) {
            for (int row = 0; row < height; row++) {
                Point realPoint = new Point(col, row);
                float maxTemp = libIRTemp.getTemperatureOfPoint(realPoint).maxTemperature;
                // Each value goes through formatTempWithUnit, so cells carry the unit symbol and
                // are converted to Fahrenheit when the system unit is non-zero.
                sheet1.c(new p3.d(col, row + 2, Utils.formatTempWithUnit(maxTemp, AppSettings.getInstance().getSysTempUnit()), createCellFormat()));
                // Sets a size of 10 using the pixel row as the index; it repeats for every column
                // of the grid.
                sheet1.d(row, 10);
            }
        }
    }
}
