/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) YAxis under its shrunk name w1.h_2:
 * G = setAxisMaximum, H = setAxisMinimum, h0 = setDrawZeroLine.
 */
package w1;

public class h_2 extends AxisBase {

    /** Axis dependency of a data set: the left axis. */
    public enum a_2 { LEFT }

    public boolean drawZeroLine;

    public void G(float max) {
        axisMaximum = max;
        customMaximum = true;
    }

    public void H(float min) {
        axisMinimum = min;
        customMinimum = true;
    }

    public void h0(boolean enabled) {
        drawZeroLine = enabled;
    }
}
