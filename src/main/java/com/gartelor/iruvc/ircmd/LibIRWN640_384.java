/*
 * Declares the Java side of a JNI binding to the native ircmd_wn640_384 library. Apart from the
 * constructor and the version getter, every method is a static native, so each call goes straight
 * into native code with no checks on the Java side. The static initializer loads the library when
 * the class is first initialized, which happens before any of these methods first runs. Nearly
 * every call takes a dev_handle as its last argument. The int and long arguments are passed by
 * value, so any value that comes back other than through the return travels through an array or
 * object argument.
 */
package com.gartelor.iruvc.ircmd;

import com.gartelor.iruvc.utils.PreviewStartParam_t;

/**
 * The class is package-private, so only code in com.gartelor.iruvc.ircmd can call these bindings.
 * JNI resolves each native by its package, class and method name, so renaming any of them breaks
 * the link to the library.
 */
class LibIRWN640_384 {

    public LibIRWN640_384() {
    }

    /**
     * Returns the version string straight from the native library. Touching the class here runs
     * the static block first, so the library is loaded by the time the native call is made.
     */
    public static String getIRI2CWn640CMDVersion() {
        return iri2cwn640cmd_version();
    }

    static {
        // If the library cannot be found, loadLibrary throws UnsatisfiedLinkError during class
        // initialization, and later uses of the class then fail with NoClassDefFoundError.
        System.loadLibrary("ircmd_wn640_384");
    }

    // 图传功能
    public static native int y16_preview_start(int rotate, int mirror_flip, long dev_handle);

    public static native int y16_preview_stop(int mirror_flip, long dev_handle);

    public static native int preview_fps_set(int frameRate, long dev_handle);

    public static native int preview_fps_get(int[] frameRate, long dev_handle);

    public static native int pseudo_color_set(int pseudo_color, int palette_num, long dev_handle);

    public static native int pseudo_color_get(int pseudo_color, byte[] buf, long dev_handle);

    public static native int preview_start(PreviewStartParam_t param, long dev_handle);

    public static native int preview_stop(int dev_index, long dev_handle);

    /**
     * Unlike the calls around it, this takes no dev_handle. Its inputs are the coordinates, the
     * two short arrays and the rotate, mirror_flip and ver values, and it returns a long rather
     * than an int.
     */
    public static native long get_tempinfo(int x, int y, short[] img_data,short[] temp_data,int rotate,int mirror_flip,int ver);

    public static native long read_nuc(int isoState, int palette_idx, short[] img_data,short[] temp_data,long dev_handle);


    @Deprecated
    public static native int get_capture_data(long dev_handle);
    @Deprecated
    public static native int start_capture(long dev_handle);
    @Deprecated
    public static native int exit_capture(long dev_handle);


    // OEM
    public static native int oem_write(byte[] in_buf, long dev_handle);// 数据写入

    public static native int oem_erase(long dev_handle);// 数据擦除

    public static native int oem_read(byte[] out_buf, long dev_handle);// 数据读取

    // 产测
    public static native int spi_config_save(int params_num, long dev_handle);

    public static native int zoom_center_up(int max_zoom_factor, int params_num, long dev_handle);

    public static native int zoom_center_down(int max_zoom_factor, int params_num, long dev_handle);

    public static native int zoom_position_up(int max_zoom_factor, int params_num, int[] pos, long dev_handle);

    public static native int zoom_position_down(int max_zoom_factor, int params_num, int[] pos, long dev_handle);

    /**
     * Declared void, so unlike the int-returning calls it reports no status to the caller.
     */
    public static native void temp_correction_release(long dev_handle);


    // 通用指令
    public static native int tpd_get_max_min_temp_info(int[] id, long dev_handle);

    public static native int tpd_get_rect_temp_info(int[] id, int[] x0_y0_x1_y1, long dev_handle);

    public static native int tpd_get_line_temp_info(int[] id, int[] x0_y0_x1_y1, long dev_handle);

    public static native int tpd_get_point_temp_info(int[] id, int[] left_x_y_val, long dev_handle);

    public static native int tpd_get_max_temp(int[] id, long dev_handle);

    public static native int tpd_get_min_temp(int[] id, long dev_handle);

    public static native int tpd_show_frame_temp(int mode, byte[] value, long dev_handle);

    public static native int tpd_hide_frame_temp(int mode, long dev_handle);

    public static native int shutter_update(long dev_handle);

    public static native int shutter_sta_get(byte[] shut_sta, byte[] shut_mod, long dev_handle);

    public static native int shutter_sta_set(int mode, long dev_handle);

    public static native int update_fw(byte[] fw_data, int fw_size, long dev_handle);

    public static native int shutter_vtemp_get(int[] temp_value, long dev_handle);

    public static native int cur_vtemp_get(int[] temp_value, long dev_handle);

    public static native int shutter_manual_switch(int mode, long dev_handle);

    public static native int dpc_add_point(int[] mark_info, long dev_handle);

    public static native int dpc_remove_point(int[] mark_info, long dev_handle);

    public static native int tpd_ktbt_recal_1point(int known_target_temp_x10, long dev_handle);

    public static native int set_tpd_ktbt_recal_2point(int ref_temp0_x10, int ref_temp1_x10, long dev_handle);

    public static native int rmcover_sts_switch(int mode, long dev_handle);

    public static native int rmcover_auto_calc(byte cal_cmd, long dev_handle);


    // 等温线
    public static native int get_prop_isothermal_switch(int value_length, byte[] value, long dev_handle);

    /**
     * The setter takes a single byte, where the matching getter takes a length and a byte array to
     * fill.
     */
    public static native int set_prop_isothermal_switch(int value_length, byte value, long dev_handle);

    /**
     * The ten arguments are matched to the native function by their JNI signature. Adding,
     * removing or retyping one without changing the library makes the call fail with
     * UnsatisfiedLinkError.
     */
    public static native int set_isothermal_temp_fixed(byte[] isothermal_pseudo_color_id, double th_temp_low, double th_temp_low_stopped, double th_temp_low_redrawn,
                                                       double th_temp_high, double th_temp_high_stopped, int isothermal_index, int label_x, int label_y, long dev_handle);

    public static native int set_isothermal_temp_without_fix(int th_temp_low, int th_temp_high, long dev_handle);

    public static native int get_prop_isothermal_param(int[] value_length, int[] value, long dev_handle);

    public static native int set_prop_isothermal_param(int value_length, int value, long dev_handle);


    // 电子变倍
    public static native int get_prop_image_params(int value_length, int[] value, long dev_handle);

    public static native int set_prop_image_params(int value_length, int value, long dev_handle);


    // 过曝保护
    public static native int get_prop_overexposure_params(int value_length, long[] value, long dev_handle);

    public static native int set_prop_overexposure_params(int value_length, int value, long dev_handle);

    public static native int get_prop_tpd_params(int value_length, int[] value, long dev_handle);

    public static native int set_prop_tpd_params(int value_length, int value, long dev_handle);


    // 自动快门
    public static native int get_prop_auto_shutter_params(int value_length, int[] value, long dev_handle);

    // 恢复默认参数
    public static native int load_prop_default_params(int value_length, long dev_handle);

    public static native int get_prop_self_adaption_en(byte[] value, long dev_handle);

    public static native int set_prop_self_adaption_en(byte value, long dev_handle);

    public static native int set_prop_auto_shutter_params(int value_length, int value, long dev_handle);

    public static native int restore_default_cfg(int cfg_type, long dev_handle);

    public static native int get_device_info(int info_type, byte[] output_buf, long dev_handle);

    /**
     * This is public, yet getIRI2CWn640CMDVersion only wraps it and returns the same string.
     */
    public static native String iri2cwn640cmd_version();
}
