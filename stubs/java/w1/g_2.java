/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) XAxis under its shrunk name w1.g_2:
 * W = setPosition, V = setAvoidFirstLastClipping (labels at the edges are kept inside the view).
 */
package w1;

public class g_2 extends AxisBase {

    /** X axis position: labels below the chart. */
    public enum a_2 { BOTTOM }

    public a_2 position = a_2.BOTTOM;
    public boolean avoidFirstLastClipping;

    public void W(a_2 position) {
        this.position = position;
    }

    public void V(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }
}
