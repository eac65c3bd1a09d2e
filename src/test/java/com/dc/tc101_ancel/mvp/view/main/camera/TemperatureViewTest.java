/*
 * Robolectric tests that feed TemperatureView a synthetic 256 by 192 temperature map and read back
 * its frame, point, line and rectangle results, or the text it draws. Each test fills the map with
 * put and sets the rotation in AppSettings. It then gives the view an image size, a
 * SynchronizedBitmap with start set, and the map. Regions are added in displayed coordinates, and
 * refreshRegions is called before anything is read. The drawing tests pass a Canvas subclass whose
 * drawText records or checks each string instead of rendering it.
 */
package com.dc.tc101_ancel.mvp.view.main.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.app.MyApp;

import com.dc.tc101_ancel.mvp.model.AppSettings;
import com.dc.tc101_ancel.mvp.view.main.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.gartelor.iruvc.sdkisp.LibIRTemp;
import com.gartelor.iruvc.utils.Line;
import com.gartelor.iruvc.utils.SynchronizedBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.thermal.Rotation;

/**
 * Regions placed on the displayed (turned) image are measured at the right pixels of the
 * temperature map: frame max/min/centre, a point, a line and a rectangle; labels are drawn in the
 * unit chosen in Settings and stay on the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemperatureViewTest {
    /**
     * Sensor map size; every index into the byte map is computed from W, so the map holds W * H
     * two-byte cells.
     */
    private static final int W = 256;
    private static final int H = 192;

    /**
     * Writes one cell as a 16-bit little-endian value of Kelvin times 64. For 20 °C this gives
     * round(293.15 * 64) = 18762, stored low byte first and high byte second.
     */
    private static void put(byte[] b, int x, int y, float c) {
        int raw = Math.round((c + 273.15f) * 64);
        b[2 * (y * W + x)] = (byte) raw;
        b[2 * (y * W + x) + 1] = (byte) (raw >> 8);
    }

    @Test
    public void regionsAreMeasuredOnTheTemperatureMap() {
        byte[] temp = new byte[W * H * 2];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // A ramp of 0.1 °C per column, so column 100 reads 30 °C and column 190 reads 39
                // °C, with every row alike.
                put(temp, x, y, 20f + x * 0.1f);
            }
        }
        // Three single-cell outliers: the hottest cell, the coldest cell and the frame centre at
        // (128, 96).
        put(temp, 200, 50, 80f);
        put(temp, 30, 150, 5f);
        put(temp, W / 2, H / 2, 33f);

        AppSettings.getInstance().setCurrentRotateDegree(Rotation.DEGREE_90);
        TemperatureView view = new TemperatureView(RuntimeEnvironment.getApplication());
        // Width and height are swapped because the turned image is 192 wide and 256 high.
        view.setImageSize(H, W);
        SynchronizedBitmap sync = new SynchronizedBitmap();
        sync.start = true;
        view.setSyncimage(sync);
        view.setTemperature(temp);
        // map (x, y) shows at image (191 - y, x) when turned right
        view.addPoint(new Point(191 - 50, 200));
        // Image x 41 is map row 150, and image y 10 to 100 are map columns 10 to 100. The line
        // therefore crosses the 5 °C cell at (30, 150) and ends on the 30 °C column.
        view.addLine(new Line(new Point(191 - 150, 10), new Point(191 - 150, 100)));
        // Image x 131 to 151 are map rows 60 down to 40, and image y 190 to 210 are map columns
        // 190 to 210, which takes in (200, 50).
        view.addRectangle(new Rect(191 - 60, 190, 191 - 40, 210));
        view.refreshRegions();

        // A tolerance of 0.05 covers the rounding in put, since one raw step is 1/64 °C.
        assertEquals(80f, view.getMaxTemperature(), 0.05f);
        assertEquals(5f, view.getMinTemperature(), 0.05f);
        assertEquals(33f, view.getCenter(), 0.05f);

        assertEquals(80f, view.getPoints().get(0).maxTemperature, 0.05f);

        LibIRTemp.TemperatureSampleResult line = view.getLines().get(0);
        assertEquals(5f, line.minTemperature, 0.05f);
        // The extreme pixel comes back in map coordinates, not image coordinates.
        assertEquals(30, line.minTemperaturePixel.x);
        assertEquals(150, line.minTemperaturePixel.y);
        // The line's far end sits on column 100, the hottest ramp cell it crosses: 20 + 100 * 0.1
        // = 30.
        assertEquals(20f + 100 * 0.1f, line.maxTemperature, 0.05f);

        LibIRTemp.TemperatureSampleResult rect = view.getRectangles().get(0);
        assertEquals(80f, rect.maxTemperature, 0.05f);
        assertEquals(200, rect.maxTemperaturePixel.x);
        assertEquals(50, rect.maxTemperaturePixel.y);
        // The rectangle's coolest ramp column is 190, giving 39 °C.
        assertEquals(20f + 190 * 0.1f, rect.minTemperature, 0.05f);
    }

    @Test
    @Config(application = MyApp.class)
    public void fahrenheitChosenInSettingsConvertsTheLabels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.binding.tabLayout;
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // Draining the looper after the tab switch makes radio_off part of the view tree before it
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.radio_off).performClick();

        byte[] temp = new byte[W * H * 2];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // 22.38 °C is 72.284 ℉ and 60.12 °C is 140.216 ℉, so the labels expected below are
                // 72.3 and 140.2.
                put(temp, x, y, 22.38f);
            }
        }
        put(temp, 200, 50, 60.12f);
        AppSettings.getInstance().setCurrentRotateDegree(Rotation.DEGREE_90);
        TemperatureView view = new TemperatureView(activity);
        view.setImageSize(H, W);
        SynchronizedBitmap sync = new SynchronizedBitmap();
        sync.start = true;
        view.setSyncimage(sync);
        view.setTemperature(temp);
        // Whole-frame drawing is switched on before draw, because the frame's extreme labels are
        // what the assertion looks for.
        view.setDrawFullTemp(true);
        view.refreshRegions();
        List<String> labels = new ArrayList<>();
        // This Canvas subclass records every string passed to drawText instead of drawing it.
        view.draw(new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text);
            }
        });
        // The label list is the failure message, so a miss prints every label that was drawn.
        assertTrue(labels.toString(), labels.contains("72.3℉") && labels.contains("140.2℉"));
    }

    @Test
    public void valueLabelsStayInsideTheView() {
        byte[] temp = new byte[W * H * 2];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                put(temp, x, y, 20f);
            }
        }
        // The hottest and coldest cells sit one column from the right edge, on the top row and
        // near the bottom row, where a label placed beside them could spill out.
        put(temp, 254, 0, 80f);
        put(temp, 254, 190, 5f);

        AppSettings.getInstance().setCurrentRotateDegree(Rotation.DEGREE_0);
        TemperatureView view = new TemperatureView(RuntimeEnvironment.getApplication());
        view.setImageSize(W, H);
        // The 512 by 384 layout is twice the map in each direction, so the edge cells land at the
        // view's corners.
        view.layout(0, 0, 512, 384);
        SynchronizedBitmap sync = new SynchronizedBitmap();
        sync.start = true;
        view.setSyncimage(sync);
        view.setTemperature(temp);
        view.setDrawFullTemp(true);
        // A point on row 0 near the right edge adds another label in the same corner.
        view.addPoint(new Point(250, 0));
        view.refreshRegions();

        List<String> outside = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(512, 384, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // A label counts as outside when its x is below 0, when x plus its measured width
                // passes 512, or when its ascent above or descent below baseline y crosses the top
                // or the 384 bottom.
                if (x < 0 || x + paint.measureText(text) > 512 || y + paint.ascent() < 0 || y + paint.descent() > 384) {
                    outside.add(text + " at " + x + "," + y);
                }
            }
        });
        assertTrue(outside.toString(), outside.isEmpty());
    }
}
