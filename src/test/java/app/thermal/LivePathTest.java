/*
 * Runs the camera path in Robolectric without a screen. A USB device is registered,
 * CameraController streams and syncs its temperature parameters, and an ImageRenderThread fed the
 * controller's shared bitmap and frame and temperature buffers must report a frame within five
 * seconds. A TemperatureView given the same bitmap and temperature buffer must then report a max,
 * min and centre that match values recomputed here from the bytes of getPauseTemp.
 */
package app.thermal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.dc.tc101_ancel.mvp.model.AppSettings;
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The live path without its screen: CameraController streams the plugged-in camera, the render
 * thread publishes a frame, and TemperatureView's max/min/centre are those of the frame's
 * temperature plane.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivePathTest {
    @Test
    public void streamedFrameIsRenderedAndMeasured() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // UsbDevice has no public constructor, so the shadow factory builds one and its name field
        // is set by reflection. With true, addOrUpdateUsbDevice lists the device with permission
        // granted.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);

        // The rotation is set before the stream starts and before the output size is read, so
        // width and height are those reported under the 90-degree setting.
        AppSettings.getInstance().setCurrentRotateDegree(Rotation.DEGREE_90);
        CameraController controller = CameraController.getInstance(context);
        controller.startStream();
        assertNotNull(controller.getIrcmd());
        controller.syncTempParams();

        int width = controller.getOutputWidth();
        int height = controller.getOutputHeight();
        ImageRenderThread render = new ImageRenderThread(context, width, height);
        render.setSharedBitmap(controller.getSharedBitmap());
        render.setYuyvData(controller.getFrameBuffer());
        render.setTempData(controller.getTempBuffer());
        render.setBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        // The first published frame counts the latch down. If none comes in five seconds, await
        // returns false and the assertion fails.
        CountDownLatch frame = new CountDownLatch(1);
        render.setFrameListener(bitmap -> frame.countDown());
        render.start();
        assertTrue("a frame is rendered", frame.await(5, TimeUnit.SECONDS));

        TemperatureView view = new TemperatureView(context);
        view.setImageSize(width, height);
        view.setSyncimage(controller.getSharedBitmap());
        view.setTemperature(controller.getTempBuffer());
        view.refreshRegions();
        // This is read while the stream still runs, and the expected values below are computed
        // from this same array.
        byte[] temp = view.getPauseTemp();
        render.interrupt();
        controller.stopStream();
        render.join(2000);

        // the sensor map is 256 x 192; the frame measurement covers all but its last row and column
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        // The loop covers 191 rows by 255 columns, 48,705 pixels. Each pixel is two bytes, low
        // byte first, at offset 2 * (y * 256 + x).
        for (int y = 0; y < 191; y++) {
            for (int x = 0; x < 255; x++) {
                int i = 2 * (y * 256 + x);
                // Raw values are in 1/64 kelvin: bytes 0x4A, 0x53 make 21322, and 21322 / 64 =
                // 333.156, minus 273.15 gives about 60.01 °C.
                float t = (((temp[i] & 0xff) | (temp[i + 1] & 0xff) << 8) / 64f) - 273.15f;
                max = Math.max(max, t);
                min = Math.min(min, t);
            }
        }
        // This is the byte offset of pixel (128, 96): 2 * (96 * 256 + 128) = 49408.
        int c = 2 * (96 * 256 + 128);
        assertEquals(max, view.getMaxTemperature(), 0.01f);
        assertEquals(min, view.getMinTemperature(), 0.01f);
        assertEquals((((temp[c] & 0xff) | (temp[c + 1] & 0xff) << 8) / 64f) - 273.15f, view.getCenter(), 0.01f);
        assertEquals("the warm spot", 60f, max, 1.5f);
    }
}
