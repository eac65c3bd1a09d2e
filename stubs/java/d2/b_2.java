/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) ChartTouchListener under its shrunk name
 * d2.b_2 (a_2 = ChartGesture): turns touches on a LineChart into drag, X zoom, tap highlight,
 * double-tap zoom, long press and fling, and reports each to the chart's OnChartGestureListener.
 */
package d2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.charts.LineChart;

public class b_2 extends GestureDetector.SimpleOnGestureListener {

    /** The last gesture performed in a touch. */
    public enum a_2 { NONE, DRAG, X_ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    private final LineChart chart;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private a_2 lastGesture = a_2.NONE;
    private MotionEvent currentEvent;

    public b_2(LineChart chart) {
        this.chart = chart;
        gestureDetector = new GestureDetector(chart.getContext(), this);
        scaleDetector = new ScaleGestureDetector(chart.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        if (!chart.isScaleXEnabled()) {
                            return false;
                        }
                        lastGesture = a_2.X_ZOOM;
                        chart.zoomAtPixel(detector.getScaleFactor(), detector.getFocusX());
                        c_2 listener = chart.getOnChartGestureListener();
                        if (listener != null) {
                            listener.i(currentEvent, detector.getScaleFactor(), 1f);
                        }
                        return true;
                    }
                });
    }

    public boolean onTouch(MotionEvent event) {
        currentEvent = event;
        c_2 listener = chart.getOnChartGestureListener();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastGesture = a_2.NONE;
            if (listener != null) {
                listener.e(event, lastGesture);
            }
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chart.getParent().requestDisallowInterceptTouchEvent(false);
            if (listener != null) {
                listener.g(event, lastGesture);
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
        lastGesture = a_2.DRAG;
        chart.getParent().requestDisallowInterceptTouchEvent(true);
        chart.translateByPixels(distanceX);
        c_2 listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.b(e2, -distanceX, -distanceY);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = a_2.SINGLE_TAP;
        c_2 listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.h(e);
        }
        chart.highlightAtPixel(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        lastGesture = a_2.DOUBLE_TAP;
        c_2 listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.d(e);
        }
        if (chart.isDoubleTapToZoomEnabled()) {
            chart.zoomAtPixel(1.4f, e.getX());
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        lastGesture = a_2.LONG_PRESS;
        c_2 listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.f(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastGesture = a_2.FLING;
        c_2 listener = chart.getOnChartGestureListener();
        if (listener != null) {
            listener.c(e1, e2, velocityX, velocityY);
        }
        return true;
    }
}
