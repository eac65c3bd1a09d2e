/*
 * A View fed by shared buffers (setSyncimage, setTemperature, setImgSrc) and sized by
 * setImageSize, which should be called before start. start() runs a background loop that calls
 * measure every `milliseconds`: it copies the temperature plane under syncimage.dataLock, measures
 * the frame and every region with a fresh LibIRTemp, then publishes all results together under the
 * view's own monitor. onDraw and the getters read those results under the same monitor, while
 * touches on the UI thread add regions in image pixels and trigger an immediate measure. stop()
 * interrupts and joins the loop, so no pass runs after it returns.
 */
package com.dc.tc101_ancel.mvp.view.main.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dc.tc101_ancel.mvp.model.AppSettings;
import com.dc.tc101_ancel.util.Utils;
import com.gartelor.iruvc.sdkisp.LibIRTemp;
import com.gartelor.iruvc.utils.Line;
import com.gartelor.iruvc.utils.SynchronizedBitmap;

import java.util.ArrayList;
import java.util.List;

import app.thermal.Rotation;

/**
 * Measurement overlay drawn above the camera image: full-frame max/min/centre and the point, line
 * and rectangle regions placed by touch, measured through LibIRTemp on its own thread.
 * Regions are kept in displayed-image pixels (the size given to setImageSize); the temperature
 * map is in sensor order, so coordinates go through the current rotation both ways.
 */
public class TemperatureView extends View {
    /**
     * Only POINT, LINE and RECTANGLE make onTouchEvent handle touches; CENTER, CLEAN and the
     * initial -1 leave every touch unconsumed.
     */
    public static final int REGION_MODE_CENTER = 0;
    public static final int REGION_MODE_POINT = 1;
    public static final int REGION_MODE_LINE = 2;
    public static final int REGION_MODE_RECTANGLE = 3;
    public static final int REGION_MODE_CLEAN = 4;
    public static final int DEFAULT_TEMP_STATUS = REGION_MODE_CENTER;

    public interface OneModeTempListener {
        /**
         * Readings of the single region: for a point min equals max.
         */
        void onTempOutput(float minTemp, float maxTemp, long time);
    }

    /**
     * Keeps a single region (a new one replaces the old) and reports it to the listener.
     */
    public boolean one = false;
    /**
     * Period of a measuring pass and of the listener callback.
     */
    public long milliseconds = 200L;

    /**
     * Displayed-image size used for the touch scaling, vx/vy and the sensor size; it stays 256 x
     * 192 until setImageSize.
     */
    private int imageWidth = 256;
    private int imageHeight = 192;
    private SynchronizedBitmap syncimage;
    /**
     * Live temperature plane, read only inside syncimage.dataLock; measure copies sw * sh * 2
     * bytes of it, so it must hold two bytes per sensor pixel.
     */
    private byte[] temperature;
    private byte[] imgSrc;
    private boolean useIRISP;
    private boolean drawFullTemp;
    private boolean drawCenterLine;
    /**
     * -1 matches no mode, so no touch is handled until setTemperatureRegionMode is called.
     */
    private int regionMode = -1;
    private OneModeTempListener oneModeTempListener;

    /**
     * Region lists in image pixels, changed in place and therefore read or written only under this
     * view's monitor.
     */
    private final List<Point> points = new ArrayList<>();
    private final List<Line> lines = new ArrayList<>();
    private final List<Rect> rectangles = new ArrayList<>();
    /**
     * Result lists are only ever replaced, never changed in place, so a reference taken under the
     * monitor stays a consistent snapshot; index i matches region i as copied by the pass that
     * built them.
     */
    private List<LibIRTemp.TemperatureSampleResult> pointResults = new ArrayList<>();
    private List<LibIRTemp.TemperatureSampleResult> lineResults = new ArrayList<>();
    private List<LibIRTemp.TemperatureSampleResult> rectResults = new ArrayList<>();
    /**
     * Null until the first successful pass, which is why the max/min getters fall back to 0.
     */
    private LibIRTemp.TemperatureSampleResult frameResult;
    private float center;

    /**
     * Fresh copies made by each pass, so arrays already handed out are never overwritten by later
     * frames.
     */
    private byte[] pauseTemp;
    private byte[] pauseImgSrc;
    /**
     * Non-null while a loop is running; start uses it to ignore a second call.
     */
    private Thread measureThread;
    /**
     * Drag in progress (image pixels), drawn as a preview and cleared on release.
     */
    private Point touchStart;
    private Point touchEnd;

    private final Paint linePaint;
    private final Paint textPaint;
    private final Paint maxPaint;
    private final Paint minPaint;

    public TemperatureView(Context context) {
        this(context, null);
    }

    public TemperatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint = new Paint();
        linePaint.setStrokeWidth(3.f);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(36.f);
        textPaint.setColor(AppSettings.getInstance().tempPaintColor());
        // Copies linePaint's stroke width and anti-aliasing but fills; minPaint copies maxPaint in
        // turn, so the two differ only in colour.
        maxPaint = new Paint(linePaint);
        maxPaint.setStyle(Paint.Style.FILL);
        maxPaint.setColor(Color.RED);
        minPaint = new Paint(maxPaint);
        minPaint.setColor(Color.BLUE);
    }

    /**
     * Does not rescale regions already placed, since they keep their old image coordinates.
     */
    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    public void setSyncimage(SynchronizedBitmap syncimage) {
        this.syncimage = syncimage;
    }

    public SynchronizedBitmap getSyncimage() {
        return syncimage;
    }

    /**
     * Keeps the reference, not a copy: the camera keeps writing into this array.
     */
    public void setTemperature(byte[] temperature) {
        this.temperature = temperature;
    }

    public byte[] getTemperature() {
        return temperature;
    }

    /**
     * The image plane (YUYV) of the frame, copied with the temperatures into pauseImgSrc.
     */
    public void setImgSrc(byte[] imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setUseIRISP(boolean useIRISP) {
        this.useIRISP = useIRISP;
    }

    public boolean getUseIRISP() {
        return useIRISP;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        postInvalidate();
    }

    /**
     * Only changes touch handling and the drag preview; placed regions stay until clearRegions.
     */
    public void setTemperatureRegionMode(int mode) {
        this.regionMode = mode;
    }

    public void setDrawFullTemp(boolean drawFullTemp) {
        this.drawFullTemp = drawFullTemp;
        postInvalidate();
    }

    public boolean isDrawFullTemp() {
        return drawFullTemp;
    }

    /**
     * Draws the centre crosshair even when drawFullTemp is off.
     */
    public void setDrawCenterLine(boolean drawCenterLine) {
        this.drawCenterLine = drawCenterLine;
    }

    public void setOneModeTempListener(OneModeTempListener listener) {
        this.oneModeTempListener = listener;
    }

    /**
     * With one set, every point, line and rectangle is dropped first; their old results still show
     * until the next pass republishes.
     */
    public synchronized void addPoint(Point point) {
        if (one) {
            clearRegionLists();
        }
        points.add(point);
    }

    public synchronized void addLine(Line line) {
        if (one) {
            clearRegionLists();
        }
        lines.add(line);
    }

    public synchronized void addRectangle(Rect rect) {
        if (one) {
            clearRegionLists();
        }
        rectangles.add(rect);
    }

    /**
     * The last placed point, line and rectangle (null when none).
     */
    public synchronized Point getPoint() {
        return points.isEmpty() ? null : points.get(points.size() - 1);
    }

    public synchronized Line getLine() {
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    public synchronized Rect getRectangle() {
        return rectangles.isEmpty() ? null : rectangles.get(rectangles.size() - 1);
    }

    /**
     * Returns the measured results, not the placed points.
     */
    public synchronized List<LibIRTemp.TemperatureSampleResult> getPoints() {
        return pointResults;
    }

    public synchronized List<LibIRTemp.TemperatureSampleResult> getLines() {
        return lineResults;
    }

    public synchronized List<LibIRTemp.TemperatureSampleResult> getRectangles() {
        return rectResults;
    }

    public synchronized float getMaxTemperature() {
        return frameResult == null ? 0f : frameResult.maxTemperature;
    }

    public synchronized float getMinTemperature() {
        return frameResult == null ? 0f : frameResult.minTemperature;
    }

    public synchronized float getCenter() {
        return center;
    }

    /**
     * Temperature plane of the last measured frame.
     */
    public synchronized byte[] getPauseTemp() {
        return pauseTemp;
    }

    /**
     * Image plane taken together with getPauseTemp.
     */
    public synchronized byte[] getPauseImgSrc() {
        return pauseImgSrc;
    }

    /**
     * Results are emptied too so old values vanish at once, not after the next pass;
     * postInvalidate lets this be called off the UI thread.
     */
    public void clearRegions() {
        synchronized (this) {
            clearRegionLists();
            pointResults = new ArrayList<>();
            lineResults = new ArrayList<>();
            rectResults = new ArrayList<>();
        }
        touchStart = null;
        touchEnd = null;
        postInvalidate();
    }

    private void clearRegionLists() {
        points.clear();
        lines.clear();
        rectangles.clear();
    }

    /**
     * Measures the current regions now instead of waiting for the next pass.
     */
    public void refreshRegions() {
        // Runs a pass synchronously on the caller's thread, beside the background loop; both
        // publish under the monitor, so the later pass wins.
        measure();
        postInvalidate();
    }

    public void start() {
        if (measureThread != null) {
            return;
        }
        // Each loop measures, reports to the listener if any, invalidates and sleeps; an interrupt
        // during the sleep breaks out, one during measure is caught by the loop test.
        measureThread = new Thread(() -> {
            // Starting at 0 lets the first result reach the listener at once; later ones come at
            // least `milliseconds` apart.
            long lastOutput = 0;
            while (!Thread.currentThread().isInterrupted()) {
                if (measure() && oneModeTempListener != null) {
                    long now = System.currentTimeMillis();
                    LibIRTemp.TemperatureSampleResult r = oneResult();
                    if (r != null && now - lastOutput >= milliseconds) {
                        lastOutput = now;
                        // Local copy so a listener set to null after the check cannot be called as
                        // null.
                        OneModeTempListener listener = oneModeTempListener;
                        if (listener != null) {
                            listener.onTempOutput(r.minTemperature, r.maxTemperature, now);
                        }
                    }
                }
                postInvalidate();
                try {
                    Thread.sleep(milliseconds);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }, "TemperatureView");
        measureThread.start();
    }

    /**
     * The field is cleared first so start can create a new loop; join has no timeout and waits for
     * a pass in progress.
     */
    public void stop() {
        Thread t = measureThread;
        measureThread = null;
        if (t != null) {
            t.interrupt();
            try {
                t.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Point first, then line, then rectangle; with one set at most one region exists, so this is
     * that region's result.
     */
    private synchronized LibIRTemp.TemperatureSampleResult oneResult() {
        if (!pointResults.isEmpty()) {
            return pointResults.get(0);
        }
        if (!lineResults.isEmpty()) {
            return lineResults.get(0);
        }
        return rectResults.isEmpty() ? null : rectResults.get(0);
    }

    /**
     * Rotation is read from AppSettings on each call, so a change takes effect on the next pass or
     * draw.
     */
    private boolean rotated() {
        Rotation r = AppSettings.getInstance().currentRotateDegree();
        return r == Rotation.DEGREE_90 || r == Rotation.DEGREE_270;
    }

    /**
     * Undoes the quarter turn: a displayed image of 192 x 256 at 90° gives a sensor map of 256 x
     * 192.
     */
    private int sensorWidth() {
        return rotated() ? imageHeight : imageWidth;
    }

    private int sensorHeight() {
        return rotated() ? imageWidth : imageHeight;
    }

    /**
     * Displayed-image pixel to temperature-map pixel (the inverse of the render thread's
     * rotation).
     */
    Point toSensor(Point p) {
        int sw = sensorWidth();
        int sh = sensorHeight();
        Rotation r = AppSettings.getInstance().currentRotateDegree();
        // With sw 256 and sh 192, image (10, 20) maps to sensor (20, 181), and toImage maps (20,
        // 181) back to (191 - 181, 20) = (10, 20).
        if (r == Rotation.DEGREE_90) {
            return new Point(p.y, sh - 1 - p.x);
        } else if (r == Rotation.DEGREE_180) {
            return new Point(sw - 1 - p.x, sh - 1 - p.y);
        } else if (r == Rotation.DEGREE_270) {
            return new Point(sw - 1 - p.y, p.x);
        }
        return new Point(p.x, p.y);
    }

    /**
     * Used to place the extreme pixels, treated as sensor coordinates, back onto the displayed
     * image.
     */
    Point toImage(Point p) {
        int sw = sensorWidth();
        int sh = sensorHeight();
        Rotation r = AppSettings.getInstance().currentRotateDegree();
        if (r == Rotation.DEGREE_90) {
            return new Point(sh - 1 - p.y, p.x);
        } else if (r == Rotation.DEGREE_180) {
            return new Point(sw - 1 - p.x, sh - 1 - p.y);
        } else if (r == Rotation.DEGREE_270) {
            return new Point(p.y, sw - 1 - p.x);
        }
        return new Point(p.x, p.y);
    }

    /**
     * One pass: copies the temperature plane under the frame lock and measures the frame and
     * every region. Returns false while no frame has started.
     */
    private boolean measure() {
        if (syncimage == null || temperature == null) {
            return false;
        }
        int sw = sensorWidth();
        int sh = sensorHeight();
        // Two bytes per pixel: 256 x 192 gives 98304 bytes.
        byte[] temp = new byte[sw * sh * 2];
        byte[] src = imgSrc == null ? null : new byte[imgSrc.length];
        // Holding dataLock only for the copies keeps the camera writer from changing the planes
        // mid-copy without blocking it during the slower measuring below.
        synchronized (syncimage.dataLock) {
            if (!syncimage.start) {
                return false;
            }
            System.arraycopy(temperature, 0, temp, 0, temp.length);
            if (src != null) {
                System.arraycopy(imgSrc, 0, src, 0, src.length);
            }
        }
        LibIRTemp libIRTemp = new LibIRTemp(sw, sh);
        libIRTemp.setTempData(temp);
        LibIRTemp.TemperatureSampleResult frame = libIRTemp.getTemperatureOfCurrentFrame();
        // Centre reading at (sw / 2, sh / 2), (128, 96) for 256 x 192; for a single point max
        // equals min.
        float c = libIRTemp.getTemperatureOfPoint(new Point(sw / 2, sh / 2)).maxTemperature;
        List<Point> ps;
        List<Line> ls;
        List<Rect> rs;
        // Copied under the monitor so regions added on the UI thread mid-pass do not disturb the
        // loops; they are measured next pass.
        synchronized (this) {
            ps = new ArrayList<>(points);
            ls = new ArrayList<>(lines);
            rs = new ArrayList<>(rectangles);
        }
        List<LibIRTemp.TemperatureSampleResult> pr = new ArrayList<>();
        for (Point p : ps) {
            pr.add(libIRTemp.getTemperatureOfPoint(toSensor(p)));
        }
        List<LibIRTemp.TemperatureSampleResult> lr = new ArrayList<>();
        for (Line l : ls) {
            lr.add(libIRTemp.getTemperatureOfLine(new Line(toSensor(l.start), toSensor(l.end))));
        }
        List<LibIRTemp.TemperatureSampleResult> rr = new ArrayList<>();
        for (Rect rect : rs) {
            // Corners are converted separately and reordered, because a rotation can swap which
            // corner is top-left: at 180° the old left/top becomes the larger corner.
            Point a = toSensor(new Point(rect.left, rect.top));
            Point b = toSensor(new Point(rect.right, rect.bottom));
            rr.add(libIRTemp.getTemperatureOfRect(new Rect(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y))));
        }
        // Everything from one pass is published in one block, so a reader never mixes two frames.
        synchronized (this) {
            frameResult = frame;
            center = c;
            pointResults = pr;
            lineResults = lr;
            rectResults = rr;
            pauseTemp = temp;
            pauseImgSrc = src;
        }
        return true;
    }

    private Point toImageClamped(float x, float y) {
        // View pixels scaled to image pixels, then clamped: with a 1080-wide view and 256-wide
        // image, x 540 gives 128 and x 1080 gives 256, clamped to 255. Math.max(1, …) avoids
        // dividing by zero before layout.
        int ix = (int) (x * imageWidth / Math.max(1, getWidth()));
        int iy = (int) (y * imageHeight / Math.max(1, getHeight()));
        return new Point(Math.max(0, Math.min(imageWidth - 1, ix)), Math.max(0, Math.min(imageHeight - 1, iy)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed so it can reach views below.
        if (!isEnabled() || (regionMode != REGION_MODE_POINT && regionMode != REGION_MODE_LINE && regionMode != REGION_MODE_RECTANGLE)) {
            return false;
        }
        Point p = toImageClamped(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStart = p;
                touchEnd = p;
                break;
            case MotionEvent.ACTION_MOVE:
                touchEnd = p;
                break;
            case MotionEvent.ACTION_UP:
                // Touches are kept only when their DOWN reached this view; a tap with no drag
                // still adds a zero-length line or zero-size rectangle, and the rectangle is
                // reordered so any drag direction works.
                if (touchStart != null) {
                    if (regionMode == REGION_MODE_POINT) {
                        addPoint(p);
                    } else if (regionMode == REGION_MODE_LINE) {
                        addLine(new Line(touchStart, p));
                    } else {
                        addRectangle(new Rect(Math.min(touchStart.x, p.x), Math.min(touchStart.y, p.y), Math.max(touchStart.x, p.x), Math.max(touchStart.y, p.y)));
                    }
                }
                touchStart = null;
                touchEnd = null;
                // Measures now so the new region's value shows without waiting for the loop.
                refreshRegions();
                break;
            default:
                break;
        }
        // Redraws on every event so the drag preview follows the finger.
        invalidate();
        return true;
    }

    /**
     * Maps to the centre of an image pixel: image width 256 and view width 1080 put ix 0 at 0.5 *
     * 1080 / 256 ≈ 2.1.
     */
    private float vx(int ix) {
        return (ix + 0.5f) * getWidth() / imageWidth;
    }

    private float vy(int iy) {
        return (iy + 0.5f) * getHeight() / imageHeight;
    }

    private String format(float t) {
        // The unit is read on every draw, so a unit change shows on the next frame.
        return Utils.formatTempWithUnit(t, AppSettings.getInstance().getSysTempUnit());
    }

    /**
     * Takes a sensor pixel and converts it with toImage before scaling to the view.
     */
    private void drawMarker(Canvas canvas, Point sensorPixel, Paint paint, float t) {
        Point p = toImage(sensorPixel);
        canvas.drawCircle(vx(p.x), vy(p.y), 8, paint);
        drawLabel(canvas, format(t), vx(p.x), vy(p.y));
    }

    /**
     * A value beside the point (x, y): on its right, or on its left where the right has no room,
     * and never past the view's edges.
     */
    private void drawLabel(Canvas canvas, String text, float x, float y) {
        float w = textPaint.measureText(text);
        // A label of width 120 at x 1000 in a 1080-wide view would end at 1130, so it goes left to
        // 870; the baseline is kept between -ascent and height minus descent so the text stays
        // inside.
        float left = x + 10 + w <= getWidth() ? x + 10 : x - 10 - w;
        canvas.drawText(text, Math.max(0, left), Math.max(-textPaint.ascent(), Math.min(y, getHeight() - textPaint.descent())), textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Point> ps;
        List<Line> ls;
        List<Rect> rs;
        List<LibIRTemp.TemperatureSampleResult> pr;
        List<LibIRTemp.TemperatureSampleResult> lr;
        List<LibIRTemp.TemperatureSampleResult> rr;
        LibIRTemp.TemperatureSampleResult frame;
        float c;
        // Region lists are copied because they change in place; result lists are only replaced, so
        // their references suffice; drawing then happens outside the monitor.
        synchronized (this) {
            ps = new ArrayList<>(points);
            ls = new ArrayList<>(lines);
            rs = new ArrayList<>(rectangles);
            pr = pointResults;
            lr = lineResults;
            rr = rectResults;
            frame = frameResult;
            c = center;
        }
        if (drawCenterLine || drawFullTemp) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            canvas.drawLine(cx - 20, cy, cx + 20, cy, linePaint);
            canvas.drawLine(cx, cy - 20, cx, cy + 20, linePaint);
        }
        if (drawFullTemp && frame != null) {
            // Centre value drawn 10 px above the crosshair.
            drawLabel(canvas, format(c), getWidth() / 2f, getHeight() / 2f - 10);
            drawMarker(canvas, frame.maxTemperaturePixel, maxPaint, frame.maxTemperature);
            drawMarker(canvas, frame.minTemperaturePixel, minPaint, frame.minTemperature);
        }
        for (int i = 0; i < ps.size(); i++) {
            Point p = ps.get(i);
            canvas.drawLine(vx(p.x) - 15, vy(p.y), vx(p.x) + 15, vy(p.y), linePaint);
            canvas.drawLine(vx(p.x), vy(p.y) - 15, vx(p.x), vy(p.y) + 15, linePaint);
            // Regions added since the last pass have no result yet and are drawn without a value
            // until the next pass.
            if (i < pr.size()) {
                drawLabel(canvas, format(pr.get(i).maxTemperature), vx(p.x), vy(p.y) - 10);
            }
        }
        for (int i = 0; i < ls.size(); i++) {
            Line l = ls.get(i);
            canvas.drawLine(vx(l.start.x), vy(l.start.y), vx(l.end.x), vy(l.end.y), linePaint);
            if (i < lr.size()) {
                drawMarker(canvas, lr.get(i).maxTemperaturePixel, maxPaint, lr.get(i).maxTemperature);
                drawMarker(canvas, lr.get(i).minTemperaturePixel, minPaint, lr.get(i).minTemperature);
            }
        }
        for (int i = 0; i < rs.size(); i++) {
            Rect r = rs.get(i);
            canvas.drawRect(vx(r.left), vy(r.top), vx(r.right), vy(r.bottom), linePaint);
            if (i < rr.size()) {
                drawMarker(canvas, rr.get(i).maxTemperaturePixel, maxPaint, rr.get(i).maxTemperature);
                drawMarker(canvas, rr.get(i).minTemperaturePixel, minPaint, rr.get(i).minTemperature);
            }
        }
        // Drag preview for lines and rectangles; point mode shows none.
        if (touchStart != null && touchEnd != null) {
            if (regionMode == REGION_MODE_LINE) {
                canvas.drawLine(vx(touchStart.x), vy(touchStart.y), vx(touchEnd.x), vy(touchEnd.y), linePaint);
            } else if (regionMode == REGION_MODE_RECTANGLE) {
                canvas.drawRect(vx(Math.min(touchStart.x, touchEnd.x)), vy(Math.min(touchStart.y, touchEnd.y)), vx(Math.max(touchStart.x, touchEnd.x)), vy(Math.max(touchStart.y, touchEnd.y)), linePaint);
            }
        }
    }

    /**
     * The overlay (regions and their values) alone, at the view's size.
     */
    public Bitmap getRegionAndValueBitmap() {
        // draw() runs onDraw into this canvas, so the result matches the screen at view size;
        // Math.max(1, …) avoids a zero-size bitmap before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
