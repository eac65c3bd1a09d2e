/*
 * Runs MainActivity with the high alarm set at 50 degrees. It then simulates a USB camera attach
 * through the shadow UsbManager and a broadcast, and checks the live tab end to end: pixels in the
 * rendered bitmap, max/min/centre against a recomputation from the raw temperature bytes, the
 * alarm layout, and the EventBus messages on attach and detach. Events collects messages under a
 * lock because they may be posted from worker threads. idle alternates main-looper runs with short
 * sleeps so background frame work can hand its results back. The frame readings are copied in one
 * block synchronized on the view before being compared.
 */
package com.dc.tc101_ancel.mvp.view.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dc.tc101_ancel.databinding.FragmentIrDisplayBinding;
import com.dc.tc101_ancel.mvp.model.AppSettings;
import com.dc.tc101_ancel.mvp.model.MsgEvent;
import com.dc.tc101_ancel.mvp.model.bean.AlarmBean;
import com.dc.tc101_ancel.mvp.view.main.activity.MainActivity;
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The live tab: first in MainActivity; with the camera plugged in it shows the frame with its
 * max/min/centre, raises the alarm over the high threshold, and tells the app when the camera is
 * pulled out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IRDisplayFragmentTest {
    /**
     * A separate subscriber object. Its received list is guarded by the list's own monitor for
     * both adding and reading.
     */
    public static class Events {
        final List<MsgEvent<?>> received = new ArrayList<>();

        @Subscribe
        public void onMsgEvent(MsgEvent<Object> event) {
            synchronized (received) {
                received.add(event);
            }
        }

        /**
         * Returns true when any event has the given type and, if data is non-null, equal data.
         * With null data any payload matches, so has(3, null) checks the type alone.
         */
        boolean has(int type, Object data) {
            synchronized (received) {
                for (MsgEvent<?> e : received) {
                    if (e.getType() == type && (data == null || data.equals(e.getData()))) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    /**
     * Each round runs what is queued on the main looper and then sleeps 20 ms so worker threads
     * can post more. For example, idle(5) adds about 100 ms of wall time.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Reads two bytes as a little-endian unsigned 16-bit value, divides by 64 and subtracts
     * 273.15. For example, bytes 0x00, 0x4D give 19712, 19712 / 64 = 308, and 308 - 273.15 =
     * 34.85.
     */
    private static float celsius(byte[] temp, int i) {
        return (((temp[i] & 0xff) | (temp[i + 1] & 0xff) << 8) / 64f) - 273.15f;
    }

    @Test
    public void liveTabShowsMeasuresAlarmsAndReportsDetach() throws Exception {
        AlarmBean alarm = new AlarmBean();
        alarm.setOpenHigh(true);
        alarm.setHighTemp(50f);
        alarm.setHighColor(Color.RED);
        alarm.setLowColor(Color.BLUE);
        // Only the high alarm is switched on, at 50.
        AppSettings.getInstance().setAlarmBean(alarm);
        Events events = new Events();
        EventBus.getDefault().register(events);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        // The first tab's fragment is found under the tag "f0".
        Fragment first = activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue("first tab is the live camera", first instanceof IRDisplayFragment);
        FragmentIrDisplayBinding binding = ((IRDisplayFragment) first).binding;

        UsbManager usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        // The UsbDevice is created without a constructor, and its path is set by reflection on the
        // field mName.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        // The true gives the device permission in the shadow manager.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        // Polls for up to 200 rounds, about 4 s of sleeps, until the alarm layout shows, then
        // settles for 5 more rounds.
        for (int i = 0; i < 200 && binding.temperAlarmLayout.getVisibility() != View.VISIBLE; i++) {
            idle(1);
        }
        idle(5);
        // Type 5 with data 1 reports the camera on. The same type with data 0 reports it gone at
        // the end.
        assertTrue("camera on", events.has(5, 1));

        // the picture is drawn from the rendered frame
        Bitmap frame = ReflectionHelpers.getField(binding.cameraView, "bitmap");
        assertNotNull(frame);
        boolean drawn = false;
        // Samples every 4th pixel both ways and stops at the first one whose RGB is not zero.
        // Alpha is masked off, so opaque black does not count as drawn.
        for (int y = 0; y < frame.getHeight() && !drawn; y += 4) {
            for (int x = 0; x < frame.getWidth() && !drawn; x += 4) {
                drawn = (frame.getPixel(x, y) & 0xffffff) != 0;
            }
        }
        assertTrue("frame rendered", drawn);

        // max/min/centre are those of the frame's temperature plane
        TemperatureView view = binding.temperatureView;
        // Starts at -Float.MAX_VALUE, not Float.MIN_VALUE, because Float.MIN_VALUE is the smallest
        // positive float.
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        float shownMax;
        float shownMin;
        float shownCenter;
        byte[] temp;
        synchronized (view) {
            temp = view.getPauseTemp();
            shownMax = view.getMaxTemperature();
            shownMin = view.getMinTemperature();
            shownCenter = view.getCenter();
        }
        // the sensor map is 256 x 192; the frame measurement covers all but its last row and column
        for (int y = 0; y < 191; y++) {
            for (int x = 0; x < 255; x++) {
                // The byte offset uses two bytes per pixel and 256 pixels per row. For example,
                // (128, 96) gives 2 * 24704 = 49408.
                float t = celsius(temp, 2 * (y * 256 + x));
                max = Math.max(max, t);
                min = Math.min(min, t);
            }
        }
        assertEquals(max, shownMax, 0.01f);
        assertEquals(min, shownMin, 0.01f);
        // The centre is column 128, row 96 of the 256 x 192 map.
        assertEquals(celsius(temp, 2 * (96 * 256 + 128)), shownCenter, 0.01f);
        assertTrue(view.isDrawFullTemp());

        // the warm spot (about 60 degrees) is over the 50 degree threshold
        assertEquals(View.VISIBLE, binding.temperAlarmLayout.getVisibility());

        // pulled out: the app is told the device is gone and there is no camera
        shadowOf(usbManager).removeUsbDevice(device);
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        idle(3);
        // Type 3 is checked with null data, so any payload matches.
        assertTrue("device disconnect", events.has(3, null));
        assertTrue("no camera", events.has(5, 0));
        EventBus.getDefault().unregister(events);
    }
}
