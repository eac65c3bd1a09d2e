/*
 * Holds one process-wide thermal camera session. getInstance lazily builds a single controller,
 * whose constructor allocates the shared bitmap and two byte buffers of outputWidth × outputHeight
 * × 2 bytes. startStream creates an IrStreamController over those buffers, the main-thread handler
 * and the frame listener. The stream's connect callback later stores the UVCCamera and IRCMD.
 * syncTempParams needs that IRCMD, so it has an effect only after the callback has fired;
 * stopStream stops and releases the stream controller.
 */
package app.thermal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.dc.tc101_ancel.mvp.model.TempFixBean;
import com.dc.tc101_ancel.util.Utils;
import com.gartelor.iruvc.ircmd.IRCMD;
import com.gartelor.iruvc.ircmd.ResultCode;
import com.gartelor.iruvc.utils.CommonParams;
import com.gartelor.iruvc.utils.SynchronizedBitmap;
import com.gartelor.iruvc.uvc.ConnectCallback;
import com.gartelor.iruvc.uvc.UVCCamera;

public class CameraController {
    public SynchronizedBitmap bitmap;
    public UVCCamera camera;
    public Context context;
    public ImageRenderThread.OnFrameReadyListener frameListener;
    public int frameHeight = 256;
    public int rawWidth = 384;
    public int cropWidth = 192;
    /**
     * Field initialisers run in order, so this is 384 − 192 = 192, and the constructor's buffers
     * are sized from it.
     */
    public int outputWidth = this.rawWidth - this.cropWidth;
    public int outputHeight = 256;
    public byte[] frameBuffer = null;
    public byte[] tempBuffer = null;
    public IRCMD ircmd = null;
    public IrStreamController streamController = null;
    /**
     * Bound to the main looper, so messages the stream controller posts through setHandler are
     * handled on the UI thread, whichever thread sent them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                ToastUtils.showShort("RESTART_USB");
                return;
            }
            // Reconnect is flagged only when a stream controller exists; before startStream this
            // message is dropped.
            if (msg.what == 1001) {
                if (CameraController.this.streamController != null) {
                    CameraController.this.streamController.setReconnect(true);
                    return;
                }
                return;
            }
            if (msg.what == 1002) {
                // The cast assumes the sender of this code puts a ResultCode in obj.
                ResultCode con = (ResultCode) msg.obj;
                ToastUtils.showShort("error code : " + con.getCode() + "\nerror message :" + con.getMsg());
            }
        }
    };

    public IrStreamController getStreamController() {
        return this.streamController;
    }

    public IRCMD getIrcmd() {
        return this.ircmd;
    }

    public void startStream() {
        // The frame listener is read here, so setFrameListener must be called before startStream
        // to reach the stream.
        this.streamController = new IrStreamController(this.frameHeight, this.rawWidth, this.context, this.bitmap, CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT, false, new ConnectCallback() {
            @Override
            public void onCameraOpened(UVCCamera uvcCamera) {
                CameraController.this.camera = uvcCamera;
            }

            @Override
            public void onIRCMDCreate(IRCMD ircmd) {
                CameraController.this.ircmd = ircmd;
            }
        }, null);
        this.streamController.setMirror(false);
        this.streamController.setImageBuffer(this.frameBuffer);
        this.streamController.setTempBuffer(this.tempBuffer);
        this.streamController.setHandler(this.handler);
        this.streamController.setFrameListener(this.frameListener);
        this.streamController.startStream();
    }

    public void syncTempParams() {
        // Worked example: an emissivity of 0.95 becomes 121.6 and an ambient of 25 °C becomes
        // 298.15, each sent as its decimal string.
        TempFixBean tempFix = Utils.getDefaultTempFix();
        // Until onIRCMDCreate has delivered an IRCMD, this method does nothing.
        if (this.ircmd != null) {
            // the device expects distance and emissivity scaled by 128 and ambient temperature in Kelvin
            this.ircmd.setPropTPDParams(CommonParams.PropTPDParams.TPD_PROP_DISTANCE, new CommonParams.PropTPDParamsValue.NumberType("" + (tempFix.getDistance() * 128.0f)));
            this.ircmd.setPropTPDParams(CommonParams.PropTPDParams.TPD_PROP_EMS, new CommonParams.PropTPDParamsValue.NumberType("" + (tempFix.getEmissivity() * 128.0f)));
            this.ircmd.setPropTPDParams(CommonParams.PropTPDParams.TPD_PROP_TA, new CommonParams.PropTPDParamsValue.NumberType("" + (tempFix.getTemp() + 273.15f)));
        }
    }

    /**
     * Double-checked locking on the volatile instance field; only the first call's context is
     * used, and later arguments are ignored.
     */
    public static CameraController getInstance(Context context) {
        if (instance == null) {
            synchronized (CameraController.class) {
                if (instance == null) {
                    instance = new CameraController(context);
                }
            }
        }
        return instance;
    }

    public int getOutputHeight() {
        return this.outputHeight;
    }

    public byte[] getFrameBuffer() {
        return this.frameBuffer;
    }

    public int getOutputWidth() {
        return this.outputWidth;
    }

    public void setFrameListener(ImageRenderThread.OnFrameReadyListener listener) {
        this.frameListener = listener;
    }

    public SynchronizedBitmap getSharedBitmap() {
        return this.bitmap;
    }

    public byte[] getTempBuffer() {
        return this.tempBuffer;
    }

    /**
     * Does nothing before startStream; afterwards the released controller is still referenced by
     * streamController.
     */
    public void stopStream() {
        if (this.streamController != null) {
            this.streamController.stopStream();
            this.streamController.release();
        }
    }

    public CameraController(Context context) {
        this.context = context;
        this.bitmap = new SynchronizedBitmap();
        // 192 × 256 × 2 = 98 304 bytes each, two bytes per pixel of the cropped output.
        this.frameBuffer = new byte[this.outputWidth * this.outputHeight * 2];
        this.tempBuffer = new byte[this.outputWidth * this.outputHeight * 2];
    }

    public static volatile CameraController instance = null;
}
