package com.gartelor.iruvc.ircmd;

import com.gartelor.iruvc.utils.PreviewStartParam_t;

/**
 * JNI binding for the second-generation "ircmd_wn640_384_v2" library; method names overlap with
 * LibIRWN640_384 but several signatures differ, so callers must pick the class that matches the
 * loaded firmware.
 */
class LibIRWN640_384_V2 {

    public LibIRWN640_384_V2() {
    }

    /**
     * Returns the native library's own version string.
     */
    public static String getIRI2CWN640CMDVersion() {
        return iri2cwn640cmd_version();
    }

    static {
        // Loaded when the class initialises; failure surfaces as UnsatisfiedLinkError on the first
        // access of any member.
        System.loadLibrary("ircmd_wn640_384_v2");
    }

    // 图传功能
    public static native int y16_preview_start(int frame_rate, long dev_handle);

    public static native int y16_preview_stop(long dev_handle);

    public static native int pseudo_color_set(int pseudo_color, long dev_handle);

    /**
     * Palette is returned in an int array rather than a byte buffer, so the caller passes at least
     * one element.
     */
    public static native int pseudo_color_get(int[] buf, long dev_handle);

    public static native int preview_start(PreviewStartParam_t param, long dev_handle);

    public static native int preview_mode_select(int mode, int value, long dev_handle);

    public static native int preview_yuv_format_set(int YUV_format, long dev_handle);

    public static native int preview_stop(long dev_handle);

    /**
     * Needs no device handle; it reads only the arrays and orientation flags passed in.
     */
    public static native long get_tempinfo(int x, int y, short[] img_data, short[] temp_y, int rotate, int mirror_flip, int ver);

    public static native long read_nuc(int isoState, int palette_idx, short[] img_data, short[] temp_data, long dev_handle);

    public static native int read_error_log(byte[] error_info, long dev_handle);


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

    public static native int spi_config_save(int params_num, long dev_handle);


    // 新算法分离
    public static native float temp_correction_with_new_method(float scope_avg_temp, byte[] head_info, float robot_avg_temp, float robot_ref_temp, float robot_area_dev_temp, float robot_man_trim_temp, float robot_base_trim_temp);

    /**
     * Takes the handle and returns nothing, so a failure cannot be seen by the caller.
     */
    public static native void temp_correction_release(long dev_handle);


    // 通用指令
    /*
     * 功能: 获取指定区域内的最高和最低温参数
     * */
    public static native int tpd_get_max_min_temp_info(int[] id, long dev_handle);

    /*
     * 功能: 获取指定矩形区域内的温度参数
     * @param id                    矩形id,若有多个矩形,通过id来确定获取哪个矩形的信息
     * @param x0_y0_x1_y1           感兴趣区域信息
     * */
    public static native int tpd_get_rect_temp_info(int[] id, int[] x0_y0_x1_y1, long dev_handle);

    /*
     * 功能: 获取指定线段内的温度参数
     * @param id                    线段id,若有多个线段,通过id来确定获取哪个线段的信息
     * @param x0_y0_x1_y1           线段信息
     * */
    public static native int tpd_get_line_temp_info(int[] id, int[] x0_y0_x1_y1, long dev_handle);

    /*
     * 功能: 获取指定点的温度
     * @param id                    点id,若有多个点,通过id来确定获取哪个点的温度
     * @param left_x_y            感兴趣区域信息
     * */
    public static native int tpd_get_point_temp_info(int[] id, int[] left_x_y, long dev_handle);

    /*
     * 功能: 获取检测到的最高温
     * @param id                    感兴趣区域id
     * */
    public static native int tpd_get_max_temp(int[] id, long dev_handle);

    /*
     * 功能: 获取检测到的最低温
     * @param id                    感兴趣区域id
     * */
    public static native int tpd_get_min_temp(int[] id, long dev_handle);

    public static native int tpd_show_frame_temp(long dev_handle);

    /**
     * Show and hide take only the handle here, unlike the first binding, where a mode and value
     * are passed.
     */
    public static native int tpd_hide_frame_temp(long dev_handle);

    /*
     * 功能: 手动调用一次快门
     * */
    public static native int shutter_update(long dev_handle);

    /*
     * 功能: 获取快门状态
     * @param shut_sta        快门状态 shut_sta: 1-----进行中； 2-----已完成
     * @param shut_mod        快门模式 shut_mod: 0----- 自动  1------手动
     * */
    public static native int shutter_sta_get(byte[] shut_sta, byte[] shut_mod, long dev_handle);

    /*
     * 功能: 设置快门状态
     * */
    public static native int shutter_sta_set(int mode, long dev_handle);

    /*
     * 功能: 固件升级
     * */
    public static native int update_fw(byte[] fw_data, int fw_size, long dev_handle);

    /*
     * 功能: 获取目前镜筒温度,镜筒温度表示为:温度的 10 倍
     * @param temp_value    镜筒温度,镜筒温度表示为:温度的 10 倍
     * */
    public static native int shutter_vtemp_get(int[] temp_value, long dev_handle);

    /*
     * 功能: 获取最新的镜筒温度,镜筒温度表示为:温度的 10 倍
     * @param temp_value    镜筒温度,镜筒温度表示为:温度的 10 倍
     * */
    public static native int cur_vtemp_get(int[] temp_value, long dev_handle);

    /*
     * 功能: 手动/自动快门模式切换
     * */
    public static native int shutter_manual_switch(int mode, long dev_handle);

    /*
     * 功能: 选择DPC点
     * */
    public static native int dpc_add_point(int[] mark_info, long dev_handle);

    /*
     * 功能: 清除DPC点
     * */
    public static native int dpc_remove_point(int[] mark_info, long dev_handle);

    /*
     * 功能: 对热成像模组做单点校正
     * */
    public static native int tpd_ktbt_recal_1point(int known_target_temp_x10, long dev_handle);

    /*
     * 功能: 对热成像模组做双点校正
     * */
    public static native int set_tpd_ktbt_recal_2point(int ref_temp0_x10, int ref_temp1_x10, long dev_handle);

    /*
     * 功能: 切换剔除镜头位置
     * @param mode    1表示手动切换至剔除镜头位；2表示手动切换至非剔除镜头位；3表示自动切换
     * */
    public static native int rmcover_sts_switch(int mode, long dev_handle);

    /*
     * 功能: 剔除镜算法计算
     * */
    public static native int rmcover_auto_calc(long dev_handle);

    /*
     * 功能: 清除剔除镜算法数据
     * */
    public static native int rmcover_clear_data(long dev_handle);

    /*
     * 功能: DPC自动计算
     * */
    public static native int dpc_auto_calc(long dev_handle);

    /*
     * 功能: 清除DPC所有点
     * */
    public static native int dpc_clear_data(long dev_handle);

    // 等温线
    /*
     * 功能: 获取等温线开关状态
     * */
    public static native int get_prop_isothermal_switch(int[] value, long dev_handle);

    /*
     * 功能: 设置等温线开关状态
     * @param value    0表示关闭，1表示打开
     * */
    public static native int set_prop_isothermal_switch(int value, long dev_handle);

    /*
     * 功能: 自定义等温线数值、颜色、label位置等——-固定模式
     * @param label_x label_y    用户接口显示label的坐标，如不需要显示则赋值为-1
     * */
    public static native int set_isothermal_temp_fixed(byte[] isothermal_pseudo_color_id, double th_temp_low, double th_temp_low_stopped, double th_temp_low_redrawn,
                                                       double th_temp_high, double th_temp_high_stopped, int isothermal_index, int label_x, int label_y, long dev_handle);

    /*
     * 功能: 自定义等温线数值、颜色——-自动模式
     * @param th_temp_low
     * @param th_temp_high
     * */
    public static native int set_isothermal_temp_without_fix(int th_temp_low, int th_temp_high, long dev_handle);

    /*
     * 功能: 获取当前等温线模式、报警阈值等配置参数
     * @param value_length
     * @param value          高字节:0/1/2/3表示关闭/低温报警/高温报警/低高温报警;低字节:0/1表示温度测量模式/可见光模式
     * */
    public static native int get_prop_isothermal_param(int[] value_length, int[] value, long dev_handle);

    /*
     * 功能: 设置当前等温线模式、报警阈值等配置参数
     *  @param mode   0表示启动低温报警(自动选择当前环境下点四分之一温度)
     * */
    public static native int set_prop_isothermal_param(int mode, int low_temp_x, long dev_handle);


    // 电子变倍
    /*
     * 功能: 获取镜像属性和电子变倍参数
     * @param value_length
     * @param value   高字节:水平镜像/垂直镜像  低字节：电子变倍参数
     * */
    public static native int get_prop_image_params(int value_length, int[] value, long dev_handle);

    /*
     * 功能: 设置镜像属性和电子变倍参数
     * */
    public static native int set_prop_image_params(int max_zoom_factor, int cur_zoom_factor, long dev_handle);


    // 过曝保护
    /*
     * 功能: 获取BigCoil和SmallCoil过曝软保护参数
     * @param value_length
     * @param value
     * */
    public static native int get_prop_overexposure_params(int value_length, long[] value, long dev_handle);

    /*
     * 功能: 设置BigCoil和SmallCoil过曝软保护参数
     * @param value_length
     * @param value
     * */
    public static native int set_prop_overexposure_params(int value_length, int value, long dev_handle);

    /*
     * 功能: 获取过曝保护和快门频率调节参数
     * @param value_length
     * @param value      高字节:过曝软保护开关(0/1/2:禁止在所有盘开启/仅在第二和第三位开启/仅在第一位开启)
     * 低字节:快门频率调节参数
     * */
    public static native int get_prop_tpd_params(int value_length, int[] value, long dev_handle);

    /*
     * 功能: 设置过曝保护和快门频率调节参数
     * @param value_length
     * @param value      高字节:过曝软保护开关(1/0:使能/失能<失能需要重启才能生效>)
     * 低字节:快门频率调节参数
     * */
    public static native int set_prop_tpd_params(int value_length, int value, long dev_handle);


    // 自动快门
    /*
     * 功能: 获取自动快门参数
     * @param value_length
     * @param value  高字节:是否使能自动快门0/1;低字节:(℃/LSB)
     * */
    public static native int get_prop_auto_shutter_params(int value_length, int[] value, long dev_handle);

    // 恢复默认参数
    /*
     * 功能: 恢复默认参数
     * */
    public static native int load_prop_default_params(int value_length, long dev_handle);

    /*
     * 功能: 获取自适应配置开关状态
     * @param value
     * */
    public static native int get_prop_self_adaption_en(int[] value, long dev_handle);

    /*
     * 功能: 设置自适应配置开关状态
     * @param value
     * */
    public static native int set_prop_self_adaption_en(byte value, long dev_handle);

    /*
     * 功能: 设置自动快门参数
     * @param value_length
     * @param value
     * */
    public static native int set_prop_auto_shutter_params(int value_length, int value, long dev_handle);

    /*
     * 功能: 出厂值恢复——设置界面属性配置信息恢复出厂值
     * @param cfg_type      0-----全部恢复 1-----图像参数恢复（镜像、ffc、白平衡、伪彩） 2-----测量参数恢复
     * */
    public static native int restore_default_cfg(int cfg_type, long dev_handle);

    /*
     * 功能: 读取设备指定类型信息
     * @param info_type     0-----当前cpu id;    1-----sensor序列号;    2-----shutter型号;   3-----sensor版本号
     * @param output_buf    输出
     * */
    public static native int get_device_info(int info_type, byte[] output_buf, long dev_handle);

    //设置放大倍率
    public static native int zoom_center_factor_set(float zoom_factor, long dev_handle);
    /*
     * 功能:获取版本号
     * */
    public static native String iri2cwn640cmd_version();
}
