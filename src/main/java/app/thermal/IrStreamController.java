/*
 * A caller sets the buffers, handler and listeners, then calls startStream. Each permission grant
 * reaches deviceListener.onConnect, which opens the camera under this object's lock. From then on,
 * every frame passes through frameCallback into imageBuffer and tempBuffer under
 * syncImage.dataLock, sets syncImage.start and notifies frameListener. stopStream halts preview
 * but keeps the camera, so a later startStream resumes it directly; release closes the camera and
 * drops the USB registration. The streaming, lost and reconnect flags decide which attached
 * devices are asked for and when a reopen is reported as a restart.
 */
package app.thermal;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import com.gartelor.iruvc.ircmd.IRCMD;
import com.gartelor.iruvc.ircmd.IRCMDType;
import com.gartelor.iruvc.ircmd.ResultCode;
import com.gartelor.iruvc.usb.USBMonitor;
import com.gartelor.iruvc.utils.CommonParams;
import com.gartelor.iruvc.utils.IFrameCallback;
import com.gartelor.iruvc.utils.SynchronizedBitmap;
import com.gartelor.iruvc.uvc.ConcreateUVCBuilder;
import com.gartelor.iruvc.uvc.ConnectCallback;
import com.gartelor.iruvc.uvc.UVCCamera;
import com.gartelor.iruvc.uvc.UVCResult;
import com.gartelor.iruvc.uvc.UVCType;

/**
 * Opens the USB thermal camera through USBMonitor, builds its UVCCamera and IRCMD and splits each
 * frame (an image plane on top of a temperature plane) into the image and temperature buffers.
 * Messages to the handler: 1000 the device is opened again after a reconnect, 1001 the device
 * went away while streaming, 1002 (obj: ResultCode) the device could not be opened.
 */
public class IrStreamController {
    public static final int MSG_RESTART_USB = 1000;
    public static final int MSG_DISCONNECTED = 1001;
    public static final int MSG_ERROR = 1002;

    /**
     * A row is cameraWidth pixels of two bytes each, so copyPlane steps through cameraWidth * 2
     * bytes per row.
     */
    private final int cameraWidth;
    private final int cameraHeight;
    private final Context context;
    private final SynchronizedBitmap syncImage;
    private final CommonParams.DataFlowMode dataFlowMode;
    private final boolean useIRISP;
    private final ConnectCallback connectCallback;
    private final IFrameCallback rawFrameCallback;

    /**
     * Read for every frame, so a change takes effect from the next frame copied.
     */
    private boolean mirror;
    /**
     * The length of imageBuffer is also the offset where the temperature plane starts in a frame.
     * A 256-wide image plane of 192 rows is 256 * 2 * 192 = 98304 bytes, so the temperature plane
     * then starts at offset 98304.
     */
    private byte[] imageBuffer;
    private byte[] tempBuffer;
    private Handler handler;
    private ImageRenderThread.OnFrameReadyListener frameListener;
    private boolean reconnect;
    /**
     * Set by startStream and cleared by stopStream; openCamera and onAttach do nothing while it is
     * false.
     */
    private boolean streaming;
    /**
     * Set when an open camera disappears during streaming. The next successful open clears it and
     * posts MSG_RESTART_USB, and while it is set onAttach asks for new devices only if reconnect
     * is true.
     */
    private boolean lost;

    /**
     * Created once by startStream and dropped by release; uvcCamera and ircmd are non-null only
     * between a successful open and closeCamera.
     */
    private USBMonitor usbMonitor;
    private UVCCamera uvcCamera;
    private IRCMD ircmd;

    /**
     * @param cameraWidth      frame width in pixels (256)
     * @param cameraHeight     frame height in rows, both planes (384)
     * @param useIRISP         whether the vendor ISP would process the frames; not available here
     * @param rawFrameCallback optional, also given every raw frame
     */
    public IrStreamController(int cameraWidth, int cameraHeight, Context context, SynchronizedBitmap syncImage,
                              CommonParams.DataFlowMode dataFlowMode, boolean useIRISP,
                              ConnectCallback connectCallback, IFrameCallback rawFrameCallback) {
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
        this.context = context;
        this.syncImage = syncImage;
        this.dataFlowMode = dataFlowMode;
        this.useIRISP = useIRISP;
        this.connectCallback = connectCallback;
        this.rawFrameCallback = rawFrameCallback;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setImageBuffer(byte[] imageBuffer) {
        this.imageBuffer = imageBuffer;
    }

    public void setTempBuffer(byte[] tempBuffer) {
        this.tempBuffer = tempBuffer;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Told after each frame is split; the stream renders nothing, so the bitmap argument is null.
     */
    public void setFrameListener(ImageRenderThread.OnFrameReadyListener frameListener) {
        this.frameListener = frameListener;
    }

    /**
     * With true, a device that went away is opened again when it is attached.
     */
    public void setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
    }

    /**
     * Registers for USB events and asks for every attached device; the stream opens in onConnect
     * once permission is granted.
     */
    public void startStream() {
        // Set before any permission request, so the onConnect that follows a grant is not refused
        // by openCamera.
        streaming = true;
        synchronized (this) {
            // A camera kept by stopStream gets its frame callback back, because stopStream removed
            // it, and then restarts preview.
            if (uvcCamera != null) {
                uvcCamera.setFrameCallback(frameCallback);
                uvcCamera.onStartPreview();
            }
        }
        // Repeated startStream calls reuse the registered monitor.
        if (usbMonitor == null) {
            usbMonitor = new USBMonitor(context, deviceListener);
            usbMonitor.register();
        }
        // Permission is requested for every attached USB device. openCamera ignores any connect
        // that arrives while a camera is already open.
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            usbMonitor.requestPermission(device);
        }
    }

    public synchronized void stopStream() {
        // From here, openCamera and onAttach ignore devices until startStream runs again.
        streaming = false;
        if (uvcCamera != null) {
            uvcCamera.onStopPreview();
            uvcCamera.setFrameCallback(null);
        }
        // Clears the flag that frameCallback sets after each copied frame, under the same lock it
        // uses.
        synchronized (syncImage.dataLock) {
            syncImage.start = false;
        }
    }

    public synchronized void release() {
        // After release the monitor field is null, so a later startStream builds and registers a
        // new one.
        closeCamera();
        if (usbMonitor != null) {
            usbMonitor.unregister();
            usbMonitor = null;
        }
    }

    private synchronized void closeCamera() {
        // The frame callback is detached before preview is stopped and destroyed. The IRCMD, built
        // on this camera's native pointer, is destroyed after the camera.
        if (uvcCamera != null) {
            uvcCamera.setFrameCallback(null);
            uvcCamera.onStopPreview();
            uvcCamera.onDestroyPreview();
            uvcCamera = null;
        }
        if (ircmd != null) {
            ircmd.onDestroy();
            ircmd = null;
        }
    }

    private void post(int what, Object obj) {
        // Without a handler the message is dropped; otherwise it is delivered on the handler's
        // thread.
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    private synchronized void openCamera(USBMonitor.UsbControlBlock ctrlBlock) {
        // A second device connecting while a camera is open is ignored, as is any connect after
        // stopStream.
        if (!streaming || uvcCamera != null) {
            return;
        }
        UVCCamera camera = new ConcreateUVCBuilder().setUVCType(UVCType.USB_UVC).build();
        // On an open failure the camera is destroyed and MSG_ERROR is posted. uvcCamera stays
        // null, so a later connect can try again.
        if (camera.openUVCCamera(ctrlBlock) != UVCResult.UVC_SUCCESS.getValue()) {
            camera.onDestroyPreview();
            post(MSG_ERROR, ResultCode.FAILED);
            return;
        }
        // Stored before the remaining steps so that closeCamera can release it if one of them
        // fails.
        uvcCamera = camera;
        if (connectCallback != null) {
            connectCallback.onCameraOpened(camera);
        }
        // The IRCMD is bound to this camera's native pointer for the 256x384 USB type and handed
        // to connectCallback before preview starts.
        IRCMD cmd = new IRCMD();
        cmd.setIrcmdType(IRCMDType.USB_IR_256_384);
        cmd.setId_camera(camera.getNativePtr());
        ircmd = cmd.onCreate();
        if (connectCallback != null) {
            connectCallback.onIRCMDCreate(ircmd);
        }
        // The three steps short-circuit, so the first failing step skips the rest. closeCamera
        // then releases both the camera and the IRCMD that connectCallback was already given.
        if (camera.setUSBPreviewSize(cameraWidth, cameraHeight) != UVCResult.UVC_SUCCESS.getValue()
                || camera.setFrameCallback(frameCallback) != UVCResult.UVC_SUCCESS.getValue()
                || camera.onStartPreview() != UVCResult.UVC_SUCCESS.getValue()) {
            closeCamera();
            post(MSG_ERROR, ResultCode.FAILED);
            return;
        }
        // Only a reopen after a loss posts MSG_RESTART_USB; a first open posts nothing.
        if (lost) {
            lost = false;
            post(MSG_RESTART_USB, null);
        }
    }

    /**
     * Rows of the image plane, then rows of the temperature plane, each cameraWidth pixels of two
     * bytes; with mirror each row is reversed pixel by pixel.
     */
    private final IFrameCallback frameCallback = new IFrameCallback() {
        @Override
        public void onFrame(byte[] frameData) {
            // The raw callback sees every frame, including null ones and frames that arrive before
            // the buffers are set.
            if (rawFrameCallback != null) {
                rawFrameCallback.onFrame(frameData);
            }
            if (frameData == null || imageBuffer == null || tempBuffer == null) {
                return;
            }
            // Both planes are copied and the flag set while dataLock is held, so a reader holding
            // that lock never sees a half-written frame.
            synchronized (syncImage.dataLock) {
                copyPlane(frameData, 0, imageBuffer);
                // In any other mode tempBuffer is not written and keeps its earlier contents.
                if (dataFlowMode == CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT) {
                    copyPlane(frameData, imageBuffer.length, tempBuffer);
                }
                syncImage.start = true;
            }
            if (frameListener != null) {
                frameListener.onFrameReady(null);
            }
        }
    };

    private void copyPlane(byte[] frame, int offset, byte[] dst) {
        // The copy is clipped to the destination and to the frame bytes after offset. With a
        // 196608-byte frame, offset 98304 and a 98304-byte destination, all 98304 bytes are
        // copied; an offset at or past the frame's end copies nothing.
        int length = Math.min(dst.length, frame.length - offset);
        if (length <= 0) {
            return;
        }
        if (!mirror) {
            System.arraycopy(frame, offset, dst, 0, length);
            return;
        }
        // Only whole rows are mirrored; bytes of a trailing partial row in dst are left as they
        // were. With a width of 256, dst bytes 0 and 1 come from source bytes 510 and 511 of the
        // same row, kept in order.
        int rowBytes = cameraWidth * 2;
        for (int row = 0; row + rowBytes <= length; row += rowBytes) {
            for (int x = 0; x < cameraWidth; x++) {
                dst[row + x * 2] = frame[offset + row + (cameraWidth - 1 - x) * 2];
                dst[row + x * 2 + 1] = frame[offset + row + (cameraWidth - 1 - x) * 2 + 1];
            }
        }
    }

    private final USBMonitor.OnDeviceConnectListener deviceListener = new USBMonitor.OnDeviceConnectListener() {
        @Override
        public void onAttach(UsbDevice device) {
            // While streaming, an attached device is asked for, unless a camera was lost and
            // reconnect is off.
            if (streaming && (!lost || reconnect)) {
                usbMonitor.requestPermission(device);
            }
        }

        @Override
        public void onDettach(UsbDevice device) {
        }

        @Override
        public void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew) {
            openCamera(ctrlBlock);
        }

        @Override
        public void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock) {
            boolean wasOpen;
            // wasOpen is read and the camera closed under the same lock that openCamera holds, so
            // no open can slip in between.
            synchronized (IrStreamController.this) {
                wasOpen = uvcCamera != null;
                closeCamera();
            }
            synchronized (syncImage.dataLock) {
                syncImage.start = false;
            }
            // Only an open camera gone during streaming counts as a loss; an unopened device
            // leaving posts nothing.
            if (wasOpen && streaming) {
                lost = true;
                post(MSG_DISCONNECTED, null);
            }
        }

        @Override
        public void onCancel(UsbDevice device) {
            // Reported the same way as a failed open.
            post(MSG_ERROR, ResultCode.FAILED);
        }

        @Override
        public void onGranted(UsbDevice usbDevice, boolean granted) {
        }
    };
}
