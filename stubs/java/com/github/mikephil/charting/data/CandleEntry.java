/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) CandleEntry: an entry with a high and a low
 * value (getHigh); its y is the middle of the two.
 */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float high;

    public CandleEntry(float x, float high, float low) {
        super(x, (high + low) / 2f);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
