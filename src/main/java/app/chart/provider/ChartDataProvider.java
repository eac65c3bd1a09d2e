/*
 * Base contract a chart reads from: the chart data, the visible point limit, the highlight
 * distance and the y-axis bounds.
 */
package app.chart.provider;

import app.chart.data.ChartData;

public interface ChartDataProvider {

    /**
     * 数据对象
     */
    ChartData getData();

    /**
     * 显示最多的点的个数
     */
    int getMaxVisibleCount();

    /**
     * 获取允许高亮的最大距离
     */
    float getMaxHighlightDistance();

    /**
     * y值的最大值和最小值
     */
    float getYChartMax();
    float getYChartMin();
}
