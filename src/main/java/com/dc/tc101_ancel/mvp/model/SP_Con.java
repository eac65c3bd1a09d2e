/*
 * Key names for values kept in SharedPreferences through SPUtils. AppSettings reads and writes
 * several of them. Changing a key string orphans the value already stored under the old name.
 * UNKNOWINT is an int constant, not a key.
 */
package com.dc.tc101_ancel.mvp.model;

public interface SP_Con {
    String FONT_COLOR = "font_color";
    String DELAY = "delay";
    String TEMP_FIX_DEFAULT = "temp_fix_default";
    String TEMP_FIX_CUSTOM = "temp_fix_custom";
    String FUSION_VALUE = "fusion_value";
    String CONTRAST_RATIO_VALUE = "contrast_ratio_value";
    String SHARPNESS_VALUE = "sharpness_value";
    String AUTO_PHOTO = "auto_photo";
    String AUTO_PHOTO_INTERVAL = "auto_photo_interval";
    String AUTO_PHOTO_COUNT = "auto_photo_count";
    String SHUTTER_DIALOG = "shutter_dialog";
    String WATER_PHOTO = "water_photo";
    String WATER_PHOTO_DATE = "water_photo_date";
    String WATER_PHOTO_ADDR = "water_photo_addr";
    String WATER_PHOTO_TITLE = "water_photo_title";
    String LANGUAGE_CODE = "language_code";
    String TEMP_UNIT = "temp_unit";
    String REPORT_AUTHOR_VALUE = "report_author_value";
    String REPORT_WATERMARK_VALUE = "report_watermark_value";
    /**
     * The values under this key and the next are JSON strings that AppSettings parses into beans.
     */
    String PSEUDO_SETTING_DATA = "pseudo_setting_data";
    String ALARM_SETTING_DATA = "alarm_setting_data";
    /**
     * Holds a palette index, not an enum name.
     */
    String PSEUDO_COLOR = "pseudo_color";
    int UNKNOWINT = 1001;
}
