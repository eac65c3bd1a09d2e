/*
 * Wraps a camera session held in the long handle mNativePtr and sends each operation to the static
 * calls of USBUVCCamera or SPIUVCCamera, picked by the UVCType stored through setUvcType. When the
 * type is neither value, the dispatching methods throw RuntimeException, except onCreate, which
 * then leaves the handle unset. onCreate creates the handle, and one of the two openUVCCamera
 * overloads binds it to a device. The preview-size setters configure it, and closeUVCCamera and
 * onDestroyPreview release it, the latter also zeroing it. The format, size, bandwidth and
 * frame-rate fields hold the values last accepted, so the short preview-size overloads reuse them,
 * and the supported-size JSON fetched after a USB connect is cached and parsed on demand into
 * CameraSize entries.
 */
package com.gartelor.iruvc.uvc;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;
import android.util.Size;

import com.gartelor.iruvc.usb.USBMonitor;
import com.gartelor.iruvc.utils.CommonParams.BCParameterType;
import com.gartelor.iruvc.utils.CommonParams.DataFlowMode;
import com.gartelor.iruvc.utils.CommonParams.EncryptInputType;
import com.gartelor.iruvc.utils.CommonParams.FRAMEFORMATType;
import com.gartelor.iruvc.utils.CommonParams.GainStatus;
import com.gartelor.iruvc.utils.CommonParams.PreviewMode;
import com.gartelor.iruvc.utils.CommonParams.PreviewPathChannel;
import com.gartelor.iruvc.utils.CommonParams.ProtocolInterface;
import com.gartelor.iruvc.utils.CommonParams.SpiMode;
import com.gartelor.iruvc.utils.CommonParams.TransformParameter;
import com.gartelor.iruvc.utils.IFrameCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/// 该类是UVC设备操作类。<br></br>
/// 保持序号从小到大调用方法，有些方法的调用必须在获取usb权限后才能执行
/// 1、onCreate，注册操作UVC设备，申请空间等<br></br>
/// 2、openUVCCamera，打开UVC设备；<br></br>
/// 3、setPreviewSize，设置SPI和USB模式下的帧率、图像分辨率（开启的分辨率），此时仅在native层保存上述参数<br></br>
/// 4、onStartPreview，开启预览，成功后可接收数据回调；<br></br>
/// 5、onPausePreview，暂停预览；<br></br>
/// 6、onResumePreview，重启预览，该方法必须在暂停预览后调用<br></br>
/// 7、onStopPreview，停止预览，该方法必须在开启预览后才能调用<br></br>
/// 8、closeUVCCamera，关闭UVC设备；<br></br>
/// 9、onDestroyPreview，删除UVC，释放空间等<br></br>
/// 1和9、2和8、4和7最好成对出现。
public class UVCCamera {
    private final String TAG = UVCCamera.class.getSimpleName();
    /**
     * Message for the RuntimeException thrown when uvcType matches neither USB_UVC nor SPI_UVC,
     * which includes the case where setUvcType was never called and the field is still null.
     */
    private final String UVCTypeImpException = "This method has not been implemented under this UVCType.";

    /// 是否正在工作，初始化为false
    private boolean openStatus;

    /// USB设备的监视,获取usb权限控制
    private USBMonitor.UsbControlBlock mCtrlBlock;

    /// 会话指针，禁止相关接口重复调用，否则可能内存数据重复出现或内存丢失
    public long mNativePtr;
    /**
     * JSON text of the USB device's formats and sizes, filled after a USB connect or by the first
     * getSupportedSize call; onCreate and closeUVCCamera reset it to null so the next connection
     * fetches it again.
     */
    public String mSupportedSize;
    public List<Size> mCurrentSizeList;
    /**
     * Fallback USBFS root passed to the native connect when the device name has too few path
     * segments to derive one from.
     */
    private final String DEFAULT_USBFS = "/dev/bus/usb";
    /**
     * Starting preview size of 256 by 192; the SPI openUVCCamera opens at the current size, so
     * these values apply until a preview-size call succeeds.
     */
    private final int DEFAULT_PREVIEW_WIDTH = 256;
    private final int DEFAULT_PREVIEW_HEIGHT = 192;
    /**
     * Starting frame-rate range of 1 to 51, used by the USB preview-size overloads that take no
     * fps until setDefaultPreviewMinFps or setDefaultPreviewMaxFps changes it.
     */
    private final int DEFAULT_PREVIEW_MIN_FPS = 1;
    private final int DEFAULT_PREVIEW_MAX_FPS = 51;

    /// UVC USB SPI 摄像头需要保存的变量值
    private final int DEFAULT_PREVIEW_FPS = 25;
    /**
     * YUYV is the starting value of mCurrentFrameFormat.
     */
    private final FRAMEFORMATType DEFAULT_PREVIEW_MODE = FRAMEFORMATType.FRAME_FORMAT_YUYV;
    /**
     * Starting bandwidth factor of 1.0, the top of the inclusive 0 to 1 range that the setters
     * accept.
     */
    private final float DEFAULT_BANDWIDTH = 1.0f;
    /**
     * Last frame format accepted by a successful preview-size call or stored by
     * setDefaultPreviewMode; closeUVCCamera sets it to null, and the overloads that pass it on
     * call getValue on it, so it needs a non-null value before they run.
     */
    public FRAMEFORMATType mCurrentFrameFormat = DEFAULT_PREVIEW_MODE;
    /**
     * Size of the last successful preview-size call; the SPI openUVCCamera reuses it as the size
     * to open, and onCreate rejects it when not positive.
     */
    public int mCurrentWidth = DEFAULT_PREVIEW_WIDTH;
    public int mCurrentHeight = DEFAULT_PREVIEW_HEIGHT;
    /**
     * Packet-size factor within 0 to 1; closeUVCCamera sets it to 0.0, which still lies inside the
     * range the preview-size setters accept.
     */
    public float mCurrentBandwidthFactor = DEFAULT_BANDWIDTH;
    /**
     * Frame-rate bounds fed to the USB preview-size call by the overloads without fps arguments;
     * their setters store any value, and only the private setUSBPreviewSize checks that both are
     * at least 1 and that min is not above max.
     */
    public int mCurrentPreviewMinFps = DEFAULT_PREVIEW_MIN_FPS;
    public int mCurrentPreviewMaxFps = DEFAULT_PREVIEW_MAX_FPS;


    /**
     * Chooses the USB or SPI path in every dispatching method; it must be set before onCreate,
     * which throws while it is null.
     */
    private UVCType uvcType;


    /**
     * Appends one CameraSize per "WxH" string in the object's "size" array, tagging each with the
     * format type, the given frame index and the entry's position within the array.
     */
    private void addSize(JSONObject object, int formatType, int frameIndex, List<CameraSize> cameraSizeList) throws JSONException {

        JSONArray sizeJsonArray = object.getJSONArray("size");
        int sizeLen = sizeJsonArray.length();
        for (int i = 0; i < sizeLen; i++) {
            // An entry such as "256x192" splits into "256" and "192"; an entry with no "x" leaves
            // a single element, so reading sizes[1] throws.
            String[] sizes = sizeJsonArray.getString(i).split("x");
            try { //can jump out and do partial decoding
                cameraSizeList.add(new CameraSize(formatType, frameIndex, i, Integer.parseInt(sizes[0]), Integer.parseInt(sizes[1])));
            } catch (Exception e) {
                // Parsing stops at the first entry that fails, keeping the sizes already added;
                // any entries after it are dropped even when they are valid.
                break;
            }
        }
    }

    /**
     * Parses JSON shaped as {"formats":[{"type":n,"size":["WxH",...]},...]} and collects sizes
     * from each format whose type equals the argument, or from all formats when the type is -1.
     */
    private List<CameraSize> getSupportedSize(int type, String json) {
        List<CameraSize> cameraSizeList = new ArrayList<>();

        // Null or empty text yields an empty list without any parsing.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);

                JSONArray format = object.getJSONArray("formats");
                int length = format.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = format.getJSONObject(i);
                    // Format entries lacking either key are skipped instead of failing the whole
                    // parse.
                    if (jsonObject.has("type") && jsonObject.has("size")) {
                        int formatType = jsonObject.getInt("type");
                        if (formatType == type || type == -1) {
                            // The frame index passed is 0 at this call, so every size built
                            // through this path carries index 0.
                            addSize(jsonObject, formatType, 0, cameraSizeList);
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSON error ends parsing, but the sizes gathered before it are still returned,
                // because the list is filled in place.
                e.printStackTrace();
            }
        }


        return cameraSizeList;
    }

    /**
     * Derives the USBFS root from the control block's device name by dropping its last two path
     * segments, falling back to DEFAULT_USBFS when that yields nothing.
     */
    private String getUSBFSName(final USBMonitor.UsbControlBlock ctrlBlock) {
        String result = null;
        final String name = ctrlBlock.getDeviceName();
        // A null or empty name leaves v null, which sends the method straight to the fallback.
        final String[] v = !TextUtils.isEmpty(name) ? name.split("/") : null;
        if ((v != null) && (v.length > 2)) {
            final StringBuilder sb = new StringBuilder(v[0]);
            // For "/dev/bus/usb/001/002" the split gives six elements; the loop appends elements 1
            // to 3 after the empty first one, building "/dev/bus/usb". With only three elements
            // the loop body never runs and the result is v[0] alone.
            for (int i = 1; i < v.length - 2; i++)
                sb.append("/").append(v[i]);
            result = sb.toString();
        }
        if (TextUtils.isEmpty(result)) {
            new StringBuilder().append("failed to get USBFS path, try to use default path:").append(name);
            // Falls back to DEFAULT_USBFS whenever the derivation produced an empty or null
            // result.
            result = DEFAULT_USBFS;
        }
        return result;
    }

    /// @param [ ]
    /// @method 关闭当前摄像头，切换分辩率、模式、nv12转rgb后，再预览前必须调用此方法
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS: 正常<br></br>
    /// @description
    public int closeUVCCamera() {
        // For USB, frees the native connection and closes the cloned control block; for SPI,
        // detaches the frame callback and then releases. Both paths keep the handle itself, which
        // onDestroyPreview destroys, and reset the cached format, bandwidth and size data.
        if (UVCType.USB_UVC.equals(uvcType)) {
            if (mNativePtr != 0) {
                // Release is skipped when onCreate never ran or onDestroyPreview already zeroed
                // the handle.
                USBUVCCamera.nativeRelease(mNativePtr);
            }
            if (mCtrlBlock != null) {
                mCtrlBlock.close();
                // With the field cleared, later USB start and stop calls return UVC_TRANSFER_ERROR
                // and pause and resume throw, until openUVCCamera runs again.
                mCtrlBlock = null;
            }

            // Resets the cached format to null and the bandwidth factor to 0.0, so a reopened
            // session needs a format from setDefaultPreviewMode or from a format-taking overload.
            mCurrentFrameFormat = null;
            this.mCurrentBandwidthFactor = 0.0f;
            this.mSupportedSize = null;
            this.mCurrentSizeList = null;
            return UVCResult.UVC_SUCCESS.getValue();
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            // The callback is detached while the handle is still valid, because setFrameCallback
            // returns an error once there is no handle.
            setFrameCallback(null);
            if (mNativePtr != 0) {
                SPIUVCCamera.nativeRelease(mNativePtr);
            }

            mCurrentFrameFormat = null;
            this.mCurrentBandwidthFactor = 0.0f;
            this.mSupportedSize = null;
            this.mCurrentSizeList = null;
            return UVCResult.UVC_SUCCESS.getValue();
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_NO_ERROR:成功<br></br>
    /// UVCResult.UVCRESULT_INVALID_PARAM：参数非法<br></br>
    /// 其它更多错误详见{@link UVCResult}
    /// @method 反初始化GPU，红外芯片将会在反初始化GPU后停止红伪彩算法的处理
    public int destroyIRISPModule() {
        // Passes the handle to the matching static call and returns its status unchanged; nothing
        // here checks that initIRISPModule ran first.
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativeDestroyIRISPModule(mNativePtr);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeDestroyIRISPModule(mNativePtr);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_NO_ERROR:成功<br></br>
    /// UVCResult.UVC_BCALIBRATION_DENIED:黑体校正暂不允许<br></br>
    /// 其它更多错误详见{@link UVCResult}
    /// @method 对黑体辐射源进行校正，在校正中如果进行数据流的再次开启则校正会被中断
    public int doBCalibration() {
        // The calibration status is returned as given; a denial code is not turned into an
        // exception here.
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativeBCalibration(mNativePtr);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeBCalibration(mNativePtr);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    ///
    /// @return 返回带宽系数
    /// @method 获取当前带宽系数
    public float getDefaultBandwidth() {
        // Returns the cached factor, which is 0.0 after closeUVCCamera rather than the 1.0
        // default.
        return this.mCurrentBandwidthFactor;
    }

    /// @description
    ///
    /// @return 返回视频数据格式
    /// @method 获取当前帧格式
    public FRAMEFORMATType getDefaultPreviewMode() {
        // Returns null after closeUVCCamera until a format is stored again.
        return this.mCurrentFrameFormat;
    }

    /// @description
    ///
    /// @return 返回设备的UsbDevice，并未对该对象进行持有，使用的过程中请自行持有该UsbDevice对象
    /// @method 返回该设备的UsbDevice
    public UsbDevice getDevice() {
        // Returns null when no USB device is open; the SPI path has no device object and throws.
        if (UVCType.USB_UVC.equals(uvcType)) {
            return mCtrlBlock != null ? mCtrlBlock.getDevice() : null;
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    ///
    /// @return 返回设备名称：例如/dev/bus/usb/001/002
    /// @method 返回设备名称
    public String getDeviceName() {
        // Null before openUVCCamera or after closeUVCCamera; the SPI path throws.
        if (UVCType.USB_UVC.equals(uvcType)) {
            return mCtrlBlock != null ? mCtrlBlock.getDeviceName() : null;
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return 返回环境温度值(结果单位为摄氏度)
    /// @method 获取红外芯片的环境温度
    public float getEnverionmentTemperature() {
        if (UVCType.USB_UVC.equals(uvcType)) {
            // The environment temperature is read only on the USB path; SPI throws.
            return USBUVCCamera.nativeGetEnverionmentTemperature(mNativePtr);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    ///
    /// @return 固件版本
    /// @method 获取固件版本
    public int getFirmwareVersion() {
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativeGetFirmwareVersion(this.mNativePtr);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException(UVCTypeImpException);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    ///
    /// @return 返回当前指针
    /// @method 获取当前的指针,不建议调用
    public long getNativePtr() {
        // Exposes the raw handle, which is zero before onCreate and after onDestroyPreview.
        return this.mNativePtr;
    }

    /// @description
    ///
    /// @return 返回是否有效
    /// @method 获取设备是否有效
    public boolean getOpenStatus() {
        return this.openStatus;
    }

    /// @description
    ///
    /// @return 返回设备支持的分辨率列表，所有的列表，不分帧率、格式以及分辩率之分
    /// @method 返回设备支持的分辨率列表
    public List<CameraSize> getSupportedSizeList() {
        // Parses the cached JSON with type -1, so the sizes of every format come back in one list;
        // nothing is fetched here, so the list stays empty until a USB connect or getSupportedSize
        // has filled mSupportedSize.
        return getSupportedSize(-1, mSupportedSize);
    }

    /// @description
    ///
    /// @return 返回usb连接设备
    /// @method 返回usb连接设备
    public USBMonitor.UsbControlBlock getUsbControlBlock() {
        if (UVCType.USB_UVC.equals(uvcType)) {
            return this.mCtrlBlock;
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    ///
    /// @return 返回UVC接口形式
    public UVCType getUvcType() {
        return uvcType;
    }

    /// @description
    /// @param [gainstatus：GainMode 或 AGC版本
    /// agc：AGC开关
    /// dualagc：双AGC开关
    /// ispSwitchJsonPathWithEncrypt: ispswitch.json的配置文件路径，不可以为null
    /// ispJsonPathWithEncrypt: isp.json的配置文件路径，不可以为null
    /// staticLibJsonPathWithEncrypt: staticLib.json的配置文件路径，不可以为null
    /// encryptinputtype：解密类型（具体解密类型详见CommonParams中EncryptInputType枚举类型）
    /// sk：解密密钥
    /// sk_lenth：解密密钥长度
    /// iv：解密向量
    /// isMultiFrameDenoise：是否多帧降噪
    /// width：图像宽
    /// height：图像高
    /// ]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:成功<br></br>
    /// UVCResult.UVCRESULT_INVALID_PARAM：参数非法<br></br>
    /// 其它更多错误详见{@link UVCResult}
    /// @method 初始化GPU，ISP,isp相关参数
    public int initIRISPModule(Context context, GainStatus gainstatus, boolean agc, boolean dualagc, String ispSwitchJsonPathWithEncrypt,
                               String ispJsonPathWithEncrypt, String staticLibJsonPathWithEncrypt, EncryptInputType encryptinputtype, String sk, String sk_lenth, String iv,
                               boolean isMultiFrameDenoise, int width, int height) {
        // instanceof is false for null, so a null gain status throws here instead of failing later
        // inside getValue; the same holds for encryptinputtype below.
        if (!(gainstatus instanceof GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int gainstatuss = gainstatus.getValue();
        if (!(encryptinputtype instanceof EncryptInputType)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int encryptinputtypes = encryptinputtype.getValue();

        // The three config paths are checked before any dispatch, and TextUtils.isEmpty already
        // covers null, so an empty path throws the same exception as a null one.
        if (ispSwitchJsonPathWithEncrypt == null || TextUtils.isEmpty(ispSwitchJsonPathWithEncrypt)) {
            throw new IllegalArgumentException("The param ispSwitchJsonPathWithEncrypt can not be null.");
        }
        if (ispJsonPathWithEncrypt == null || TextUtils.isEmpty(ispJsonPathWithEncrypt)) {
            throw new IllegalArgumentException("The param ispJsonPathWithEncrypt can not be null.");
        }
        if (staticLibJsonPathWithEncrypt == null || TextUtils.isEmpty(staticLibJsonPathWithEncrypt)) {
            throw new IllegalArgumentException("The param staticLibJsonPathWithEncrypt can not be null.");
        }

        // The key, key length, vector, width and height are passed through without checks in this
        // method.
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativeInitIRISPModule(context, this.mNativePtr, gainstatuss, isMultiFrameDenoise, agc, dualagc, ispSwitchJsonPathWithEncrypt,
                    ispJsonPathWithEncrypt, staticLibJsonPathWithEncrypt, encryptinputtypes, sk, sk_lenth, iv, width, height);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeInitIRISPModule(context, this.mNativePtr, gainstatuss, isMultiFrameDenoise, agc, dualagc, ispSwitchJsonPathWithEncrypt,
                    ispJsonPathWithEncrypt, staticLibJsonPathWithEncrypt, encryptinputtypes, sk, sk_lenth, iv, width, height);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_NO_ERROR:成功<br></br>
    /// UVCResult.UVC_SHUT_DENIED:快门矫正暂不允许<br></br>
    /// 其它更多错误详见{@link UVCResult}
    /// @method 快门矫正
    public int manualShut() {
        if (UVCType.USB_UVC.equals(uvcType)) {
            // Manual shutter correction exists only on the USB path, and its status is returned as
            // given.
            return USBUVCCamera.nativeManualShut(mNativePtr);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return
    /// @method 注册操作UVC设备，申请空间等
    public void onCreate() {
        // The checks run before any native allocation, so a bad setup leaves mNativePtr untouched.
        if (uvcType == null) {
            throw new RuntimeException("Missing parameter " + UVCType.class.getSimpleName() + ".");
        }
        // The width and height are 256 by 192 unless a preview-size call or a direct write to
        // these public fields changed them.
        if (mCurrentWidth <= 0 || mCurrentHeight <= 0) {
            throw new RuntimeException("Invalid preview size.");
        }
        // Clearing the cached JSON makes the next USB connect fetch the list for the new session.
        this.mSupportedSize = null;
        // This must not run again before onDestroyPreview, because it overwrites mNativePtr with a
        // newly created handle.
        if (UVCType.USB_UVC.equals(uvcType)) {
            this.mNativePtr = USBUVCCamera.nativeCreate();
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            this.mNativePtr = SPIUVCCamera.nativeCreate();
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return
    /// @method 删除该对象
    public synchronized int onDestroyPreview() {
        // Closes first so the device and callback are released while the handle is still valid,
        // then destroys the handle and zeroes it so that a repeated call skips the native destroy.
        if (UVCType.USB_UVC.equals(uvcType)) {
            closeUVCCamera();
            if (mNativePtr != 0) {
                USBUVCCamera.nativeDestroy(mNativePtr);
                mNativePtr = 0;
            }
            return UVCResult.UVC_SUCCESS.getValue();
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            closeUVCCamera();
            if (mNativePtr != 0) {
                SPIUVCCamera.nativeDestroy(mNativePtr);
                mNativePtr = 0;
            }
            return UVCResult.UVC_SUCCESS.getValue();
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return 暂停数据输出
    /// @method 暂停
    public synchronized int onPausePreview() {
        // Pausing works only for an opened USB device; an SPI session, or USB with no control
        // block, throws instead of returning an error code.
        if (UVCType.USB_UVC.equals(uvcType) && mCtrlBlock != null) {
            return USBUVCCamera.nativePausePreview(mNativePtr);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return 重启数据输出，或者重新打开摄像头
    /// @method 重启数据输出
    public synchronized int onResumePreview() {
        // Uses the same guard as pause and resumes a paused USB stream.
        if (UVCType.USB_UVC.equals(uvcType) && mCtrlBlock != null) {
            return USBUVCCamera.nativeResumePreview(mNativePtr);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return
    /// @method 开始预览，前提是打开了UVC设备，并设置了帧率、图像分辨率
    public synchronized int onStartPreview() {
        // USB without an opened device returns UVC_TRANSFER_ERROR without a native call; SPI
        // starts on the handle directly, since its connection is made by the SPI openUVCCamera.
        if (UVCType.USB_UVC.equals(uvcType)) {
            if (mCtrlBlock != null) {
                return USBUVCCamera.nativeStartPreview(mNativePtr);
            } else {
                return UVCResult.UVC_TRANSFER_ERROR.getValue();
            }
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeStartPreview(this.mNativePtr);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return 停止数据输出
    /// @method 停止预览，前提是打开UVC设备
    public synchronized int onStopPreview() {
        if (UVCType.USB_UVC.equals(uvcType)) {
            if (mCtrlBlock != null) {
                return USBUVCCamera.nativeStopPreview(mNativePtr);
            } else {
                // Even with no device, the callback is detached before the error is reported, so
                // no callback stays registered on the handle.
                setFrameCallback(null);
                return UVCResult.UVC_TRANSFER_ERROR.getValue();
            }
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeStopPreview(mNativePtr);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ctrlBlock：设备，从中获取句柄、vid、pid、busnum、devaddr，并生成usbfs路径]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 打开UVC设备
    public int openUVCCamera(USBMonitor.UsbControlBlock ctrlBlock) {
        // Clones the given block and connects the handle using its vendor and product ids, file
        // descriptor, bus and device numbers, and the USBFS root derived from its name.
        if (UVCType.USB_UVC.equals(uvcType)) {
            int result = UVCResult.UVC_TRANSFER_ERROR.getValue();
            try {
                // A null ctrlBlock throws here, is caught below, and ends as UVC_TRANSFER_ERROR.
                this.mCtrlBlock = ctrlBlock.clone();
                if (mCtrlBlock != null) {
                    result = USBUVCCamera.nativeConnect(this.mNativePtr,
                            mCtrlBlock.getVenderId(), mCtrlBlock.getProductId(),
                            mCtrlBlock.getFileDescriptor(), mCtrlBlock.getBusNum(),
                            mCtrlBlock.getDevNum(), getUSBFSName(mCtrlBlock));
                    // The supported-size JSON is fetched once after connecting, whatever status
                    // the connect returned, and kept until close.
                    if (this.mNativePtr != 0 && TextUtils.isEmpty(mSupportedSize)) {
                        mSupportedSize = getSupportedSize();
                    }
                    return result;
                }
            } catch (Exception e) {
                // An exception before the connect returns leaves result at UVC_TRANSFER_ERROR; one
                // thrown while fetching sizes returns the connect status already stored.
                e.printStackTrace();
            }
            return result;
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_NO_ERROR:成功<br></br>
    /// UVCResult.UVCRESULT_INVALID_PARAM：参数非法<br></br>
    /// 其它更多错误详见{@link UVCResult}
    /// @method 停止对数据进行伪彩处理，并反初始化伪彩
    public int pseudoDestroyGpu() {
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativePseudoDestroyGpu(mNativePtr);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [gpuwidth：gpu处理的宽
    /// gpuheight：gpu处理的高
    /// colour：色条
    /// colorPalettelength：色条数据的长度]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 初始化GPU用于伪彩处理，使用OpenGl ES.
    public int pseudoInitGpu(int gpuwidth, int gpuheight, int[] colour, int colorPalettelength) {
        if (UVCType.USB_UVC.equals(uvcType)) {
            // The palette array and its length are passed through without comparing
            // colorPalettelength with colour.length.
            return USBUVCCamera.nativePseudoInitGpu(mNativePtr, gpuwidth, gpuheight, colour, colorPalettelength);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [width：处理的宽
    /// height：处理的高
    /// temperaturebytes：温度数据
    /// colourProcessedBytes：伪彩处理后的数据]
    ///
    /// @return native层返回的结果
    /// @method 对数据进行伪彩处理，须在初始化完成后，由使用者不停的传入原始数据。
    public int pseudoProcessGpu(int width, int height, float[] temperaturebytes, byte[] colourProcessedBytes) {
        if (UVCType.USB_UVC.equals(uvcType)) {
            // The caller owns both arrays and calls this per frame after pseudoInitGpu;
            // colourProcessedBytes is the buffer that receives the processed data.
            return USBUVCCamera.nativePseudoProcessGpu(mNativePtr, width, height, temperaturebytes, colourProcessedBytes);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return 返回第一帧数据
    /// @method 单帧读图
    public byte[] readFrame() {
        // The single-frame read exists only on the SPI path; USB throws.
        if (UVCType.USB_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeReadFrame(mNativePtr);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [bcparametertype：亮度、对比度的类型，详见CommonParams中BCParameterType枚举类型说明
    /// level：取值0~255，最小0，最大255]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 设置亮度或者对比度的等级
    public int setBCParameter(BCParameterType bcparametertype, int level) {
        // The level is checked in Java before dispatch: 0 and 255 pass, while -1 or 256 throws.
        if (level < 0 || level > 255) throw new RuntimeException("level is between 0 and 255.");
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativeSetBCParameter(mNativePtr, bcparametertype.getValue(), level);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeSetBCParameter(mNativePtr, bcparametertype.getValue(), level);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [temperature：需要输入的温度值将会设置为当前的环境温度]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_NO_ERROR:成功<br></br>
    /// UVCResult.UVC_VTEMP_DENIED:动态调温暂不允许<br></br>
    /// 其它更多错误详见{@link UVCResult}
    /// @method 动态调温
    public int setCurVTemp(int temperature) {
        // The integer temperature is passed straight through, and both paths return the native
        // status.
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativeSetCurVTemp(mNativePtr, temperature);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeSetCurVTemp(mNativePtr, temperature);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [datatransfer：分包大小，默认为1，取值范围0~1.0]
    ///
    /// @return
    /// @method 默认的预览速率
    public void setDefaultBandwidth(float datatransfer) {
        // Bounds are inclusive, so 0 and 1.0 pass while 1.01 throws; the value is only stored and
        // takes effect at the next preview-size call that reads it.
        if (datatransfer < 0 || datatransfer > 1) {
            throw new RuntimeException("The BANDWIDTH min is 0 and max is 1.0");
        }
        this.mCurrentBandwidthFactor = datatransfer;
    }

    /// @description
    /// @param [maxFps：最大帧率]
    ///
    /// @return
    /// @method 默认的最大帧率
    public void setDefaultPreviewMaxFps(int maxFps) {
        // No range check happens here; an fps below 1, or a min above max, throws later in the
        // private setUSBPreviewSize.
        this.mCurrentPreviewMaxFps = maxFps;
    }

    /// @description
    /// @param [minFps：最小帧率]
    ///
    /// @return
    /// @method 默认的最小帧率
    public void setDefaultPreviewMinFps(int minFps) {
        this.mCurrentPreviewMinFps = minFps;
    }

    /// @description
    /// @param [mode：帧格式]
    ///
    /// @return
    /// @method 设置默认预览模式
    public void setDefaultPreviewMode(FRAMEFORMATType mode) {
        // Accepts null; the preview-size overloads that read the cached format need a non-null
        // value.
        this.mCurrentFrameFormat = mode;
    }

    /// @description
    /// @param [mDualFusionEnable：否开启双光融合]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 开启双光融合，最终导出的data为融合模式
    public int setDualFusionEnable(boolean mDualFusionEnable) {
        if (UVCType.USB_UVC.equals(uvcType)) {
            // Dual fusion is only available on the USB path, and the native status is returned as
            // given.
            return USBUVCCamera.nativeSetDualFusionEnable(mNativePtr, mDualFusionEnable);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /**
     * Forwards the four coefficients without checks to the matching path and returns the native
     * status.
     */
    public int setEnvCorrectParams(int hDDEMaxCoef, int hDDENmStrength, int hDDEEndCoef, int knn_dsc_coef) {
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativeSetEnvCorrectParams(mNativePtr, hDDEMaxCoef, hDDENmStrength, hDDEEndCoef, knn_dsc_coef);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeSetEnvCorrectParams(mNativePtr, hDDEMaxCoef, hDDENmStrength, hDDEEndCoef, knn_dsc_coef);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [temperature：将会设置所对应的环境温度]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_NO_ERROR:成功<br></br>
    /// UVCResult.UVC_ETEMPERATURE_DENIED:动态调温暂不允许<br></br>
    /// 其它更多错误详见{@link UVCResult}
    /// @method 设置指定环境温度下AGC的动态范围；如果未进行设置，则读取的是模组配置文件中的对应数据，单位为摄氏度。
    public int setEnverionmentTemperature(float temperature) {
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativeSetEnverionmentTemperature(mNativePtr, temperature);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [frameCallback：数据回调接口]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 设置视频帧数据回调
    public int setFrameCallback(IFrameCallback frameCallback) {
        // Needs only the handle, not an open device, so a callback can be set between onCreate and
        // open; closeUVCCamera and onStopPreview pass null here.
        if (UVCType.USB_UVC.equals(uvcType)) {
            if (mNativePtr != 0) {
                return USBUVCCamera.nativeSetFrameCallback(mNativePtr, frameCallback);
            } else {
                return UVCResult.UVC_TRANSFER_ERROR.getValue();
            }
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            if (mNativePtr != 0) {
                return SPIUVCCamera.nativeSetFrameCallback(mNativePtr, frameCallback);
            } else {
                return UVCResult.UVC_TRANSFER_ERROR.getValue();
            }
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [frameMode：目前能设成0,1,2]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 0 >>> Y14;1 >>> Y8;2 >>> VIPYUV;
    public int setFrameMode(int frameMode) {
        if (UVCType.USB_UVC.equals(uvcType)) {
            // No range check is done on frameMode before the native call.
            return USBUVCCamera.nativesetgetframemode(mNativePtr, frameMode);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [opened：设备是否有效]
    ///
    /// @return
    /// @method
    public void setOpenStatus(boolean opened) {
        // Only a flag for callers; nothing in this class reads it apart from getOpenStatus.
        this.openStatus = opened;
    }

    /// @description
    /// @param [ ]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_NO_ERROR:成功<br></br>
    /// UVCResult.UVCRESULT_INVALID_PARAM：参数非法<br></br>
    /// 其它更多错误详见{@link UVCResult}
    /// @method 恢复模组固化参数
    public int setRestoreTPD() {
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativesetRESTORE_TPD(mNativePtr);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [frameWidth：开启的宽
    /// frameHeight：开启的高]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 设置SPI预览尺寸，默认为帧率25
    public int setSPIPreviewSize(int frameWidth, int frameHeight) {
        // Uses the fixed rate DEFAULT_PREVIEW_FPS of 25 and SPI_INTERFACE with the cached format
        // and bandwidth, and throws for a USB session.
        return setSPIPreviewSize(frameWidth, frameHeight, DEFAULT_PREVIEW_FPS, this.mCurrentFrameFormat,
                ProtocolInterface.SPI_INTERFACE, this.mCurrentBandwidthFactor);
    }

    /// @description
    /// @param [gain：增益]
    ///
    /// @return 取值详见{@link UVCResult}
    /// @method 增益矫正
    public int setTPDRecal(float gain) {
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativesetTPD_RECAL(mNativePtr, gain);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [gain：左右通道增益偏差
    /// gainIdx：增益索引]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_NO_ERROR:成功<br></br>
    /// UVCResult.UVC_TPD_DENIED:自动校正暂不允许<br></br>
    /// 其它更多错误详见{@link UVCResult}
    /// @method 左右增益喷淋矫正
    public int setTPDRecal2(float gain, int gainIdx) {
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativesetTPD_RECAL2(mNativePtr, gain, gainIdx);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [mlxrpnrpBytes：mlxrpnrpBytes配置文件，赋值顺序见核心sdk文档
    /// mlxspyrpydscBytes：mlxspyrpydscBytes配置文件
    /// RadCoefs1：RadCoefs1配置文件
    /// RadCoefs3：RadCoefs3配置文件
    /// RadCoefs4：RadCoefs4配置文件
    /// IntTOffset：IntTOffset配置文件，
    /// ExtTOffsetA：ExtTOffsetA配置文件
    /// ExtTOffsetB：ExtTOffsetB配置文件]
    ///
    /// @return
    /// @method 赋值温度矫正需要的像素温度配置信息
    public int setTempCorrectParams(byte[] mlxrpnrpBytes, byte[] mlxspyrpydscBytes, short[] RadCoefs1, short[] RadCoefs3, short[] RadCoefs4, short[] IntTOffset, short[] ExtTOffsetA, short[] ExtTOffsetB) {
        if (UVCType.USB_UVC.equals(uvcType)) {
            // All eight tables go to the native call as given, without length or null checks here.
            return USBUVCCamera.nativeSetTempCorrectParams(mNativePtr, mlxrpnrpBytes, mlxspyrpydscBytes, RadCoefs1, RadCoefs3, RadCoefs4, IntTOffset, ExtTOffsetA, ExtTOffsetB);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeSetTempCorrectParams(mNativePtr, mlxrpnrpBytes, mlxspyrpydscBytes, RadCoefs1, RadCoefs3, RadCoefs4, IntTOffset, ExtTOffsetA, ExtTOffsetB);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [TransformParameter：镜向或翻转，详见CommonParams中TransformParameter枚举类型说明]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 设置镜向或翻转
    public int setTransformParameter(TransformParameter transformparameter) {
        if (UVCType.USB_UVC.equals(uvcType)) {
            // A null transformparameter throws NullPointerException on getValue before any native
            // call.
            return USBUVCCamera.nativeSetTransformParameter(mNativePtr, transformparameter.getValue());
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeSetTransformParameter(mNativePtr, transformparameter.getValue());
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [frameWidth：开启的宽
    /// frameHeight：开启的高]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 设置USB预览尺寸，使用当前的视频数据格式、最小帧率、最大帧率和带宽系数
    public int setUSBPreviewSize(int frameWidth, int frameHeight) {
        // Uses the cached fps bounds, format and bandwidth; right after construction this asks for
        // YUYV at 1 to 51 fps with factor 1.0.
        return setUSBPreviewSize(frameWidth, frameHeight, this.mCurrentPreviewMinFps, this.mCurrentPreviewMaxFps,
                this.mCurrentFrameFormat, this.mCurrentBandwidthFactor);
    }

    /// @description
    /// @param [uvctype：UVC接口形式]
    ///
    /// @return
    /// @method
    public void setUvcType(UVCType uvctype) {
        // Must be set before onCreate; changing it afterwards would route a handle created by one
        // path to the other path's calls.
        this.uvcType = uvctype;
    }

    /// @description
    /// @param [zoom_factor：取值范围1~4]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_NO_ERROR:成功<br></br>
    /// UVCResult.UVCRESULT_INVALID_PARAM：参数非法<br></br>
    /// 其它更多错误详见{@link UVCResult}
    /// @method 框选区域
    public int setZoomCenterFactor(float zoom_factor) {
        // The range 1 to 4 is inclusive and checked before dispatch: 1.0 and 4.0 pass, 0.5 throws.
        if (zoom_factor < 1 || zoom_factor > 4) throw new RuntimeException("zoom_factor is out of range.");
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativeSetZoomCenterFactor(mNativePtr, zoom_factor);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeSetZoomCenterFactor(mNativePtr, zoom_factor);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [dark_saturation_scale：暗部饱和度
    /// bright_saturation_scale：明部饱和度]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_NO_ERROR:成功<br></br>
    /// UVCResult.UVCRESULT_INVALID_PARAM：参数非法<br></br>
    /// 其它更多错误详见{@link UVCResult}
    /// @method IRISP的AGCV3算法，设置暗部，明部饱和度，参数在核心sdk中已有
    public int updateAGCV3Params(float dark_saturation_scale, float bright_saturation_scale) {
        // Only negative scales are rejected; no upper bound is checked here.
        if (dark_saturation_scale < 0 || bright_saturation_scale < 0)
            throw new RuntimeException("dark_saturation_scale or bright_saturation_scale is out of range.");
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativeUpdateAGCV3Params(mNativePtr, dark_saturation_scale, bright_saturation_scale);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [maxCoef_scale：maxCoef比例
    /// endCoef_scale：endCoef比例]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_NO_ERROR:成功<br></br>
    /// UVCResult.UVCRESULT_INVALID_PARAM：参数非法<br></br>
    /// 其它更多错误详见{@link UVCResult}
    /// @method IRISP的DDE版本V1算法，设置maxCoef，endCoef比例
    public int updateDDEV1Params(float maxCoef_scale, float endCoef_scale) {
        // As with the AGC scales, only negative values are rejected before the USB-only call.
        if (maxCoef_scale < 0 || endCoef_scale < 0)
            throw new RuntimeException("maxCoef_scale or endCoef_scale is out of range.");
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativeUpdateDDEV1Params(mNativePtr, maxCoef_scale, endCoef_scale);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [enable：是否进行isp切换的等温算法,
    /// ispswitchjson配置文件路径
    ///  encryptinputtype：解密类型（具体解密类型详见CommonParams中EncryptInputType枚举类型）
    /// sk：解密密钥
    /// sk_lenth：解密密钥长度
    /// iv：解密向量]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_NO_ERROR:成功<br></br>
    /// UVCResult.UVCRESULT_INVALID_PARAM：参数非法<br></br>
    /// 其它更多错误详见{@link UVCResult}<br></br>
    /// @method 更新是否进行isp切换的等温算法
    public int updateISPSwitchConfig(boolean enable, String ispswitchjson, EncryptInputType encryptinputtype, String sk, String sk_lenth, String iv) {
        // As in initIRISPModule, a null encryptinputtype fails the instanceof test and throws;
        // unlike there, the config path is not checked for empty.
        if (!(encryptinputtype instanceof EncryptInputType)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int encryptinputtypes = encryptinputtype.getValue();
        if (UVCType.USB_UVC.equals(uvcType)) {
            return USBUVCCamera.nativeUpdateISPSwitchConfig(mNativePtr, enable, ispswitchjson, encryptinputtypes, sk, sk_lenth, iv);
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            return SPIUVCCamera.nativeUpdateISPSwitchConfig(mNativePtr, enable, ispswitchjson, encryptinputtypes, sk, sk_lenth, iv);
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [frameWidth：开启的宽
    /// frameHeight：开启的高
    /// frameFormat：视频数据格式，详见CommonParams中FRAMEFORMATType枚举类型说明]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 设置SPI预览尺寸，默认帧率25，ProtocolInterface为SPI_INTERFACE，使用当前带宽系数
    public int setSPIPreviewSize(int frameWidth, int frameHeight, FRAMEFORMATType frameFormat) {
        return setSPIPreviewSize(frameWidth, frameHeight, DEFAULT_PREVIEW_FPS, frameFormat, ProtocolInterface.SPI_INTERFACE,
                this.mCurrentBandwidthFactor);
    }

    /// @description
    /// @param [frameWidth：开启的宽
    /// frameHeight：开启的高
    /// frameFormat：视频数据格式，详见CommonParams中FRAMEFORMATType枚举类型说明]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 设置USB预览尺寸，使用当前的最小帧率、最大帧率
    public int setUSBPreviewSize(int frameWidth, int frameHeight, FRAMEFORMATType frameFormat) {
        // Overrides only the format; the fps bounds and bandwidth come from the cached fields.
        return setUSBPreviewSize(frameWidth, frameHeight, this.mCurrentPreviewMinFps, this.mCurrentPreviewMaxFps,
                frameFormat, this.mCurrentBandwidthFactor);
    }

    /// @description
    /// @param [frameWidth：开启的宽
    /// frameHeight：开启的高
    /// frameFormat：视频数据格式，详见CommonParams中FRAMEFORMATType枚举类型说明
    /// mBandwidthFactor：分包大小]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 设置SPI预览尺寸，默认帧率25，ProtocolInterface为SPI_INTERFACE
    public int setSPIPreviewSize(int frameWidth, int frameHeight, FRAMEFORMATType frameFormat, float mBandwidthFactor) {
        // Keeps the fixed rate of 25 and SPI_INTERFACE but takes the format and bandwidth from the
        // caller.
        return setSPIPreviewSize(frameWidth, frameHeight, DEFAULT_PREVIEW_FPS, frameFormat, ProtocolInterface.SPI_INTERFACE, mBandwidthFactor);
    }

    /// @description
    /// @param [frameWidth：开启的宽
    /// frameHeight：开启的高
    /// frameFormat：视频数据格式，详见CommonParams中FRAMEFORMATType枚举类型说明
    /// mBandwidthFactor：分包大小]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 设置USB预览尺寸，使用当前的最小帧率、最大帧率
    public int setUSBPreviewSize(int frameWidth, int frameHeight, FRAMEFORMATType frameFormat, float mBandwidthFactor) {
        // Keeps the cached fps bounds but takes the format and bandwidth from the caller.
        return setUSBPreviewSize(frameWidth, frameHeight, this.mCurrentPreviewMinFps, this.mCurrentPreviewMaxFps, frameFormat, mBandwidthFactor);
    }

    /// @description
    /// @param [frameWidth：开启的宽
    /// frameHeight：开启的高
    /// fps：帧率，最小为1
    /// frameFormat：视频数据格式，详见CommonParams中FRAMEFORMATType枚举类型说明
    /// protocolInterface：SPI传输数据协议接口，详见CommonParams中ProtocolInterface枚举类型说明
    /// mBandwidthFactor：分包大小]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 设置SPI预览尺寸
    private int setSPIPreviewSize(int frameWidth, int frameHeight, int fps, FRAMEFORMATType frameFormat,
                                  ProtocolInterface protocolInterface, float mBandwidthFactor) {
        // Validates size, fps and bandwidth, then sends them to the handle; the format, size and
        // bandwidth are cached only on a zero result, so a failure throws and leaves the previous
        // values in place.
        if (UVCType.USB_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            // Width and height are rejected when zero; an fps of 0 fails the next check.
            if (0 == frameWidth || 0 == frameHeight) throw new RuntimeException("invalid preview size");
            if (fps < 1) throw new RuntimeException("The fps min is 1");

            if (mBandwidthFactor < 0 || mBandwidthFactor > 1) {
                throw new RuntimeException("The bandwidth min is 0 and max is 1.0");
            }
            // Without a handle from onCreate, no native call is made and UVC_TRANSFER_ERROR is
            // returned.
            if (mNativePtr != 0) {
                int result = SPIUVCCamera.nativeSetPreviewSize(mNativePtr,
                        frameWidth, frameHeight, fps,
                        frameFormat.getValue(), protocolInterface.getValue(), mBandwidthFactor);
                // The SPI path turns a non-zero status into an exception, while the USB variant
                // returns UVC_TRANSFER_ERROR in the same case.
                if (result != 0) {
                    throw new RuntimeException("Failed to set preview size");
                }

                this.mCurrentFrameFormat = frameFormat;
                this.mCurrentWidth = frameWidth;
                this.mCurrentHeight = frameHeight;
                this.mCurrentBandwidthFactor = mBandwidthFactor;
                return result;
            } else {
                return UVCResult.UVC_TRANSFER_ERROR.getValue();
            }
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [frameWidth：开启的宽
    /// frameHeight：开启的高
    /// minFps：最小帧率，默认初始化的值为1
    /// maxFps：最大帧率，默认初始化的值为51
    /// frameFormat：视频数据格式，详见CommonParams中FRAMEFORMATType枚举类型说明
    /// mBandwidthFactor：分包大小]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 设置USB预览尺寸
    private int setUSBPreviewSize(int frameWidth, int frameHeight, int minFps, int maxFps, FRAMEFORMATType frameFormat, float mBandwidthFactor) {
        // Applies the same checks as the SPI variant plus an fps ordering check; for example, min
        // 1, max 51 and factor 1.0 pass, while min 30 with max 25 throws.
        if (UVCType.USB_UVC.equals(uvcType)) {
            if (0 == frameWidth || 0 == frameHeight) throw new RuntimeException("invalid preview size");
            if (minFps < 1 || maxFps < 1) throw new RuntimeException("The fps min is 1");
            if (minFps > maxFps) throw new RuntimeException("min_fps must be less than max_fps");
            if (mBandwidthFactor < 0 || mBandwidthFactor > 1) {
                throw new RuntimeException("The bandwidth min is 0 and max is 1.0");
            }
            if (mNativePtr != 0) {
                int result = USBUVCCamera.nativeSetPreviewSize(mNativePtr,
                        frameWidth, frameHeight, minFps, maxFps, frameFormat.getValue(), mBandwidthFactor);
                // A native failure returns UVC_TRANSFER_ERROR without touching the cached fields,
                // so the getters still report the last accepted settings.
                if (result != 0) {
                    return UVCResult.UVC_TRANSFER_ERROR.getValue();
                }

                this.mCurrentFrameFormat = frameFormat;
                this.mCurrentWidth = frameWidth;
                this.mCurrentHeight = frameHeight;
                this.mCurrentBandwidthFactor = mBandwidthFactor;
                return result;
            } else {
                return UVCResult.UVC_TRANSFER_ERROR.getValue();
            }
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [ ]
    ///
    /// @return 返回该usb设备支持的分辨率，以jsonstring的形式输出
    /// @method 获取该usb设备支持的分辨率，以jsonstring的形式输出
    public synchronized String getSupportedSize() {
        if (UVCType.USB_UVC.equals(uvcType)) {
            // Returns the cached JSON when present, otherwise queries the handle and caches the
            // reply, so an empty reply leads to a fresh query on the next call; synchronization
            // keeps two callers on this object from querying at once.
            return !TextUtils.isEmpty(mSupportedSize) ? this.mSupportedSize : (mSupportedSize = USBUVCCamera.nativeGetSupportedSize(mNativePtr));
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }

    /// @description
    /// @param [channel：SPI路径，详见CommonParams中PreviewPathChannel枚举类型说明
    /// Busnum：SPI BusNum
    /// device：SPI Device
    /// fps：帧率，最小为1
    /// spiMode：SPI模式，详见CommonParams中SpiMode枚举类型说明
    /// storageLeng：主要用于图像预览，或者读取默认不下电的图像的时候的图像大小，优先使用该storageLeng，若不希望使用可以填写-1
    /// protocolInterface：传输图像的接口，详见CommonParams中ProtocolInterface枚举类型说明
    /// previewmode：预览模式，详见CommonParams中PreviewMode枚举类型说明
    /// dataFlowMode：数据流向，详见CommonParams中DataFlowMode枚举类型说明]
    ///
    /// @return 取值如下：<br></br>
    /// UVCResult.UVC_SUCCESS:正常<br></br>
    /// UVCResult.UVC_TRANSFER_ERROR:传输错误<br></br>
    /// @method 打开SPI，确定参数，不可重复调用
    public int openUVCCamera(PreviewPathChannel channel, String Busnum, int device, int fps, SpiMode spiMode, int storageLeng,
                             ProtocolInterface protocolInterface, PreviewMode previewmode, DataFlowMode dataFlowMode) {
        if (UVCType.USB_UVC.equals(uvcType)) {
            throw new RuntimeException("The method is not implemented.");
        } else if (UVCType.SPI_UVC.equals(uvcType)) {
            // Connects the handle to the SPI channel, then applies the current width and height
            // with the given fps and protocol, using the cached format and bandwidth; the method
            // returns the result of that size call.
            try {
                // native层以1表示Y8预览模式，0表示其他
                int y8 = PreviewMode.Y8 == previewmode ? 1 : 0;
                // The connect status is not checked; the preview-size call that follows decides
                // the result.
                SPIUVCCamera.nativeConnect(mNativePtr,
                        channel.getValue(), device, spiMode.getValue(),
                        storageLeng, Busnum, y8, dataFlowMode.getValue());
                return setSPIPreviewSize(this.mCurrentWidth, this.mCurrentHeight, fps, getDefaultPreviewMode(),
                        protocolInterface, getDefaultBandwidth());
            } catch (Exception e) {
                // Exceptions from the connect, or from setSPIPreviewSize when it rejects an
                // argument or a native status, are logged and reported as UVC_TRANSFER_ERROR.
                e.printStackTrace();
            }
            return UVCResult.UVC_TRANSFER_ERROR.getValue();
        } else {
            throw new RuntimeException(UVCTypeImpException);
        }
    }
}
