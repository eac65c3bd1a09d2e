/*
 * Runs IrStreamController against Robolectric's UsbManager with a shadow UsbDevice, following its
 * lifecycle through USB broadcasts. The handler stores copies of every message the controller
 * posts. broadcast() sends an intent and then drains the main looper so the receivers and posted
 * messages run before the checks. waitStarted() polls the shared bitmap's start flag under its
 * dataLock for up to 2 s. The first test checks the streamed data, then a detach, a reconnect and
 * a refused permission in that order, with messages counted cumulatively. The second test checks
 * that a device is not reopened without reconnect.
 */
package app.thermal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gartelor.iruvc.ircmd.IRCMD;
import com.gartelor.iruvc.ircmd.ResultCode;
import com.gartelor.iruvc.utils.CommonParams;
import com.gartelor.iruvc.utils.SynchronizedBitmap;
import com.gartelor.iruvc.uvc.ConnectCallback;
import com.gartelor.iruvc.uvc.UVCCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The stream opens the attached camera, splits its frames into the image and temperature buffers,
 * reports a lost device (1001), reopens it when reconnect is set (1000) and reports a refused
 * device (1002 with a ResultCode).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IrStreamControllerTest {
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A Message is recycled after handleMessage returns, so a copy is kept.
            messages.add(Message.obtain(msg));
        }
    };

    private void broadcast(Context context, String action, UsbDevice device) {
        context.sendBroadcast(new Intent(action).putExtra(UsbManager.EXTRA_DEVICE, device));
        // Draining the looper runs the receiver and anything it posted, so assertions see the
        // result at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean waitStarted(SynchronizedBitmap bitmap) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // The lock is the same one the test holds later while it reads the buffers.
            synchronized (bitmap.dataLock) {
                if (bitmap.start) {
                    return true;
                }
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void streamsSplitsAndReconnects() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        // Shadow.newInstanceOf skips the constructor, so the device name is set directly on the
        // field.
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        // true grants permission for the device up front.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);

        SynchronizedBitmap bitmap = new SynchronizedBitmap();
        byte[] image = new byte[256 * 192 * 2];
        byte[] temp = new byte[256 * 192 * 2];
        UVCCamera[] camera = new UVCCamera[1];
        IRCMD[] ircmd = new IRCMD[1];
        IrStreamController stream = new IrStreamController(256, 384, context, bitmap,
                CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT, false, new ConnectCallback() {
            @Override
            public void onCameraOpened(UVCCamera uvcCamera) {
                camera[0] = uvcCamera;
            }

            @Override
            public void onIRCMDCreate(IRCMD cmd) {
                ircmd[0] = cmd;
            }
        }, null);
        stream.setImageBuffer(image);
        stream.setTempBuffer(temp);
        stream.setHandler(handler);
        stream.startStream();
        // startStream opens the camera and reports through the callback before it returns, so the
        // callback's results can be checked right away.
        assertNotNull(camera[0]);
        assertNotNull(ircmd[0]);
        assertTrue("first frame split", waitStarted(bitmap));

        synchronized (bitmap.dataLock) {
            float min = Float.MAX_VALUE;
            float max = -Float.MAX_VALUE;
            int brightest = 0;
            int hottest = 0;
            for (int i = 0; i < temp.length / 2; i++) {
                // The decoding inverts ImageRenderThreadTest's: (low | high << 8) / 64 − 273.15.
                // For example, raw 21322 → 333.16 − 273.15 ≈ 60 °C.
                float t = (((temp[2 * i] & 0xff) | (temp[2 * i + 1] & 0xff) << 8) / 64f) - 273.15f;
                if (t > max) {
                    max = t;
                    hottest = i;
                }
                min = Math.min(min, t);
                if ((image[2 * i] & 0xff) > (image[2 * brightest] & 0xff)) {
                    brightest = i;
                }
            }
            // The frame must hold a spot near 60 °C (±1.5) on a background near 22 °C (±2).
            assertEquals("warm spot", 60f, max, 1.5f);
            assertEquals("background", 22f, min, 2f);
            // image plane and temperature plane hold the same scene
            assertEquals(255, image[2 * hottest] & 0xff);
        }

        // device pulled out: 1001, frames stop
        shadowOf(usbManager).removeUsbDevice(device);
        // A detach must produce exactly one message, 1001, and clear the start flag.
        broadcast(context, UsbManager.ACTION_USB_DEVICE_DETACHED, device);
        assertEquals(1, messages.size());
        assertEquals(1001, messages.get(0).what);
        assertFalse(bitmap.start);

        // plugged in again with reconnect on: reopened and 1000
        stream.setReconnect(true);
        // Clearing the slot proves that the callback fires again on reattach.
        camera[0] = null;
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        // With reconnect on, the attach reopens the device, posts 1000 and restarts frames.
        broadcast(context, UsbManager.ACTION_USB_DEVICE_ATTACHED, device);
        assertNotNull("reopened", camera[0]);
        assertEquals(2, messages.size());
        assertEquals(1000, messages.get(1).what);
        assertTrue(waitStarted(bitmap));

        // permission refused: 1002 with a ResultCode
        context.sendBroadcast(new Intent("com.gartelor.iruvc.USB_PERMISSION").setPackage(context.getPackageName())
                .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, messages.size());
        assertEquals(1002, messages.get(2).what);
        assertTrue(messages.get(2).obj instanceof ResultCode);
        assertTrue(((ResultCode) messages.get(2).obj).getCode() != ResultCode.SUCCESS.getCode());

        // The stream is stopped before release.
        stream.stopStream();
        stream.release();
    }

    @Test
    public void lostDeviceStaysClosedWithoutReconnect() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/003");
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        SynchronizedBitmap bitmap = new SynchronizedBitmap();
        int[] opened = new int[1];
        // The callback counts opens so the test can show the reattach below opens nothing.
        IrStreamController stream = new IrStreamController(256, 384, context, bitmap,
                CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT, false, new ConnectCallback() {
            @Override
            public void onCameraOpened(UVCCamera uvcCamera) {
                opened[0]++;
            }

            @Override
            public void onIRCMDCreate(IRCMD cmd) {
            }
        }, null);
        stream.setImageBuffer(new byte[256 * 192 * 2]);
        stream.setTempBuffer(new byte[256 * 192 * 2]);
        stream.setHandler(handler);
        stream.startStream();
        assertEquals(1, opened[0]);
        shadowOf(usbManager).removeUsbDevice(device);
        broadcast(context, UsbManager.ACTION_USB_DEVICE_DETACHED, device);
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        broadcast(context, UsbManager.ACTION_USB_DEVICE_ATTACHED, device);
        // Without setReconnect(true), the detach and reattach leave one open and a single 1001
        // message.
        assertEquals(1, opened[0]);
        assertEquals(1, messages.size());
        assertEquals(1001, messages.get(0).what);
        stream.release();
    }
}
