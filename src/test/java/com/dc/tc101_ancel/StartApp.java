package com.dc.tc101_ancel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.dc.tc101_ancel.mvp.view.main.activity.MainActivity;
import com.dc.tc101_ancel.mvp.view.main.camera.CameraView;
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.ByteBuffer;
import java.io.FileOutputStream;

/**
 * The start command (see README): runs MainActivity in its host, Robolectric, plugs the stand-in
 * thermal camera in, waits for the live picture and writes a screenshot of the screen to the PNG
 * named by -Dshot. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted to the main thread while starting.
        shadowOf(Looper.getMainLooper()).idle();

        // the camera is plugged in: the host's USB manager lists it with permission granted
        UsbManager usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        // Only the manager's list is set up above; the broadcast is what lets the app's receiver
        // react to the device.
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        View root = activity.getWindow().getDecorView();
        TemperatureView temperatureView = find(root, TemperatureView.class);
        // Gives up after 250 rounds of about 20 ms (some 5 s) and writes the screenshot either
        // way.
        for (int i = 0; i < 250 && (temperatureView == null || temperatureView.getPauseTemp() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // a few more frames for the range bar and the measurements
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }

        // The w360dp-h640dp-xhdpi qualifiers give 2 px per dp, so the root is about 720 x 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Must come after root.draw: the camera frame is laid over the blank texture area, then
        // the views above it are drawn again.
        drawTextureLayers(root, canvas);
        // Without -Dshot the property is null and new File throws NullPointerException.
        File out = new File(System.getProperty("shot"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * A TextureView's content is a layer the compositor puts on screen, which a software draw
     * leaves out: the surface the CameraView posted last is put in its place here, then the views
     * stacked above it in its parent are drawn again over it.
     */
    private static void drawTextureLayers(View root, Canvas canvas) {
        CameraView cameraView = find(root, CameraView.class);
        Bitmap frame = cameraView == null ? null : cameraView.getBitmap();
        // No CameraView, or nothing posted yet: the screenshot keeps the draw as it is.
        if (frame == null) {
            return;
        }
        int[] origin = new int[2];
        root.getLocationInWindow(origin);
        int[] at = new int[2];
        cameraView.getLocationInWindow(at);
        // Positions are taken relative to the root, since the canvas origin is the root's top-left
        // corner.
        int x = at[0] - origin[0];
        int y = at[1] - origin[1];
        // A null source rect takes the whole frame, scaled to the view's bounds.
        canvas.drawBitmap(frame, null, new Rect(x, y, x + cameraView.getWidth(), y + cameraView.getHeight()), hostChannelOrder());
        // every view drawn after the CameraView, from its siblings up to the root's
        View child = cameraView;
        // Each level redraws the siblings after the current child, then climbs to the parent until
        // the root is reached.
        while (child != root && child.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                View above = parent.getChildAt(i);
                // Hidden views are skipped as on screen, and TextureViews because a software draw
                // shows none of their content.
                if (above.getVisibility() == View.VISIBLE && !(above instanceof TextureView)) {
                    int[] c = new int[2];
                    above.getLocationInWindow(c);
                    canvas.save();
                    canvas.translate(c[0] - origin[0], c[1] - origin[1]);
                    above.draw(canvas);
                    canvas.restore();
                }
            }
            child = parent;
        }
    }

    /**
     * The frame's pixels are copied in as R, G, B, A bytes, the order Android's ARGB_8888 keeps in
     * memory; this host's native bitmaps keep B, G, R, A, so the picture is shown with red and
     * blue put back, as a device shows it.
     */
    private static Paint hostChannelOrder() {
        Bitmap probe = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // One pixel written as the bytes 255, 0, 0, 255: if it reads back as red, the host keeps
        // R, G, B, A and the frame needs no filter.
        probe.copyPixelsFromBuffer(ByteBuffer.wrap(new byte[] {(byte) 255, 0, 0, (byte) 255}));
        if (Color.red(probe.getPixel(0, 0)) == 255) {
            // A null Paint draws the bitmap unchanged.
            return null;
        }
        Paint paint = new Paint();
        // Rows give R from B, G from G, B from R and A from A, swapping red and blue.
        paint.setColorFilter(new ColorMatrixColorFilter(new float[] {
                0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}));
        return paint;
    }

    /**
     * Depth first in child order; the view itself counts, and the first match wins.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
