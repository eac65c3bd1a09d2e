/*
 * Writes timed temperature readings to a new .xls workbook in the app's download directory.
 * exportTempExcel replaces any file of the same name and picks two or three localized headers. It
 * then hands the open workbook to writeSheetRows, which writes the headers and one row per
 * reading. The workbook is written and closed only after that call returns. Temperatures use the
 * unit currently chosen in AppSettings.
 */
package com.dc.tc101_ancel.util;

import android.content.Context;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.app.MyApp;
import com.dc.tc101_ancel.mvp.model.AppSettings;
import com.dc.tc101_ancel.mvp.model.bean.TempReal;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * 温度记录 Excel 导出
 */
public abstract class ExcelExporter {


    /**
     * 创建单元格样式
     */
    public static WritableCellFormat createCellFormat() {
        // A fresh format is built for each cell; if setting the alignment throws, the format is
        // still returned with whatever was already applied.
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
     * 导出温度定时维度数据
     *
     * @param excelName 文件名
     * @param tempList  温度数据
     * @param dataNode  为1时只导出时间和温度两列，否则导出时间、最高温、最低温三列
     */
    public static File exportTempExcel(Context context, String excelName, List<TempReal> tempList, int dataNode) throws IOException, WriteException {
        File file = new File(MyApp.downloadDir, excelName);
        // Any existing file with this name is deleted first, so each export starts from an empty
        // file.
        com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(file);

        String[] heards1 = {
                context.getString(R.string.time),
                context.getString(R.string.temperature)
        };
        String[] heards2 = {
                context.getString(R.string.time),
                context.getString(R.string.max_temperature),
                context.getString(R.string.min_temperature)
        };
        // With dataNode 1 only two headers exist, so only columns 0 and 1 are filled, and column 1
        // gets each reading's maximum temperature.
        String[] heards = dataNode == 1 ? heards1 : heards2;
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        String name = "Sheet1";
        writeSheetRows(workbook, name, heards, tempList);
        workbook.write();
        workbook.close();
        return file;

    }

    /**
     * 写入Excel表格
     *
     * @param workbook  Excel文件
     * @param name      sheetName
     * @param titles    表格头
     * @param tempList  温度数据
     */
    public static void writeSheetRows(WritableWorkbook workbook, String name, String[] titles, List<TempReal> tempList) throws WriteException {
        // 创建 Sheet 并添加数据
        WritableSheet sheet1 = workbook.createSheet(name, 1);
        // 表头写在第1行
        for (int i = 0; i < titles.length; i++) {
            // Headers go in row 1, leaving row 0 empty.
            sheet1.addCell(new Label(i, 1, titles[i], createCellFormat()));
        }
        for (int i = 0; i < tempList.size(); i++) {
            // 数据从第2行开始
            int r = i + 2;
            float maxTemp;
            float minTemp;
            TempReal tempBean = tempList.get(i);
            // The header count decides how many columns are filled, so case 2 is reached only in
            // the three-column layout.
            for (int j = 0; j < titles.length; j++) {
                String valueStr = "";
                switch (j) {
                    case 0:
                        valueStr = DateFormatter.formatDateTimeSeconds(tempBean.getTime());
                        break;
                    case 1:
                        maxTemp = tempBean.getMaxTemp();
                        valueStr = Utils.formatTempWithUnit(maxTemp, AppSettings.getInstance().getSysTempUnit());
                        break;
                    case 2:
                        minTemp = tempBean.getMinTemp();
                        valueStr = Utils.formatTempWithUnit(minTemp, AppSettings.getInstance().getSysTempUnit());
                        break;
                }
                // Every value, including the time, is wrapped in tab characters and stored as a
                // text label.
                sheet1.addCell(new Label(j, r, "\t" + valueStr + "\t", createCellFormat()));
            }

        }
        // Only the time column is widened, to fit the formatted date and time.
        sheet1.setColumnView(0, 20);
    }
}
