package com.gartelor.iruvc.uvc;

import android.content.Context;

import com.gartelor.iruvc.utils.IFrameCallback;

/**
 *  这个类封装了SPI UVC的底层驱动接口，如果使用者需要
 *  需要根据自己的需求重新定义这些接口
 */
class SPIUVCCamera {
    /**
     * 加载 SPIUVC NDK库
     */
    static {
        // The static block loads the SPIUVCCamera library when this class is first initialized; if
        // the library is missing, that first use throws and no native method can be called.
        System.loadLibrary("SPIUVCCamera");
    }

    /**
     * Every method here is static, so an instance carries no state; the native handle travels as
     * the long id argument.
     */
    public SPIUVCCamera() {}

    /**
     * 创建native层 SPI UVC FrameProcess 对象，将返回的Jni层对象的指针保存在UVC java层对象中
     *
     * @return 返回Jni层对象的指针
     */
    public static native long nativeCreate();

    /**
     * to destroy the C++ module
     *
     * @param id : the UvcCAmera's native pointer
     */
    public static native void nativeDestroy(long id);

    /**
     * 连接SPI UVC相机
     *
     * @param id           : the UvcCamera's native pointer
     * @param vendor_id    : usb vendor id of the camera
     * @param product_id   : usb product id of the camera
     * @param fileDescriptor   : file descriptor of the opened usb device
     * @param busNum           : bus num of the camera
     * @param devAddr          : device address of the camera
     * @param usbfs            : usb file system path
     *
     * @return : return 0
     */
    public static native int nativeConnect(long id, int vendor_id,
                                           int product_id, int fileDescriptor, int busNum, String usbfs,
                                           int devAddr, int controlTransferOffset);

    /**
     * 启动SPI UVC视频流
     *
     * @param id     : the UvcCamera's native pointer
     *
     * @return : return 0
     */
    public static native int nativeStartPreview(long id);

    /**
     * 停止SPI UVC 视频流
     *
     * @param id            : the UvcCamera's native pointer
     * @return              : return 0
     */
    public static native int nativeStopPreview(long id);

    /**
     * 释放资源
     *
     * @param id            : the UvcCamera's native pointer
     * @return              : return 0
     */
    public static native int nativeRelease(long id);

    /**
     * 读取视频帧
     *
     * @param process       : the UvcCamera's native pointer
     * @return              : the pointer of 16bit frame , null if fail
     */
    public static native byte[] nativeReadFrame(long process);

    /**
     * 注册帧回调接口
     *
     * @param process           : the UvcCamera's native pointer
     * @param iFrameCallback    : 图像回调
     * @return                  : return 0
     */
    public static native int nativeSetFrameCallback(long process, IFrameCallback iFrameCallback);

    /**
     * 设置视频流格式
     *
     * @param id            : the UvcCamera's native pointer
     * @param width         ：视频流的宽
     * @param height        ：视频流的高
     * @param rotationValue ：图像旋转角度
     * @param flipMode      ：图像镜像模式
     * @param cameraId      ：SPI Camera的Id
     * @param ratio         ：图像放大缩小
     * @return              ：return 0
     */
    public static native int nativeSetPreviewSize(long id, int width, int height,
                                                  int rotationValue, int flipMode, int cameraId, float ratio);

    /**
     * 设置亮度、对比度
     *
     * @param id             : the UvcCamera's native pointer
     * @param brightnessGain ：亮度 范围 0~255，默认128
     * @param contrastGain   ：对比度 范围 -49 ~ +49, 默认0
     * @return               ：return 0
     */
    public static native int nativeSetBCParameter(long id, int brightnessGain,
                                                  int contrastGain);

    /**
     * 设置变换方式
     * @param id the UvcCamera's native pointer
     * @param mode  变换，Rotation0，FlipHorizontal,FlipVertical,Rotation180
     * @return 0  set successful
     * 			  1  set fail !!
     * 			 -1  camera is not start
     */
    public static native int nativeSetTransformParameter(long id, int mode);

    /**
     * 设置BCalibration的B图
     *
     * @param id               : the UvcCamera's native pointer
     * @return 0  set successful
     * 			  1  set fail !!
     * 			 -1  camera is not start
     * 			 -2  B数据传送错误，需要B为396 * 244 * 2或者396 * 244 * 2个字节,或者大小为0 (不进行时域计算)
     */
    public static native int nativeBCalibration(long id);

    /**
     * 开启/关闭中心放大功能
     *
     * @param id           : the UvcCamera's native pointer
     * @param factor       : 范围 -1  ~  1
     *              值1 开启中心放大
     *              值小于1 关闭中心放大;
     */
    public static native int nativeSetZoomCenterFactor(long id,
                                                       float factor);

    /**
     * 开启/关闭高低温噪声过滤的功能
     * @param id the UvcCamera's native pointer
     * @param enable 值1 开启高低温噪声过滤功能
     *              值0 关闭高低温噪声过滤功能
     */
    public static native int nativeSetFourierDomainStatus(long id, boolean enable);

    /**
     * 初始化 IR ISP 模块
     *
     * @param libTNRPath      libTNR.so Library Path
     * @param libSharpnessPath  锐度增强对应的SO
     */
    public static native int nativeInitIRISPModule(Context context, long id,
                                                   int verboseLevel, boolean tnrEnabled,
                                                   boolean addPalette, boolean sharpnessEnable,
                                                   String Bpath, String d2Cpath, String eeprormpath,
                                                   int width, String libTNRPath,
                                                   String libSharpnessPath, String netLibPnPPath,
                                                   int corner, int temlinear
    );

    /**
     * Takes the same native handle returned by nativeCreate as its first argument.
     */
    public static native int nativeSetCurVTemp(long id,
                                               int temperature);

    /**
     * Destroys the IR ISP module built by nativeInitIRISPModule on the same handle.
     */
    public static native int nativeDestroyIRISPModule(long id);

    /**
     * Passes the correction, work-mode and library paths for the ISP switch configuration of an
     * existing handle.
     */
    public static native int nativeUpdateISPSwitchConfig(long id, boolean temcor, String tempCorPath, int WorkMode, String noiseteliGpuBasePath, String tnrBasePath, String sharpenPath);

    /**
     * Sets up GPU pseudo-color for the given handle with a type, bit depth, lookup table and
     * width; nativePseudoDestroyGpu tears it down.
     */
    public static native int nativePseudoInitGpu(long id,
                                                 int pseudoType, int bit, int[] pseudoTable, int width);

    /**
     * Processes one frame's bytes with per-pixel gain values at the given width and height, after
     * nativePseudoInitGpu on the same handle.
     */
    public static native int nativePseudoProcessGpu(long id, int Width, int Height, float[] currTempGain, byte[] pFrameData);

    /**
     * Destroys the GPU pseudo-color state created by nativePseudoInitGpu.
     */
    public static native int nativePseudoDestroyGpu(long id);

    /**
     * The process argument is the handle from nativeCreate, as in nativeReadFrame.
     */
    public static native int nativeSetEnvCorrectParams(long process, int fparam1,
                                                       int fparam2, int fparam3, int fparam4);

    /**
     * Low-temperature deltas are byte arrays while high-temperature deltas are short arrays, so
     * the two ranges cannot share one buffer type.
     */
    public static native int nativeSetTempCorrectParams(long process, byte[] low_temp_delta_w,
                                                        byte[] low_temp_delta_b, short[] low_temp_img_gain,
                                                        short[] low_temp_img_offset, short[] high_temp_delta_w,
                                                        short[] high_temp_delta_b, short[] high_temp_img_gain,
                                                        short[] high_temp_img_offset);

}
