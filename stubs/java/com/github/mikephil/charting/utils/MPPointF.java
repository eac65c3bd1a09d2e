/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) MPPointF: a point in pixels, used for the
 * marker offset.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
