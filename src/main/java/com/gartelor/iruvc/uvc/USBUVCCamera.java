/*
 * Binds Java to the usbuvccamera native library: the static block loads it when the class is first
 * initialized, and every other member is a static native method. nativeCreate returns a handle
 * that each later call takes as its id; nativeInitIRISPModule takes it second, after a Context.
 * nativeConnect takes what USBMonitor.UsbControlBlock supplies: vendor and product id, file
 * descriptor, bus number and device number. The class is package-private, so only code in this
 * package can call it.
 */
package com.gartelor.iruvc.uvc;

import android.content.Context;

import com.gartelor.iruvc.utils.IFrameCallback;

/**
 * 这个类封装了USB UVC的底层驱动接口（UVCCamera 按 USB_UVC 类型调用）
 */
class USBUVCCamera {
    /**
     * 加载 USB UVC NDK库
     */
    static {
        // If the library cannot be found, loading throws UnsatisfiedLinkError during class
        // initialization, and the class cannot be used afterwards.
        System.loadLibrary("usbuvccamera");
    }

    /**
     * 创建native层 USB UVC 对象
     *
     * @return 返回Jni层对象的指针
     */
    public static native long nativeCreate();

    /**
     * to destroy the C++ module
     *
     * @param id : the UvcCamera's native pointer
     */
    public static native void nativeDestroy(long id);

    /**
     * 连接USB UVC相机
     *
     * @param id             : the UvcCamera's native pointer
     * @param vendor_id      : usb vendor id of the camera
     * @param product_id     : usb product id of the camera
     * @param fileDescriptor : file descriptor of the opened usb device
     * @param busNum         : bus num of the camera
     * @param devAddr        : device address of the camera
     * @param usbfs          : usb file system path
     * @return : 0 on success
     */
    public static native int nativeConnect(long id, int vendor_id, int product_id, int fileDescriptor,
                                           int busNum, int devAddr, String usbfs);

    /**
     * 释放设备连接
     */
    public static native int nativeRelease(long id);

    /**
     * @return JSON {"formats":[{"type":..,"size":["WxH",..]}]}
     */
    public static native String nativeGetSupportedSize(long id);

    /**
     * Width and height come as separate ints; an entry such as "640x480" in
     * nativeGetSupportedSize's size list splits into width 640 and height 480.
     */
    public static native int nativeSetPreviewSize(long id, int width, int height, int min_fps, int max_fps,
                                                  int mode, float bandwidth);

    /**
     * 注册帧回调接口，null 表示取消
     */
    public static native int nativeSetFrameCallback(long id, IFrameCallback iFrameCallback);

    /**
     * The preview calls return the native int status unchanged; nothing on the Java side checks
     * it.
     */
    public static native int nativeStartPreview(long id);

    public static native int nativeStopPreview(long id);

    public static native int nativePausePreview(long id);

    public static native int nativeResumePreview(long id);

    public static native int nativeSetBCParameter(long id, int bcParameterType, int level);

    public static native int nativeSetTransformParameter(long id, int mode);

    public static native int nativeBCalibration(long id);

    public static native int nativeManualShut(long id);

    public static native int nativeSetZoomCenterFactor(long id, float zoom_factor);

    /**
     * Each string argument is passed through as given, and width and height are sent here
     * separately from the size set by nativeSetPreviewSize.
     */
    public static native int nativeInitIRISPModule(Context context, long id, int gainStatus, boolean isMultiFrameDenoise,
                                                   boolean agc, boolean dualagc, String ispSwitchJsonPathWithEncrypt,
                                                   String ispJsonPathWithEncrypt, String staticLibJsonPathWithEncrypt,
                                                   int encryptInputType, String sk, String sk_lenth, String iv,
                                                   int width, int height);

    public static native int nativeDestroyIRISPModule(long id);

    public static native int nativeUpdateISPSwitchConfig(long id, boolean enable, String ispswitchjson,
                                                         int encryptInputType, String sk, String sk_lenth, String iv);

    public static native int nativeUpdateAGCV3Params(long id, float dark_saturation_scale, float bright_saturation_scale);

    public static native int nativeUpdateDDEV1Params(long id, float maxCoef_scale, float endCoef_scale);

    public static native int nativeSetCurVTemp(long id, int temperature);

    /**
     * The getter and setter handle the temperature as a float, while nativeSetCurVTemp takes an
     * int.
     */
    public static native float nativeGetEnverionmentTemperature(long id);

    public static native int nativeSetEnverionmentTemperature(long id, float temperature);

    public static native int nativeGetFirmwareVersion(long id);

    public static native int nativeSetDualFusionEnable(long id, boolean enable);

    public static native int nativeSetEnvCorrectParams(long id, int hDDEMaxCoef, int hDDENmStrength, int hDDEEndCoef,
                                                       int knn_dsc_coef);

    /**
     * The byte and short arrays are handed to native code by reference; the Java side neither
     * copies them nor checks their lengths.
     */
    public static native int nativeSetTempCorrectParams(long id, byte[] mlxrpnrpBytes, byte[] mlxspyrpydscBytes,
                                                        short[] RadCoefs1, short[] RadCoefs3, short[] RadCoefs4,
                                                        short[] IntTOffset, short[] ExtTOffsetA, short[] ExtTOffsetB);

    /**
     * The palette length goes as its own argument next to the colour array.
     */
    public static native int nativePseudoInitGpu(long id, int gpuwidth, int gpuheight, int[] colour, int colorPalettelength);

    /**
     * The caller allocates both arrays; the method creates no buffer and returns only an int.
     */
    public static native int nativePseudoProcessGpu(long id, int width, int height, float[] temperaturebytes,
                                                    byte[] colourProcessedBytes);

    public static native int nativePseudoDestroyGpu(long id);

    /**
     * 0 >>> Y14;1 >>> Y8;2 >>> VIPYUV
     */
    public static native int nativesetgetframemode(long id, int frameMode);

    public static native int nativesetRESTORE_TPD(long id);

    public static native int nativesetTPD_RECAL(long id, float gain);

    /**
     * Takes the same gain as nativesetTPD_RECAL plus a gainIdx argument.
     */
    public static native int nativesetTPD_RECAL2(long id, float gain, int gainIdx);
}
