/*
 * Extends the base chart provider with typed BarLineData, highlight lookup through a highlight
 * listener, and the visible x range bounds.
 */
package app.chart.provider;

import app.chart.components.ChartComponent;
import app.chart.data.BarLineData;
import app.chart.highlight.Highlight;

public interface BarLineChartProvider extends ChartDataProvider {
  BarLineData getData();

  Highlight getHighlight(ChartComponent.HighlightListener listener);

  float getHighestVisibleX();

  float getLowestVisibleX();

}
