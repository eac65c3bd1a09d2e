/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) AxisBase: setAxisLineColor, setDrawGridLines,
 * setGridColor, setGridLineWidth (dp), setGranularity, setGranularityEnabled,
 * setLabelCount(count, force), setValueFormatter. Also the axis range and where its labels go.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    public int axisLineColor = Color.GRAY;
    public boolean drawGridLines = true;
    public int gridColor = Color.GRAY;
    public float gridLineWidth = 1f;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public int labelCount = 6;
    public boolean forceLabels;
    public ValueFormatter valueFormatter;

    public float axisMinimum;
    public float axisMaximum;
    protected boolean customMinimum;
    protected boolean customMaximum;
    /** Decimals of the default label text, from the last label interval. */
    private int decimals;

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGridLineWidth(float width) {
        // The width is kept as given in this stub, unlike MPAndroidChart, which converts it from
        // dp to pixels.
        gridLineWidth = width;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setLabelCount(int count, boolean force) {
        // The count is stored as given in this stub, unlike MPAndroidChart, which limits it to
        // 2..25.
        labelCount = count;
        forceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Range from the data, unless fixed; spaceFraction of the range is added on each free side. */
    public void calculate(float dataMin, float dataMax, float spaceFraction) {
        float min = customMinimum ? axisMinimum : dataMin;
        float max = customMaximum ? axisMaximum : dataMax;
        float range = max - min;
        if (range == 0f) {
            max += 1f;
            min -= 1f;
            range = 2f;
        }
        axisMinimum = customMinimum ? min : min - range * spaceFraction;
        axisMaximum = customMaximum ? max : max + range * spaceFraction;
    }

    /**
     * Label values between min and max: labelCount evenly spaced values when forced, otherwise
     * multiples of a round interval (1, 2 or 5 times a power of ten, at least the granularity).
     */
    public float[] labels(float min, float max) {
        double range = max - min;
        if (!(range > 0) || labelCount < 1) {
            return new float[0];
        }
        if (forceLabels) {
            float[] values = new float[labelCount];
            double step = labelCount > 1 ? range / (labelCount - 1) : range;
            for (int n = 0; n < labelCount; n++) {
                values[n] = (float) (min + n * step);
            }
            decimals = digitsFor(step);
            return values;
        }
        double raw = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normal = raw / magnitude;
        double interval = (normal > 5 ? 10 : normal > 2 ? 5 : normal > 1 ? 2 : 1) * magnitude;
        if (granularityEnabled && interval < granularity) {
            interval = granularity;
        }
        double first = Math.ceil(min / interval) * interval;
        int count = (int) Math.floor((max - first) / interval + 1e-6) + 1;
        float[] values = new float[Math.max(0, count)];
        for (int n = 0; n < values.length; n++) {
            values[n] = (float) (first + n * interval);
        }
        decimals = digitsFor(interval);
        return values;
    }

    private static int digitsFor(double interval) {
        return interval >= 1 ? 0 : (int) Math.ceil(-Math.log10(interval));
    }

    public String format(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : Utils.formatNumber(value, decimals, false);
    }
}
