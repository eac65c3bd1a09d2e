/*
 * Stands for TickSeekBar's SeekParams (com.github.warkiz.widget:tickseekbar, JitPack only): the
 * progress reported to OnSeekChangeListener.onSeeking.
 */
package com.warkiz.tickseekbar;

public class SeekParams {
    public final float progressFloat;

    SeekParams(float progressFloat) {
        this.progressFloat = progressFloat;
    }
}
