/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) MPPointF under its shrunk name f2.d: a point
 * in pixels, used for the marker offset.
 */
package f2;

public class d {
    public float x;
    public float y;

    public d(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
