/*
 * Converts image buffers between pixel formats, either in plain Java or through private natives of
 * the irparse library that the static block loads. Methods that take arrays reject null ones, and
 * all but cutRawData also reject a non-positive count, by returning -1 before doing any work. The
 * native-backed wrappers then return the native's code unchanged. Four array conversions run in
 * Java instead: they read little-endian 16-bit samples or 4-byte YUV422 pair groups, write
 * fixed-size output groups, and return 0. convertNumY14ToY8(char) converts a single value. No
 * state is kept between calls, and the caller must size every output array for the count it
 * passes.
 */
package com.gartelor.iruvc.sdkisp;

@SuppressWarnings("all")
public class LibIRParse {
    /**
     * libirparse 库中的错误码值
     */
    public enum IrparseResult {
        /**
         * 成功
         */
        IRPARSE_SUCCESS(0x00),
        /***
         * 输入参数错误
         */
        IRPARSE_ERROR_PARAM(-1);

        /**
         * Holds the code handed back to callers: 0 for IRPARSE_SUCCESS and -1 for
         * IRPARSE_ERROR_PARAM. Native results pass through unchanged and are not mapped onto this
         * enum.
         */
        private final int value;

        IrparseResult(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }


    /**
     * 获取irparse库的版本号
     *
     * @return
     */
    public static String getIRParseVersion() {
        // Forwards to the native with no checks; the static block has already loaded irparse by
        // the time this runs.
        return irparse_version();
    }

    /**
     * Both arrays must be non-null and the length positive, or -1 comes back without any call into
     * native code. Otherwise the native's result is returned as is. The native-backed wrappers
     * below follow the same guard pattern.
     */
    public static int convertArrayY16ToY14(char[] y16_data, int y16_data_len, char[] y14_data) {
        if (null == y16_data || null == y14_data) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (y16_data_len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return y16_to_y14(y16_data, y16_data_len, y14_data);
    }

    /**
     * 功能: y14 转 yuv444
     *
     * @param y14_data
     * @param pixel_num
     * @param yuv444_data
     * @return
     */
    public static int converyArrayY14ToYuv444(char[] y14_data, int pixel_num, byte[] yuv444_data) {
        if (null == y14_data || null == yuv444_data) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (pixel_num <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return y14_to_yuv444(y14_data, pixel_num, yuv444_data);
    }

    /**
     * 功能: yuv444 转 yuv422
     *
     * @param yuv444_data
     * @param pixel_num
     * @param yuv422_data
     * @return
     */
    public static int convertArrayYuv444ToYuv422(byte[] yuv444_data, int pixel_num, byte[] yuv422_data) {
        if (null == yuv444_data || null == yuv422_data) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (pixel_num <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return yuv444_to_yuv422(yuv444_data, pixel_num, yuv422_data);
    }

    /**
     * 功能:yuv444 转 RGB
     *
     * @param yuv444_data
     * @param pixel_num
     * @param rgb_data
     * @return
     */
    public static int converyArrayYuv444ToRGB(byte[] yuv444_data, int pixel_num, byte[] rgb_data) {
        if (null == yuv444_data || null == rgb_data) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (pixel_num <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return yuv444_to_rgb(yuv444_data, pixel_num, rgb_data);
    }

    /**
     * 功能: yuv422 转 RGB
     *
     * @param yuv422_data
     * @param pixel_pair_num
     * @param rgb_data
     * @return
     */
    public static int convertArrayYuv422ToRGB(byte[] yuv422_data, int pixel_pair_num, byte[] rgb_data) {
        if (null == yuv422_data || null == rgb_data) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (pixel_pair_num <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return yuv422_to_rgb(yuv422_data, pixel_pair_num, rgb_data);
    }

    /**
     * 功能: yuv422 转 ARGB
     *
     * @param y14_byte_array
     * @param pixel_pair_num
     * @param argb_data
     * @return
     */
    public static int converyArrayYuv422ToARGB(byte[] y14_byte_array, int pixel_pair_num, byte[] argb_data) {
        // Converts in Java. Each 4-byte input group holds Y0, U, Y1 and V for two pixels, and each
        // pair becomes 8 output bytes, so the input needs pixel_pair_num*4 bytes and the output
        // pixel_pair_num*8.
        if (null == argb_data || null == y14_byte_array) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (pixel_pair_num <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }

        // index11 to index22 are read offsets within the current 4-byte input group. index0 to
        // index7 are write offsets for the two 4-byte output pixels and advance by 8 per pair.
        int index11 = 0;
        int index12 = 1;
        int index21 = 2;
        int index22 = 3;
        int index0 = 0;
        int index1 = 1;
        int index2 = 2;
        int index3 = 3;
        int index4 = 4;
        int index5 = 5;
        int index6 = 6;
        int index7 = 7;

        short y0 = 0;
        short u0 = 0;
        short y1 = 0;
        short v1 = 0;
        short r0 = 0;
        short g0 = 0;
        short b0;
        short r1 = 0;
        short g1 = 0;
        short b1;
        // The loop bound is pixel_pair_num times 4 with a step of 4, so every given pair is
        // converted. With 4 pairs, index11 takes 0, 4, 8 and 12.
        for (index11 = 0; index11 < pixel_pair_num * 4; index11 += 4) {
            index12 = index11 + 1;
            index21 = index11 + 2;
            index22 = index11 + 3;
            // The & 0xff mask turns Java's signed byte into 0..255, for example byte -1 into 255;
            // without it, values above 127 would come out negative.
            y0 = (short) (y14_byte_array[index11] & 0xff);
            u0 = (short) (y14_byte_array[index12] & 0xff);
            y1 = (short) (y14_byte_array[index21] & 0xff);
            v1 = (short) (y14_byte_array[index22] & 0xff);

            // U and V are centred on 128 and shared by both pixels of the pair, so the chroma
            // terms are computed once per pair. With U = V = 128 all four terms are 0, and both
            // pixels come out gray with R = G = B = Y.
            double temp_r1 = 1.140 * (v1 - 128);
            double temp_g1 = 0.581 * (v1 - 128);
            double temp_b1 = 2.032 * (u0 - 128);
            double temp_g0 = 0.394 * (u0 - 128);

            // y0 @ v1 u0
            r0 = (short) (y0 + temp_r1);
            g0 = (short) ((double) y0 - temp_g0 - temp_g1);
            b0 = (short) ((double) y0 + temp_b1);
            //y1 u0 v1
            r1 = (short) ((double) y1 + temp_r1);
            g1 = (short) ((double) y1 - temp_g0 - temp_g1);
            b1 = (short) ((double) y1 + temp_b1);

            // Each channel is clamped to 0..255 before the byte cast. For example, Y0 = 250 and V
            // = 200 give 1.140*72 = 82.08 and R0 = 332, which is stored as 255 instead of wrapping
            // to 76.
            if (r0 > 255) {
                r0 = 255;
            } else if (r0 <= 0) {
                r0 = 0;
            }
            if (g0 > 255) {
                g0 = 255;
            } else if (g0 <= 0) {
                g0 = 0;
            }
            if (b0 > 255) {
                b0 = 255;
            } else if (b0 <= 0) {
                b0 = 0;
            }
            if (r1 > 255) {
                r1 = 255;
            } else if (r1 <= 0) {
                r1 = 0;
            }
            if (g1 > 255) {
                g1 = 255;
            } else if (g1 <= 0) {
                g1 = 0;
            }
            if (b1 > 255) {
                b1 = 255;
            } else if (b1 <= 0) {
                b1 = 0;
            }
            // For each of the two pixels, bytes are written in R, G, B order, followed by an alpha
            // of 0xff.
            argb_data[index0] = (byte) r0;
            argb_data[index1] = (byte) g0;
            argb_data[index2] = (byte) b0;
            argb_data[index3] = (byte) 0xff;
            argb_data[index4] = (byte) r1;
            argb_data[index5] = (byte) g1;
            argb_data[index6] = (byte) b1;
            argb_data[index7] = (byte) 0xff;
            index0 += 8;
            index1 += 8;
            index2 += 8;
            index3 += 8;

            index4 += 8;
            index5 += 8;
            index6 += 8;
            index7 += 8;
        }
        return IrparseResult.IRPARSE_SUCCESS.getValue();
    }

    /**
     * 功能: y14 转 y8
     *
     * @param y14_data
     * @param pixel_num
     * @param y8_data
     * @return
     */
    public static int convertArrayY14ToY8(char[] y14_data, int pixel_num, byte[] y8_data) {
        if (null == y14_data || null == y8_data) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (pixel_num <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return y14_to_y8(y14_data, pixel_num, y8_data);
    }

    /**
     * 功能: y14 字节数组转 y8
     *
     * @param y14_byte_array
     * @param pixel_num
     * @param y8_byte_array
     * @return 0 成功, -1 参数错误
     */
    public static int convertArrayY14ToY8(byte[] y14_byte_array, int pixel_num, byte[] y8_byte_array) {
        // If either array is null, result stays -1 and nothing is written; a non-positive count
        // also gives -1.
        int result = -1;
        if (null != y14_byte_array && null != y8_byte_array) {
            if (pixel_num <= 0) {
                return -1;
            }
            result = 0;
            for (int i = 0; i < pixel_num; i++) {
                // Samples are little-endian: byte 2i is the low part and byte 2i+1 the high part.
                // Because + binds tighter than >>, the whole 16-bit value is shifted, so bytes
                // 0xFF, 0x3F give 16383 >> 6 = 255, stored as byte 0xFF. The input must hold
                // 2*pixel_num bytes.
                int j = i * 2;
                // 14位数据右移6位得到8位灰度
                y8_byte_array[i] = (byte) ((y14_byte_array[j] & 0xFF) + ((y14_byte_array[j + 1] & 0xFF) << 8) >> 6);
            }
        }
        return result;
    }

    /**
     * 功能: y14 转 y8
     *
     * @param y14_data
     * @return
     */
    public static byte convertNumY14ToY8(char y14_data) {
        // Values at or above 0x3fff are clamped first, then scaled linearly with integer division.
        // 0x3fff gives 255 (stored as byte -1), and 8192 gives 8192*255/16383 = 127. The product
        // stays at or below 16383*255 = 4177665, well inside int range.
        byte y8_data = 0;
        if (y14_data >= 0x3fff) {
            y14_data = 0x3fff;
        }

        y8_data = (byte) (y14_data * 255 / 0x3fff);
        return y8_data;
    }

    /**
     * 功能: y14 转 y8
     *
     * @param y14_data
     * @return
     */
    public static int convertNumY14ToY8(char[] y14_data, int y14_data_len, byte[] y8_data) {
        // Despite the different name, this runs the same native y14_to_y8 as
        // convertArrayY14ToY8(char[], int, byte[]), after the same checks.
        if (null == y14_data || null == y8_data) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (y14_data_len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return y14_to_y8(y14_data, y14_data_len, y8_data);
    }

    /**
     * 功能: y14 转 rgb
     *
     * @param y14_data
     * @param pixel_num
     * @param rgb_data
     * @return
     */
    public static int convertArrayY14ToRGB(char[] y14_data, int pixel_num, byte[] rgb_data) {
        if (null == rgb_data || null == y14_data) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (pixel_num <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return y14_to_rgb(y14_data, pixel_num, rgb_data);
    }

    /**
     * 功能: y14 转 ARGB
     *
     * @param y14_byte_array
     * @param y14_byte_array_len
     * @param argb_byte_array
     * @return
     */
    public static int convertArrayY14ToARGB(byte[] y14_byte_array, int y14_byte_array_len, byte[] argb_byte_array) {
        // The length counts bytes, so y14_byte_array_len/2 pixels are produced and an odd final
        // byte is ignored. A length of 7 gives 3 pixels and 12 output bytes.
        if (null == argb_byte_array || null == y14_byte_array) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (y14_byte_array_len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        int y14 = 0;
        int index0 = 0;
        int index1 = 1;
        int index2 = 2;
        int index3 = 3;
        int j = 0;
        // Two input bytes make one pixel, so the output must hold twice the input's byte count.
        for (int i = 0; i < y14_byte_array_len / 2; i++, j += 2) {
            //14位数据右移6位得到8位灰度
            int i0 = (y14_byte_array[j] & 0xFF);
            int i1 = (y14_byte_array[j + 1] & 0xFF);
            // The byte cast keeps the low 8 bits, so 0x3FFF >> 6 = 255 becomes -1 in the int, and
            // storing it back as a byte gives 0xFF again. That same gray value goes to R, G and B,
            // with an alpha of 0xff.
            y14 = (byte) (((i1 << 8) + i0) >> 6);
            argb_byte_array[index0] = (byte) y14;
            argb_byte_array[index1] = (byte) y14;
            argb_byte_array[index2] = (byte) y14;
            argb_byte_array[index3] = (byte) 0xff;
            index0 += 4;
            index1 += 4;
            index2 += 4;
            index3 += 4;
        }
        return IrparseResult.IRPARSE_SUCCESS.getValue();
    }

    /**
     * 功能: y14 转 yuv422
     *
     * @param y14_byte_array
     * @param pixel_num
     * @param yuv422_byte_array
     * @return
     */
    public static int convertArrayY14ToYuv422(byte[] y14_byte_array, int pixel_num, byte[] yuv422_byte_array) {
        if (null == y14_byte_array || null == yuv422_byte_array) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (pixel_num <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }

        int y14 = 0;
        // Each pixel keeps its 2-byte slot: byte j gets the 8-bit luma and byte j+1 gets 0x80, the
        // neutral chroma value. The output is therefore gray and needs 2*pixel_num bytes, like the
        // input. Both input bytes of a slot are read before either is written, so passing one
        // array as both input and output gives the same result.
        for (int j = 0, i = 0; i < pixel_num; j = j + 2, i++) {
            //14位数据右移6位得到8位灰度
            y14 = (byte) (((y14_byte_array[j + 1] & 0xFF) << 8) + (y14_byte_array[j] & 0xFF) >> 6);
            yuv422_byte_array[j] = (byte) y14;
            yuv422_byte_array[j + 1] = (byte) 0x80;
        }
        return IrparseResult.IRPARSE_SUCCESS.getValue();
    }


    /**
     * yuv422 添加 y 值
     *
     * @param yuv422_data
     * @param pixel_pair_num
     * @param y14_value
     * @param argb_data
     * @return
     */
    public static int addYToYuv422(byte[] yuv422_data, int pixel_pair_num, int y14_value, byte[] argb_data) {
        if (null == yuv422_data || null == argb_data) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (pixel_pair_num <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return yuv422_add_y(yuv422_data, pixel_pair_num, y14_value, argb_data);
    }

    /**
     * 功能: RGB 转 BGR
     *
     * @param y14_rgb
     * @param y14_rgb_len
     * @param bgr_data
     * @return
     */
    public static int convertArrayRGBToBGR(byte[] y14_rgb, int y14_rgb_len, byte[] bgr_data) {
        if (null == y14_rgb || null == bgr_data) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        if (y14_rgb_len <= 0) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return rgb_to_bgr(y14_rgb, y14_rgb_len, bgr_data);
    }

    /**
     * 剪裁y14原始数据
     *
     * @param raw_y14
     * @param width
     * @param height
     * @param argb_data
     * @param new_raw_y14
     * @return
     */
    public static int cutRawData(byte[] raw_y14, int width, int height, byte[] argb_data, byte[] new_raw_y14) {
        // Only null arrays are rejected here; width and height are passed to the native without
        // any range check.
        if (null == raw_y14 || null == new_raw_y14 || null == argb_data) {
            return IrparseResult.IRPARSE_ERROR_PARAM.getValue();
        }
        return raw_data_cut(raw_y14, width, height, argb_data, new_raw_y14);
    }

    /**
     * Each private native below is reached only through a public wrapper in this class, which runs
     * its argument checks first.
     */
    private static native String irparse_version();

    private static native int y14_to_rgb(char[] y14_data, int pixel_num, byte[] rgb_data);

    private static native int rgb_to_bgr(byte[] y14_data, int pixel_num, byte[] bgr_data);

    private static native int yuv422_to_rgb(byte[] yuv422_data, int pixel_num, byte[] rgb_data);

    private static native int yuv444_to_rgb(byte[] yuv444_data, int pixel_num, byte[] rgb_data);

    private static native int yuv444_to_yuv422(byte[] yuv444_data, int yuv444_data_len, byte[] yuv422_data);

    private static native int y16_to_y14(char[] y16_data, int pixel_y_num, char[] y14_data);

    private static native int y14_to_y8(char[] y14_data, int pixel_num, byte[] y8_data);

    private static native int y14_to_yuv444(char[] y14_data, int pixel_num, byte[] yuv444_data);

    private static native int raw_data_cut(
            byte[] raw_y14, int width, int height, byte[] argb_data, byte[] new_raw_y14);

    private static native int yuv422_add_y(
            byte[] yuv422_data, int pixel_pair_num, int y14_value, byte[] argb_data);

    static {
        // Loads the irparse library when the class is first initialized. If the library is
        // missing, UnsatisfiedLinkError is thrown at that point, which also blocks the pure-Java
        // conversions because they live in the same class.
        System.loadLibrary("irparse");
    }
}
