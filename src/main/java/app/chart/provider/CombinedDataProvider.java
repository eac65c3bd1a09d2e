/*
 * Joins the line, bar, bubble, candle and scatter providers and adds a CombinedData getter.
 */
package app.chart.provider;

import app.chart.data.CombinedData;

public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, BubbleDataProvider, CandleDataProvider, ScatterDataProvider {

  CombinedData getCombinedData();

}
