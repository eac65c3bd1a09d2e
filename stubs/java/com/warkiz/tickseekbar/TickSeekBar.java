/*
 * Stands for TickSeekBar (com.github.warkiz.widget:tickseekbar, JitPack only): a SeekBar that
 * also takes and gives its progress as a float and reports changes to an OnSeekChangeListener.
 * Range 0..100 (the SeekBar default). The thumb moves in whole steps; a float set through
 * setProgress(float) is kept as given by getProgressFloat until the user moves the thumb.
 */
package com.warkiz.tickseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TickSeekBar extends SeekBar {

    private float progressFloat;
    private OnSeekChangeListener listener;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressFloat = getProgress();
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    progressFloat = progress;
                }
                if (listener != null) {
                    listener.onSeeking(new SeekParams(progressFloat));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(TickSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(TickSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public float getProgressFloat() {
        return progressFloat;
    }

    /** Values outside 0..max are clamped; the thumb goes to the nearest whole step. */
    public void setProgress(float progress) {
        progressFloat = Math.max(0f, Math.min(getMax(), progress));
        super.setProgress(Math.round(progressFloat));
    }
}
