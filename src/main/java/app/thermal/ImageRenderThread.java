/*
 * Runs a render loop that, while the shared bitmap's start flag is set, converts the current YUYV
 * frame to ARGB and rotates it. It can then recolour each pixel from the temperature buffer with a
 * custom palette, grey pixels outside a chosen range and apply alarm colours. All of that happens
 * under sharedBitmap.dataLock. The result is copied into bitmap under viewLock only when valid is
 * false, after which valid is set and one waiter is notified. sharedBitmap, bitmap and yuyvData
 * must be set before start(), and bitmap must need no more than width × height × 4 bytes.
 */
package app.thermal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.dc.tc101_ancel.mvp.model.AppSettings;
import com.dc.tc101_ancel.mvp.model.bean.AlarmBean;
import com.gartelor.iruvc.sdkisp.LibIRProcess;
import com.gartelor.iruvc.sdkisp.LibIRTemp;
import com.gartelor.iruvc.utils.CommonParams;
import com.gartelor.iruvc.utils.SynchronizedBitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ImageRenderThread extends Thread {
    public byte[] argbBuffer;
    public Bitmap bitmap;
    public SynchronizedBitmap sharedBitmap;
    public String threadName = "ImageThread";
    public int height = 0;
    public int width = 0;
    public boolean grayOutsideRange = true;
    public CommonParams.DataFlowMode dataFlowMode = CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT;
    public byte[] yuyvData = null;
    public byte[] tempData = null;
    public byte[] rotatedArgb = null;
    public AlarmBean alarmBean = null;
    public boolean pseudoEnabled = false;
    public int[] paletteColors = null;
    /**
     * True when no palette or a custom one is given; then pixels outside minTemp..maxTemp keep
     * their converted colour instead of the palette's end colours.
     */
    public boolean outOfRangeOriginal = true;
    public float maxTemp = 0.0f;
    public float minTemp = 0.0f;
    /**
     * RGB components of the last and first palette entries, used for pixels above maxTemp and
     * below minTemp.
     */
    public int[] colorAboveMax = new int[3];
    public int[] colorBelowMin = new int[3];
    /**
     * Passed to PseudoColorHelper to pick the built-in palette when no custom palette is active.
     */
    public int paletteIndex = 3;
    public long lastFrameTime = 0;
    /**
     * These defaults mark "no grey range": the grey stage runs only if at least one of them has
     * been changed.
     */
    public float grayMax = Float.MAX_VALUE;
    public float grayMin = Float.MIN_VALUE;
    public Context context = null;
    public Rotation rotation = AppSettings.getInstance().currentRotateDegree();
    public byte[] yuyvBuffer = null;
    public byte[] pixelBuffer = null;
    public byte[] scratchBuffer = null;
    public OnFrameReadyListener frameListener = null;

    public interface OnFrameReadyListener {
        void onFrameReady(Bitmap bitmap);
    }

    public final void markFrameStart() {
        this.lastFrameTime = System.nanoTime();
    }

    public void setAlarmBean(AlarmBean alarm) {
        this.alarmBean = alarm;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFrameListener(OnFrameReadyListener listener) {
        this.frameListener = listener;
    }

    /**
     * enable alone does not turn recolouring on; run also needs a non-null colortab. Example: a
     * last entry of 0xFFFF8040 gives colorAboveMax {255, 128, 64}. With a null colortab, the
     * previous limits and end colours are kept.
     */
    public void setPseudoColor(boolean enable, int[] colortab, boolean isCustom, float kmax, float kmin) {
        this.pseudoEnabled = enable;
        this.outOfRangeOriginal = colortab == null || isCustom;
        this.paletteColors = colortab;
        if (colortab != null) {
            this.maxTemp = kmax;
            this.minTemp = kmin;
            int maxColor = colortab[colortab.length - 1];
            int minColor = colortab[0];
            this.colorAboveMax[0] = (maxColor >> 16) & 255;
            this.colorAboveMax[1] = (maxColor >> 8) & 255;
            this.colorAboveMax[2] = maxColor & 255;
            this.colorBelowMin[0] = (minColor >> 16) & 255;
            this.colorBelowMin[1] = (minColor >> 8) & 255;
            this.colorBelowMin[2] = minColor & 255;
        }
    }

    public void setDataFlowMode(CommonParams.DataFlowMode mode) {
        this.dataFlowMode = mode;
    }

    public void setRotation(Rotation r) {
        this.rotation = r;
    }

    public void setYuyvData(byte[] buf) {
        this.yuyvData = buf;
    }

    /**
     * Either bound may stay at its default; a pixel is greyed when it lies above max or below min.
     */
    public void setGrayRange(float min, float max) {
        this.grayMax = max;
        this.grayMin = min;
    }

    public void setPaletteIndex(int index) {
        this.paletteIndex = index;
    }

    public void setSharedBitmap(SynchronizedBitmap bm) {
        this.sharedBitmap = bm;
    }

    public void setTempData(byte[] buf) {
        this.tempData = buf;
    }

    @Override
    public void run() {
        // Loops until interrupted; each pass processes at most one frame and publishes at most
        // one.
        while (!isInterrupted()) {
            // yuyvData, tempData and the work buffers are read only while dataLock is held.
            synchronized (this.sharedBitmap.dataLock) {
                if (this.sharedBitmap.start) {
                    markFrameStart();
                    // A custom palette starts from the PSEUDO_1 conversion, and the temperature
                    // loop below overwrites the pixels it colours; otherwise the chosen built-in
                    // palette is the final colouring.
                    if (this.pseudoEnabled && this.paletteColors != null) {
                        LibIRProcess.convertYuyvMapToARGBPseudocolor(this.yuyvData, this.width * this.height, CommonParams.PseudoColorType.PSEUDO_1, this.argbBuffer);
                    } else {
                        LibIRProcess.convertYuyvMapToARGBPseudocolor(this.yuyvData, this.width * this.height, PseudoColorHelper.INSTANCE.getPseudoColorType(this.paletteIndex), this.argbBuffer);
                    }
                    // Dimensions are stored as char, so width and height must fit in 0..65535.
                    LibIRProcess.ImageRes_t imgRes = new LibIRProcess.ImageRes_t();
                    imgRes.height = (char) this.height;
                    imgRes.width = (char) this.width;
                    // For 0 degrees and any unknown value rotatedArgb aliases argbBuffer, so the
                    // recolouring below writes into the converted frame itself. A turn needs an
                    // array of its own, so one is made again after such a frame.
                    if (this.rotatedArgb == this.argbBuffer && Rotation.DEGREE_0 != this.rotation) {
                        this.rotatedArgb = new byte[this.argbBuffer.length];
                    }
                    if (Rotation.DEGREE_0 == this.rotation) {
                        this.rotatedArgb = this.argbBuffer;
                    } else if (Rotation.DEGREE_90 == this.rotation) {
                        LibIRProcess.rotateRight90(this.argbBuffer, imgRes, CommonParams.IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB8888, this.rotatedArgb);
                    } else if (Rotation.DEGREE_180 == this.rotation) {
                        LibIRProcess.rotate180(this.argbBuffer, imgRes, CommonParams.IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB8888, this.rotatedArgb);
                    } else if (Rotation.DEGREE_270 == this.rotation) {
                        LibIRProcess.rotateLeft90(this.argbBuffer, imgRes, CommonParams.IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB8888, this.rotatedArgb);
                    } else {
                        this.rotatedArgb = this.argbBuffer;
                    }
                    // at 90 and 270 degrees the output is height wide
                    int outWidth = (this.rotation == Rotation.DEGREE_0 || this.rotation == Rotation.DEGREE_180) ? this.width : this.height;
                    // Example: 192 wide and 256 high at 90 degrees gives outWidth 256 and
                    // outHeight 192·256/256 = 192.
                    int outHeight = this.width * this.height / outWidth;
                    // Any exception, such as an index outside tempData, stops the recolouring at
                    // that pixel and is only printed; the frame continues with the pixels done so
                    // far.
                    try {
                        if (this.pseudoEnabled && this.paletteColors != null && this.tempData != null) {
                            // Four bytes per output pixel; each takes the two-byte temperature
                            // sample under it, found back through the rotation.
                            int totalPixels = this.height * this.width * 4;
                            for (int pixelIndex = 0; pixelIndex < totalPixels; pixelIndex += 4) {
                                // x is the pixel number modulo outWidth and y the quotient;
                                // sampleIndex maps that rotated position to a source sample, and
                                // ×2 turns it into a byte offset.
                                int dataIndex = TempColorizer.sampleIndex(pixelIndex / 4 % outWidth, pixelIndex / 4 / outWidth, outWidth, outHeight, this.rotation.getValue()) * 2;
                                // raw temperature is little-endian in 1/64 Kelvin
                                int temperatureValue = (this.tempData[dataIndex] & 0xff) + ((this.tempData[dataIndex + 1] & 0xff) * 256);
                                // Example: bytes 138 and 74 give 138 + 74·256 = 19 082, which is
                                // 298.156 K, about 25.01 °C.
                                float fTemp = (temperatureValue / 64.0f) - 273.15f;
                                // Both bounds are inclusive; a null colour from colorForTemp
                                // leaves the converted pixel unchanged.
                                if (fTemp >= this.minTemp && fTemp <= this.maxTemp) {
                                    int[] rgbColors = TempColorizer.colorForTemp(this.maxTemp, this.minTemp, fTemp, this.paletteColors);
                                    if (rgbColors != null) {
                                        this.rotatedArgb[pixelIndex] = (byte) rgbColors[0];
                                        this.rotatedArgb[pixelIndex + 1] = (byte) rgbColors[1];
                                        this.rotatedArgb[pixelIndex + 2] = (byte) rgbColors[2];
                                    }
                                } else if (fTemp > this.maxTemp) {
                                    if (!this.outOfRangeOriginal) {
                                        this.rotatedArgb[pixelIndex] = (byte) this.colorAboveMax[0];
                                        this.rotatedArgb[pixelIndex + 1] = (byte) this.colorAboveMax[1];
                                        this.rotatedArgb[pixelIndex + 2] = (byte) this.colorAboveMax[2];
                                    }
                                } else if (!this.outOfRangeOriginal) {
                                    this.rotatedArgb[pixelIndex] = (byte) this.colorBelowMin[0];
                                    this.rotatedArgb[pixelIndex + 1] = (byte) this.colorBelowMin[1];
                                    this.rotatedArgb[pixelIndex + 2] = (byte) this.colorBelowMin[2];
                                }
                                // Alpha is forced opaque (0xFF) for every pixel, including those
                                // left unchanged.
                                this.rotatedArgb[pixelIndex + 3] = -1;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Requires tempData and a grey range that differs from the defaults in at
                    // least one bound.
                    if (this.grayOutsideRange && this.tempData != null && (this.grayMax != Float.MAX_VALUE || this.grayMin != Float.MIN_VALUE)) {
                        int totalPixels2 = this.height * this.width * 4;
                        // each output pixel is greyed by the temperature under it, as above
                        for (int pixelIndex2 = 0; pixelIndex2 < totalPixels2; pixelIndex2 += 4) {
                            int dataIndex2 = TempColorizer.sampleIndex(pixelIndex2 / 4 % outWidth, pixelIndex2 / 4 / outWidth, outWidth, outHeight, this.rotation.getValue()) * 2;
                            int temperatureValue2 = (this.tempData[dataIndex2] & 0xff) + ((this.tempData[dataIndex2 + 1] & 0xff) * 256);
                            float fTemp2 = (temperatureValue2 / 64.0f) - 273.15f;
                            if (fTemp2 > this.grayMax || fTemp2 < this.grayMin) {
                                // Weighted luminance of bytes 0, 1 and 2; for example, (200, 100,
                                // 50) gives 60 + 59 + 5.5 = 124.5, truncated to 124.
                                byte grayByte = (byte) (((this.rotatedArgb[pixelIndex2] & 0xff) * 0.3f) + ((this.rotatedArgb[pixelIndex2 + 1] & 0xff) * 0.59f) + ((this.rotatedArgb[pixelIndex2 + 2] & 0xff) * 0.11f));
                                this.rotatedArgb[pixelIndex2] = grayByte;
                                this.rotatedArgb[pixelIndex2 + 1] = grayByte;
                                this.rotatedArgb[pixelIndex2 + 2] = grayByte;
                            }
                            this.rotatedArgb[pixelIndex2 + 3] = -1;
                        }
                    }
                }
                // This stage sits outside the start check, so it runs on every pass while an alarm
                // side is on, even without a new frame.
                if (this.alarmBean != null && this.rotatedArgb != null && this.tempData != null && (this.alarmBean.getOpenHigh() || this.alarmBean.getOpenLow())) {
                    // isSet is false only when both limits still hold their default values.
                    boolean isSet = (this.alarmBean.getHighTemp() == Float.MAX_VALUE && this.alarmBean.getLowTemp() == Float.MIN_VALUE) ? false : true;
                    if (isSet) {
                        LibIRTemp olibIRTemp = new LibIRTemp(192, 256);
                        olibIRTemp.setTempData(this.tempData);
                        Rect region = new Rect(0, 0, 192, 256);
                        olibIRTemp.getTemperatureOfRect(region);
                        try {
                            // At 90 and 270 degrees the dimensions swap to match the rotated
                            // buffer.
                            int effectiveWidth = (this.rotation == Rotation.DEGREE_0 || this.rotation == Rotation.DEGREE_180) ? this.width : this.height;
                            int effectiveHeight = (this.rotation == Rotation.DEGREE_0 || this.rotation == Rotation.DEGREE_180) ? this.height : this.width;
                            // A disabled side gets an extreme threshold instead of being skipped.
                            float highThreshold = this.alarmBean.getOpenHigh() ? this.alarmBean.getCHighTemp() : Float.MAX_VALUE;
                            float lowThreshold = this.alarmBean.getOpenLow() ? this.alarmBean.getCLowTemp() : -Float.MAX_VALUE;
                            Bitmap processedBitmap = TempColorizer.applyAlarmColors(this.rotatedArgb, this.tempData, effectiveWidth, effectiveHeight, highThreshold, lowThreshold, this.alarmBean.getHighColor(), this.alarmBean.getLowColor(), this.rotation.getValue());
                            // The alarm bitmap's pixels are copied into a fresh array that
                            // replaces rotatedArgb; at non-zero turns the next frame is rotated
                            // into that array.
                            ByteBuffer buffer = ByteBuffer.allocate(processedBitmap.getWidth() * processedBitmap.getHeight() * 4);
                            processedBitmap.copyPixelsToBuffer(buffer);
                            buffer.rewind();
                            this.rotatedArgb = buffer.array();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
            // Hand-off with the consumer: valid false means the last published frame has been
            // taken; otherwise this pass publishes nothing.
            synchronized (this.sharedBitmap.viewLock) {
                if (!this.sharedBitmap.valid) {
                    this.bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(this.rotatedArgb));
                    if (this.frameListener != null) {
                        // The listener runs on this thread while viewLock is held, so a slow
                        // listener delays both the consumer and the next frame.
                        this.frameListener.onFrameReady(this.bitmap);
                    }
                    this.sharedBitmap.valid = true;
                    this.sharedBitmap.viewLock.notify();
                }
            }
            try {
                // The pause caps the loop at about 50 passes per second.
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                // sleep clears the interrupt status when it throws; setting it again lets the
                // while condition end the loop.
                interrupt();
            }
        }
    }

    /**
     * Buffers are sized per pixel, ARGB at 4 bytes and YUYV at 2; for 256 × 192 that is 196 608
     * ARGB bytes. rotatedArgb starts as its own array, separate from argbBuffer.
     */
    public ImageRenderThread(Context context, int height, int width) {
        this.context = context;
        this.height = height;
        this.width = width;
        int frameSize = height * width;
        this.yuyvBuffer = new byte[frameSize * 2];
        this.argbBuffer = new byte[frameSize * 4];
        this.rotatedArgb = new byte[frameSize * 4];
        this.pixelBuffer = new byte[frameSize];
        this.scratchBuffer = new byte[frameSize * 4 * 4];
    }
}
