/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) YAxis: setAxisMaximum, setAxisMinimum,
 * setDrawZeroLine.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** Axis dependency of a data set: the left axis. */
    public enum AxisDependency { LEFT }

    public boolean drawZeroLine;

    public void setAxisMaximum(float max) {
        axisMaximum = max;
        customMaximum = true;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
        customMinimum = true;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }
}
