/*
 * Stands for TickSeekBar's OnSeekChangeListener (com.github.warkiz.widget:tickseekbar, JitPack
 * only): progress changes while seeking, and touch start / stop.
 */
package com.warkiz.tickseekbar;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
