/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) LineDataSet under its shrunk name x1.l_2: the
 * entries of one line and how it is drawn. z0 = setMode, r0 = setDrawFilled, s0 = setFillAlpha,
 * t0 = setFillDrawable, u0 = setLineWidth (dp), c0 = setAxisDependency, d0 = setColor,
 * w0 = setCircleColor, x0 = setCircleHoleColor, y0 = setCircleRadius (dp), t = setValueTextColor,
 * f0 = setValueTextSize (dp), e0 = setDrawValues, o0 = setHighLightColor,
 * p0 = setDrawHorizontalHighlightIndicator, q0 = setHighlightLineWidth (dp), R = getEntryCount,
 * g0 = addEntry. LineChart reads the settings from the public fields.
 */
package x1;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class l_2 {

    /** Line mode: straight segments between entries. */
    public enum a_2 { LINEAR }

    public final List<Entry> entries;
    public final String label;
    public a_2 mode = a_2.LINEAR;
    public w1.h_2.a_2 axisDependency = w1.h_2.a_2.LEFT;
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
    public l_2(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    public void z0(a_2 mode) {
        this.mode = mode;
    }

    public void r0(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void s0(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void t0(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    public void u0(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void c0(w1.h_2.a_2 axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void d0(int color) {
        this.color = color;
    }

    public void w0(int circleColor) {
        this.circleColor = circleColor;
    }

    public void x0(int circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    public void y0(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void t(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void f0(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void e0(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void o0(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void p0(boolean drawHorizontalHighlight) {
        this.drawHorizontalHighlight = drawHorizontalHighlight;
    }

    public void q0(float highlightLineWidth) {
        this.highlightLineWidth = highlightLineWidth;
    }

    public int R() {
        return entries.size();
    }

    public void g0(Entry entry) {
        entries.add(entry);
    }
}
