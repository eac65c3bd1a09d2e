/*
 * Declares the Java side of the native "iri2ccmd" library, loaded when the class is initialized,
 * with one Java wrapper for its version string. Unlike LibIRCMD, the device calls identify the
 * target by a String handleId plus an int chan instead of a long handle. Firmware update is a
 * single native call here, so none of the mode, flash and read-back checks that
 * LibIRCMD.updateFirmware performs in Java run for this path. The class has no public modifier, so
 * only code in the same package can call it.
 */
package com.gartelor.iruvc.ircmd;

import com.gartelor.iruvc.utils.PreviewStartParam_t;

/**
 * I2C interface declaration and JNI library loading
 */
 class LibIRI2CCMD {
    static {
        // Loading happens at class initialization, so a missing library makes the first use of the
        // class fail with UnsatisfiedLinkError.
        System.loadLibrary("iri2ccmd");
    }

    /**
     * Get I2C IRCMD version information
     */
    public static String getIRI2CCMDVersion() {
        // Returns the native string directly, without caching, so each call goes through JNI.
        return iri2ccmd_version();
    }

    public static native String iri2ccmd_version();
    /**
     * Preview start and stop come in pairs; the y16 variants take a camera id and port instead of
     * a PreviewStartParam_t.
     */
    public static native int preview_start(PreviewStartParam_t param,String handleId,int chan);
    public static native int y16_preview_start(int cam_id,int port,String handleId,int chan);
    public static native int preview_stop(int cam_id,String handleId,int chan);
    public static native int y16_preview_stop(int cam_id,String handleId,int chan);
    /**
     * The three capture calls are marked deprecated, so callers get compiler warnings, but they
     * remain bound to native functions.
     */
    @Deprecated
    public static native int start_capture(String handleId,int chan);
    @Deprecated
    public static native int get_capture_data(String handleId,int chan);
    @Deprecated
    public static native int exit_capture(String handleId,int chan);
    /**
     * The buffer and its length go to native code together; unlike LibIRCMD.updateFirmware, no
     * length or mode check runs here first.
     */
    public static native int update_fw(byte[] fw_buf,int len,String handleId,int chan);
    public static native int get_device_info(int cmd,byte[] data,String handleId,int chan);
    public static native int restore_default_cfg(int cmd,String handleId,int chan);
    /**
     * Shutter state and the auto counter come back through two separate caller-supplied byte
     * arrays.
     */
    public static native int shutter_sta_get(byte[] shutter_sta,byte[] auto_cnt,String handleId,int chan);
    public static native int shutter_sta_set(int shutter_sta,String handleId,int chan);
    public static native int load_prop_default_params(int prop_type,String handleId,int chan);
    public static native int set_prop_auto_shutter_params(int prop_type, int param,String handleId,int chan);
    public static native int set_prop_tpd_params(int prop_type, int param,String handleId,int chan);
    public static native int set_prop_image_params(int prop_type, int param,String handleId,int chan);
    public static native int set_prop_overexposure_params(int prop_type, int param,String handleId,int chan);
    public static native int get_prop_auto_shutter_params(int prop_type, int[] param,String handleId,int chan);
    public static native int get_prop_tpd_params(int prop_type, int[] param,String handleId,int chan);
    public static native int get_prop_image_params(int prop_type, int[] param,String handleId,int chan);
    /**
     * As in LibIRCMD, the overexposure getter fills a long[] while the other property getters fill
     * int[].
     */
    public static native int get_prop_overexposure_params(int prop_type, long[] param,String handleId,int chan);
    /**
     * These four temperature-correction declarations take no handleId or chan and have the same
     * parameter lists as their LibIRCMD counterparts.
     */
    public static native void temp_correction_release(long correction_param_pointer,boolean preview);
    public static native long get_tempinfo(int in_x,int in_y,short[] org_raw,short[] temp_params,int lens,int ex_T1,int ex_T2,int env_T);
    public static native float temp_correction_with_origin_method(float difIn,byte[] roomsDifIn,float distance,float emiss,float rh,float winTemp,float winEmiss,long correction_param_pointer,int inverse_flag);
    public static native float temp_correction_with_new_method(float difIn,byte[] roomsDifIn,float distance,float emiss,float rh,float winTemp,float winEmiss);
    /**
     * Returns a long and, beyond handleId and chan, takes item, version, split_item and seg_num
     * alongside the two short buffers.
     */
    public static native long load_org_temperature_params(int image_mode,short[] org_temp,short[] ext_temp,String handleId,int chan,int item,int version,int split_item,int seg_num);
    /**
     * Takes a long handle rather than a handleId and fills four one-element-style int arrays as
     * outputs.
     */
    public static native long get_dev_org_param(long handle,int[] nitNum,int[] highTempCalib,int[] lowTempCalib,int[] tempWindowType);
    public static native long read_nuc(int nSize,int nType,short[] nBuffer,short[] nExtend,String handleId,int chan);
    public static native int read_kt(int nSize,short[] nBuffer,short[] nExtend,String handleId,int chan);
    public static native int read_bt(int nSize,short[] nBuffer,short[] nExtend,String handleId,int chan);
    public static native int read_priv(int nSize,byte[] nBuffer,byte[] nExtend,String handleId,int chan);
    public static native int isp_agc_para_set(String handleId,int chan);
    /**
     * Both env-param updates take handleId and chan, where the LibIRCMD version takes a long
     * pointer instead; each returns a long.
     */
    public static native long update_org_env_param(String handleId,int chan,int format,long value);
    public static native long update_org_env_param_with_no_send_command(String handleId,int chan,int format,long value);
    public static native int cur_vtemp_get(int[] temp,String handleId,int chan);
    public static native int shutter_vtemp_get(int[] temp,String handleId,int chan);
    public static native int set_prop_isothermal_switch(int cam_id,byte stat,String handleId,int chan);
    public static native int shutter_update(String handleId,int chan);
    public static native int spi_config_save(int nr,String handleId,int chan);
    /**
     * The one-point recalibration needs only the camera id, while the two-point version also takes
     * a second value, t2.
     */
    public static native int tpd_ktbt_recal_1point(int cam_id,String handleId,int chan);
    public static native int set_tpd_ktbt_recal_2point(int cam_id,int t2,String handleId,int chan);
    /**
     * Uses the same PreviewStartParam_t as preview_start; y8_mode_get reports its state through a
     * caller-supplied byte array.
     */
    public static native int y8_preview_start(PreviewStartParam_t param,String handleId,int chan);
    public static native int y8_mode_get(byte[] stat,String handleId,int chan);
    public static native int zoom_position_up(int cam_id, int srcPos, int[] tagPos, String handleId,int chan);
    public static native int zoom_position_down(int cam_id, int srcPos, int[] tagPos, String handleId,int chan);
    public static native int zoom_center_up(int cam_id, int srcPos, String handleId,int chan);
    public static native int zoom_center_down(int cam_id, int srcPos, String handleId,int chan);
    public static native int rmcover_auto_calc(byte mode, String handleId,int chan);
    public static native int rmcover_sts_switch(int mode, String handleId,int chan);
    public static native int shutter_manual_switch(int onOff, String handleId,int chan);
    public static native int dpc_auto_calibration(int detect_rate,String handleId,int chan);
    /**
     * Pixel coordinates are passed as an int array for add and remove, but as separate x and y for
     * add_pseudo_dead_pixel.
     */
    public static native int dpc_add_point(int[] point,String handleId,int chan);
    public static native int dpc_remove_point(int[] point,String handleId,int chan);
    public static native int add_pseudo_dead_pixel(int x,int y,String handleId,int chan);
    /**
     * pseudo_color_set takes the mode and reverse flag as ints; pseudo_color_get writes the
     * current type into a byte array.
     */
    public static native int pseudo_color_set(int psedo_color_mode,int reverse,String handleId,int chan);
    public static native int pseudo_color_get(int psedo_color_mode,byte[] psedo_color_type,String handleId,int chan);
    public static native int tpd_get_min_temp(int[] min_tmp,String handleId,int chan);
    public static native int tpd_get_max_temp(int[] max_tmp,String handleId,int chan);
    public static native int tpd_get_point_temp_info(int[] point_pos,int[] point_tmp,String handleId,int chan);
    public static native int tpd_show_frame_temp(int cam_id,byte[] param,String handleId,int chan);
    public static native int tpd_hide_frame_temp(int cam_id,String handleId,int chan);
    /**
     * The line and rectangle queries fill a data buffer and a separate length buffer, so callers
     * size both arrays before the call.
     */
    public static native int tpd_get_line_temp_info(int[] data_buffer,int[] len_buffer,String handleId,int chan);
    public static native int tpd_get_max_min_temp_info(int[] max_min,String handleId,int chan);
    public static native int tpd_get_rect_temp_info(int[] rect_buffer,int[] len_buffer,String handleId,int chan);
}
