/*
 * Checks whether a firmware version code string belongs to one of two fixed lists, standard or
 * custom. Each code is a lowercase hex-style string constant, and each list is an array built from
 * those constants. The two lookup methods share the same logic: reject null or empty input, then
 * scan the list for an exact String.equals match. No code appears in both lists, so for any input
 * at most one lookup returns true.
 */
package com.gartelor.iruvc.utils;

/**
 * @ClassName FWFilter
 * @Description 固件版本过滤器
 */
public class FWFilter {
    /**
     * Matching is exact and case-sensitive, so "0x2A" or "0x020" will not match "0x2a" or "0x20";
     * callers must pass the same lowercase two-digit form.
     */
    public static final String RS0XX_SP_RST_ASIC_P2 = "0x20";
    public static final String RS0XX_SP_RST_ASIC_WN_256 = "0x21";
    public static final String RS0XX_SP_RST_ASIC_TC1_C = "0x22";
    public static final String RS0XX_SP_RST_ASIC_TC1_C_160 = "0x23";
    public static final String RS0XX_SP_RST_ASIC_TC1_C_208 = "0x24";
    public static final String RS0XX_SP_RST_ASIC_TC_BE = "0x25";
    public static final String RS0XX_SP_RST_ASIC_TC1_AM = "0x26";
    public static final String RS0XX_SP_RST_ASIC_TC1_A = "0x27";
    public static final String RS0XX_SP_RST_ASIC_MTM_256 = "0x28";
    public static final String RS0XX_SP_RST_ASIC_MTM_160 = "0x29";
    public static final String RS0XX_SP_RST_ASIC_P2PRO = "0x2a";
    public static final String RS0XX_SP_RST_ASIC_GL1_384 = "0x30";
    public static final String RS0XX_SP_RST_ASIC_WN_384 = "0x31";
    public static final String RS0XX_SP_RST_ASIC_ZC_384 = "0x32";
    public static final String RS0XX_SP_RST_ASIC_ZC_320 = "0x33";
    public static final String RS0XX_SP_RST_ASIC_HL_384 = "0x34";
    public static final String RS0XX_SP_RST_ASIC_GL1_640 = "0x60";
    public static final String RS0XX_SP_RST_ASIC_WN_640 = "0x61";
    public static final String RS0XX_SP_RST_ASIC_HL_640 = "0x64";
    public static final String RS0XX_SP_RST_ASIC_AC01_640 = "0x72";

    public static final String RS0XX_SP_RST_ASIC_GL1_1280 = "0xc0";
    public static final String RS0XX_SP_RST_ASIC_FLIP_1280 = "0xc1";
    public static final String RS0XX_SP_RST_ASIC_RICO_1280 = "0xc2";
    public static final String RS0XX_SP_RST_ASIC_CAR_1280 = "0xc3";
    public static final String RS0XX_SP_RST_ASIC_CZ_1280 = "0xc4";
    public static final String RS0XX_SP_RST_ASIC_M2_256 = "0x40";

    /**
     * Only membership matters here, not order; all 26 constants declared above are listed,
     * including "0x40", which is declared after the 0xc* group.
     */
    public static final String[] STANDARD_FW_VERSION_FILTER_LIST = {
            RS0XX_SP_RST_ASIC_P2,
            RS0XX_SP_RST_ASIC_WN_256,
            RS0XX_SP_RST_ASIC_TC1_C,
            RS0XX_SP_RST_ASIC_TC1_C_160,
            RS0XX_SP_RST_ASIC_TC1_C_208,
            RS0XX_SP_RST_ASIC_TC_BE,
            RS0XX_SP_RST_ASIC_TC1_AM,
            RS0XX_SP_RST_ASIC_TC1_A,
            RS0XX_SP_RST_ASIC_MTM_256,
            RS0XX_SP_RST_ASIC_MTM_160,
            RS0XX_SP_RST_ASIC_P2PRO,
            RS0XX_SP_RST_ASIC_GL1_384,
            RS0XX_SP_RST_ASIC_WN_384,
            RS0XX_SP_RST_ASIC_ZC_384,
            RS0XX_SP_RST_ASIC_ZC_320,
            RS0XX_SP_RST_ASIC_HL_384,
            RS0XX_SP_RST_ASIC_GL1_640,
            RS0XX_SP_RST_ASIC_WN_640,
            RS0XX_SP_RST_ASIC_HL_640,
            RS0XX_SP_RST_ASIC_AC01_640,
            RS0XX_SP_RST_ASIC_GL1_1280,
            RS0XX_SP_RST_ASIC_FLIP_1280,
            RS0XX_SP_RST_ASIC_RICO_1280,
            RS0XX_SP_RST_ASIC_CAR_1280,
            RS0XX_SP_RST_ASIC_CZ_1280,
            RS0XX_SP_RST_ASIC_M2_256,
    };

    /**
     * These seven codes feed only the custom list, and none of them repeats a value from the
     * standard list.
     */
    public static final String RS0XX_SP_RST_ASIC_TC1_C_7MM = "0x2b";
    public static final String RS0XX_SP_RST_ASIC_TC1_C_XINTAI = "0x2c";
    public static final String RS0XX_SP_RST_ASIC_TC1_C_FLUKE = "0x2d";
    public static final String RS0XX_SP_RST_ASIC_WN_384_CX = "0x35";
    public static final String RS0XX_SP_RST_ASIC_WN_640_DJ248 = "0x62";
    public static final String RS0XX_SP_RST_ASIC_WN_640_STD = "0x63";
    public static final String RS0XX_SP_RST_ASIC_WN_640_CX = "0x65";

    public static final String[] CUSTOM_FW_VERSION_FILTER_LIST = {
            RS0XX_SP_RST_ASIC_TC1_C_7MM,
            RS0XX_SP_RST_ASIC_TC1_C_XINTAI,
            RS0XX_SP_RST_ASIC_TC1_C_FLUKE,
            RS0XX_SP_RST_ASIC_WN_384_CX,
            RS0XX_SP_RST_ASIC_WN_640_DJ248,
            RS0XX_SP_RST_ASIC_WN_640_STD,
            RS0XX_SP_RST_ASIC_WN_640_CX,
    };

    /**
     * Scans the custom list and stops at the first equal entry. For example "0x2c" gives true,
     * while "0x20" gives false because it is only in the standard list.
     */
    public static boolean isInCustomFilterList(String versionCode) {
        boolean result = false;
        // Null or empty input returns false before the loop, so equals is never reached with a
        // null argument.
        if (versionCode == null || versionCode.isEmpty())
            return false;
        for (String version : CUSTOM_FW_VERSION_FILTER_LIST)
            if (version.equals(versionCode)) {
                result = true;
                break;
            }
        return result;
    }

    /**
     * Mirrors the custom lookup over the standard list. For example "0x40" gives true and "0x35"
     * gives false.
     */
    public static boolean isInStandardFilterList(String versionCode) {
        boolean result = false;
        if (versionCode == null || versionCode.isEmpty())
            return false;

        for (String version : STANDARD_FW_VERSION_FILTER_LIST)
            if (version.equals(versionCode)) {
                result = true;
                break;
            }
        return result;
    }
}
