/*
 * Bar-line chart provider that also exposes its data as LineData.
 */
package app.chart.provider;

import app.chart.data.LineData;

public interface LineDataProvider extends BarLineChartProvider {
  LineData getLineData();
}
