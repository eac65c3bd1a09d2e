/*
 * Declares the Java side of the native "ircmd" library and adds three Java helpers built on those
 * calls; the library loads once when the class is initialized. Most native calls take the device
 * handle as a long last argument, return an int status and fill caller-supplied arrays.
 * getDeviceMode polls the mode register until the device reports ROM, resetting it first if it
 * reports CACHE. updateFirmware relies on that order: it calls getDeviceMode, then
 * flash_status_check, and only then erases, writes, verifies by read-back, writes the tag and
 * resets the device to ROM.
 */
package com.gartelor.iruvc.ircmd;

import com.gartelor.iruvc.utils.PreviewStartParam_t;
import com.gartelor.iruvc.utils.TempCalibParam_t;

/**
 * JNI interface declaration, JNI library loading
 */
class LibIRCMD {
    private static final String TAG = "LibIRCMD";
    static {
        // The load runs during class initialization, so a missing or unloadable library makes the
        // first use of the class fail with UnsatisfiedLinkError instead of failing at an
        // individual call.
        System.loadLibrary("ircmd");
    }

    // Flash manufacturer
    private static int MXIC_MANU_ID = 0xC2;
    /**
     * Each manufacturer ID is compared in flash_status_check with byte 2 of the ID array that
     * spi_read_id fills; a chip matching none of the three fails that check.
     */
    private static int WINBOND_MANU_ID = 0xEF;
    private static int GIGADEVICE_MANU_ID = 0xC8;
    // Sector size
    private static char SECTOR_LEN = 4096;
    // Device state
    public static int DEV_STATUS_NULL = 0;
    /**
     * These values are compared with mode[0] as read from register 0x0C: getDeviceMode waits for
     * ROM, and CACHE triggers a reset in getDeviceMode and an early FWUP_ERROR_RE2FW return in
     * updateFirmware.
     */
    public static int DEV_STATUS_ROM = 1;
    public static int DEV_STATUS_CACHE = 2;
    // Firmware update error codes
    private static int FWUP_ERROR_RE2FW = -1;
    /**
     * updateFirmware returns these negative codes, one per stage: still in CACHE after polling,
     * flash status check failed, a sector not all 0xFF after erase, or read-back data differing
     * from the firmware buffer.
     */
    private static int FWUP_ERROR_CHECK_SPI = -2;
    private static int FWUP_ERROR_CHECK_ERASE = -3;
    private static int FWUP_ERROR_CHECK_FW = -4;

    /**
     * Picks a status register mode per manufacturer (0 for the first, 1 for the other two), writes
     * 0 to it and reads it back; the read-back value decides success. updateFirmware stores the
     * result in a byte and treats any nonzero value as failure.
     */
    private static int flash_status_check(long handle) {
        byte[] id = new byte[6];
        byte[] status = new byte[1];
        spi_read_id(id, handle);
        // The mask turns the signed byte into 0..255 so it can equal the int IDs: byte 0xC2 is -62
        // as a Java byte, and -62 & 0xFF gives 194, which is 0xC2.
        int manu = ((int) id[2]) & 0xFF;
        if (manu == MXIC_MANU_ID) {
            spi_write_status((byte) 0, (byte) 0, handle);
            spi_read_status((byte) 0, status, handle);
            if (status[0] == 0)
                return IrcmdResult.IRCMD_SUCCESS.getValue();
            else
                return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
        } else if (manu == WINBOND_MANU_ID) {
            spi_write_status((byte) 1, (byte) 0, handle);
            spi_read_status((byte) 1, status, handle);
            // For this manufacturer both 0 and 0x02 pass; any other read-back value fails.
            if (status[0] != 0 && status[0] != 0x02)
                return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
            else
                return IrcmdResult.IRCMD_SUCCESS.getValue();
        } else if (manu == GIGADEVICE_MANU_ID) {
            spi_write_status((byte) 1, (byte) 0, handle);
            spi_read_status((byte) 1, status, handle);
            if (status[0] == 0)
                return IrcmdResult.IRCMD_SUCCESS.getValue();
            else
                return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
        } else {
            // An unknown manufacturer byte fails without any status write.
            return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
        }
    }

    /**
     * Get device status
     *
     * @param mode   device status
     * @param handle device handle pointer
     *
     * @return return result
     */
    public static int getDeviceMode(byte[] mode, long handle) {
        // xdata_read is asked for exactly one byte, so any other array length, or null, throws
        // IllegalArgumentException instead of returning a status code.
        if (mode == null || mode.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        int ret = xdata_read((char) 0x0C, (byte) 1, mode, handle);
        ret = xdata_read((char) 0x0C, (byte) 1, mode, handle);
        // A CACHE reading requests a reset into firmware-update mode; the polling loop below then
        // waits for the device to report ROM.
        if (mode[0] == DEV_STATUS_CACHE) {
            sys_reset_to_update_fw(handle);
        }

        // Up to 100 reads spaced 100 ms apart, so at most about 10 seconds, stopping as soon as
        // mode[0] equals DEV_STATUS_ROM. An interruption only cuts the current sleep short, and
        // polling continues.
        for (int i = 0; i < 100; i++) {
            ret = xdata_read((char) 0x0C, (byte) 1, mode, handle);
            if (mode[0] == DEV_STATUS_ROM)
                break;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // One more read after the loop, so mode holds the latest state even when ROM was never
        // reached; only this read's status is returned.
        ret = xdata_read((char) 0x0C, (byte) 1, mode, handle);
        return ret;
    }

    /**
     * Get IRCMD version information
     */
    public static String getIRCMDVersion() {
        return ircmd_version();
    }

    /**
     * Update firmware
     *
     * @param firmware firmware information
     * @param length   firmware length
     * @param handle   device handle pointer
     *
     * @return 0 means success, other values are specific error codes
     */
    public static int updateFirmware(byte[] firmware, int length, long handle) {
        // A single 4096-byte buffer is reused for every verification read below.
        byte[] readB = new byte[SECTOR_LEN];
        byte[] mode = new byte[1];
        // The image must be exactly 256 * 1024 = 262144 bytes, which is 64 sectors of 4096, and
        // the handle must be nonzero; otherwise nothing is sent to the device.
        if (handle == 0 || firmware == null || length != 256 * 1024) return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
        // getDeviceMode may reset the device and wait for ROM; if it still reports CACHE
        // afterwards, the update stops before touching flash.
        getDeviceMode(mode, handle);
        // Device is still in cache mode
        if (mode[0] == DEV_STATUS_CACHE)
            return FWUP_ERROR_RE2FW;
        // The mode byte is reused to hold the flash check result; a nonzero result stops the
        // update before any erase.
        mode[0] = (byte) LibIRCMD.flash_status_check(handle);
        if (mode[0] != 0)
            return FWUP_ERROR_CHECK_SPI;
        // The erase is given address 0 and 0x40 (64); only the first and last 4096-byte blocks are
        // then checked for the blank pattern.
        int ret = spi_erase_sector(0x0000, (char) 0x40, handle);
        ret = spi_read(0x0000, SECTOR_LEN, readB, handle);
        ret = spi_read(0x0000, SECTOR_LEN, readB, handle);
        // Every byte of the first sector must read 0xFF, the value erased flash returns; a single
        // other byte aborts with FWUP_ERROR_CHECK_ERASE.
        for (int i = 0; i < SECTOR_LEN; i++) {
            if (readB[i] != (byte) 0xFF) {
                return FWUP_ERROR_CHECK_ERASE;
            }
        }
        // The last sector starts at 63 * 4096 = 258048, the final 4096 bytes of the 262144-byte
        // range.
        ret = spi_read(63 * SECTOR_LEN, SECTOR_LEN, readB, handle);
        for (int i = 0; i < SECTOR_LEN; i++) {
            if (readB[i] != (byte) 0xFF)
                return FWUP_ERROR_CHECK_ERASE;
        }
        // All 262144 bytes go out in one call; success is judged by the read-back comparisons that
        // follow.
        ret = spi_write(0, 64 * SECTOR_LEN, firmware, handle);
        ret = spi_read(0, SECTOR_LEN, readB, handle);
        for (int i = 0; i < SECTOR_LEN; i++) {
            // Only sectors 0 and 63 are compared with the firmware buffer; the other 62 sectors
            // are not read back here.
            if (readB[i] != firmware[i]) {
                return FWUP_ERROR_CHECK_FW;
            }
        }
        ret = spi_read(63 * SECTOR_LEN, SECTOR_LEN, readB, handle);
        for (int i = 0; i < SECTOR_LEN; i++) {
            // The firmware index adds the same 258048 offset, so device byte 258048 + i is
            // compared with firmware[258048 + i].
            if (readB[i] != firmware[63 * SECTOR_LEN + i])
                return FWUP_ERROR_CHECK_FW;
        }
        // The tag is written only after both sectors verify, and the device is then reset to ROM.
        // A nonzero result from either call is returned as is; otherwise 0 is returned.
        ret = spi_write_tag(handle);
        if (ret != 0) return ret;
        return sys_reset_to_rom(handle);
    }
    /**
     * Each declaration below binds to a function in the ircmd library by name and signature; the
     * Java side adds no checks, so argument validity is left to native code.
     */
    public static native String ircmd_version();
    public static native int get_device_info(int cmd,byte[] data,long handle);
    public static native int xdata_write(char reg,byte cnt,byte[] data,long handle);
    /**
     * getDeviceMode calls this with register 0x0C, a count of 1 and a one-byte array, reading the
     * result from data[0].
     */
    public static native int xdata_read(char reg,byte cnt,byte[] data,long handle);
    public static native int i2c_slave_read(char reg,byte cnt,byte[] data,long handle);
    public static native int spi_write_tag(long handle);
    public static native int sys_reset_to_rom(long handle);
    public static native int sys_reset_to_update_fw(long handle);
    public static native int isp_data_write(byte cmd,int block_nr,byte[] data,long handle);
    public static native int isp_data_read(byte cmd,int block_nr,byte[] data,long handle);
    public static native int spi_erase_sector(int addr,char len,long handle);
    public static native int spi_write(int addr,int len,byte[] data,long handle);
    public static native int spi_erase_fw(long handle);
    /**
     * updateFirmware reads len bytes starting at addr into data, so data must hold at least len
     * bytes.
     */
    public static native int spi_read(int addr,int len,byte[] data,long handle);
    /**
     * flash_status_check passes a six-byte array and uses only index 2 as the manufacturer byte.
     */
    public static native int spi_read_id(byte[] id,long handle);
    public static native int spi_config_save(int nr,long handle);
    /**
     * isp_mode selects which status register is read or written; flash_status_check passes 0 or 1
     * depending on the manufacturer.
     */
    public static native int spi_read_status(byte isp_mode,byte[] status,long handle);
    public static native int spi_write_status(byte isp_mode,byte status,long handle);
    public static native int get_preview_stop_status(int chan,byte[] status,long handle);
    public static native int restore_default_cfg(int type,long handle);
    public static native int get_custom_info(int cmd,byte[] data,long handle);
    public static native int cur_vtemp_get(int[] temp,long handle);
    public static native int shutter_vtemp_get(int[] temp,long handle);
    public static native int set_tpd_bt_array(int index,short[] bt,long handle);
    public static native int get_tpd_bt_array(int index,short[] bt,long handle);
    public static native int get_tpd_bt_array_ddr(short[] bt,long handle);
    public static native int set_tpd_kt_array(int index,short[] kt,long handle);
    public static native int get_tpd_kt_array(int index,short[] kt,long handle);
    public static native int get_tpd_kt_array_ddr(short[] kt,long handle);
    public static native int get_tpd_nuc_t_array(int index,short[] nuc_t,long handle);
    public static native int set_tpd_nuc_t_array(int index,short[] nuc_t,long handle);
    public static native int get_tpd_nuc_t_array_ddr(short[] nuc_t,long handle);
    public static native int set_tpd_nuc_t_array_ddr(int index,short[] nuc_t,long handle);
    public static native int set_pn(byte[] pn,long handle);
    public static native int shutter_sta_set(int mode,long handle);
    /**
     * temp_correction_release, update_org_env_param, get_tempinfo and both temp_correction methods
     * take no device handle; update_org_env_param and get_tempinfo return a long rather than an
     * int status.
     */
    public static native void temp_correction_release(long correction_param_pointer,boolean preview);
    public static native long update_org_env_param(long ptr,int format,long value);
    public static native long get_tempinfo(int in_x,int in_y,short[] org_raw,short[] temp_params,int lens,int ex_T1,int ex_T2,int env_T);
    public static native int start_capture(long handle);
    public static native int hand_shake_preview(long handle);
    public static native float temp_correction_with_origin_method(float difIn,byte[] roomsDifIn,float distance,float emiss,float rh,float winTemp,float winEmiss,long correction_param_pointer,int inverse_flag);
    /**
     * read_nuc returns a long, unlike read_kt, read_bt and read_priv, which return int.
     */
    public static native long read_nuc(int nSize,int nType,short[] nBuffer,short[] nExtend,long handle);
    public static native int read_kt(int nSize,short[] nBuffer,short[] nExtend,long handle);
    public static native int read_bt(int nSize,short[] nBuffer,short[] nExtend,long handle);
    public static native int read_priv(int nSize,byte[] nBuffer,byte[] nExtend,long handle);
    public static native int ir_read_id(byte[] nBuffer,long handle);
    public static native int osd_read(byte[] nBuffer,long handle);
    public static native int osd_write(byte[] nBuffer,long handle);
    public static native int osd_erase(long handle);
    public static native int oem_read(int nSize,byte[] nBuffer,long handle);
    public static native int oem_write(int nSize,byte[] nBuffer,long handle);
    public static native int oem_erase(int nSize,long handle);
    public static native int oem_read_flash_end(byte[] nBuffer,long handle);
    public static native int oem_write_flash_end(byte[] write_buf,long handle);
    public static native int oem_erase_flash_end(long handle);
    public static native float temp_correction_with_new_method(float difIn,byte[] roomsDifIn,float distance,float emiss,float rh,float winTemp,float winEmiss);
    /**
     * Structured input crosses JNI as a TempCalibParam_t object and two-dimensional float arrays
     * alongside the short buffers.
     */
    public static native int multi_point_calibration(int calc_temp,byte[] temp_sect,short[] low_abs_temp_in,short[] high_abs_temp_in,short[] low_temp_in,short[] high_temp_in,short[] com_low_temp_in,short[] com_high_temp_in,TempCalibParam_t param,float[][] calib_point_expect_temp,float[][] calib_temp_in,int version,int item,long handle);
    public static native int multi_point_calibration_one_point_correct(int modify_flag,byte[] temp_sect,short[] low_temp_in,short[] high_temp_in,short[] priv_low_in,TempCalibParam_t param,float[][] calib_point_expect_temp,float[][] one_point_temp_in,short[] calib_temp_out,long handle);
    public static native int set_prop_auto_shutter_params(int prop_type, int param, long handle);
    public static native int set_prop_tpd_params(int prop_type, int param, long handle);
    public static native int set_prop_image_params(int prop_type, int param, long handle);
    public static native int set_prop_overexposure_params(int prop_type, int param, long handle);
    public static native int get_prop_auto_shutter_params(int prop_type, int[] param, long handle);
    public static native int get_prop_tpd_params(int prop_type, int[] param, long handle);
    public static native int get_prop_image_params(int prop_type, int[] param, long handle);
    /**
     * The overexposure getter fills a long[], while the other three property getters fill int[].
     */
    public static native int get_prop_overexposure_params(int prop_type, long[] param, long handle);
    public static native int load_prop_default_params(int prop_type, long handle);
    /**
     * Preview settings are passed as a PreviewStartParam_t object; the y16 variant takes camera id
     * and port directly.
     */
    public static native int preview_start(PreviewStartParam_t param, long handle);
    public static native int y16_preview_start(int cam_id, int port, long handle);
    public static native int preview_stop(int cam_id, long handle);
    public static native int y16_preview_stop(int cam_id, long handle);
    public static native int set_sn(byte[] sn,long handle);
    public static native int get_tpd_calib_param(int type, TempCalibParam_t tpd_temp_info,long handle);
    public static native int tpd_get_min_temp(int[] min_tmp,long handle);
    public static native int tpd_get_max_temp(int[] max_tmp,long handle);
    public static native int tpd_get_point_temp_info(int[] point_pos,int[] point_tmp,long handle);
    public static native int tpd_ktbt_recal_point(int cam_id,int point_num,long handle);
    /**
     * Emissivity is read into a char[] but written from a byte[]; distance uses char[] both ways.
     */
    public static native int tpd_ems_get(char[] ems,long handle);
    public static native int tpd_ems_set(byte[] ems,long handle);
    public static native int tpd_distance_get(char[] distance,long handle);
    public static native int tpd_distance_set(char[] distance,long handle);
    public static native int tpd_set_rect_temp_thd(char[] param,long handle);
    public static native int tpd_hide_frame_temp(int cam_id,long handle);
    public static native int tpd_hide_point_temp(int mode,byte cam_id,long handle);
    public static native int tpd_hide_rect_temp(int mode,byte cam_id,long handle);
    /**
     * The show calls take a mode byte and a point array, while the hide calls for point and
     * rectangle take the camera id as a byte.
     */
    public static native int tpd_show_rect_temp(int cam_id,byte mode,int[] point1,long handle);
    public static native int tpd_show_point_temp(int cam_id,byte mode,int[] point1,long handle);
    public static native int tpd_show_frame_temp(int cam_id,byte[] param,long handle);
    public static native int tpd_get_line_temp_info(int[] data_buffer,int[] len_buffer,long handle);
    public static native int tpd_get_max_min_temp_info(int[] max_min,long handle);
    public static native int tpd_get_rect_temp_info(int[] rect_buffer,int[] len_buffer,long handle);
    public static native int tecless_temp_area_get(char[] temp_area,long handle);
    public static native int zoom_position_up(int cam_id, int srcPos, int[] tagPos, long handle);
    public static native int zoom_position_down(int cam_id, int srcPos, int[] tagPos, long handle);
    public static native int zoom_center_up(int cam_id, int srcPos, long handle);
    public static native int zoom_center_down(int cam_id, int srcPos, long handle);
    public static native int rmcover_auto_calc(byte mode, long handle);
    public static native int rmcover_sts_switch(int mode, long handle);
    public static native int ooc_b_update(int updatePara, long handle);
    public static native int tc1_b_shutter_manual(long handle);
    public static native int shutter_manual_switch(int onOff, long handle);
    public static native int dpc_auto_calibration(int detect_rate,long handle);
    public static native int dpc_add_point(int[] point,long handle);
    public static native int dpc_remove_point(int[] point,long handle);
    public static native int add_pseudo_dead_pixel(int x,int y,long handle);
    public static native int pseudo_color_set(int psedo_color_mode,int reverse,long handle);
    public static native int pseudo_color_get(int psedo_color_mode,byte[] psedo_color_type,long handle);
    public static native int private_key_write(byte[] private_key,long handle);
    public static native int private_key_read(byte[] private_key,long handle);
    public static native int private_key_erase(long handle);
    /**
     * The capture calls each take only the device handle and return an int status.
     */
    public static native int exit_capture(long handle);
    public static native int get_capture_data(long handle);
}
