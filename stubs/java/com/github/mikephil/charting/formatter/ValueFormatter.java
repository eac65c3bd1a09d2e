/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) ValueFormatter: getFormattedValue, turning an
 * axis value into its label.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /**
     * Abstract here; in MPAndroidChart it returns the value as text unless overridden.
     */
    public abstract String getFormattedValue(float value);
}
