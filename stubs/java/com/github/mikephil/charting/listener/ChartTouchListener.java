/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) ChartTouchListener (with ChartGesture): turns
 * touches on a LineChart into drag, X zoom, tap highlight, double-tap zoom, long press and fling,
 * and reports each to the chart's OnChartGestureListener.
 */
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.charts.LineChart;

public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener {

    /** The last gesture performed in a touch. */
    public enum ChartGesture { NONE, DRAG, X_ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    private final LineChart chart;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private ChartGesture lastGesture = ChartGesture.NONE;
    private MotionEvent currentEvent;

    public ChartTouchListener(LineChart chart) {
        this.chart = chart;
        gestureDetector = new GestureDetector(chart.getContext(), this);
        scaleDetector = new ScaleGestureDetector(chart.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        if (!chart.isScaleXEnabled()) {
                            return false;
                        }
                        lastGesture = ChartGesture.X_ZOOM;
                        chart.zoomAtPixel(detector.getScaleFactor(), detector.getFocusX());
                        OnChartGestureListener listener = chart.getOnChartGestureListener();
                        if (listener != null) {
                            listener.onChartScale(currentEvent, detector.getScaleFactor(), 1f);
                        }
                        return true;
                    }
                });
    }

    public boolean onTouch(MotionEvent event) {
        currentEvent = event;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartGesture.NONE;
            if (listener != null) {
                listener.onChartGestureStart(event, lastGesture);
            }
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chart.getParent().requestDisallowInterceptTouchEvent(false);
            if (listener != null) {
                listener.onChartGestureEnd(event, lastGesture);
            }
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!chart.isDragEnabled()) {
            return false;
        }
        lastGesture = ChartGesture.DRAG;
        chart.getParent().requestDisallowInterceptTouchEvent(true);
        chart.translateByPixels(distanceX);
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartTranslate(e2, -distanceX, -distanceY);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartSingleTapped(e);
        }
        // Highlights on every tap; MPAndroidChart skips this highlight when highlight-per-tap is
        // disabled on the chart.
        chart.highlightAtPixel(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        lastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartDoubleTapped(e);
        }
        // Zooms X by 1.4 even when X scaling is off or the chart has no entries; MPAndroidChart
        // zooms only when the data has entries, and applies 1.4 only on axes whose scaling is
        // enabled.
        if (chart.isDoubleTapToZoomEnabled()) {
            chart.zoomAtPixel(1.4f, e.getX());
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        lastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartLongPressed(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastGesture = ChartGesture.FLING;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartFling(e1, e2, velocityX, velocityY);
        }
        return true;
    }
}
