/*
 * A Robolectric UsbManager shadow is given one device, and the USBMonitor listener chains the
 * steps. Attach requests permission, and connect builds a UVCCamera and opens it with the control
 * block. It then sets a 256 × 384 preview and starts streaming frames into a queue. After three
 * frames the camera and monitor are shut down, and the last frame is split into two 256 × 192
 * planes. The second plane is decoded as 16-bit raw temperatures and checked against LibIRTemp's
 * rectangle statistics.
 */
package com.gartelor.iruvc.uvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.gartelor.iruvc.sdkisp.LibIRTemp;
import com.gartelor.iruvc.usb.USBMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A camera attached through UsbManager is opened by USBMonitor and UVCCamera and streams frames
 * whose temperature plane holds the scene, and LibIRTemp measures that plane.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UVCCameraStreamTest {
    /**
     * Bytes in one 256 × 192 plane at two bytes per pixel: 98,304. A 256 × 384 preview frame holds
     * two such planes, the image plane first.
     */
    private static final int PLANE = 256 * 192 * 2;

    @Test
    public void attachedCameraStreamsTemperatureFrames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        // Shadow.newInstanceOf skips the constructor, so the name field is set directly.
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        // The second argument grants permission for the device up front.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);

        BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
        // One-element arrays let the anonymous listener assign values the test reads later, since
        // Java inner classes capture only effectively final locals.
        UVCCamera[] camera = new UVCCamera[1];
        USBMonitor[] monitor = new USBMonitor[1];
        monitor[0] = new USBMonitor(context, new USBMonitor.OnDeviceConnectListener() {
            @Override public void onAttach(UsbDevice d) { monitor[0].requestPermission(d); }
            @Override public void onDettach(UsbDevice d) { }
            @Override public void onConnect(UsbDevice d, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew) {
                camera[0] = new ConcreateUVCBuilder().setUVCType(UVCType.USB_UVC).build();
                assertEquals(0, camera[0].openUVCCamera(ctrlBlock));
                assertEquals(0, camera[0].setUSBPreviewSize(256, 384));
                // Each frame is added to a LinkedBlockingQueue, so poll below can wait up to two
                // seconds for each one.
                camera[0].setFrameCallback(frames::add);
                assertEquals(0, camera[0].onStartPreview());
            }
            @Override public void onDisconnect(UsbDevice d, USBMonitor.UsbControlBlock ctrlBlock) { }
            @Override public void onCancel(UsbDevice d) { }
            @Override public void onGranted(UsbDevice d, boolean granted) { }
        });
        monitor[0].register();
        assertEquals(1, monitor[0].getDeviceCount());
        // The broadcast is sent after register(), and idling the main looper delivers it. The
        // listener's onAttach then runs and, through requestPermission, is expected to reach
        // onConnect.
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("camera opened on attach", camera[0]);

        byte[] frame = null;
        // Three frames are awaited, so streaming must go on past the first; frame ends as the
        // third.
        for (int i = 0; i < 3; i++) {
            frame = frames.poll(2, TimeUnit.SECONDS);
            assertNotNull("frame " + i, frame);
        }
        // The preview is stopped and destroyed before the monitor is unregistered.
        camera[0].onStopPreview();
        camera[0].onDestroyPreview();
        monitor[0].unregister();

        assertEquals(2 * PLANE, frame.length);
        byte[] tempPlane = Arrays.copyOfRange(frame, PLANE, 2 * PLANE);
        int maxRaw = 0;
        float[] celsius = new float[PLANE / 2];
        for (int i = 0; i < celsius.length; i++) {
            // Little-endian 16-bit value; & 0xff undoes the sign extension of Java bytes, so 0xFF
            // reads as 255, not -1.
            int raw = (tempPlane[2 * i] & 0xff) | (tempPlane[2 * i + 1] & 0xff) << 8;
            maxRaw = Math.max(maxRaw, raw);
            // Raw units are 1/64 kelvin: raw 18762 gives 293.16 K, about 20 °C.
            celsius[i] = raw / 64f - 273.15f;
        }
        float[] sorted = celsius.clone();
        Arrays.sort(sorted);
        assertEquals("background", 22f, sorted[sorted.length / 2], 1f);
        assertEquals("hottest", 60f, sorted[sorted.length - 1], 1.5f);

        LibIRTemp libIRTemp = new LibIRTemp(256, 192);
        libIRTemp.setTempData(tempPlane);
        LibIRTemp.TemperatureSampleResult rect = libIRTemp.getTemperatureOfRect(new Rect(0, 0, 256, 192));
        // LibIRTemp is expected to convert raw values with the same 1/64 K formula, to within
        // 0.001.
        assertEquals(maxRaw / 64f - 273.15f, rect.maxTemperature, 0.001f);
        assertEquals(sorted[0], rect.minTemperature, 0.001f);
        // Byte offset of the reported hottest pixel, row-major with 256 pixels per row and two
        // bytes each. The same offset indexes the image plane at the start of the frame.
        int at = 2 * (rect.maxTemperaturePixel.y * 256 + rect.maxTemperaturePixel.x);
        assertEquals(maxRaw, (tempPlane[at] & 0xff) | (tempPlane[at + 1] & 0xff) << 8);
        // the image plane is the same scene: the hottest pixel is the brightest
        assertEquals(255, frame[at] & 0xff);
        assertTrue(rect.averageTemperature > sorted[0] && rect.averageTemperature < rect.maxTemperature);
    }
}
