/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) XAxis: setPosition, setAvoidFirstLastClipping
 * (labels at the edges are kept inside the view).
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** X axis position: labels below the chart. */
    public enum XAxisPosition { BOTTOM }

    /**
     * BOTTOM by default here; MPAndroidChart's X axis defaults to TOP.
     */
    public XAxisPosition position = XAxisPosition.BOTTOM;
    public boolean avoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }
}
