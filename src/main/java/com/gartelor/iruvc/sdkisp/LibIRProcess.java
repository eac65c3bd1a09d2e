/*
 * Wraps the native "irprocess" library for thermal image frames held in byte arrays, with
 * caller-allocated output buffers and integer result codes taken from IrporcResult. Mirroring,
 * flipping and rotation are done in Java by index arithmetic over packed pixels: 2 bytes per pixel
 * for Y14, 3 for RGB888/BGR888 and 4 for ARGB8888. Pseudocolor mapping, spatial noise reduction,
 * enhancement, gain switch detection and overexposure detection check their arguments and then
 * pass the native result straight back. The ZetaZoom rotations pack little-endian byte pairs into
 * a short array. The nested classes carry image size and the parameter blocks handed to the native
 * calls.
 */
package com.gartelor.iruvc.sdkisp;

import androidx.annotation.NonNull;

import com.gartelor.iruvc.utils.CommonParams.IRPROCSRCFMTType;
import com.gartelor.iruvc.utils.CommonParams.PseudoColorType;
import com.gartelor.iruvc.utils.CommonParams.PseudoColorTypeM2;
import com.gartelor.iruvc.utils.CommonParams.PseudoColorUsbDualType;

/**
 * All members are static; the only shared state is the native library loaded when the class is
 * initialised.
 */
public class LibIRProcess {
    static {
        // Runs once at class initialisation; if the library cannot be found, loading fails with an
        // UnsatisfiedLinkError and no method of this class can be used.
        System.loadLibrary("irprocess");
    }

    @NonNull
    private static native String irproc_version();

    /** 读取版本库版本号 */
    public static String getIRProcessVersion() {
        // Returns the native string unchanged; no caching is done on the Java side.
        return irproc_version();
    }

    /** 图像左右镜像处理 */
    private static native int mirror(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, int srcFormat, @NonNull byte[] dstFrame);

    /** 图像左右翻转处理 */
    public static int leftAndRightMirror(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize,
                                         @NonNull IRPROCSRCFMTType format, @NonNull byte[] dstFrame) {
        // Both arrays must be non-null and both dimensions at least 1; because width and height
        // are char (unsigned), this rejects exactly the zero case. dstFrame must be at least as
        // large as srcFrame.
        if (srcFrame == null || dstFrame == null ||
                imageSize.width < 1 || imageSize.height < 1) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }

        // Only Y14, RGB888 and BGR888 have branches; any other format, ARGB8888 included, ends in
        // FMT_NOT_SUPPORTED without writing to dstFrame.
        if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14) {
            int index = 0;
            for (int y = 0; y < imageSize.height; y++) {
                // Each output row is the same source row read from its last pixel to its first.
                // For example, with width 3, the row p0 p1 p2 becomes p2 p1 p0, so Y14 source
                // bytes 4 and 5 land in destination bytes 0 and 1.
                for (int x = imageSize.width - 1; x >= 0; x--) {
                    // 计算源图像索引
                    byte hi = srcFrame[(y * imageSize.width + x) * 2 + 1];
                    byte lo = srcFrame[(y * imageSize.width + x) * 2];

                    // 填充目标图像（反向索引）
                    dstFrame[index * 2] = lo;
                    // The low and high bytes are copied in their original order, so the
                    // little-endian layout of each 14-bit sample is preserved.
                    dstFrame[index * 2 + 1] = hi;
                    // index counts output pixels in sequence, so the destination is written
                    // strictly front to back.
                    index++;
                }
            }
        } else if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_RGB888 || format == IRPROCSRCFMTType.IRPROC_SRC_FMT_BGR888) {
            int index = 0;
            for (int y = 0; y < imageSize.height; y++) {
                for (int x = imageSize.width - 1; x >= 0; x--) {
                    // RGB888 and BGR888 share this branch because channel order is never
                    // interpreted; the three bytes move together.
                    byte r = srcFrame[(y * imageSize.width + x) * 3 + 0];
                    byte g = srcFrame[(y * imageSize.width + x) * 3 + 1];
                    byte b = srcFrame[(y * imageSize.width + x) * 3 + 2];

                    // 填充目标图像（反向索引）
                    dstFrame[index * 3 + 0] = r;
                    dstFrame[index * 3 + 1] = g;
                    dstFrame[index * 3 + 2] = b;
                    index++;
                }
            }
        } else {
            return IrporcResult.IRPROC_FMT_NOT_SUPPORTED.getValue();
        }
        return IrporcResult.IRPROC_SUCCESS.getValue();
    }

    /** 图像上下镜像处理 */
    private static native int flip(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, int srcFormat, @NonNull byte[] dstFrame);

    /** 图像上下翻转处理 */
    public static int upAndDownFlip(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, @NonNull IRPROCSRCFMTType format, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null ||
                imageSize.width < 1 || imageSize.height < 1) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }

        // Like mirroring, flipping supports only Y14, RGB888 and BGR888; ARGB8888 is rejected.
        if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14) {
            int displength = imageSize.width * 2;
            for (int i = 0; i < imageSize.height; i++) {
                // Destination row i receives source row height-1-i as one contiguous copy. For
                // example, with width 4 and height 3, row 0 copies 8 bytes from offset 16 and row
                // 2 copies from offset 0.
                System.arraycopy(srcFrame, (imageSize.height - 1) * imageSize.width * 2 - i * imageSize.width * 2, dstFrame, i * imageSize.width * 2, displength);
            }
        } else if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_RGB888 || format == IRPROCSRCFMTType.IRPROC_SRC_FMT_BGR888) {
            int displength = imageSize.width * 3;
            for (int i = 0; i < imageSize.height; i++) {
                // Same row reversal with a 3-byte stride; srcFrame and dstFrame must each hold
                // width*height*3 bytes, or arraycopy throws.
                System.arraycopy(srcFrame, (imageSize.height - 1) * imageSize.width * 3 - i * imageSize.width * 3, dstFrame, i * imageSize.width * 3, displength);
            }
        } else {
            return IrporcResult.IRPROC_FMT_NOT_SUPPORTED.getValue();
        }
        return IrporcResult.IRPROC_SUCCESS.getValue();
    }

    /** 图像顺时针90度旋转 */
    private static native int rotate_right_90(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, int srcFormat, @NonNull byte[] dstFrame);

    /** 图像顺时针90度旋转 */
    public static int rotateRight90(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize,
                                    @NonNull IRPROCSRCFMTType format, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null ||
                imageSize.width < 1 || imageSize.height < 1) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }

        // The output has the source's height as its width and the source's width as its height.
        // The caller must read dstFrame with these swapped dimensions.
        if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14) {
            int index = 0;
            // Output row y is source column y read from the bottom row upward. For example, with
            // width 3 and height 2, the rows a b c and d e f produce the rows d a, e b and f c,
            // which is a clockwise turn.
            for (int y = 0; y < imageSize.width; y++) {
                // 从底向顶取像素
                for (int x = imageSize.height - 1; x >= 0; x--) {
                    // 计算原始图像中的索引
                    byte hi = srcFrame[(x * imageSize.width + y) * 2 + 1];
                    // Source pixel (column y, row x) sits at linear index x*width+y; the loop
                    // names are swapped relative to their usual meaning.
                    byte lo = srcFrame[(x * imageSize.width + y) * 2];

                    // 填充目标图像
                    dstFrame[index * 2] = lo;
                    dstFrame[index * 2 + 1] = hi;
                    index++;
                }
            }
        } else if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_RGB888 || format == IRPROCSRCFMTType.IRPROC_SRC_FMT_BGR888) {
            int index = 0;
            for (int y = 0; y < imageSize.width; y++) {
                for (int x = imageSize.height - 1; x >= 0; x--) {
                    byte r = srcFrame[(x * imageSize.width + y) * 3 + 0];
                    byte g = srcFrame[(x * imageSize.width + y) * 3 + 1];
                    byte b = srcFrame[(x * imageSize.width + y) * 3 + 2];

                    // 填充目标图像
                    dstFrame[index * 3 + 0] = r;
                    dstFrame[index * 3 + 1] = g;
                    dstFrame[index * 3 + 2] = b;
                    index++;
                }
            }
        } else if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB8888) {
            int index = 0;
            for (int y = 0; y < imageSize.width; y++) {
                for (int x = imageSize.height - 1; x >= 0; x--) {
                    byte a = srcFrame[(x * imageSize.width + y) * 4 + 0];
                    byte r = srcFrame[(x * imageSize.width + y) * 4 + 1];
                    byte g = srcFrame[(x * imageSize.width + y) * 4 + 2];
                    byte b = srcFrame[(x * imageSize.width + y) * 4 + 3];
                    // 填充目标图像
                    dstFrame[index * 4 + 0] = a;
                    dstFrame[index * 4 + 1] = r;
                    dstFrame[index * 4 + 2] = g;
                    dstFrame[index * 4 + 3] = b;
                    index++;
                }
            }
        } else {
            return IrporcResult.IRPROC_FMT_NOT_SUPPORTED.getValue();
        }
        return IrporcResult.IRPROC_SUCCESS.getValue();
    }

    /** 图像逆时针90度旋转 */
    private static native int rotate_left_90(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, int srcFormat, @NonNull byte[] dstFrame);

    /** 图像逆时针90度旋转 */
    public static int rotateLeft90(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize,
                                   @NonNull IRPROCSRCFMTType format, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null ||
                imageSize.width < 1 || imageSize.height < 1) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }

        if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14) {
            int index = 0;
            // Columns are taken from the last to the first, each read top to bottom. For example,
            // with width 3 and height 2, the rows a b c and d e f produce the rows c f, b e and a
            // d, which is a counter-clockwise turn.
            for (int y = imageSize.width - 1; y >= 0; y--) {
                for (int x = 0; x < imageSize.height; x++) {
                    // 计算原始图像中的索引
                    byte hi = srcFrame[(x * imageSize.width + y) * 2 + 1];
                    byte lo = srcFrame[(x * imageSize.width + y) * 2];
                    // 填充目标图像
                    dstFrame[index * 2] = lo;
                    dstFrame[index * 2 + 1] = hi;
                    index++;
                }
            }
        } else if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_RGB888 || format == IRPROCSRCFMTType.IRPROC_SRC_FMT_BGR888) {
            int index = 0;
            for (int y = imageSize.width - 1; y >= 0; y--) {
                for (int x = 0; x < imageSize.height; x++) {
                    byte r = srcFrame[(x * imageSize.width + y) * 3 + 0];
                    byte g = srcFrame[(x * imageSize.width + y) * 3 + 1];
                    byte b = srcFrame[(x * imageSize.width + y) * 3 + 2];
                    // 填充目标图像
                    dstFrame[index * 3 + 0] = r;
                    dstFrame[index * 3 + 1] = g;
                    dstFrame[index * 3 + 2] = b;
                    index++;
                }
            }
        } else if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB8888) {
            int index = 0;
            for (int y = imageSize.width - 1; y >= 0; y--) {
                for (int x = 0; x < imageSize.height; x++) {
                    // Same column walk as the Y14 branch with a 4-byte stride; dstFrame must hold
                    // width*height*4 bytes.
                    byte a = srcFrame[(x * imageSize.width + y) * 4 + 0];
                    byte r = srcFrame[(x * imageSize.width + y) * 4 + 1];
                    byte g = srcFrame[(x * imageSize.width + y) * 4 + 2];
                    byte b = srcFrame[(x * imageSize.width + y) * 4 + 3];
                    // 填充目标图像
                    dstFrame[index * 4 + 0] = a;
                    dstFrame[index * 4 + 1] = r;
                    dstFrame[index * 4 + 2] = g;
                    dstFrame[index * 4 + 3] = b;
                    index++;
                }
            }
        } else {
            return IrporcResult.IRPROC_FMT_NOT_SUPPORTED.getValue();
        }
        return IrporcResult.IRPROC_SUCCESS.getValue();
    }

    /** 图像180度旋转 */
    private static native int rotate_180(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, int srcFormat, @NonNull byte[] dstFrame);

    /** 图像180度旋转 */
    public static int rotate180(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, @NonNull IRPROCSRCFMTType format, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null ||
                imageSize.width < 1 || imageSize.height < 1) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        // A 180-degree turn equals reversing the linear pixel order, so no row or column
        // arithmetic is needed.
        if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14) {
            int index = 0;
            // y runs over pixel indices from the last one down to 0. For example, with width 2 and
            // height 2, source pixel 3 becomes destination pixel 0 and pixel 0 becomes pixel 3.
            for (int y = imageSize.height * imageSize.width - 1; y >= 0; y--) {
                // 填充目标图像
                dstFrame[index * 2] = srcFrame[y * 2];
                dstFrame[index * 2 + 1] = srcFrame[y * 2 + 1];
                index++;
            }
        } else if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_RGB888 || format == IRPROCSRCFMTType.IRPROC_SRC_FMT_BGR888) {
            int index = 0;
            for (int y = imageSize.height * imageSize.width - 1; y >= 0; y--) {
                // 填充目标图像
                dstFrame[index * 3 + 0] = srcFrame[y * 3 + 0];
                dstFrame[index * 3 + 1] = srcFrame[y * 3 + 1];
                dstFrame[index * 3 + 2] = srcFrame[y * 3 + 2];
                index++;
            }
        } else if (format == IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB8888) {
            int index = 0;
            for (int y = imageSize.height * imageSize.width - 1; y >= 0; y--) {
                // 填充目标图像
                dstFrame[index * 4 + 0] = srcFrame[y * 4 + 0];
                dstFrame[index * 4 + 1] = srcFrame[y * 4 + 1];
                dstFrame[index * 4 + 2] = srcFrame[y * 4 + 2];
                dstFrame[index * 4 + 3] = srcFrame[y * 4 + 3];
                index++;
            }
        } else {
            return IrporcResult.IRPROC_FMT_NOT_SUPPORTED.getValue();
        }
        return IrporcResult.IRPROC_SUCCESS.getValue();
    }

    /** Zeta zoom场景下图像顺时针90度旋转 {2 bytes/pixel -> short/pixel} */
    public static int rotateRight90ForZetaZoom(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, @NonNull short[] dstFrame) {
        // No argument checks are made and success is returned unconditionally. dstFrame must hold
        // width*height shorts, and srcFrame must hold twice as many bytes.
        int index = 0;
        // Same clockwise order as rotateRight90: each source column, read bottom to top, becomes
        // one output row.
        for (int x = 0; x < imageSize.width; x++) {
            for (int y = imageSize.height - 1; y >= 0; y--) {
                // 计算原始图像中的索引
                int hi = srcFrame[(y * imageSize.width + x) * 2 + 1] & 0xFF;
                // Masking with 0xFF stops sign extension. Without it, a low byte of 0xFF would
                // become -1 and set every high bit after the OR.
                int lo = srcFrame[(y * imageSize.width + x) * 2] & 0xFF;
                // Little-endian pair to sample. For example, lo 0x34 and hi 0x12 give 0x1234;
                // values above 0x7FFF become negative shorts after the cast.
                dstFrame[index] = (short) ((hi << 8) | lo);
                index++;
            }
        }
        return IrporcResult.IRPROC_SUCCESS.getValue();
    }

    /** Zeta zoom场景下图像逆时针90度旋转 {2 bytes/pixel -> short/pixel} */
    public static int rotateLeft90ForZetaZoom(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, @NonNull short[] dstFrame) {
        int index = 0;
        // Counter-clockwise order: columns from last to first, each read top to bottom, matching
        // rotateLeft90.
        for (int x = imageSize.width - 1; x >= 0; x--) {
            for (int y = 0; y < imageSize.height; y++) {
                // 计算原始图像中的索引
                int hi = srcFrame[(y * imageSize.width + x) * 2 + 1] & 0xFF;
                int lo = srcFrame[(y * imageSize.width + x) * 2] & 0xFF;
                dstFrame[index] = (short) ((hi << 8) | lo);
                index++;
            }
        }
        return IrporcResult.IRPROC_SUCCESS.getValue();
    }

    /** Zeta zoom场景下图像不旋转 {2 bytes/pixel -> short/pixel} */
    public static int rotate0ForZetaZoom(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, @NonNull short[] dstFrame) {
        int index = 0;
        // No reordering is done; each byte pair is packed into the short at the same pixel index.
        for (int y = 0; y < imageSize.width * imageSize.height; y++) {
            // 计算源图像索引
            int hi = srcFrame[y * 2 + 1] & 0xFF;
            int lo = srcFrame[y * 2] & 0xFF;
            // 填充目标图像
            dstFrame[index] = (short) ((hi << 8) | lo);
            index++;
        }
        return IrporcResult.IRPROC_SUCCESS.getValue();
    }

    /** Zeta zoom场景下图像180度旋转 {2 bytes/pixel -> short/pixel} */
    public static int rotate180ForZetaZoom(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, @NonNull short[] dstFrame) {
        int index = 0;
        // Pixels are visited in reverse linear order, as in rotate180, and packed as they are
        // read.
        for (int y = imageSize.height * imageSize.width - 1; y >= 0; y--) {
            // 计算原始图像中的索引
            int hi = srcFrame[y * 2 + 1] & 0xFF;
            int lo = srcFrame[y * 2] & 0xFF;
            // 填充目标图像
            dstFrame[index] = (short) ((hi << 8) | lo);
            index++;
        }
        return IrporcResult.IRPROC_SUCCESS.getValue();
    }

    /**  伪彩转换：预设伪彩变换 */
    private static native int gray_map_to_argb_pseudocolor(@NonNull byte[] srcFrame, long pHandle, int grayAlgo, @NonNull byte[] dstFrame);

    /**  伪彩转换：预设伪彩变换 */
    public static int convertGrayMapToARGBPseudocolor(@NonNull byte[] srcFrame, long pHandle, @NonNull PseudoColorType pctype, @NonNull byte[] dstFrame) {
        // A handle of 0 is treated as absent. Any non-zero value is passed to native code as-is,
        // together with the enum's numeric value.
        if (srcFrame == null || dstFrame == null || pHandle == 0) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        // The native return value is passed back unchanged, so codes outside the three produced in
        // Java can reach the caller here.
        return gray_map_to_argb_pseudocolor(srcFrame, pHandle, pctype.getValue(), dstFrame);
    }

    /**  伪彩转换：预设伪彩变换 */
    private static native int gray_map_to_argb_pseudocolor_m2(@NonNull byte[] srcFrame, long pHandle, int grayAlgo, @NonNull byte[] dstFrame);

    /**  伪彩转换：预设伪彩变换 */
    public static int convertGrayMapToARGBPseudocolorM2(@NonNull byte[] srcFrame, long pHandle, @NonNull PseudoColorTypeM2 pctype, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null || pHandle == 0) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        // Differs from the method above only in the palette enum type and the native entry point.
        return gray_map_to_argb_pseudocolor_m2(srcFrame, pHandle, pctype.getValue(), dstFrame);
    }

    // === 伪彩转换接口 ===

    /**  伪彩转换：预设伪彩变换 */
    private static native int yuyv_map_to_argb_pseudocolor(@NonNull byte[] srcFrame, long pHandle, int grayAlgo, @NonNull byte[] dstFrame);
    
    /**  伪彩转换：预设伪彩变换 */
    public static int convertYuyvMapToARGBPseudocolor(@NonNull byte[] srcFrame, long pHandle, @NonNull PseudoColorType pctype, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null || pHandle == 0) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        // The same checks as the gray variant, but this overload routes to the YUYV native entry
        // point.
        return yuyv_map_to_argb_pseudocolor(srcFrame, pHandle, pctype.getValue(), dstFrame);
    }

    /** 伪彩转换：预设伪彩变换 */
    private static native int yuyv_map_to_argb_pseudocolor_m2(@NonNull byte[] srcFrame, long pHandle, int grayAlgo, @NonNull byte[] dstFrame);
    
    /**  伪彩转换：预设伪彩变换 */
    public static int convertYuyvMapToARGBPseudocolorM2(@NonNull byte[] srcFrame, long pHandle, @NonNull PseudoColorTypeM2 pctype, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null || pHandle == 0) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        return yuyv_map_to_argb_pseudocolor_m2(srcFrame, pHandle, pctype.getValue(), dstFrame);
    }

    /** 伪彩转换：双光模组 - 预设伪彩变换 */
    public static int convertGrayMapToARGBPseudocolor(@NonNull byte[] srcFrame, long pHandle, @NonNull PseudoColorUsbDualType pctype, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null || pHandle == 0) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        return gray_map_to_argb_pseudocolor(srcFrame, pHandle, pctype.getValue(), dstFrame);
    }

    /**  伪彩转换：双光模组 - 预设伪彩变换 */
    public static int convertYuyvMapToARGBPseudocolor(@NonNull byte[] srcFrame, long pHandle, @NonNull PseudoColorUsbDualType pctype, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null || pHandle == 0) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        // Shares the YUYV native entry point with the PseudoColorType overload and passes the
        // dual-module enum's value.
        return yuyv_map_to_argb_pseudocolor(srcFrame, pHandle, pctype.getValue(), dstFrame);
    }

    /** 伪彩转换：自定义伪彩 - 自定义伪彩表 */
    private static native int yuyv_map_to_argb_custom_pseudocolor(@NonNull byte[] srcFrame, long pHandle,
                                                                 @NonNull int[][] psdCfg, @NonNull byte[] dstFrame);

    /** 伪彩转换：自定义伪彩 */
    public static int convertYuyvMapToARGBCustomPseudocolor(@NonNull byte[] srcFrame, long pHandle, @NonNull int[][] psdCfg, @NonNull byte[] dstFrame) {
        // psdCfg is checked only for null; its shape and contents go to native code unvalidated
        // here.
        if (srcFrame == null || dstFrame == null || pHandle == 0 || psdCfg == null) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        return yuyv_map_to_argb_custom_pseudocolor(srcFrame, pHandle, psdCfg, dstFrame);
    }

    /** 伪彩转换：Y14转YUYV预设伪彩 */
    private static native int y14_map_to_yuyv_pseudocolor(@NonNull byte[] srcFrame, long pHandle,
                                                          int ialgo, @NonNull byte[] dstFrame);

    /** 伪彩转换：Y14转YUYV预设伪彩 */
    public static int convertY14MapToYuyvPseudocolor(@NonNull byte[] srcFrame, long pHandle, @NonNull PseudoColorType pctype, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null || pHandle == 0) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        // Uses PseudoColorType values as the algorithm selector for the Y14 input; dstFrame
        // receives the YUYV output.
        return y14_map_to_yuyv_pseudocolor(srcFrame, pHandle, pctype.getValue(), dstFrame);
    }

    /**  图像空域降噪 */
    private static native int y14_image_spatial_noise_reduction(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, @NonNull byte[] dstFrame);

    /**  图像空域降噪 */
    public static int y14ImageSpatialNoiseReduction(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, @NonNull byte[] dstFrame) {
        // The same size and null checks as the geometric methods. The buffer layout required
        // beyond that is decided by native code.
        if (srcFrame == null || dstFrame == null ||
                imageSize.width < 1 || imageSize.height < 1) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        return y14_image_spatial_noise_reduction(srcFrame, imageSize, dstFrame);
    }

    /**  Y14图像增强 */
    private static native int y14_image_enhance(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize,
                                                @NonNull ImgEnhanceParam_t enhance_param,  @NonNull byte[] dstFrame);

    /**  Y14图像增强 */
    public static int enhanceY14Image(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize,
                                      @NonNull ImgEnhanceParam_t param, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null ||
                imageSize.width < 1 || imageSize.height < 1) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        // The parameter object is forwarded as it stands; its nested AGC and DDE objects are read
        // by native code.
        return y14_image_enhance(srcFrame, imageSize, param, dstFrame);
    }

    /**  增益切换检测 */
    private static native int gain_switch_detect(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize,
                                                 @NonNull GainSwitchParam_t gain_param,  @NonNull byte[] dstFrame);

    /**  增益切换检测 */
    public static int gainSwitchDetect(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize,
                                       @NonNull GainSwitchParam_t param, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null ||
                imageSize.width < 1 || imageSize.height < 1) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        // The detection result is reported through the return value and dstFrame, both produced by
        // native code.
        return gain_switch_detect(srcFrame, imageSize, param,  dstFrame);
    }

    /**  过曝检测 */
    private static native int overexposure_detect(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, int gainStatus,
                                                 float overExposureThreshold,  @NonNull byte[] dstFrame);

    /**  过曝检测 */
    public static int overexposureDetect(@NonNull byte[] srcFrame, @NonNull ImageRes_t imageSize, int gainStatus,
                                         float overExposureThreshold, @NonNull byte[] dstFrame) {
        if (srcFrame == null || dstFrame == null ||
                imageSize.width < 1 || imageSize.height < 1) {
            return IrporcResult.IRPROC_ERROR_PARAM.getValue();
        }
        // gainStatus and overExposureThreshold are passed through without range checks.
        return overexposure_detect(srcFrame, imageSize, gainStatus, overExposureThreshold,  dstFrame);
    }

    /**
     * The fields are char, an unsigned 16-bit type (0 to 65535), and are promoted to int in every
     * index calculation above.
     */
    public static class ImageRes_t {
        // 图像宽
        public char width;
        // 图像高
        public char height;
    }

    /** 返回值代号 */
    public enum IrporcResult {
        // 成功
        IRPROC_SUCCESS(0),
        // 参数错误
        IRPROC_ERROR_PARAM(-1),
        // 格式错误
        IRPROC_FMT_NOT_SUPPORTED(-2),
        // 内存申请错误
        IRPROC_MALLOC_FAILED(-3),
        // 资源问题
        IRPROC_ERROR_SOURCE(-4);

        /**
         * The Java code here returns only 0, -1 and -2 directly; -3 and -4 are not produced in
         * this file.
         */
        private final int value;

        IrporcResult(int i) {
            this.value = i;
        }

        public int getValue() {
            return this.value;
        }
    }

    /** 图像增强参数 */
    public class ImgEnhanceParam_t {
        /**
         * Because this is a non-static inner class with a private constructor, Java code can
         * create it only from inside LibIRProcess, and only with an enclosing instance.
         */
        public AgcParam_t agc_param;
        public DdeParam_t dde_param;

        private ImgEnhanceParam_t() {}
    }

    /** 增益切换参数 */
    public static class GainSwitchParam_t {
        /**
         * Paired ratio and threshold fields; the native gain switch detection interprets them.
         */
        public float above_pixel_prop;
        public int above_temp_data;
        public float below_pixel_prop;
        public int below_temp_data;
    }

    /** DDE参数 */
    public class DdeParam_t {
        /**
         * A non-static inner class with a private constructor, like ImgEnhanceParam_t, so it is
         * not constructible from outside LibIRProcess.
         */
        public int endMaxThd;
        public int endMinThd;
        public float maxCoef;
        public float minCoef;
        public int startMaxThd;
        public int startMinThd;

        private DdeParam_t() {}
    }

    /** 自动增益切换信息 */
    public static class AutoGainSwitchInfo_t {
        /**
         * Plain int counters and a flag, grouped for exchange with native code; no method in this
         * file reads or writes them.
         */
        public int cur_detected_high_cnt;
        public int cur_detected_low_cnt;
        public int cur_switched_cnt;
        public int switch_frame_cnt;
        public int switched_flag;
        public int waiting_frame_cnt;
    }

    /** AGC参数 */
    public class AgcParam_t {
        public float alphaRatio;
        public float highDiscardRatio;
        public float lowDiscardRatio;
        public float maxStepThdRatio;
        public float minStepThdRatio;
        public float offsetRatio;
        /**
         * A long field; its width must match what the native side expects when it reads this
         * object.
         */
        public long rangeGain;
        /**
         * A nested stretch block. Unlike its enclosing class, it is static, but its constructor is
         * also private.
         */
        public AgcStretchParam_t stretch_param;

        private AgcParam_t() {}
    }

    /** AGC拉伸参数 */
    public static class AgcStretchParam_t {
        /**
         * enable is a single byte; the limits are unsigned 16-bit chars, the same type as
         * ImageRes_t's dimensions.
         */
        public byte enable;
        public char lower_limit;
        public char upper_limit;

        private AgcStretchParam_t() {}
    }

}
