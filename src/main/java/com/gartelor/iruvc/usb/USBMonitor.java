/*
 * Watches USB devices and opens them for use: register() hooks mUsbReceiver to attach, detach and
 * permission broadcasts and creates the PendingIntent used for permission requests.
 * requestPermission connects at once when permission is already held; otherwise the permission
 * broadcast leads to processConnect or onCancel. Connecting keeps one UsbControlBlock per device
 * name in mCtrlBlocks, and a detach removes it, reports onDisconnect and closes it.
 * requestPermission asks the user only after register(); before that, a device without permission
 * gets no callback.
 */
package com.gartelor.iruvc.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * USB设备的监视：设备插拔通知、申请权限，以及打开设备得到 {@link UsbControlBlock}
 */
public final class USBMonitor {
    /**
     * The same action is used for the PendingIntent and the IntentFilter, so the permission result
     * comes back to mUsbReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.gartelor.iruvc.USB_PERMISSION";

    private final Context mContext;
    private final UsbManager mUsbManager;
    private final OnDeviceConnectListener mListener;
    /**
     * Opened devices by device name; a device is opened once and handed out again on later
     * connects.
     */
    private final Map<String, UsbControlBlock> mCtrlBlocks = new HashMap<>();
    /**
     * Non-null while registered.
     */
    private PendingIntent mPermissionIntent;

    public interface OnDeviceConnectListener {
        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);

        /**
         * @param createNew true when the device was opened for this connect, false when an already
         *                  open control block is handed out again
         */
        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        /**
         * The user denied the permission request.
         */
        void onCancel(UsbDevice device);

        void onGranted(UsbDevice usbDevice, boolean granted);
    }

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        this.mContext = context;
        this.mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.mListener = listener;
    }

    /**
     * 注册设备插拔和权限结果的广播接收
     */
    public synchronized void register() {
        // A second register() returns here, so the receiver is never registered twice.
        if (mPermissionIntent != null) {
            return;
        }
        // The system fills in EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED, so the intent must be
        // mutable; the package makes it explicit.
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName());
        mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_MUTABLE);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // From Android 13 the receiver is registered as not exported; it still gets the system
        // attach and detach broadcasts and this app's own permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mUsbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mUsbReceiver, filter);
        }
    }

    public synchronized void unregister() {
        // Returning here avoids unregisterReceiver, which throws IllegalArgumentException for a
        // receiver that is not registered.
        if (mPermissionIntent == null) {
            return;
        }
        mContext.unregisterReceiver(mUsbReceiver);
        // Blocks in mCtrlBlocks stay open, since only a detach closes them; later
        // requestPermission calls no longer ask the user.
        mPermissionIntent = null;
    }

    /**
     * @return 当前连接的USB设备数
     */
    public int getDeviceCount() {
        // Counts every device UsbManager lists, whether or not it has permission or an open block.
        return mUsbManager.getDeviceList().size();
    }

    /**
     * 申请设备权限；已有权限时直接打开设备并回调 onConnect，否则结果经广播回调 onGranted 以及
     * onConnect 或 onCancel
     */
    public synchronized void requestPermission(UsbDevice device) {
        if (mUsbManager.hasPermission(device)) {
            // Runs on the caller's thread and skips onGranted; only onConnect is reported.
            processConnect(device);
        } else if (mPermissionIntent != null) {
            mUsbManager.requestPermission(device, mPermissionIntent);
        }
    }

    private void processConnect(UsbDevice device) {
        UsbControlBlock ctrlBlock;
        boolean createNew;
        // The map has its own lock because processConnect is also reached from mUsbReceiver, which
        // does not hold this monitor's lock.
        synchronized (mCtrlBlocks) {
            // A second connect of /dev/bus/usb/001/002 finds the cached block, reports createNew
            // false and does not open the device again.
            ctrlBlock = mCtrlBlocks.get(device.getDeviceName());
            createNew = ctrlBlock == null;
            if (createNew) {
                // The block is kept even when openDevice failed; its getFileDescriptor then
                // returns -1.
                ctrlBlock = new UsbControlBlock(mUsbManager, device);
                mCtrlBlocks.put(device.getDeviceName(), ctrlBlock);
            }
        }
        // The listener is called after the lock is released, so it may call back into the monitor.
        mListener.onConnect(device, ctrlBlock, createNew);
    }

    private void processDettach(UsbDevice device) {
        UsbControlBlock ctrlBlock;
        synchronized (mCtrlBlocks) {
            ctrlBlock = mCtrlBlocks.remove(device.getDeviceName());
        }
        // A device that was never connected has no block, so only onDettach is reported.
        if (ctrlBlock != null) {
            // onDisconnect comes before close, so the listener can still use the connection while
            // it shuts down.
            mListener.onDisconnect(device, ctrlBlock);
            ctrlBlock.close();
        }
        mListener.onDettach(device);
    }

    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // A missing extra counts as a denial: onGranted with false, then onCancel.
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                mListener.onGranted(device, granted);
                if (granted) {
                    processConnect(device);
                } else {
                    mListener.onCancel(device);
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                mListener.onAttach(device);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                processDettach(device);
            }
        }
    };

    /**
     * 打开的USB设备：持有 UsbDeviceConnection，提供 UVC 连接需要的 vid、pid、文件描述符、总线号与设备号
     */
    public static final class UsbControlBlock {
        private final UsbManager mUsbManager;
        private final UsbDevice mDevice;
        private final int mBusNum;
        private final int mDevNum;
        /**
         * Not final because close() clears it; null means closed or never opened.
         */
        private UsbDeviceConnection mConnection;

        private UsbControlBlock(UsbManager usbManager, UsbDevice device) {
            this.mUsbManager = usbManager;
            this.mDevice = device;
            // openDevice gives null when the device cannot be opened.
            this.mConnection = usbManager.openDevice(device);
            // The device name is the usbfs path, e.g. /dev/bus/usb/001/002: bus 1, device 2.
            String[] v = device.getDeviceName().split("/");
            // Splitting that name on "/" gives six parts, the first empty; the last two are
            // parsed, and a name with fewer parts leaves 0.
            this.mBusNum = v.length > 2 ? parseNum(v[v.length - 2]) : 0;
            this.mDevNum = v.length > 1 ? parseNum(v[v.length - 1]) : 0;
        }

        private static int parseNum(String s) {
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /**
         * Opens the device again, so the copy has its own connection and can be closed on its own.
         */
        @Override
        public UsbControlBlock clone() {
            // The copy is not stored in mCtrlBlocks, so processDettach never closes it; whoever
            // holds the copy must close it.
            return new UsbControlBlock(mUsbManager, mDevice);
        }

        /**
         * A second call finds the connection null and does nothing; the lock keeps
         * getFileDescriptor from reading it halfway through.
         */
        public synchronized void close() {
            if (mConnection != null) {
                mConnection.close();
                mConnection = null;
            }
        }

        public UsbDevice getDevice() {
            return mDevice;
        }

        public String getDeviceName() {
            return mDevice.getDeviceName();
        }

        public int getVenderId() {
            return mDevice.getVendorId();
        }

        public int getProductId() {
            return mDevice.getProductId();
        }

        /**
         * @return the open connection's file descriptor, -1 when closed or not opened
         */
        public synchronized int getFileDescriptor() {
            return mConnection != null ? mConnection.getFileDescriptor() : -1;
        }

        public int getBusNum() {
            return mBusNum;
        }

        public int getDevNum() {
            return mDevNum;
        }
    }
}
