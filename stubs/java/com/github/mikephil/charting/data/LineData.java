/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) LineData: chart data made of line data sets.
 */
package com.github.mikephil.charting.data;

public class LineData extends ChartData {
}
