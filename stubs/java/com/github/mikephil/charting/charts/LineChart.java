/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) LineChart, with the members ChartMonitorView
 * calls (setExtraOffsets (dp), highlightValue, notifyDataSetChanged, moveViewToX, zoom). Draws
 * the axes with their labels and grid, one line per data set (with fill, circles and values when
 * the set asks for them), the highlighted entry with its marker, and the legend; without entries
 * it shows the no-data text. The X axis can be dragged and zoomed within the visible range
 * limits; the Y axis always shows its whole range.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends View {

    private ChartData data;
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private MarkerView marker;
    private Highlight highlighted;
    private final ChartTouchListener touchListener;
    private OnChartGestureListener gestureListener;

    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    /**
     * The grid background starts on here, whereas in MPAndroidChart it starts off until
     * setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    /**
     * Null by default, so no description is drawn; the library's default Description shows the
     * text "Description Label" until it is disabled.
     */
    private String description;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private final float[] extraOffsets = new float[4];

    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** Whole X range shown over the visible range, and the lowest visible X. */
    private float scaleX = 1f;
    private float lowestVisibleX;

    private final RectF content = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * Only the three-argument constructor is given here, while the library's LineChart also offers
     * the one- and two-argument forms.
     */
    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchListener = new ChartTouchListener(this);
        axisRight.setDrawGridLines(false);
    }

    // ---- settings

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // Only X scaling is switched here; in the library, setScaleEnabled turns X and Y scaling
        // on or off together.
        scaleXEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    /** The Y axis is never zoomed, so there is nothing to turn on. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** Zoom only ever scales X, so pinch zoom and X-only zoom are the same here. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Text drawn in the lower right corner; null draws none. */
    public void setDescription(String description) {
        // Takes the text itself, while MPAndroidChart 3.1.0's setDescription takes a Description
        // object.
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    // ---- data and viewport

    public void setData(ChartData data) {
        this.data = data;
        highlighted = null;
        // A null argument throws here, whereas the library's setData accepts null and the chart
        // then shows the no-data text.
        data.notifyDataChanged();
        notifyDataSetChanged();
    }

    public ChartData getData() {
        return data;
    }

    /** Recomputes the axis ranges from the data (call after ChartData.notifyDataChanged) and redraws. */
    public void notifyDataSetChanged() {
        // Reads data with no null check, so it throws when no data is set, whereas the library
        // returns early; it also ends with invalidate(), where the library leaves the redraw to
        // the caller.
        xAxis.calculate(data.xMin, data.xMax, 0f);
        axisLeft.calculate(data.yMin, data.yMax, 0.1f);
        axisRight.calculate(data.yMin, data.yMax, 0.1f);
        constrainViewport();
        invalidate();
    }

    public float getXChartMin() {
        return xAxis.axisMinimum;
    }

    public float getXChartMax() {
        return xAxis.axisMaximum;
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
        constrainViewport();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        constrainViewport();
    }

    private float visibleXRange() {
        return (getXChartMax() - getXChartMin()) / scaleX;
    }

    public float getHighestVisibleX() {
        return lowestVisibleX + visibleXRange();
    }

    /** Makes x the lowest visible X, as far as the data reaches. */
    public void moveViewToX(float x) {
        lowestVisibleX = x;
        constrainViewport();
        invalidate();
    }

    /** Zooms X by scaleX, keeping the X value x where it is on screen (Y is never zoomed). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // Here x is an X value and scaleY is ignored, whereas the library's zoom(scaleX, scaleY,
        // x, y) takes x and y as the pixel coordinates of the zoom centre and scales Y as well.
        lowestVisibleX = x - (x - lowestVisibleX) / scaleX;
        this.scaleX *= scaleX;
        constrainViewport();
        invalidate();
    }

    public void zoomAtPixel(float scale, float pixelX) {
        zoom(scale, 1f, pixelToX(pixelX), 0f);
    }

    public void translateByPixels(float dx) {
        if (content.width() > 0) {
            moveViewToX(lowestVisibleX + dx / content.width() * visibleXRange());
        }
    }

    private void constrainViewport() {
        float full = getXChartMax() - getXChartMin();
        float visible = Math.min(full,
                Math.max(visibleXRangeMinimum, Math.min(visibleXRangeMaximum, full / scaleX)));
        scaleX = full / visible;
        lowestVisibleX = Math.max(getXChartMin(), Math.min(getXChartMax() - visible, lowestVisibleX));
    }

    // ---- highlight

    public void highlightValue(Highlight highlight) {
        highlighted = highlight;
        invalidate();
    }

    /** Highlights the visible entry nearest to the touch, or clears the highlight when tapped again. */
    public void highlightAtPixel(float px, float py) {
        Highlight nearest = null;
        double best = Double.MAX_VALUE;
        for (int n = 0; n < data.dataSets.size(); n++) {
            for (Entry entry : data.dataSets.get(n).entries) {
                if (entry.getX() < lowestVisibleX || entry.getX() > getHighestVisibleX()) {
                    continue;
                }
                double distance = Math.hypot(xToPixel(entry.getX()) - px, yToPixel(entry.getY()) - py);
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(entry.getX(), entry.getY(), n);
                }
            }
        }
        highlightValue(nearest == null || nearest.equalTo(highlighted) ? null : nearest);
    }

    private Entry highlightedEntry() {
        LineDataSet set = highlighted == null ? null : data.getDataSetByIndex(highlighted.getDataSetIndex());
        if (set != null) {
            for (Entry entry : set.entries) {
                if (entry.getX() == highlighted.getX() && entry.getY() == highlighted.getY()) {
                    return entry;
                }
            }
        }
        return null;
    }

    // ---- pixels

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public float xToPixel(float x) {
        return content.left + (x - lowestVisibleX) / visibleXRange() * content.width();
    }

    public float pixelToX(float px) {
        return lowestVisibleX + (px - content.left) / content.width() * visibleXRange();
    }

    public float yToPixel(float y) {
        return content.bottom
                - (y - axisLeft.axisMinimum) / (axisLeft.axisMaximum - axisLeft.axisMinimum) * content.height();
    }

    // ---- touch and drawing

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.entryCount == 0) {
            return false;
        }
        return touchListener.onTouch(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.entryCount == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(noDataTextColor);
                paint.setTextSize(dp(12f));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        float[] leftLabels = axisLeft.labels(axisLeft.axisMinimum, axisLeft.axisMaximum);
        float[] rightLabels = axisRight.labels(axisRight.axisMinimum, axisRight.axisMaximum);
        float minOffset = dp(10f);
        float legendHeight = legend.enabled ? dp(legend.textSize) + minOffset / 2 : 0f;
        float xLabelHeight = xAxis.enabled ? dp(xAxis.textSize) + dp(4f) : 0f;
        content.set(minOffset + labelWidth(axisLeft, leftLabels) + dp(extraOffsets[0]),
                minOffset + dp(extraOffsets[1]),
                getWidth() - minOffset - labelWidth(axisRight, rightLabels) - dp(extraOffsets[2]),
                getHeight() - minOffset - xLabelHeight - legendHeight - dp(extraOffsets[3]));
        constrainViewport();

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, leftLabels, true);
        drawYAxis(canvas, axisRight, rightLabels, false);
        drawXAxis(canvas);

        int save = canvas.save();
        canvas.clipRect(content);
        for (LineDataSet set : data.dataSets) {
            drawDataSet(canvas, set);
        }
        Entry entry = highlightedEntry();
        if (entry != null) {
            LineDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
            float px = xToPixel(entry.getX());
            float py = yToPixel(entry.getY());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.highlightColor);
            paint.setStrokeWidth(dp(set.highlightLineWidth));
            canvas.drawLine(px, content.top, px, content.bottom, paint);
            if (set.drawHorizontalHighlight) {
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
        }
        canvas.restoreToCount(save);

        if (entry != null && marker != null) {
            marker.refreshContent(entry, highlighted);
            marker.draw(canvas, xToPixel(entry.getX()), yToPixel(entry.getY()));
        }
        if (legend.enabled) {
            drawLegend(canvas, getHeight() - minOffset / 2);
        }
        if (description != null && !description.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(8f));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - minOffset, getHeight() - minOffset, paint);
        }
    }

    private float labelWidth(AxisBase axis, float[] labels) {
        if (!axis.enabled) {
            return 0f;
        }
        paint.setTextSize(dp(axis.textSize));
        float width = 0f;
        for (float value : labels) {
            width = Math.max(width, paint.measureText(axis.format(value)));
        }
        return width + dp(4f);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] labels, boolean left) {
        if (!axis.enabled) {
            return;
        }
        paint.setStrokeWidth(dp(axis.gridLineWidth));
        paint.setTextSize(dp(axis.textSize));
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? content.left - dp(4f) : content.right + dp(4f);
        for (float value : labels) {
            float py = yToPixel(value);
            if (axis.drawGridLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axis.gridColor);
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.textColor);
            canvas.drawText(axis.format(value), textX, py + paint.getTextSize() / 3, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        if (axis.drawZeroLine && axis.axisMinimum < 0 && axis.axisMaximum > 0) {
            paint.setColor(axis.gridColor);
            canvas.drawLine(content.left, yToPixel(0f), content.right, yToPixel(0f), paint);
        }
        paint.setColor(axis.axisLineColor);
        paint.setStrokeWidth(dp(1f));
        float lineX = left ? content.left : content.right;
        canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.enabled) {
            return;
        }
        paint.setStrokeWidth(dp(xAxis.gridLineWidth));
        paint.setTextSize(dp(xAxis.textSize));
        paint.setTextAlign(Paint.Align.CENTER);
        for (float value : xAxis.labels(lowestVisibleX, getHighestVisibleX())) {
            float px = xToPixel(value);
            if (xAxis.drawGridLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(xAxis.gridColor);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            String text = xAxis.format(value);
            if (xAxis.avoidFirstLastClipping) {
                float half = paint.measureText(text) / 2;
                px = Math.max(half, Math.min(getWidth() - half, px));
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.textColor);
            canvas.drawText(text, px, content.bottom + dp(4f) + paint.getTextSize(), paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(xAxis.axisLineColor);
        paint.setStrokeWidth(dp(1f));
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        if (set.entries.isEmpty()) {
            return;
        }
        path.reset();
        for (int n = 0; n < set.entries.size(); n++) {
            Entry entry = set.entries.get(n);
            if (n == 0) {
                path.moveTo(xToPixel(entry.getX()), yToPixel(entry.getY()));
            } else {
                path.lineTo(xToPixel(entry.getX()), yToPixel(entry.getY()));
            }
        }
        if (set.drawFilled) {
            Path fill = new Path(path);
            fill.lineTo(xToPixel(set.entries.get(set.entries.size() - 1).getX()), content.bottom);
            fill.lineTo(xToPixel(set.entries.get(0).getX()), content.bottom);
            fill.close();
            if (set.fillDrawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                set.fillDrawable.setBounds((int) content.left, (int) content.top,
                        (int) content.right, (int) content.bottom);
                set.fillDrawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.color);
                paint.setAlpha(set.fillAlpha);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.color);
        paint.setStrokeWidth(dp(set.lineWidth));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(set.valueTextSize));
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry entry : set.entries) {
            float px = xToPixel(entry.getX());
            float py = yToPixel(entry.getY());
            if (set.circleRadius > 0) {
                paint.setColor(set.circleColor);
                canvas.drawCircle(px, py, dp(set.circleRadius), paint);
                paint.setColor(set.circleHoleColor);
                canvas.drawCircle(px, py, dp(set.circleRadius) / 2, paint);
            }
            if (set.drawValues) {
                paint.setColor(set.valueTextColor);
                canvas.drawText(Utils.formatNumber(entry.getY(), 1, false), px, py - dp(5f), paint);
            }
        }
    }

    private void drawLegend(Canvas canvas, float baseline) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.textSize));
        paint.setTextAlign(Paint.Align.LEFT);
        float x = content.left;
        float formSize = dp(8f);
        for (LineDataSet set : data.dataSets) {
            paint.setColor(set.color);
            canvas.drawCircle(x + formSize / 2, baseline - paint.getTextSize() / 3, formSize / 2, paint);
            x += formSize + dp(4f);
            if (set.label != null) {
                paint.setColor(legend.textColor);
                canvas.drawText(set.label, x, baseline, paint);
                x += paint.measureText(set.label) + dp(10f);
            }
        }
    }
}
