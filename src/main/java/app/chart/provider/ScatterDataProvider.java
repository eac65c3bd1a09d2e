/*
 * Bar-line chart provider that also exposes its data as ScatterData.
 */
package app.chart.provider;

import app.chart.data.ScatterData;

public interface ScatterDataProvider extends BarLineChartProvider {
  ScatterData getScatterData();
}
