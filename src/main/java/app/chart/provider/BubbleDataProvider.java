/*
 * Bar-line chart provider that also exposes its data as BubbleData.
 */
package app.chart.provider;

import app.chart.data.BubbleData;

public interface BubbleDataProvider extends BarLineChartProvider {
  BubbleData getBubbleData();
}
