/*
 * Bar-line chart provider that also exposes its data as CandleData.
 */
package app.chart.provider;

import app.chart.data.CandleData;

public interface CandleDataProvider extends BarLineChartProvider {
  CandleData getCandleData();
}
