/*
 * Bar-line chart provider that also exposes its data as BarData.
 */
package app.chart.provider;

import app.chart.data.BarData;

public interface BarDataProvider extends BarLineChartProvider {
  BarData getBarData();
}
