/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) LineDataSet: the entries of one line and how it
 * is drawn. setMode, setDrawFilled, setFillAlpha, setFillDrawable, setLineWidth (dp),
 * setAxisDependency, setColor, setCircleColor, setCircleHoleColor, setCircleRadius (dp),
 * setValueTextColor, setValueTextSize (dp), setDrawValues, setHighLightColor,
 * setDrawHorizontalHighlightIndicator, setHighlightLineWidth (dp), getEntryCount, addEntry.
 * LineChart reads the settings from the public fields.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    /** Line mode: straight segments between entries. */
    public enum Mode { LINEAR }

    public final List<Entry> entries;
    public final String label;
    public Mode mode = Mode.LINEAR;
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    public int color = Color.rgb(140, 234, 255);
    public float lineWidth = 2.5f;
    public boolean drawFilled;
    public int fillAlpha = 85;
    public Drawable fillDrawable;
    public int circleColor = Color.rgb(140, 234, 255);
    public int circleHoleColor = Color.WHITE;
    public float circleRadius = 8f;
    public boolean drawValues = true;
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = 17f;
    public int highlightColor = Color.rgb(255, 187, 115);
    public boolean drawHorizontalHighlight = true;
    public float highlightLineWidth = 0.5f;

    /** A null list starts the set empty. */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillAlpha(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    /**
     * Stores the width as given, with no clamping and no dp-to-pixel conversion; MPAndroidChart
     * clamps the width to at most 10 dp and converts it to pixels.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setCircleHoleColor(int circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setHighLightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setDrawHorizontalHighlightIndicator(boolean drawHorizontalHighlight) {
        this.drawHorizontalHighlight = drawHorizontalHighlight;
    }

    public void setHighlightLineWidth(float highlightLineWidth) {
        this.highlightLineWidth = highlightLineWidth;
    }

    public int getEntryCount() {
        return entries.size();
    }

    /**
     * Adds a null entry too and updates no bounds; MPAndroidChart's addEntry ignores null, updates
     * the set's min and max, and returns whether the entry was added.
     */
    public void addEntry(Entry entry) {
        entries.add(entry);
    }
}
