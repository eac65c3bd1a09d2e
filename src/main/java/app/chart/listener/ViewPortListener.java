/*
 * Chart listener callback given a ViewPortHandler and an isLeft flag to refresh the viewport.
 */
package app.chart.listener;

import app.chart.view.ViewPortHandler;

public interface ViewPortListener extends ChartListener {
    void refreshViewPort(ViewPortHandler handle, boolean isLeft);
}
