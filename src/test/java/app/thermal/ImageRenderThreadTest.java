/*
 * Renders one frame through ImageRenderThread from fixed inputs and checks its pixels. yuyv()
 * builds an image plane with a flat brightness. temps() builds a temperature plane that uses the
 * encoding IrStreamControllerTest decodes. thread() wires the buffers, a started shared bitmap, a
 * rotation and an output bitmap sized to match that rotation. render() starts the thread and waits
 * up to 5 s for the first published frame, keeps a copy of it, then interrupts and joins the
 * thread. Tests read either the returned bitmap or the thread's rotatedArgb bytes.
 */
package app.thermal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dc.tc101_ancel.mvp.model.bean.AlarmBean;
import com.gartelor.iruvc.utils.SynchronizedBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One rendered frame of a 256 x 192 scene whose left half is 20 °C and right half 50 °C: library
 * palette by index, custom palette (also after a rotation), greying outside the range, alarm colours
 * after a rotation, and none from a side that is switched off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRenderThreadTest {
    private static final int W = 256;
    private static final int H = 192;

    private static byte[] yuyv() {
        // Two bytes per pixel: 256 × 192 × 2 = 98 304 bytes.
        byte[] b = new byte[W * H * 2];
        for (int i = 0; i < W * H; i++) {
            // Each YUYV pixel pair is a luma byte followed by a chroma byte; chroma 128 is
            // neutral, so a grey palette shows luma 100 as grey with red near 100.
            b[2 * i] = 100;
            b[2 * i + 1] = (byte) 128;
        }
        return b;
    }

    private static byte[] temps() {
        byte[] b = new byte[W * H * 2];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Kelvin × 64, rounded and stored low byte first. For 20 °C, 293.15 × 64 = 18761.6
                // → 18762; for 50 °C, 323.15 × 64 = 20681.6 → 20682; columns below 128 get the
                // first value.
                int raw = Math.round(((x < W / 2 ? 20f : 50f) + 273.15f) * 64);
                b[2 * (y * W + x)] = (byte) raw;
                b[2 * (y * W + x) + 1] = (byte) (raw >> 8);
            }
        }
        return b;
    }

    private static ImageRenderThread thread(Rotation rotation) {
        ImageRenderThread t = new ImageRenderThread(RuntimeEnvironment.getApplication(), H, W);
        SynchronizedBitmap shared = new SynchronizedBitmap();
        // Sets the same start flag that IrStreamControllerTest watches the stream raise and clear.
        shared.start = true;
        t.setSharedBitmap(shared);
        t.setYuyvData(yuyv());
        t.setTempData(temps());
        t.setRotation(rotation);
        // At 90° or 270° the output bitmap is H wide and W tall (192 × 256), which
        // alarmColoursFollowTheRotation checks.
        boolean turned = rotation == Rotation.DEGREE_90 || rotation == Rotation.DEGREE_270;
        t.setBitmap(Bitmap.createBitmap(turned ? H : W, turned ? W : H, Bitmap.Config.ARGB_8888));
        return t;
    }

    private static Bitmap render(ImageRenderThread t) throws InterruptedException {
        CountDownLatch frame = new CountDownLatch(1);
        Bitmap[] out = new Bitmap[1];
        t.setFrameListener(bitmap -> {
            // The copy is the frame as it was at callback time, and the latch lets the test thread
            // go on.
            out[0] = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            frame.countDown();
        });
        t.start();
        assertTrue("a frame is published", frame.await(5, TimeUnit.SECONDS));
        // The thread is stopped and joined for up to 2 s before any assertion reads its output.
        t.interrupt();
        t.join(2000);
        return out[0];
    }

    /**
     * Equal red, green and blue channels mean the pixel is grey.
     */
    private static boolean grey(int c) {
        return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c);
    }

    @Test
    public void paletteIndexChoosesLibraryPalette() throws Exception {
        ImageRenderThread white = thread(Rotation.DEGREE_0);
        white.setPaletteIndex(1);
        int c = render(white).getPixel(10, 10);
        assertTrue(grey(c));
        // Palette index 1 gives grey with red within 1 of the luma of 100; index 3 below must give
        // colour.
        assertEquals(100, Color.red(c), 1);

        ImageRenderThread iron = thread(Rotation.DEGREE_0);
        iron.setPaletteIndex(3);
        assertTrue(!grey(render(iron).getPixel(10, 10)));
    }

    @Test
    public void customPaletteSpreadsBetweenItsTemperatures() throws Exception {
        ImageRenderThread t = thread(Rotation.DEGREE_0);
        // Blue to red between 10 and 60 °C: (20 − 10) / 50 = 0.2, so 20 °C gets red 0.2 × 255 = 51
        // and blue 204, and 50 °C (0.8) gets the reverse.
        t.setPseudoColor(true, new int[]{0x0000FF, 0xFF0000}, false, 60f, 10f);
        render(t);
        // 20 °C is 1/5 of the way from blue to red, 50 °C 4/5 (frame bytes are R, G, B, A)
        int left = (10 * W + 10) * 4;
        // Byte offset is (row × W + column) × 4; column 200 is in the 50 °C half, column 10 in the
        // 20 °C half.
        int right = (10 * W + 200) * 4;
        assertEquals(51, t.rotatedArgb[left] & 0xff);
        assertEquals(0, t.rotatedArgb[left + 1] & 0xff);
        assertEquals(204, t.rotatedArgb[left + 2] & 0xff);
        assertEquals(204, t.rotatedArgb[right] & 0xff);
        assertEquals(51, t.rotatedArgb[right + 2] & 0xff);
    }

    @Test
    public void customPaletteFollowsTheRotation() throws Exception {
        ImageRenderThread t = thread(Rotation.DEGREE_90);
        t.setPseudoColor(true, new int[]{0x0000FF, 0xFF0000}, false, 60f, 10f);
        render(t);
        // turned right (H wide): the map's right half (50 °C) is the bottom half, its left half the top
        assertEquals(204, t.rotatedArgb[(200 * H + 50) * 4] & 0xff);
        assertEquals(51, t.rotatedArgb[(50 * H + 50) * 4] & 0xff);
    }

    @Test
    public void outsideTheRangeIsGreyedWhereItLiesInTheTurnedPicture() throws Exception {
        ImageRenderThread base = thread(Rotation.DEGREE_90);
        // A render with the same rotation but no grey range gives the reference pixels.
        Bitmap plain = render(base);
        ImageRenderThread t = thread(Rotation.DEGREE_90);
        // 20 °C is below the range and is greyed; 50 °C is inside it, so its pixel must match the
        // reference exactly.
        t.setGrayRange(30f, 100f);
        Bitmap b = render(t);
        // turned right: the map's left half (20 °C) is the top half, its right half (50 °C) the bottom
        assertTrue("20 °C is below the range", grey(b.getPixel(10, 10)));
        // Ensures the grey comes from the range rather than the palette itself.
        assertTrue(!grey(plain.getPixel(10, 10)));
        assertEquals("50 °C is kept", plain.getPixel(10, 200), b.getPixel(10, 200));
    }

    @Test
    public void alarmColoursFollowTheRotation() throws Exception {
        ImageRenderThread t = thread(Rotation.DEGREE_90);
        AlarmBean alarm = new AlarmBean();
        alarm.setOpenHigh(true);
        alarm.setHighTemp(40f);
        alarm.setHighColor(0x00FF00);
        // A high alarm at 40 °C in 0x00FF00; the rendered pixel must equal Color.GREEN, which is
        // that colour at full alpha.
        t.setAlarmBean(alarm);
        Bitmap b = render(t);
        assertEquals(H, b.getWidth());
        // turned right: the map's right half (50 °C) becomes the bottom half of the image
        assertEquals(Color.GREEN, b.getPixel(50, 200));
        assertEquals(Color.GREEN, b.getPixel(150, 250));
        assertNotEquals(Color.GREEN, b.getPixel(50, 50));
        assertNotEquals(Color.GREEN, b.getPixel(150, 100));
    }

    @Test
    public void aSwitchedOffLowAlarmLeavesFreezingReadingsAlone() throws Exception {
        ImageRenderThread t = thread(Rotation.DEGREE_0);
        byte[] freezing = new byte[W * H * 2];
        // Every pixel is −10 °C: 263.15 × 64 = 16841.6 → 16842.
        int raw = Math.round((-10f + 273.15f) * 64);
        for (int i = 0; i < W * H; i++) {
            freezing[2 * i] = (byte) raw;
            freezing[2 * i + 1] = (byte) (raw >> 8);
        }
        t.setTempData(freezing);
        AlarmBean alarm = new AlarmBean();
        alarm.setOpenHigh(true);
        alarm.setHighTemp(40f);
        // Only the high alarm is switched on; the low colour is set but unused, so nothing may
        // turn green.
        alarm.setLowColor(0x00FF00);
        t.setAlarmBean(alarm);
        assertNotEquals(Color.GREEN, render(t).getPixel(10, 10));
    }
}
