/*
 * Gathers the numeric codes that camera commands take as arguments. Each nested enum binds its
 * constants to a fixed int that getValue returns, and that int, not ordinal(), is the code that
 * matters, since several enums skip numbers, start above zero or list codes out of order. Four
 * nested interfaces each group enums with a NumberType class, so one declared type accepts either
 * a named setting or a numeric string; NumberType keeps the string and converts it to an int only
 * when getValue is called. Two string constants hold shared message texts, and nothing here holds
 * mutable state.
 */
package com.gartelor.iruvc.utils;

/**
 * Silences unused-declaration warnings across every nested type and constant below; the class only
 * defines values and never reads them itself.
 */
@SuppressWarnings("unused")
public class CommonParams {

    /**
     * Message text for a call whose parameter type and value type disagree, such as a number given
     * where a named switch is expected; a public constant any code can hand to an exception.
     */
    public static final String ParamsValueMatchException = "The format of the parameter type and the type value do not match.";
    /**
     * Message text for a method that has no behaviour under the selected command type. As a static
     * final String with a literal initialiser it is a compile-time constant, so it is inlined into
     * classes that read it, and a change to the wording only reaches them when they are
     * recompiled.
     */
    public static final String IRCMDTypeImpException = "This method has not been implemented under this IRCMDType.";
//*******************************************************************************************************************************************
//*******************************************************************************************************************************************
//*******************************************************************************************************************************************
    //亮度/对比度参数
    public enum BCParameterType {
        /**
         * Brightness takes code 0 and contrast code 1. Here the codes happen to equal ordinal(),
         * but callers should still pass getValue(), because many enums in this class do not keep
         * that match.
         */
        BRIGHTNESS_LEVEL(0),                //Brightness Level
        CONTRAST_LEVEL(1);                  //Contrast Level

        /**
         * Holds the code for this constant. It is final and set once by the enum constructor, so
         * each constant's code stays fixed for the life of the program.
         */
        private final int value;

        BCParameterType(int value) {
            this.value = value;
        }

        /**
         * Returns the stored code as it stands. For example, CONTRAST_LEVEL.getValue() is 1.
         */
        public int getValue() {
            return value;
        }
    }

    //图像变换参数
    public enum TransformParameter {
        /**
         * Six exclusive transform choices with NONE last at 5. A code of 0 therefore means
         * ROTATE_RIGHT, not "no transform", so an int left at its Java default of 0 would select a
         * rotation.
         */
        ROTATE_RIGHT(0),                    //Rotate Right
        ROTATE_LEFT(1),                     //Rotate Left
        ROTATE_DEGREE_180(2),               //Rotate 180
        MIRROR(3),                          //Mirror
        FLIP(4),                            //Flip
        NONE(5);                            //None

        private final int value;

        TransformParameter(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //加密输入格式
    public enum EncryptInputType {
        /**
         * Names the encoding of the input text with two codes, HEX as 0 and BASE64 as 1.
         */
        HEX(0),                             //HEX
        BASE64(1);                          //BASE64

        private final int value;

        EncryptInputType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //IR采集宏常数设置
    // TC1-B : 0;
    // TC1-C : 1;
    // TC1-BE: 2;
    // WN256 : 3;
    // WN384 : 4;
    // WN640 : 5;
    // P2    : 6;
    // WN256_ADVANCED : 7;
    public enum ProductType {
        /**
         * Eight product codes run from 0 to 7 in declaration order, so getValue() equals ordinal()
         * here. Inserting a constant in the middle would shift every later ordinal but not these
         * explicit codes, which is why code that talks to the device reads getValue.
         */
        TC1_B(0),               //TC1-B
        TC1_C(1),               //TC1-C
        TC1_BE(2),              //TC1-BE
        WN256(3),               //WN256
        WN384(4),
        WN640(5),               //WN640
        P2(6),                  //P2
        WN256_ADVANCED(7);

        private final int value;

        ProductType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // 获取 PID/VID
    // PID : 0;
    // VID : 1;
    public enum CustomInfoType {
        /**
         * Picks which of the two identifiers to read: PID with 0, VID with 1.
         */
        PID(0),                     //PID
        VID(1);

        private final int value;

        CustomInfoType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    //整机设备类型
    //All In One Device : 0;
    //Separate Device   : 1;
    public enum DeviceStyle {
        /**
         * Device build style code, with 0 for all-in-one and 1 for separate.
         */
        ALL_IN_ONE(0),                  //All In One
        SEPARATE(1);                    //Separate

        private final int value;

        DeviceStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //camera style
    public enum PreviewCameraStyle {
        /**
         * Camera source code, with 0 for the native camera and 1 for an external one.
         */
        NATIVE_CAMERA(0),                  //Native Camera
        EXTERNAL_CAMERA(1);                //External Camera

        private final int value;

        PreviewCameraStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //参数设置/获取
    public enum GetOrSetType_e {
        /**
         * Direction flag for a parameter command: 0 writes and 1 reads. Because set is 0, an int
         * left at its Java default selects a write, not a read.
         */
        SET_PARAMS_STA(0),                  //SET_PARAMS_STA
        GET_PARAMS_STA(1);                  //GET_PARAMS_STA

        private final int value;

        GetOrSetType_e(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    // WN640参数
    //WN640 Gain Mode
    // GAIN_MODE_LOW : 0;
    // GAIN_MODE_HIGH : 1;
    // GAIN_MODE_HIGH_LOW : 2;
    public enum GainMode {
        /**
         * Three gain modes, with code 2 for the combined high/low mode. GainStatus below has only
         * codes 0 and 1, so GAIN_MODE_HIGH_LOW has no GainStatus constant with the same code.
         */
        GAIN_MODE_LOW(0),                           //GAIN_MODE_LOW
        GAIN_MODE_HIGH(1),                          //GAIN_MODE_HIGH
        GAIN_MODE_HIGH_LOW(2);                      //GAIN_MODE_HIGH_LOW

        private final int value;

        GainMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

//WN640 Gain Status
    // LOW_GAIN : 0;
    // HIGH_GAIN : 1;
    public enum GainStatus {
        /**
         * Reports which gain is active, 0 for low and 1 for high. The codes match GainMode for the
         * first two modes only.
         */
        LOW_GAIN(0),                                //Low Gain
        HIGH_GAIN(1);                               //High Gain

        private final int value;

        GainStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    //WN256-Advanced Preview Stream Mode Set
    // Y16 : 0;
    // Y8  : 1;
    public enum PreviewMode {
        /**
         * Preview stream pixel mode: Y16 is code 0 and Y8 is code 1.
         */
        Y16(0),                                     //Y16
        Y8(1);                                      //Y8

        private final int value;

        PreviewMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    // 开关
    // OFF : 0;
    // ON : 1;
    public enum StatusSwitch {
        /**
         * General off/on switch with OFF as 0 and ON as 1. The nested StatusSwith enums inside the
         * property-value interfaces use the same two codes but are separate types, so a
         * StatusSwitch cannot be passed where one of those is declared.
         */
        OFF(0),                     //Status Switch OFF
        ON(1);                      //Status Switch ON

        private final int value;

        StatusSwitch(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************

    //SPI接口启动
    // DVP_INTERFACE : 0;  //dvp interface
    // SPI_INTERFACE : 8;  //spi interface
    public enum ProtocolInterface {
        /**
         * The SPI code is 8, not 1. SPI_INTERFACE.ordinal() is 1 while getValue() is 8, so sending
         * the ordinal would select a code with no constant here.
         */
        DVP_INTERFACE(0),
        SPI_INTERFACE(8);

        private final int value;
        /**
         * Same single-field pattern as the other enums, written on one line each.
         */
        ProtocolInterface(int value) { this.value = value; }
        public int getValue() { return value; }
    };

    //WN256-Advanced SPI Mode
    public enum SpiMode {
        /**
         * Four SPI modes whose codes 0 to 3 equal their declaration order.
         */
        SPI_MODE0(0),                                           //SPI mode0
        SPI_MODE1(1),                                           //SPI mode1
        SPI_MODE2(2),                                           //SPI mode2
        SPI_MODE3(3);                                           //SPI mode3

        private final int value;

        SpiMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //FRAME FORMAT
    public enum FRAMEFORMATType {
        /**
         * Interface frame format: YUYV is code 0 and MJPEG is code 1.
         */
        FRAME_FORMAT_YUYV(0),                                           //Interface Format YUYV
        FRAME_FORMAT_MJPEG(1);                                          //Interface Format MJPEG

        private final int value;

        FRAMEFORMATType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //Device Dual format Set
    //IRPROC_SRC_FMT_Y14 : 0;
    //IPROC_SRC_FMT_YUV422 : 1;
    //FRAME FORMAT
    public enum IRPROCSRCFMTType {
        /**
         * Six source formats run from 0 to 5 in declaration order. The second constant is spelled
         * with the prefix IPROC rather than IRPROC, and it must be referenced exactly as written.
         */
        IRPROC_SRC_FMT_Y14(0),                                                     //IRPROC Preview Y14
        IPROC_SRC_FMT_YUV422(1),                                                   //IRPROC Preview YUV422
        IRPROC_SRC_FMT_YUV444(2),                                                  //IRPROC Preview YUV444
        IRPROC_SRC_FMT_RGB888(3),                                                  //IRPROC Preview RGB888
        IRPROC_SRC_FMT_BGR888(4),                                                  //IRPROC Preview BGR888
        IRPROC_SRC_FMT_ARGB8888(5);                                                //IRPROC Preview ARGB8888

        private final int value;

        IRPROCSRCFMTType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    //过曝保护属性的值
    public interface PropOverexposureParamsValue {
        /**
         * Named off/on values for this interface, with OFF as 0 and ON as 1; any other number goes
         * through NumberType below.
         */
        enum StatusSwith implements PropOverexposureParamsValue {
            OFF(0),                                                                      //OFF
            ON(1);                                                                       //ON

            private final int value;

            StatusSwith(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * Wraps a number given as text. Parsing is deferred to getValue, so a string such as "abc"
         * is accepted by the constructor and only fails when getValue is called.
         */
        class NumberType implements PropOverexposureParamsValue {
            /**
             * The text exactly as passed in; the constructor guarantees it is not null.
             */
            private final String value;

            /**
             * Rejects null at construction with IllegalArgumentException, so every instance holds
             * a real string.
             */
            public NumberType(String value) {
                if (value == null) {
                    throw new IllegalArgumentException("The value can not be null");
                } else {
                    this.value = value;
                }
            }

            /**
             * Converts the text with Float.valueOf and then intValue, which truncates toward zero.
             * Float.valueOf trims surrounding whitespace and accepts forms such as "1e3". For
             * example, "12.9" gives 12, "-3.7" gives -3, "1e3" gives 1000 and "NaN" gives 0, while
             * values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
             */
            public int getValue() {
                if (value == null) {
                    throw new IllegalArgumentException("The value can not be null");
                } else {
                    try {
                        // A float carries only 24 bits of mantissa, so large whole numbers can
                        // come back altered. For example, "16777217" parses to 16777216.0f and
                        // returns 16777216.
                        return (Float.valueOf(value)).intValue();
                    } catch (final NumberFormatException e) {
                        // An empty or non-numeric string, such as "" or "abc", ends here. A new
                        // NumberFormatException carrying the parser's message is thrown, so the
                        // caller sees the same exception type and text.
                        throw new NumberFormatException(e.getMessage());
                    }
                }
            }
        }
    }

    //过曝保护属性
    public enum PropOverexposureParams {
        /**
         * Picks which overexposure property a command addresses, with four consecutive codes from
         * 0 to 3.
         */
        OVEXP_PROP_SWITCH(0),                                                  //OVEXP_PROP_SWITCH
        OVEXP_PROP_PIX_THRESHOLD(1),                                           //OVEXP_PROP_PIX_THRESHOLD
        OVEXP_PROP_CNT_THRESHOLD(2),                                           //OVEXP_PROP_CNT_THRESHOLD
        OVEXP_PROP_CNT_DELAY_CLOSE(3);                                         //OVEXP_PROP_CNT_DELAY_CLOSE

        private final int value;

        PropOverexposureParams(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    //手动调节FPA gain
    public enum RMCoverAutoCalcType {
        /**
         * The codes are the factors 1, 2 and 4, not the ordinals 0, 1 and 2. GAIN_4.ordinal() is 2
         * while its getValue() is 4, and no constant carries code 0 or 3.
         */
        GAIN_1(1),                         //GAIN_1
        GAIN_2(2),                         //GAIN_2
        GAIN_4(4);                         //GAIN_4

        private final int value;

        RMCoverAutoCalcType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //RMCover开关状态
    public enum RMCoverStsSwitchStatus {
        /**
         * Enable flag, with 0 for disable and 1 for enable.
         */
        RMCOVER_DIS(0),                     //RMCover Disable
        RMCOVER_EN(1);                      //RMCover Enable

        private final int value;

        RMCoverStsSwitchStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    //Preview指令参数

    //Preview Path参数
    public enum PreviewPathChannel {
        /**
         * Selects output channel 0 or 1.
         */
        PREVIEW_PATH0(0),                                   //channel  path0
        PREVIEW_PATH1(1);                                   //channel  path1

        private final int value;

        PreviewPathChannel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //Preview Src Mode参数
    public enum StartPreviewMode {
        /**
         * Ten source modes with consecutive codes from 0 to 9. SQUARE_PAL_MODE and VOSPI_MODE drop
         * the VOC_ prefix but sit in the same run, at 7 and 8.
         */
        VOC_DVP_MODE(0),                                    //DVP_MODE0
        VOC_ESAV_SMPTE296_MODE(1),                          //ESAV_SMPTE296_MODE
        VOC_HSYNC_PAL_MODE(2),                              //HSYNC_PAL_MODE
        VOC_ESAV_625LINE_MODE(3),                           //ESAV_625LINE_MODE
        VOC_ESAV_525LINE_MODE(4),                           //ESAV_525LINE_MODE
        VOC_COMPOSITE_PAL_MODE(5),                          //COMPOSITE_PAL_MODE
        VOC_COMPOSITE_NTSC_MODE(6),                         //COMPOSITE_NTSC_MODE
        SQUARE_PAL_MODE(7),                                 //SQUARE_PAL_MODE
        VOSPI_MODE(8),                                      //VOSPI_MODE
        VOC_COMPOSITE_PAL_EXT_DAC_MODE(9);                  //COMPOSITE_PAL_EXT_DAC_MODE

        private final int value;

        StartPreviewMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //Preview Source参数
    public enum StartPreviewSource {
        /**
         * Selects where preview frames come from: 0 for the sensor and 1 for a fixed pattern.
         */
        SOURCE_SENSOR(0),                               //preview SOURCE SENSOR
        SOURCE_FIX_PATTERN(1);                          //preview Source Fix pattern

        private final int value;

        StartPreviewSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    //调焦
    //步进以1开始，连续进行调焦
    public enum ZoomScaleStep {
        /**
         * Codes start at 1. ZOOM_STEP1 has ordinal 0 but code 0x01, step n carries code n, and no
         * constant has code 0.
         */
        ZOOM_STEP1(0x01),                           //Zoom_step1
        ZOOM_STEP2(0x02),                           //Zoom_step2
        ZOOM_STEP3(0x03),                           //Zoom_step3
        ZOOM_STEP4(0x04);                           //Zoom_step4

        private final int value;

        ZoomScaleStep(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    //cmd参数，组件更新
    public enum UpdateOOCOrBType {
        /**
         * Three update selectors coded 0, 1 and 2. The combined OOC_B_UPDATE is 2, not the bitwise
         * OR of the other two: 0 | 1 is 1, which is OOC_UPDATE.
         */
        B_UPDATE(0x00),
        OOC_UPDATE(0x01),
        OOC_B_UPDATE(0x02);
        private final int value;

        UpdateOOCOrBType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************

    //Recal k/Bt参数
    public enum TPDKtBtRecalPointType {
        /**
         * The single-point recalibration uses 0. The two-point codes 1 and 2 are named for the
         * first and end points.
         */
        RECAL_1_POINT(0),                               //recal_1_point
        RECAL_2_POINT_FIRST(1),                         //recal_2_point_first
        RECAL_2_POINT_END(2);                           //recal_2_point_end

        private final int value;

        TPDKtBtRecalPointType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    // 默认参数配置

    //查看sensor已保存的property page参数
    public enum DefaultConfigParams {
        /**
         * Codes 0, 1 and 3, with no constant for 2. PROP_SEL_TPD.ordinal() is 2 but its code is 3,
         * so a scan of values() for code 2 finds nothing.
         */
        PROP_SEL_SHUTTER(0),                         //PROP_SEL_SHUTTER
        PROP_SEL_IMAGE(1),                           //PROP_SEL_IMAGE
        PROP_SEL_TPD(3);                             //PROP_SEL_TPD

        private final int value;

        DefaultConfigParams(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //查看sensor已保存的默认参数
    public enum DefaultConfigType{
        /**
         * Six configuration groups with consecutive codes from 0 to 5. DEF_CFG_ALL is 0, so a
         * default int selects every group.
         */
        DEF_CFG_ALL(0),                         //DEF_CFG_ALL
        DEF_CFG_TECLESS_K(1),                   //DEF_CFG_TECLESS_K
        DEF_CFG_TPD(2),                         //DEF_CFG_TPD
        DEF_CFG_PROP_PAGE(3),                   //DEF_CFG_PROP_PAGE
        DEF_CFG_USER_CFG(4),                    //DEF_CFG_USER_CFG
        DEF_CFG_DEAD_PIXEL(5);                  //DEF_CFG_DEAD_PIXEL

        private final int value;

        DefaultConfigType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    //图像属性
    public interface PropImageParamsValue {
        /**
         * Four region selectors whose codes 0 to 3 equal their ordinals.
         */
        enum ROIType implements PropImageParamsValue {
            ROI_0(0),
            ROI_1(1),
            ROI_2(2),
            ROI_3(3);

            private final int value;

            ROIType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * Four mirror and flip combinations. The codes satisfy ONLY_MIRROR | ONLY_FLIP ==
         * MIRROR_FLIP (1 | 2 = 3), and NO_MIRROR_FLIP is 0.
         */
        enum MirrorFlipType implements PropImageParamsValue {
            NO_MIRROR_FLIP(0),
            ONLY_MIRROR(1),
            ONLY_FLIP(2),
            MIRROR_FLIP(3);

            private final int value;

            MirrorFlipType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * Off/on values for image properties, with the same 0 and 1 codes as the other switches
         * but a distinct type.
         */
        enum StatusSwith implements PropImageParamsValue {
            OFF(0), ON(1);

            private final int value;

            StatusSwith(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }


        /**
         * Parses like the overexposure NumberType: the text is kept as given and converted only in
         * getValue, so "7.5" gives 7 and "abc" throws at that point, not at construction.
         */
        class NumberType implements PropImageParamsValue {
            private final String value;

            public NumberType(String value) {
                if (value == null) {
                    throw new IllegalArgumentException("The value can not be null");
                } else {
                    this.value = value;
                }
            }

            /**
             * Converts with Float.valueOf then intValue, truncating toward zero. For example,
             * "-0.9" gives 0 and "3.99" gives 3.
             */
            public int getValue() {
                if (value == null) {
                    throw new IllegalArgumentException("The value can not be null");
                } else {
                    try {
                        // Attempt to parse the string as a float
                        return (Float.valueOf(value)).intValue();
                    } catch (final NumberFormatException e) {
                        // Rethrows the parse failure as a fresh NumberFormatException with the
                        // same message.
                        throw new NumberFormatException(e.getMessage());
                    }
                }
            }
        }

        /**
         * Six level codes from 0 to 5. The level enums in this interface differ in range: AGC has
         * six levels, DDE five, and SNR and TNR four each.
         */
        enum AGCType implements PropImageParamsValue {
            AGC_0(0),
            AGC_1(1),
            AGC_2(2),
            AGC_3(3),
            AGC_4(4),
            AGC_5(5);

            private final int value;

            AGCType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * Four level codes from 0 to 3, equal to their ordinals.
         */
        enum SNRType implements PropImageParamsValue {
            SNR_0(0),
            SNR_1(1),
            SNR_2(2),
            SNR_3(3);

            private final int value;

            SNRType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * Five level codes from 0 to 4.
         */
        enum DDEType implements PropImageParamsValue {
            DDE_0(0),
            DDE_1(1),
            DDE_2(2),
            DDE_3(3),
            DDE_4(4);


            private final int value;

            DDEType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * Four level codes from 0 to 3; the same range as SNRType but a separate type.
         */
        enum TNRType implements PropImageParamsValue {
            TNR_0(0),
            TNR_1(1),
            TNR_2(2),
            TNR_3(3);

            private final int value;

            TNRType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    //*******************************************************************************************************************************************
    //IMAGE_PROP属性参数的值
    public enum PropImageParams {
        /**
         * Thirteen image property selectors with consecutive codes from 0 to 12. Nothing in this
         * enum or in PropImageParamsValue ties a property to the kind of value it expects.
         */
        IMAGE_PROP_LEVEL_TNR(0),                    //IMAGE_PROP_LEVEL_TNR
        IMAGE_PROP_LEVEL_SNR(1),                    //IMAGE_PROP_LEVEL_SNR
        IMAGE_PROP_LEVEL_DDE(2),                    //IMAGE_PROP_LEVEL_DDE
        IMAGE_PROP_LEVEL_BRIGHTNESS(3),             //IMAGE_PROP_LEVEL_BRIGHTNESS
        IMAGE_PROP_LEVEL_CONTRAST(4),               //IMAGE_PROP_LEVEL_CONTRAST
        IMAGE_PROP_MODE_AGC(5),                     //IMAGE_PROP_MODE_AGC
        IMAGE_PROP_LEVEL_MAX_GAIN(6),               //IMAGE_PROP_LEVEL_MAX_GAIN
        IMAGE_PROP_LEVEL_BOS(7),                    //IMAGE_PROP_LEVEL_BOS
        IMAGE_PROP_ONOFF_AGC(8),                    //IMAGE_PROP_ONOFF_AGC
        IMAGE_PROP_SEL_MIRROR_FLIP(9),              //IMAGE_PROP_SEL_MIRROR_FLIP
        IMAGE_PROP_SEL_FLYER(10),                   //IMAGE_PROP_SEL_FLYER
        IMAGE_PROP_SEL_ROI(11),                     //IMAGE_PROP_SEL_ROI
        IMAGE_PROP_LEVEL_DDE_STR(12);               //IMAGE_PROP_LEVEL_DDE_STR

        private final int value;

        PropImageParams(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    //TPD属性的值

    public interface PropTPDParamsValue {
        /**
         * Gain selection value, with 0 for low and 1 for high; the same codes as GainStatus but a
         * separate type.
         */
        enum GAINSELStatus implements PropTPDParamsValue {
            GAIN_SEL_LOW(0),                    //GAIN_SEL_LOW
            GAIN_SEL_HIGH(1);                   //GAIN_SEL_HIGH

            private final int value;

            GAINSELStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * Number form of a TPD property value, parsed with the same truncating float conversion as
         * the other NumberType classes.
         */
        class NumberType implements PropTPDParamsValue {
            private final String value;

            public NumberType(String value) {
                if (value == null) {
                    throw new IllegalArgumentException("The value can not be null");
                } else {
                    this.value = value;
                }
            }

            /**
             * For example, "0.95" gives 0 and "25.6" gives 25, so any fractional part is lost
             * before the code is used.
             */
            public int getValue() {
                if (value == null) {
                    throw new IllegalArgumentException("The value can not be null");
                } else {
                    try {
                        return (Float.valueOf(value)).intValue();
                    } catch (final NumberFormatException e) {
                        throw new NumberFormatException(e.getMessage());
                    }
                }
            }
        }
    }

    //*******************************************************************************************************************************************
    //TPD属性
    public enum PropTPDParams {
        /**
         * Codes 0 to 5 are consecutive, then jump to 12, 13 and 14, leaving 6 to 11 without a
         * constant. TPD_PROP_P0.ordinal() is 6 while its code is 12.
         */
        TPD_PROP_DISTANCE(0),               //TPD_PROP_DISTANCE
        TPD_PROP_TU(1),                     //TPD_PROP_TU
        TPD_PROP_TA(2),                     //TPD_PROP_TA
        TPD_PROP_EMS(3),                    //TPD_PROP_EMS
        TPD_PROP_TAU(4),                    //TPD_PROP_TAU
        TPD_PROP_GAIN_SEL(5),               //TPD_PROP_GAIN_SEL
        TPD_PROP_P0(12),                    //TPD_PROP_P0
        TPD_PROP_P1(13),                    //TPD_PROP_P1
        TPD_PROP_P2(14);                    //TPD_PROP_P2

        private final int value;

        PropTPDParams(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    //两点K/Bt参数
    public enum TPDKtBtRecal2PointType {
        /**
         * Picks the first (0) or second (1) point of a two-point recalibration.
         */
        TPD_KTBT_RECAL_P1(0),           //TPD_KTBT_RECAL_P1
        TPD_KTBT_RECAL_P2(1);           //TPD_KTBT_RECAL_P2

        private final int value;

        TPDKtBtRecal2PointType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    //设备信息参数

    public enum DeviceInfoType {
        /**
         * Nine information selectors with consecutive codes from 0 to 8.
         */
        DEV_INFO_CHIP_ID(0),
        DEV_INFO_FW_COMPILE_DATE(1),
        DEV_INFO_DEV_QUALIFICATION(2),
        DEV_INFO_IR_INFO(3),
        DEV_INFO_PROJECT_INFO(4),
        DEV_INFO_FW_BUILD_VERSION_INFO(5),
        DEV_INFO_GET_PN(6),
        DEV_INFO_GET_SN(7),
        DEV_INFO_GET_SENSOR_ID(8);

        private final int value;

        DeviceInfoType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    public enum Y16ModePreviewSrcType {
        /**
         * Eleven stage codes from 0 to 10. The stages shared with DataFlowMode below are offset by
         * 2 there: Y16_MODE_IR is 1 but IR_OUTPUT is 3, and Y16_MODE_MIRROR is 10 but
         * MIRROR_OUTPUT is 12. The two enums therefore convert by stage name, not by code.
         */
        Y16_MODE_TEMPERATURE(0),            // temperature mode
        Y16_MODE_IR(1),                     // IR
        Y16_MODE_KBC(2),                    // KBC
        Y16_MODE_HBC_DPC(3),                // HBC_DPC
        Y16_MODE_VBC(4),                    // VBC
        Y16_MODE_TNR(5),                    // TNR
        Y16_MODE_SNR(6),                    // SNR
        Y16_MODE_AGC(7),                    // AGC
        Y16_MODE_DDE(8),                    // DDE
        Y16_MODE_GAMMA(9),                  // GAMMA
        Y16_MODE_MIRROR(10);                // MIRROR

        private final int value;

        Y16ModePreviewSrcType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    public enum BasicImageOutputFormats_e {
        /**
         * Output layout, with 0 for a single image or temperature set and 1 for composite frame
         * data.
         */
        BASIC_SINGLE_IMAGE_OR_TEMP(0),
        BASIC_FRAME_COMPOSITE_DATA(1);

        private final int value;

        BasicImageOutputFormats_e(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************

    public enum BasicInterfaceFormatTypes_e {
        /**
         * Seven interface codes from 0 to 6. VOSPI is 6 here but 8 in StartPreviewMode, so these
         * codes belong to a different number space.
         */
        BASIC_DVP_MODE(0),
        BASIC_USB_MODE(1),
        BASIC_BT1120_MODE(2),
        BASIC_BT656_SENSOR_MODE(3),
        BASIC_BT656_STD720_EACHLINE_MODE(4),
        BASIC_BT656_STD720_INTERLEAVED_MODE(5),
        BASIC_VOSPI_MODE(6);

        private final int value;

        BasicInterfaceFormatTypes_e(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    public enum BasicPreviewYuvTypes_e {
        /**
         * Four YUV byte orders, with codes 0 to 3 following declaration order.
         */
        BASIC_PREVIEW_UYVY(0),
        BASIC_PREVIEW_VYUY(1),
        BASIC_PREVIEW_YUYV(2),
        BASIC_PREVIEW_YVYU(3);

        private final int value;

        BasicPreviewYuvTypes_e(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    public enum BasicY16IspStreamSrcTypes_e {
        /**
         * Six stream sources from 0 to 5. Their codes differ from Y16ModePreviewSrcType for the
         * same names: SNR is 4 here but 6 there, and IR is 2 here but 1 there.
         */
        BASIC_Y16_MODE_YUV(0),
        BASIC_Y16_MODE_TEMPERATURE(1),
        BASIC_Y16_MODE_IR(2),
        BASIC_Y16_MODE_KBC(3),
        BASIC_Y16_MODE_SNR(4),
        BASIC_Y16_MODE_DDE(5);

        private final int value;

        BasicY16IspStreamSrcTypes_e(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    public enum ShutterStatus  {
        /**
         * Shutter control flag, where 1 enables.
         */
        SHUTTER_CTL_DIS(0x00),                     //Shutter Control Disable
        SHUTTER_CTL_EN(0x01);                      //Shutter Control Enable

        private final int value;

        ShutterStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    public enum ShutterManualSwitchType {
        /**
         * Opening is code 0 and closing is code 1, whereas in ShutterStatus above 1 means enabled.
         */
        SHUTTER_OPEN(0),                    //Shutter Open
        SHUTTER_CLOSE(1);                   //Shutter Close

        private final int value;

        ShutterManualSwitchType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    public enum PseudoColorTypeWN640 {
        /**
         * Twelve palette codes from 0x00 to 0x0B, with 0x01 held by RESERVED. Compared with
         * DisplayPseudoColorType, white-hot is 0x00 here but 0x01 there, and black-hot is 0x0A
         * here but 0x0B there.
         */
        WHITE_HOT(0x00),                         //Pseudo Color White-hot
        RESERVED(0x01),                          //Pseudo Color RESERVED
        SEPIA(0x02),                             //Pseudo Color Sepia
        IRONBOW(0x03),                           //Pseudo Color Ironbow
        RAINBOW(0x04),                           //Pseudo Color Rainbow
        NIGHT(0x05),                             //Pseudo Color Night
        AURORA(0x06),                            //Pseudo Color Aurora
        RED_HOT(0x07),                           //Pseudo Color Red-hot
        JUNGLE(0x08),                            //Pseudo Color Jungle
        MEDICAL(0x09),                           //Pseudo Color Medical
        BLACK_HOT(0x0A),                         //Pseudo Color Black-hot
        GLORY_HOT(0x0B);                         //Pseudo Color Glory-hot

        private final int value;

        PseudoColorTypeWN640(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    public enum PseudoColorTypeM2 {
        /**
         * These codes are hex, and each base entry equals in decimal the digits after YP in its
         * name: 0x64 is 100, 0xCB is 203, 0x12D is 301 and 0x517 is 1303.
         */
        IRPROC_COLOR_YP0100(0x64),          //IRPROC_COLOR_YP0100
        IRPROC_COLOR_YP0103(0x67),          //IRPROC_COLOR_YP0103
        IRPROC_COLOR_YP0203(0xCB),          //IRPROC_COLOR_YP0203
        IRPROC_COLOR_YP0204(0xCC),          //IRPROC_COLOR_YP0204
        IRPROC_COLOR_YP0301(0x12D),         //IRPROC_COLOR_YP0301
        IRPROC_COLOR_YP0901(0x385),         //IRPROC_COLOR_YP0901
        IRPROC_COLOR_YP1303(0x517),         //IRPROC_COLOR_YP1303
        IRPROC_COLOR_YP1304(0x518),         //IRPROC_COLOR_YP1304
        /**
         * The tinted variants 0x68 to 0x6D are 104 to 109, directly after YP0103's 0x67 = 103, yet
         * they are declared after 0x518. Declaration order, and so compareTo, does not follow code
         * order in this enum.
         */
        IRPROC_COLOR_YP0103_PURPLE(0x68),          //IRPROC_COLOR_YP0103
        IRPROC_COLOR_YP0103_RED(0x69),          //IRPROC_COLOR_YP0103
        IRPROC_COLOR_YP0103_GREEN(0x6A),          //IRPROC_COLOR_YP0103
        IRPROC_COLOR_YP0103_BLUE(0x6B),          //IRPROC_COLOR_YP0103
        IRPROC_COLOR_YP0103_YELLOW(0x6C),          //IRPROC_COLOR_YP0103
        IRPROC_COLOR_YP0103_BLACK(0x6D),          //IRPROC_COLOR_YP0103
        /**
         * 0x386 is 902, one above YP0901's 0x385 = 901.
         */
        IRPROC_COLOR_YP0901_SWITCH(0x386),       //IRPROC_COLOR_YP0901_SWITCH
        /**
         * Thirteen consecutive codes from 0x3f2 = 1010 through 0x3fe = 1022.
         */
        IRPROC_COLOR_YP0103_LIGHT_PURPLE(0x3f2),
        IRPROC_COLOR_YP0103_LIGHT_GREEN(0x3f3),
        IRPROC_COLOR_YP0103_LIGHT_BLUE(0x3f4),
        IRPROC_COLOR_YP0103_DEEP_GREEN(0x3f5),
        IRPROC_COLOR_YP0103_DEEP_BLUE(0x3f6),
        IRPROC_COLOR_YP0103_QING(0x3f7),
        IRPROC_COLOR_YP0103_BH0(0x3f8),
        IRPROC_COLOR_YP0103_BH3(0x3f9),
        IRPROC_COLOR_YP0103_BH6(0x3fa),
        IRPROC_COLOR_YP0103_BH9(0x3fb),
        IRPROC_COLOR_YP0103_BH10(0x3fc),
        IRPROC_COLOR_YP0103_BH11(0x3fd),
        IRPROC_COLOR_YP0103_BH12(0x3fe);

        private final int value;

        PseudoColorTypeM2(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum PseudoColorUsbDualType {
        /**
         * Eleven consecutive codes from 16 to 26. The same names with the same codes appear in
         * DisplayPseudoColorType, so DisplayPseudoColorType.valueOf(x.name()) maps any constant
         * here to one with an equal code.
         */
        WHITE_HOT_MODE(16),                 //WHITE_HOT_MODE
        BLACK_HOT_MODE(17),                 //BLACK_HOT_MODE
        RAINBOW_MODE(18),                   //RAINBOW_MODE
        IRONBOW_MODE(19),                   //IRONBOW_MODE
        AURORA_MODE(20),                    //AURORA_MODE
        JUNGLE_MODE(21),                    //JUNGLE_MODE
        GLORY_HOT_MODE(22),                 //GLORY_HOT_MODE
        MEDICAL_MODE(23),                   //MEDICAL_MODE
        NIGHT_MODE(24),                     //NIGHT_MODE
        SEPIA_MODE(25),                     //SEPIA_MODE
        RED_HOT_MODE(26);                   //RED_HOT_MODE

        private final int value;

        PseudoColorUsbDualType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    public enum DisplayPseudoColorType {
        /**
         * Two blocks in one type: 0x01 to 0x0B, then 16 to 26, with no constant for 12 to 15. A
         * scan of values() for code 12 finds nothing.
         */
        PSEUDO_WHITE_HOT(0x01),             //PSEUDO_WHITE_HOT
        PSEUDO_RESERVED(0x02),              //PSEUDO_RESERVED
        PSEUDO_IRON_RED(0x03),              //PSEUDO_IRON_RED
        PSEUDO_RAINBOW_1(0x04),             //PSEUDO_RAINBOW_1
        PSEUDO_RAINBOW_2(0x05),             //PSEUDO_RAINBOW_2
        PSEUDO_RAINBOW_3(0x06),             //PSEUDO_RAINBOW_3
        PSEUDO_RED_HOT(0x07),               //PSEUDO_RED_HOT
        PSEUDO_HOT_RED(0x08),               //PSEUDO_HOT_RED
        PSEUDO_RAINBOW_4(0x09),             //PSEUDO_RAINBOW_4
        PSEUDO_RAINBOW_5(0x0A),             //PSEUDO_RAINBOW_5
        PSEUDO_BLACK_HOT(0x0B),             //PSEUDO_BLACK_HOT            //Black-hot 对应的Pseudo值写0x0B
        WHITE_HOT_MODE(16),                 //WHITE_HOT_MODE
        BLACK_HOT_MODE(17),                 //BLACK_HOT_MODE
        RAINBOW_MODE(18),                   //RAINBOW_MODE
        IRONBOW_MODE(19),                   //IRONBOW_MODE
        AURORA_MODE(20),                    //AURORA_MODE
        JUNGLE_MODE(21),                    //JUNGLE_MODE
        GLORY_HOT_MODE(22),                 //GLORY_HOT_MODE
        MEDICAL_MODE(23),                   //MEDICAL_MODE
        NIGHT_MODE(24),                     //NIGHT_MODE
        SEPIA_MODE(25),                     //SEPIA_MODE
        RED_HOT_MODE(26);                   //RED_HOT_MODE

        private final int value;

        DisplayPseudoColorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum PseudoColorType {
        /**
         * Twelve codes: 1, then 3 to 12, then 19. There is no constant for 2 or for 13 to 18, so
         * PSEUDO_19.ordinal() is 11 while its code is 19.
         */
        PSEUDO_1(1),                        //Pseudo Color 1
        PSEUDO_3(3),                        //Pseudo Color 3
        PSEUDO_4(4),                        //Pseudo Color 4
        PSEUDO_5(5),                        //Pseudo Color 5
        PSEUDO_6(6),                        //Pseudo Color 6
        PSEUDO_7(7),                        //Pseudo Color 7
        PSEUDO_8(8),                        //Pseudo Color 8
        PSEUDO_9(9),                        //Pseudo Color 9
        PSEUDO_10(10),                      //Pseudo Color 10
        PSEUDO_11(11),                      //Pseudo Color 11
        PSEUDO_12(12),                      //Pseudo Color 12
        PSEUDO_19(19);                      //Pseudo Color 19

        private final int value;

        PseudoColorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    public interface PropAutoShutterParameterValue {
        /**
         * Named disable (0) and enable (1) values for the automatic shutter properties; any other
         * number goes through NumberType below.
         */
        enum StatusSwith implements PropAutoShutterParameterValue {
            OFF(0),                                     //Disable
            ON(1);                                      //Enable

            private final int value;

            StatusSwith(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * Number form of a shutter property value. The string is checked only for null on
         * construction and is parsed and truncated when getValue runs.
         */
        class NumberType implements PropAutoShutterParameterValue {
            private final String value;

            public NumberType(String value) {
                if (value == null) {
                    throw new IllegalArgumentException("The value can not be null");
                } else {
                    this.value = value;
                }
            }

            public int getValue() {
                if (value == null) {
                    throw new IllegalArgumentException("The value can not be null");
                } else {
                    try {
                        // Truncates toward zero, so "2.5" gives 2; a string that fails to parse,
                        // such as "", surfaces as NumberFormatException.
                        return (Float.valueOf(value)).intValue();
                    } catch (final NumberFormatException e) {
                        throw new NumberFormatException(e.getMessage());
                    }
                }
            }
        }
    }

    //*******************************************************************************************************************************************
    //shutter属性
    public enum PropAutoShutterParameter {
        /**
         * Thirteen shutter property selectors with consecutive codes from 0 to 12.
         */
        SHUTTER_PROP_SWITCH(0),                                     //SHUTTER_PROP_SWITCH
        SHUTTER_PROP_MIN_INTERVAL(1),                               //SHUTTER_PROP_MIN_INTERVAL
        SHUTTER_PROP_MAX_INTERVAL(2),                               //SHUTTER_PROP_MAX_INTERVAL
        SHUTTER_PROP_TEMP_THRESHOLD_OOC(3),                         //SHUTTER_PROP_TEMP_THRESHOLD_OOC
        SHUTTER_PROP_TEMP_THRESHOLD_B(4),                           //SHUTTER_PROP_TEMP_THRESHOLD_B
        SHUTTER_PROP_PROTECT_SWITCH(5),                             //SHUTTER_PROP_PROTECT_SWITCH
        SHUTTER_PROP_ANY_INTERVAL(6),                               //SHUTTER_PROP_ANY_INTERVAL
        SHUTTER_PROTECT_THR_HIGH_GAIN(7),                           //SHUTTER_PROP_THR_HIGH_GAIN
        SHUTTER_PROTECT_THR_LOW_GAIN(8),                            //SHUTTER_PROP_THR_LOW_GAIN
        SHUTTER_PREVIEW_START_1ST_DELAY(9),                         //PREVIEW_START_1ST_DELAY
        SHUTTER_PREVIEW_START_2ND_DELAY(10),                        //PREVIEW_START_2ND_DELAY
        SHUTTER_CHANGE_GAIN_1ST_DELAY(11),                          //CHANGE_GAIN_1ST_DELAY
        SHUTTER_CHANGE_GAIN_2ND_DELAY(12);                          //CHANGE_GAIN_2ND_DELAY

        private final int value;

        PropAutoShutterParameter(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    //SPI Config相关
    //查看SPI已保存的默认参数
    public enum SpiConfigType{
        /**
         * Codes 0, 5 and 12 only. The dead-pixel entry shares code 5 with
         * DefaultConfigType.DEF_CFG_DEAD_PIXEL, and both enums use 0 for all groups.
         */
        SPI_MOD_CFG_ALL(0),                         //SPI_MOD_CFG_ALL
        SPI_MOD_CFG_DEAD_PIX(5),                    //SPI_MOD_CFG_DEAD_PIXEL
        SPI_MOD_CFG_PROPERTY_PAGE(12);              //SPI_MOD_CFG_PROPERTY_PAGE

        private final int value;

        SpiConfigType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    public enum DataFlowMode {
        /**
         * Thirteen codes from 0 to 12. The first three choose image, temperature or both, and 3 to
         * 12 name single stages two above their Y16ModePreviewSrcType codes: TNR is 5 there and 7
         * here.
         */
        IMAGE_AND_TEMP_OUTPUT(0),           //IMAGE_AND_TEMP_OUTPUT
        IMAGE_OUTPUT(1),                    //IMAGE_OUTPUT
        TEMP_OUTPUT(2),                     //TEMP_OUTPUT
        IR_OUTPUT(3),                       //IR
        KBC_OUTPUT(4),                      //KBC
        HBC_DPC_OUTPUT(5),                  //HBC_DPC
        VBC_OUTPUT(6),                      //VBC
        TNR_OUTPUT(7),                      //TNR
        SNR_OUTPUT(8),                      //SNR
        AGC_OUTPUT(9),                      //AGC
        DDE_OUTPUT(10),                     //DDE
        GAMMA_OUTPUT(11),                   //GAMMA
        MIRROR_OUTPUT(12);                  //MIRROR

        private final int value;

        DataFlowMode(int value) {
            this.value = value;
        }

        /**
         * Returns the code, not the ordinal. For example, DataFlowMode.GAMMA_OUTPUT.getValue() is
         * 11.
         */
        public int getValue() {
            return value;
        }
    }

    //*******************************************************************************************************************************************
    //*******************************************************************************************************************************************
    //*******************************************************************************************************************************************
}
