package com.gartelor.iruvc.ircmd;

import android.text.TextUtils;

import com.gartelor.iruvc.sdkisp.LibIRProcess;
import com.gartelor.iruvc.utils.AutoGainSwitchCallback;
import com.gartelor.iruvc.utils.AvoidOverexposureCallback;
import com.gartelor.iruvc.utils.CommonParams;
import com.gartelor.iruvc.utils.CommonUtils;
import com.gartelor.iruvc.utils.DeviceType;
import com.gartelor.iruvc.utils.OnCreateResultCallback;
import com.gartelor.iruvc.utils.PNInfo;
import com.gartelor.iruvc.utils.PreviewStartParam_t;
import com.gartelor.iruvc.utils.TempCalibParam_t;

/**
 * All detection state in this class lives in static fields, so every IRCMD instance in the process
 * shares the gain and overexposure frame counters below.
 */
public class IRCMD {

    /**
     * Counts consecutive non-overexposed frames after the shutter was closed by avoidOverexposure;
     * the shutter reopens once it passes delay_threshold.
     */
    private static int cur_overexposure_cnt;
    /**
     * Set to 1 when avoidOverexposure has closed the shutter and back to 0 when it reopens it;
     * only while it is 1 does the reopen countdown run.
     */
    private static int last_detect_flag;
    /**
     * Counts consecutive overexposed frames; reset to 0 by any clean frame and whenever the
     * shutter is closed.
     */
    private static int overexposure_frame_cnt;

    private final String TAG = IRCMD.class.getSimpleName();

    private boolean isDebug = false;

    /**
     * This parameter is valid when used in a IR(SPI) camera
     */
    private String i2c_path = null;
    /**
     * This parameter is valid when used in a IR(SPI) camera.
     */
    private int slave_address = -1;
    /**
     * This parameter is valid when used in a IR(USB) camera
     */
    private long id_camera = -1;
    /**
     * The result of the call requested to start creating a IRCMD.
     */
    private OnCreateResultCallback onCreateResultCallback;
    /**
     * {@link IRCMDType} is type of the <code>"ircmd"</code> to be constructed
     *
     * @see #setIrcmdType(IRCMDType)
     */
    private IRCMDType ircmdType;

    /**
     * Handle <code>IRCMD</code> create result.
     *
     * @param resultCode target {@link ResultCode} code.
     */
    private void handleIRCMDCreateResult(ResultCode resultCode) {
        // The callback is reported before onDestroy runs, because onDestroy clears the callback
        // and a failure would otherwise never reach the listener.
        if (null != onCreateResultCallback) {
            onCreateResultCallback.onInitResult(resultCode);
        }
        // Any result other than SUCCESS tears the instance down, so the caller must register a
        // callback before onCreate to learn about the failure.
        if (resultCode != ResultCode.SUCCESS) {
            onDestroy();
        }
    }

    /**
     * Create the <code>"IRCMD"</code> with params.
     */
    public IRCMD onCreate() {

        // ircmdType must be set before onCreate; every command below dispatches on it and has no
        // default.
        if (null == ircmdType) {
            throw new RuntimeException("Missing parameter IRCMDType.");
        }
        //check param
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)
                || IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)
                || IRCMDType.USB_WN_640_512_V2.equals(ircmdType)
                || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            // USB types address the device only through id_camera, so -1 (the unset default) is
            // rejected here rather than passed to the native layer.
            if (id_camera == -1) {
                throw new RuntimeException("Missing parameter id_camera.");
            }
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            // The SPI type addresses the device through the i2c path plus slave address, and both
            // must be set; id_camera is ignored for it.
            if (i2c_path == null) {
                throw new RuntimeException("Missing parameter i2c_path.");
            }
            if (slave_address == -1) {
                throw new RuntimeException("Missing parameter slave_address.");
            }
        }
        // USB_IR_256_384 reports no create result from here, so its callback is not invoked by
        // onCreate; every other type, SPI included, reports SUCCESS at once.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            //do nothing;
        } else {
            handleIRCMDCreateResult(ResultCode.SUCCESS);
        }

        // Returns this so creation can be chained after the setters.
        return this;
    }

    /**
     * Destroy the resources of the <code>"IRCMD"</code> with params.
     */
    public void onDestroy() {
        // Only the callback reference is released; ircmdType, id_camera, i2c_path and
        // slave_address keep their values after destroy.
        onCreateResultCallback = null;
    }

    /**
     * Set debug mode.
     *
     * @param isDebug true open, otherwise close.
     */
    public void setDebugMode(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * Set the <code>callback</code> to the <code>ircmd</code>,
     * <br/> so that you can listen for message from <code>ircmd</code>.
     *
     * @param onCreateResultCallback the result of the call requested to start creating a IRCMD.
     */
    public void setCreateResultCallback(OnCreateResultCallback onCreateResultCallback) {
        this.onCreateResultCallback = onCreateResultCallback;
    }

    /**
     * Set {@link IRCMDType} is type of the <code>"ircmd"</code> to be constructed.
     *
     * @param ircmdType {@link IRCMDType} specifies the creation of that type of <code>"ircmd"</code>.
     */
    public void setIrcmdType(IRCMDType ircmdType) {
        this.ircmdType = ircmdType;
    }

    /**
     * Set the <code>id_camera</code> to <code>"IRCMD"</code>, the default is -1.
     * <b>Note :</b> If the <code>ircmd_type</code> is a USB type, this param needs to be set.
     * <br> If the <code>ircmd_type</code> is {@link IRCMDType#SPI_IR_256_384}, this param does not need to be set.<br>
     *
     * @param id_camera the id of camera.
     */
    public void setId_camera(long id_camera) {
        this.id_camera = id_camera;
    }

    /**
     * Returns the <code>id_camera</code> of the <code>"IRCMD"</code>.
     *
     * @return The <code>id_camera</code> of the <code>IRCMD</code>.
     */
    public long getId_camera() {
        return id_camera;
    }

    /**
     * Set the <code>i2c_path</code> to <code>"IRCMD"</code>, the default is null.
     * <b>Note :</b> If the <code>ircmd_type</code> is a USB type, this param does not need to be set.
     * <br> If the <code>ircmd_type</code> is {@link IRCMDType#SPI_IR_256_384}, this param needs to be set.<br>
     *
     * @param i2c_path the i2c_path.
     */
    public void setI2c_path(String i2c_path) {
        this.i2c_path = i2c_path;
    }

    /**
     * Returns the <code>i2c_path</code> of the <code>"IRCMD"</code>.
     *
     * @return The <code>i2c_path</code> of the <code>"IRCMD"</code>.
     */
    public String getI2c_path() {
        return i2c_path;
    }

    /**
     * Set the <code>slave_address</code> to <code>"IRCMD"</code>, the default is -1.
     * <b>Note :</b> If the <code>ircmd_type</code> is a USB type, this param does not need to be set.
     * <br> If the <code>ircmd_type</code> is {@link IRCMDType#SPI_IR_256_384}, this param needs to be set.<br>
     *
     * @param slave_address the i2c slave address.
     */
    public void setSlave_address(int slave_address) {
        this.slave_address = slave_address;
    }

    /**
     * Returns the <code>slave_address</code> of the <code>"IRCMD"</code>.
     *
     * @return The <code>slave_address</code> of the <code>"IRCMD"</code>.
     */
    public int getSlave_address() {
        return slave_address;
    }

    /**
     * Returns the <code>{@link IRCMDType}</code> of the <code>"IRCMD"</code>.
     *
     * @return The <code>{@link IRCMDType}</code> of the <code>"IRCMD"</code>.
     */
    public IRCMDType getIrcmdType() {
        return ircmdType;
    }

    /**
     * Get the version of the <code>"IRCMD"</code>.
     * <br/> <b> Note :</b> Different <code>IRCMD</code> types return the version of different libraries.
     */
    public String getIRCMDVersion() {
        // Each device family answers with the version string of its own native library, so the
        // result is not comparable across types.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.getIRCMDVersion();
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.getIRI2CCMDVersion();
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.getIRI2CWn640CMDVersion();
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.getIRI2CWN640CMDVersion();
        } else {
            // Any type not listed above, including a null ircmdType, throws instead of returning a
            // version.
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get OSD data
     *
     * @param read_data Save the extracted data, the size of the array must be <= 4096
     * @return 0: succeed; -1: failed to read the chip id; other: error code
     */
    public int osdRead(byte[] read_data) {
        // OSD access exists only for USB_IR_256_384 and further requires the chip check below.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            byte[] chip_id = new byte[8];
            // The chip id is read into an 8 byte buffer, the largest size getDeviceInfo accepts
            // for DEV_INFO_CHIP_ID.
            if (getDeviceInfo(CommonParams.DeviceInfoType.DEV_INFO_CHIP_ID, chip_id) != 0) {
                // A failed chip id read is reported as -1 rather than thrown, so -1 from this
                // method can mean either a read failure or a native error.
                return -1;
            }
            // Only byte 2 of the chip id is inspected; it must format as the text "0x40", so a
            // formatting change in toHexString would block every OSD call.
            String chipVersion = CommonUtils.toHexString(chip_id[2]);
            if (!"0x40".equals(chipVersion)) {
                throw new RuntimeException("The version of sdk can not call this method.");
            }
            // The 4096 byte cap is checked after the chip query, so an oversized buffer still
            // costs one device round trip before it is rejected.
            if (read_data.length > 4096) {
                throw new RuntimeException("The max length is 4096.");
            }
            return LibIRCMD.osd_read(read_data, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * osd_write
     *
     * @param write_data Save the writed data, the size of the array must be <= 4096
     * @return 0: succeed; other: error code
     */
    public int osdWrite(byte[] write_data) {
        // Same gating as osdRead: USB_IR_256_384 only, and only when chip id byte 2 formats as
        // "0x40".
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            byte[] chip_id = new byte[8];
            if (getDeviceInfo(CommonParams.DeviceInfoType.DEV_INFO_CHIP_ID, chip_id) != 0) {
                // -1 here means the chip id could not be read; nothing has been erased or written
                // yet.
                return -1;
            }
            String chipVersion = CommonUtils.toHexString(chip_id[2]);
            if (!"0x40".equals(chipVersion)) {
                throw new RuntimeException("The version of sdk can not call this method.");
            }
            if (write_data.length > 4096) {
                throw new RuntimeException("The max length is 4096.");
            }
            // The OSD area is erased before every write, and the erase result is ignored, so a
            // failed erase still lets the write run.
            osdErase();
            return LibIRCMD.osd_write(write_data, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Read OEM data
     *
     * @param type      Write options, {@link CommonParams.ProductType}
     * @param read_data Save the extracted data
     * @return 0: succeed; other: error code
     */
    public int oemRead(CommonParams.ProductType type, byte[] read_data) {
        // The buffer limit depends on the device family: 4096 bytes for USB_IR_256_384, 128 for
        // the first WN pair and 480 for the V2 pair.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            if (read_data.length > 4096) {
                throw new RuntimeException("The max length is 4096.");
            }
            // Only USB_IR_256_384 passes the product type to the native layer; the WN branches
            // ignore type.
            return LibIRCMD.oem_read(type.getValue(), read_data, id_camera);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            if (read_data.length > 128) {
                throw new RuntimeException("The max length is 128.");
            }
            // type is not used by the WN libraries, so any ProductType reads the same OEM area.
            return LibIRWN640_384.oem_read(read_data, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            if (read_data.length > 480) {
                throw new RuntimeException("The max length is 480.");
            }
            return LibIRWN640_384_V2.oem_read(read_data, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Write OEM data
     *
     * @param type       Write options, {@link CommonParams.ProductType}
     * @param write_data The data to write
     * @return 0: succeed; other: error code
     */
    public int oemWrite(CommonParams.ProductType type, byte[] write_data) {
        // The write limits match oemRead: 4096, 128 or 480 bytes depending on the family.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            if (write_data.length > 4096) {
                throw new RuntimeException("The max length is 4096.");
            }
            // OEM data is erased before writing on USB_IR_256_384 and the first WN pair; the erase
            // result is not checked.
            oemErase(type);
            return LibIRCMD.oem_write(type.getValue(), write_data, id_camera);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            if (write_data.length > 128) {
                throw new RuntimeException("The max length is 128.");
            }
            // For the first WN pair the erase also runs through oemErase, which ignores type for
            // this family.
            oemErase(type);
            return LibIRWN640_384.oem_write(write_data, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            if (write_data.length > 480) {
                throw new RuntimeException("The max length is 480.");
            }
            // The V2 pair writes without a preceding erase, unlike the other two USB families.
            return LibIRWN640_384_V2.oem_write(write_data, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Erase OEM data
     *
     * @param type Write options, {@link CommonParams.ProductType}
     * @return 0: succeed; other: error code
     */
    public int oemErase(CommonParams.ProductType type) {
        // Only USB_IR_256_384 erases per product type; the WN families erase their single OEM
        // area.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.oem_erase(type.getValue(), id_camera);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.oem_erase(id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.oem_erase(id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Reset the device to update the firmware
     *
     * @return 0: succeed; other: error code
     */
    private int sysResetToUpdateFW() {
        // Private and only wired for USB_IR_256_384; other types throw.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.sys_reset_to_update_fw(id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Reset the device to ROM
     *
     * @return 0: succeed; other: error code
     */
    private int sysResetToRom() {
        // Private and only wired for USB_IR_256_384; other types throw.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.sys_reset_to_rom(id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Start capture
     *
     * @return 0: succeed; other: error code
     */
    private int startCapture() {
        // Private capture control; the V2 pair throws even though it is a USB type.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.start_capture(id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.start_capture(i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.start_capture(id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            //unsupported
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Exit capture
     *
     * @return 0: succeed; other: error code
     */
    private int exitCapture() {
        // Private capture control with the same type coverage as startCapture.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.exit_capture(id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.exit_capture(i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.exit_capture(id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            //unsupported
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get capture data
     *
     * @return 0: succeed; other: error code
     */
    private int getCaptureData() {
        // Private capture read with the same type coverage as startCapture.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.get_capture_data(id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.get_capture_data(i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.get_capture_data(id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            //unsupported
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Update the camera firmware file
     *
     * @param firmware_data The firmware data
     * @param size          The corresponding size of the firmware, obtained by <code>"firmware.length"</code>
     * @return 0: succeed; other: error code
     */
    public int updateFirmware(byte[] firmware_data, int size) {
        // size is passed through unchanged and is not compared with firmware_data.length, so the
        // caller keeps the two consistent.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.updateFirmware(firmware_data, size, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            // The SPI family addresses the device by i2c path and slave address instead of
            // id_camera.
            return LibIRI2CCMD.update_fw(firmware_data, size, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType) || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.update_fw(firmware_data, size, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.update_fw(firmware_data, size, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get device information
     *
     * @param type  The type to get information, specified by {@link CommonParams.DeviceInfoType}
     * @param value The array that receives the extracted information
     * @return 0: succeed; other: error code
     */
    public int getDeviceInfo(CommonParams.DeviceInfoType type, byte[] value) {
        // Both arguments are required; null throws before any device access.
        if (type == null || value == null) {
            throw new RuntimeException("parameter can not be null.");
        }
        // The buffer length is the size requested from the device, so each info type caps it at
        // the largest size that type returns.
        int size = value.length;
        switch (type) {
            // Chip id, firmware compile date and device qualification allow at most 8 bytes.
            case DEV_INFO_CHIP_ID:
            case DEV_INFO_FW_COMPILE_DATE:
            case DEV_INFO_DEV_QUALIFICATION:
                if (size > 8) {
                    throw new RuntimeException("over the current maximum threshold, actually set to 8.");
                }
                break;
            // IR info allows at most 26 bytes.
            case DEV_INFO_IR_INFO:
                if (size > 26) {
                    throw new RuntimeException("over the current maximum threshold, actually set to 26.");
                }
                break;
            // Project info and sensor id allow at most 4 bytes; callers below read project info
            // into exactly 4.
            case DEV_INFO_PROJECT_INFO:
            case DEV_INFO_GET_SENSOR_ID:
                if (size > 4) {
                    throw new RuntimeException("over the current maximum threshold, actually set to 4.");
                }
                break;
            // The firmware build version text allows at most 50 bytes.
            case DEV_INFO_FW_BUILD_VERSION_INFO:
                if (size > 50) {
                    throw new RuntimeException("over the current maximum threshold, actually set to 50.");
                }
                break;
            // The PN allows at most 48 bytes, matching the buffer used by
            // isTempReplacedWithTNREnabled.
            case DEV_INFO_GET_PN:
                if (size > 48) {
                    throw new RuntimeException("over the current maximum threshold, actually set to 48.");
                }
                break;
            // The SN allows at most 16 bytes, matching the 16 character limit in setSnInfo.
            case DEV_INFO_GET_SN:
                if (size > 16) {
                    throw new RuntimeException("over the current maximum threshold, actually set to 16.");
                }
                break;
            // Any other info type is passed on with no size limit.
            default:
                break;
        }
        // After the size checks, each family accepts a different subset of info types by numeric
        // value.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // USB_IR_256_384 accepts only info types whose value is below 8.
            if (type.getValue() < 8) {
                return LibIRCMD.get_device_info(type.getValue(), value, id_camera);
            } else {
                throw new RuntimeException("Invalid parameter.");
            }
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            // The SPI family accepts values below 9, one more than USB_IR_256_384.
            if (type.getValue() < 9) {
                return LibIRI2CCMD.get_device_info(type.getValue(), value, i2c_path, slave_address);
            } else {
                throw new RuntimeException("Invalid parameter.");
            }
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            // The first WN pair forwards every info type without a value check.
            return LibIRWN640_384.get_device_info(type.getValue(), value, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            // The V2 pair answers only project info, PN and SN; every other type throws.
            if (CommonParams.DeviceInfoType.DEV_INFO_PROJECT_INFO == type || CommonParams.DeviceInfoType.DEV_INFO_GET_PN == type
                    || CommonParams.DeviceInfoType.DEV_INFO_GET_SN == type) {
                return LibIRWN640_384_V2.get_device_info(type.getValue(), value, id_camera);
            }
            throw new RuntimeException("Invalid parameter.");
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get custom information, not supported by this version of the sdk
     *
     * @param type  The type of custom information
     * @param value The array that would receive the information
     * @return never returns
     */
    public int getCustomInfo(CommonParams.CustomInfoType type, byte[] value) {
        // Always throws, whatever the type or arguments.
        throw new RuntimeException("The version of sdk can not call this method");
    }

    /**
     * Read the device mode register
     *
     * @param mode Receives the device mode, length must be 1
     * @return 0: succeed; other: error code
     */
    public int getDeviceMode(byte[] mode) {
        // The mode register read fills exactly one byte.
        if (mode == null || mode.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // Reads one byte from register sub address '\f' (12) into mode; only USB_IR_256_384
            // exposes this register.
            return LibIRCMD.xdata_read('\f', (byte) 1, mode, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set data to the specified camera register
     *
     * @param sub_address Under I2C address register
     * @param sub_data    The value of the register to set
     * @param write_data  Bytes to write as one
     * @return 0: succeed; other: error code
     */
    public int xDataWrite(char sub_address, byte sub_data, byte[] write_data) {
        // The arguments go straight to the native write with no range checks.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.xdata_write(sub_address, sub_data, write_data, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Erase the OSD data
     *
     * @return 0: succeed; -1: failed to read the chip id; other: error code
     */
    public int osdErase() {
        // Same chip gating as osdRead; this method is also called first by osdWrite.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            byte[] chip_id = new byte[8];
            // -1 means the chip id read failed and nothing was erased.
            if (getDeviceInfo(CommonParams.DeviceInfoType.DEV_INFO_CHIP_ID, chip_id) != 0) {
                return -1;
            }
            String chipVersion = CommonUtils.toHexString(chip_id[2]);
            if (!"0x40".equals(chipVersion)) {
                throw new RuntimeException("The version of sdk can not call this method.");
            }
            return LibIRCMD.osd_erase(id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Save the current configuration parameters
     *
     * @param cfg The profile parameters to save, specified by {@link CommonParams.SpiConfigType}
     * @return 0: succeed; other: error code
     */
    public int saveSpiConfig(CommonParams.SpiConfigType cfg) {
        // cfg is passed by its numeric value to whichever library matches the type.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.spi_config_save(cfg.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.spi_config_save(cfg.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.spi_config_save(cfg.getValue(), id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.spi_config_save(cfg.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Load default configuration
     *
     * @param cfg The configuration to load, specified by {@link CommonParams.DefaultConfigParams}
     * @return 0: succeed; other: error code
     */
    public int loadDefaultParams(CommonParams.DefaultConfigParams cfg) {
        // The SPI and V2 types throw even though the other families support loading defaults.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.load_prop_default_params(cfg.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            //unsupported
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.load_prop_default_params(cfg.getValue(), id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            //unsupported
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Bad point automatic calibration
     *
     * @param max_pixel_cnt Maximum number of pixels detected
     * @return 0: succeed; other: error code
     */
    public int dpcAutoCalibration(int max_pixel_cnt) {
        // The V2 pair ignores max_pixel_cnt and runs its own detection.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.dpc_auto_calibration(max_pixel_cnt, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.dpc_auto_calibration(max_pixel_cnt, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            //unsupported
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            // The V2 library call takes no pixel limit.
            return LibIRWN640_384_V2.dpc_auto_calc(id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Clear bad point offset files
     *
     * @return 0: succeed; other: error code;
     */
    public int dpcClearData() {
        // Only the V2 pair can clear dead pixel data.
        if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.dpc_clear_data(id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Add a bad point
     *
     * @param x            Horizontal coordinates of bad points
     * @param y            Vertical coordinates of bad points
     * @param mirror_flype Set to mirror-inverted mode, specified by {@link CommonParams.PropImageParamsValue.MirrorFlipType}
     * @return 0: Add succeeded;other: error code
     */
    public int addDeadPixelPoint(int x, int y, CommonParams.PropImageParamsValue.MirrorFlipType mirror_flype) {
        // The point array starts as the raw input and is overwritten below with the mirror and
        // flip adjusted position.
        int[] point = new int[]{x, y};
        // This overload uses 1 based coordinates on a 256 x 192 frame, unlike the WN overload,
        // which is 0 based.
        if (x < 1 || x > 256) {
            throw new IllegalArgumentException("The min point x is 1 and max is 256");
        }
        if (y < 1 || y > 192) {
            throw new IllegalArgumentException("The min point y is 1 and max is 192");
        }
        // A null mirror_flype throws NullPointerException from the switch.
        switch (mirror_flype) {
            case NO_MIRROR_FLIP:
                point[0] = x;
                point[1] = y;
                break;
            // Mirroring reflects x within 1..256: x = 1 becomes 256 and x = 256 becomes 1.
            case ONLY_MIRROR:
                point[0] = 256 - (x - 1);
                point[1] = y;
                break;
            // Flipping reflects y within 1..192: y = 1 becomes 192 and y = 192 becomes 1.
            case ONLY_FLIP:
                point[0] = x;
                point[1] = 192 - (y - 1);
                break;
            // Both axes are reflected, for example (1, 1) becomes (256, 192).
            case MIRROR_FLIP:
                point[0] = 256 - (x - 1);
                point[1] = 192 - (y - 1);
                break;
        }
        // Only the 256 x 192 families accept this overload; the WN types must use the two argument
        // form.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.dpc_add_point(point, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.dpc_add_point(point, i2c_path, slave_address);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Add a bad point
     *
     * @param x coordinates of dead pixel point
     * @param y coordinates of dead pixel point
     * @return 0: Add succeeded; other: error code
     */
    public int addDeadPixelPoint(int x, int y) {
        // This overload is 0 based and sized by type; it takes no mirror or flip argument.
        int[] point = new int[]{x, y};
        if (IRCMDType.USB_WN_640_512.equals(ircmdType)) {
            if (x < 0 || x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            // For USB_WN_640_512 y may be 0..511.
            if (y < 0 || y > 511) {
                throw new IllegalArgumentException("The min point y is 0 and max is 511");
            }
            return LibIRWN640_384.dpc_add_point(point, id_camera);
        } else if (IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            if (x < 0 || x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (y < 0 || y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            return LibIRWN640_384.dpc_add_point(point, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType)) {
            if (x < 0 || x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            // For the 640 x 512 V2 type y may go up to 512, one more than the non V2 type.
            if (y < 0 || y > 512) {
                throw new IllegalArgumentException("The min point y is 0 and max is 512");
            }
            return LibIRWN640_384_V2.dpc_add_point(point, id_camera);
        } else if (IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            if (x < 0 || x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (y < 0 || y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            return LibIRWN640_384_V2.dpc_add_point(point, id_camera);
        } else {
            // USB_IR_256_384 and SPI throw here; they use the mirror-aware overload.
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Add a pseudo dead pixel
     *
     * @param x Horizontal coordinate, (x + 2) must be a multiple of 4
     * @param y Vertical coordinate
     * @return 0: succeed; other: error code
     */
    public int addPseudoDeadPixel(int x, int y) {
        // Both ends are inclusive, so x = 256 and y = 192 pass this check.
        if (x < 0 || x > 256) {
            throw new RuntimeException("The x must be 0~256.");
        }
        if (y < 0 || y > 192) {
            throw new RuntimeException("The y must be 0~192.");
        }
        // Only x with (x + 2) divisible by 4 is accepted: 2, 6, 10 … 254. x = 0 and x = 256 pass
        // the range check but fail here.
        if ((x + 2) % 4 != 0) {
            throw new RuntimeException("x coordinate is invalid.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.add_pseudo_dead_pixel(x, y, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.add_pseudo_dead_pixel(x, y, i2c_path, slave_address);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Remove the specified point
     *
     * @param x            Horizontal coordinates of bad points
     * @param y            Vertical coordinates of bad points
     * @param mirror_flype Set to mirror-inverted mode, specified by {@link CommonParams.PropImageParamsValue.MirrorFlipType}
     * @return 0: removed successfully;other: error code
     */
    public int removeDeadPixelPoint(int x, int y, CommonParams.PropImageParamsValue.MirrorFlipType mirror_flype) {
        // Same coordinate rules as the mirror-aware addDeadPixelPoint: 1 based and reflected
        // before sending.
        int[] point = new int[]{x, y};
        if (x < 1 || x > 256) {
            throw new IllegalArgumentException("The min point x is 1 and max is 256");
        }
        if (y < 1 || y > 192) {
            throw new IllegalArgumentException("The min point y is 1 and max is 192");
        }
        // Reflection matches the add path, so a point removed with the same mirror_flype value
        // maps to the same device position.
        switch (mirror_flype) {
            case NO_MIRROR_FLIP:
                point[0] = x;
                point[1] = y;
                break;
            case ONLY_MIRROR:
                point[0] = 256 - (x - 1);
                point[1] = y;
                break;
            case ONLY_FLIP:
                point[0] = x;
                point[1] = 192 - (y - 1);
                break;
            case MIRROR_FLIP:
                point[0] = 256 - (x - 1);
                point[1] = 192 - (y - 1);
                break;
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.dpc_remove_point(point, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.dpc_remove_point(point, i2c_path, slave_address);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Remove the specified point
     *
     * @param x coordinates of dead pixel point
     * @param y coordinates of dead pixel point
     * @return 0: removed successfully; other: error code
     */
    public int removeDeadPixelPoint(int x, int y) {
        // Same 0 based per type ranges as the two argument addDeadPixelPoint, except the 640 x 512
        // non V2 type accepts y up to 512 here.
        int[] point = new int[]{x, y};
        if (IRCMDType.USB_WN_640_512.equals(ircmdType)) {
            if (x < 0 || x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            // The non V2 640 x 512 type accepts y up to 512 when removing but only 511 when
            // adding.
            if (y < 0 || y > 512) {
                throw new IllegalArgumentException("The min point y is 0 and max is 512");
            }
            return LibIRWN640_384.dpc_remove_point(point, id_camera);
        } else if (IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            if (x < 0 || x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (y < 0 || y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            return LibIRWN640_384.dpc_remove_point(point, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType)) {
            if (x < 0 || x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (y < 0 || y > 512) {
                throw new IllegalArgumentException("The min point y is 0 and max is 512");
            }
            return LibIRWN640_384_V2.dpc_remove_point(point, id_camera);
        } else if (IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            if (x < 0 || x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (y < 0 || y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            return LibIRWN640_384_V2.dpc_remove_point(point, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Update OOC or B value
     *
     * @param type Update Mode, specified by {@link CommonParams.UpdateOOCOrBType}
     * @return 0: succeed; other: error code
     */
    public int updateOOCOrB(CommonParams.UpdateOOCOrBType type) {
        // Only USB_IR_256_384 supports this update.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.ooc_b_update(type.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Restore the factory default configuration
     *
     * @param config_type Restore the configuration operation type, specified by {@link CommonParams.DefaultConfigType}
     * @return 0: succeed; other: error code
     */
    public int restoreDefaultConfig(CommonParams.DefaultConfigType config_type) {
        // Each family accepts a different set of configuration types.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // USB_IR_256_384 rejects the TECLESS_K and DEAD_PIXEL restores.
            if (CommonParams.DefaultConfigType.DEF_CFG_TECLESS_K == config_type || CommonParams.DefaultConfigType.DEF_CFG_DEAD_PIXEL == config_type) {
                throw new RuntimeException("Invalid parameter.");
            }
            return LibIRCMD.restore_default_cfg(config_type.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.restore_default_cfg(config_type.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.restore_default_cfg(config_type.getValue(), id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            // The V2 pair accepts only the TPD and DEAD_PIXEL restores.
            if (CommonParams.DefaultConfigType.DEF_CFG_TPD != config_type && CommonParams.DefaultConfigType.DEF_CFG_DEAD_PIXEL != config_type) {
                throw new RuntimeException("Invalid parameter.");
            }
            return LibIRWN640_384_V2.restore_default_cfg(config_type.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Count the pixels above and below the gain switch thresholds
     *
     * @param srcdata         Raw image data, two bytes per pixel with the low byte first
     * @param imageRes        Image structure information
     * @param gainSwitchParam Gain switch thresholds
     * @return 1: too many pixels above the threshold; 2: too many pixels below the threshold; 0: none; other: error code
     */
    private int gain_switch_detect(byte[] srcdata, LibIRProcess.ImageRes_t imageRes,
                                   LibIRProcess.GainSwitchParam_t gainSwitchParam) {
        // srcdata must hold at least width * height * 2 bytes; the loop below does not check the
        // length.
        if (srcdata == null) {
            return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
        }
        // Both proportions are fractions of the frame; values above 1 could never trigger and are
        // rejected. Negative values are not rejected.
        if (gainSwitchParam.above_pixel_prop > 1.0f || gainSwitchParam.below_pixel_prop > 1.0f) {
            return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
        }
        int frame_size = imageRes.width * imageRes.height;
        int above_cnt = 0;
        int below_cnt = 0;
        // A pixel counts toward at most one side: values at or above the high threshold are never
        // also counted as low.
        for (int i = 0; i < frame_size; i++) {
            // Each pixel is a little-endian 16 bit value; bytes 0x34, 0x12 give 0x1234 = 4660.
            int value = (srcdata[i * 2] & 0xff) + ((srcdata[i * 2 + 1] & 0xff) << 8);
            if (value >= gainSwitchParam.above_temp_data) {
                above_cnt++;
            } else if (value <= gainSwitchParam.below_temp_data) {
                below_cnt++;
            }
        }
        // The low side is tested first, so when both sides exceed their shares the result is 2.
        if (below_cnt > gainSwitchParam.below_pixel_prop * frame_size) {
            // Example: a 256 x 192 frame has 49152 pixels; with below_pixel_prop 0.1 more than
            // 4915.2 low pixels, that is 4916 or more, return 2.
            return 2;
        } else if (above_cnt > frame_size * gainSwitchParam.above_pixel_prop) {
            return 1;
        }
        return 0;
    }

    /**
     * Automatically switch the gain according to the raw image data
     *
     * @param srcdata         Raw image data
     * @param imageRes        Image structure information
     * @param gainSwitchInfo  The structure of the gain configuration information, used internally by the gain decision function
     * @param gainSwitchParam The gain switch thresholds
     * @param callback        Inform the application layer of the result via callback
     * @return the result of the gain switch, or an {@link IrcmdResult} value when no switch is made
     */
    public int autoGainSwitch(byte[] srcdata, LibIRProcess.ImageRes_t imageRes,
                              LibIRProcess.AutoGainSwitchInfo_t gainSwitchInfo,
                              LibIRProcess.GainSwitchParam_t gainSwitchParam,
                              AutoGainSwitchCallback callback) {
        // After a switch, detection is suspended; the wait ends once cur_switched_cnt exceeds
        // waiting_frame_cnt, that is after waiting_frame_cnt + 1 frames.
        if (gainSwitchInfo.switched_flag > 0) {
            //A switch was made recently, wait for the configured number of frames
            gainSwitchInfo.cur_switched_cnt++;
            if (gainSwitchInfo.cur_switched_cnt > gainSwitchInfo.waiting_frame_cnt) {
                gainSwitchInfo.switched_flag = 0;
                gainSwitchInfo.cur_switched_cnt = 0;
            }
            // IRCMD_UNSUPPORTED_CMD here signals a frame skipped during the post-switch wait, not
            // an unsupported device.
            return IrcmdResult.IRCMD_UNSUPPORTED_CMD.getValue();
        }
        //Not switching output, switch judgment is required or not
        int result = gain_switch_detect(srcdata, imageRes, gainSwitchParam);
        // A negative detection result, such as null srcdata, is reported as IRCMD_ERROR_PARAM and
        // leaves the counters untouched.
        if (result < IrcmdResult.IRCMD_SUCCESS.getValue()) {
            return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
        } else if (result == 1) {
            gainSwitchInfo.cur_detected_low_cnt++;
            gainSwitchInfo.cur_detected_high_cnt = 0;
        } else if (result == 2) {
            gainSwitchInfo.cur_detected_high_cnt++;
            gainSwitchInfo.cur_detected_low_cnt = 0;
        } else {
            gainSwitchInfo.cur_detected_low_cnt = 0;
            gainSwitchInfo.cur_detected_high_cnt = 0;
        }
        // A switch needs more than switch_frame_cnt consecutive frames; with switch_frame_cnt 5
        // the sixth matching frame triggers.
        if (gainSwitchInfo.cur_detected_low_cnt > gainSwitchInfo.switch_frame_cnt
                || gainSwitchInfo.cur_detected_high_cnt > gainSwitchInfo.switch_frame_cnt) {
            // Counters and the wait flag are reset before the gain is read, so even a failed read
            // or an unchanged gain starts the waiting period.
            gainSwitchInfo.cur_detected_low_cnt = 0;
            gainSwitchInfo.cur_detected_high_cnt = 0;
            //Exceeds the set number of thresholds, switch output and set the status flag bit
            gainSwitchInfo.switched_flag = 1;
            gainSwitchInfo.cur_switched_cnt = 0;
            //Get the current gain mode
            int []gain_model = new int[1];
            // The current gain is read from the device so no command is sent when the sensor is
            // already in the target gain; 0 is treated as low gain and 1 as high gain.
            int ret = getPropTPDParams(CommonParams.PropTPDParams.TPD_PROP_GAIN_SEL,gain_model);
            if (ret  < IrcmdResult.IRCMD_SUCCESS.getValue()) {
                return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
            } else {
                // If the device already reports low gain, no command is sent and the method falls
                // through to IRCMD_ERROR_PARAM.
                if (result == 1 && gain_model[0] != 0) {
                    //Too many hot pixels and not in low gain, switch to low gain
                    if (null != callback) {
                        // The state callback fires before the set command and the result callback
                        // after it, so listeners see both the intent and its outcome.
                        callback.onAutoGainSwitchState(CommonParams.PropTPDParamsValue.GAINSELStatus.GAIN_SEL_LOW);
                    }
                    ret = setPropTPDParams(CommonParams.PropTPDParams.TPD_PROP_GAIN_SEL, CommonParams.PropTPDParamsValue.GAINSELStatus.GAIN_SEL_LOW);
                    if (null != callback) {
                        callback.onAutoGainSwitchResult(CommonParams.PropTPDParamsValue.GAINSELStatus.GAIN_SEL_LOW, ret);
                    }
                    // The returned value is the result of the gain set command.
                    return ret;
                } else if (result == 2 && gain_model[0] != 1) {
                    //Too many cold pixels and not in high gain, switch to high gain
                    if (null != callback) {
                        callback.onAutoGainSwitchState(CommonParams.PropTPDParamsValue.GAINSELStatus.GAIN_SEL_HIGH);
                    }
                    ret = setPropTPDParams(CommonParams.PropTPDParams.TPD_PROP_GAIN_SEL, CommonParams.PropTPDParamsValue.GAINSELStatus.GAIN_SEL_HIGH);
                    if (null != callback) {
                        callback.onAutoGainSwitchResult(CommonParams.PropTPDParamsValue.GAINSELStatus.GAIN_SEL_HIGH, ret);
                    }
                    return ret;
                }
            }
        }
        // Every path that does not send a switch command, including a normal frame, returns
        // IRCMD_ERROR_PARAM.
        return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
    }

    /**
     * Judge whether the current frame is overexposed
     *
     * @param isNewHardware    Whether the data comes from the new hardware
     * @param srcdata          Raw image data, two bytes per pixel with the low byte first
     * @param imageRes         Image structure information
     * @param over_temp_data   Overexposure threshold
     * @param pixel_above_prop Proportion of pixels above the threshold, not greater than 1
     * @return 1: overexposed; 0: not overexposed; other: error code
     */
    private int overexposure_detect(boolean isNewHardware, byte[] srcdata, LibIRProcess.ImageRes_t imageRes,
                                    int over_temp_data, float pixel_above_prop) {
        // srcdata must hold at least width * height * 2 bytes; the length is not checked.
        if (srcdata == null) {
            return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
        }
        // A proportion above 1 could never be exceeded and is rejected; negative values are not.
        if (pixel_above_prop > 1.0f) {
            return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
        }
        int frame_size = imageRes.width * imageRes.height;
        int over_cnt = 0;
        for (int i = 0; i < frame_size; i++) {
            int value;
            // For new hardware each byte is shifted left by 2 and masked to 8 bits before being
            // combined, so only its low 6 bits survive. A low byte of 0x41 contributes 0x04.
            if (isNewHardware) {
                value = (srcdata[i * 2] << 2 & 0xff) + ((srcdata[i * 2 + 1] << 2 & 0xff) << 8);
            } else {
                // Otherwise the pixel is the plain little-endian 16 bit value, as in
                // gain_switch_detect.
                value = (srcdata[i * 2] & 0xff) + ((srcdata[i * 2 + 1] & 0xff) << 8);
            }
            if (value >= over_temp_data) {
                over_cnt++;
            }
        }
        // The comparison is strict; with a 49152 pixel frame and proportion 0.01, 492 or more
        // pixels mean overexposed.
        return over_cnt > frame_size * pixel_above_prop ? 1 : 0;
    }

    /**
     * It is judged whether the image is overexposed, and the shutter is closed to avoid overexposure if it lasts.
     *
     * @param isNewHardware   Whether to use new hardware or not
     * @param current_gain    Current gain information
     * @param srcdata         Original image data collected
     * @param imageRes        Image structure information
     * @param over_temp_data1 Temperature threshold in low gain
     * @param over_temp_data2 Temperature threshold in high gain
     * @param pixel_above_prop The proportion of overexposed pixels above which the frame is judged to be overexposed, not greater than 1
     * @param frame_threshold The number of consecutive overexposed frames after which the shutter is closed
     * @param delay_threshold The number of frames after which the shutter is opened again
     * @param callback        Inform the application layer of the overexposure status via callback
     * @return IRCMD_SUCCESS: the shutter was closed; 1: the shutter was opened again; otherwise IRCMD_ERROR_PARAM
     */
    public int avoidOverexposure(boolean isNewHardware, CommonParams.GainStatus current_gain,
                                 byte[] srcdata, LibIRProcess.ImageRes_t imageRes,
                                 int over_temp_data1, int over_temp_data2, float pixel_above_prop,
                                 int frame_threshold, int delay_threshold,
                                 AvoidOverexposureCallback callback) {
        // A current_gain that is neither HIGH_GAIN nor LOW_GAIN leaves the threshold at 0, so
        // every pixel counts as overexposed.
        int over_temp_data = 0;
        if (CommonParams.GainStatus.HIGH_GAIN.equals(current_gain)) {
            over_temp_data = over_temp_data2;
        } else if (CommonParams.GainStatus.LOW_GAIN.equals(current_gain)) {
            over_temp_data = over_temp_data1;
        }
        int detect_flag = overexposure_detect(isNewHardware, srcdata, imageRes, over_temp_data, pixel_above_prop);
        // A detection error is returned at once and does not touch the counters.
        if (detect_flag < IrcmdResult.IRCMD_SUCCESS.getValue()) {
            return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
        } else if (detect_flag == 1) {
            overexposure_frame_cnt++;
            // The shutter closes on the frame_threshold + 1 th consecutive overexposed frame.
            if (overexposure_frame_cnt > frame_threshold) {
                //Overexposure was detected more than N times, N = Frame_threshold, and the shutter was turned off
                overexposure_frame_cnt = 0;
                if (null != callback) {
                    callback.onAvoidOverexposureState(true);
                }
                // The shutter is closed first and automatic shutter control disabled second, so it
                // is not reopened automatically while overexposure persists.
                setShutterManualSwitch(CommonParams.ShutterManualSwitchType.SHUTTER_CLOSE);
                setShutterStatus(CommonParams.ShutterStatus.SHUTTER_CTL_DIS);
                // Starts the reopen countdown, which runs on later calls.
                last_detect_flag = 1;
                return IrcmdResult.IRCMD_SUCCESS.getValue();
            }
        } else {
            // A clean frame restarts the overexposure streak but does not touch an active reopen
            // countdown.
            overexposure_frame_cnt = 0;
        }
        // The countdown counts every later frame, overexposed or not, because it does not check
        // detect_flag.
        if (last_detect_flag == 1) {
            cur_overexposure_cnt++;
            // The shutter reopens on the delay_threshold + 1 th frame after closing.
            if (cur_overexposure_cnt > delay_threshold) {
                //When the overexposure is removed more than K times, and K = delay_threshold, the shutter is turned on
                cur_overexposure_cnt = 0;
                if (null != callback) {
                    callback.onAvoidOverexposureState(false);
                }
                // Reopening reverses the close order: control is re-enabled first, then the
                // shutter is opened.
                setShutterStatus(CommonParams.ShutterStatus.SHUTTER_CTL_EN);
                setShutterManualSwitch(CommonParams.ShutterManualSwitchType.SHUTTER_OPEN);
                last_detect_flag = 0;
                return 1;
            }
        }
        // IRCMD_ERROR_PARAM is also the result for every frame that changes nothing.
        return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
    }

    //************************PreviewRelated**********************************//

    /**
     * Instruct the sensor to start generating a stream of images
     *
     * @param channel   The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param reuse     Reuse path, specified by {@link CommonParams.StartPreviewSource}
     * @param fps       Video stream fps
     * @param wait_sts  Whether to wait for the return of the start/stop result, specified by {@link CommonParams.StartPreviewMode}
     * @param data_mode Type of data flow, specified by {@link CommonParams.DataFlowMode}
     * @return 0: succeed; other: error code
     */
    public int startPreview(CommonParams.PreviewPathChannel channel, CommonParams.StartPreviewSource reuse,
                            int fps, CommonParams.StartPreviewMode wait_sts, CommonParams.DataFlowMode data_mode) {
        // fps is stored in a byte, so values above 127 wrap; 200 becomes -56.
        if (fps < 1) {
            throw new IllegalArgumentException("The min fps is 1");
        }
        int ret;
        PreviewStartParam_t preview_param = new PreviewStartParam_t();
        // path, source and mode are also narrowed to a byte.
        preview_param.path = (byte) channel.getValue();
        preview_param.source = (byte) reuse.getValue();
        preview_param.fps = (byte) fps;
        preview_param.mode = (byte) wait_sts.getValue();
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // Image plus temperature output stacks two 256 x 192 planes, giving a height of 384;
            // otherwise only the 192 row image is requested.
            if (CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT == data_mode) {
                preview_param.width = 256;
                preview_param.height = 384;
            } else {
                preview_param.width = 256;
                preview_param.height = 192;
            }
            ret = LibIRCMD.preview_start(preview_param, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            if (CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT == data_mode) {
                preview_param.width = 256;
                preview_param.height = 384;
            } else {
                preview_param.width = 256;
                preview_param.height = 192;
            }
            ret = LibIRI2CCMD.preview_start(preview_param, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)) {
            // USB_WN_640_512 always sends width 512 and height 640, whatever data_mode is.
            preview_param.width = 512;
            preview_param.height = 640;
            ret = LibIRWN640_384.preview_start(preview_param, id_camera);
        } else if (IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            // USB_WN_384_288 doubles the height to 576 for image plus temperature, as the 256 wide
            // families do.
            if (CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT == data_mode) {
                preview_param.width = 384;
                preview_param.height = 576;
            } else {
                preview_param.width = 384;
                preview_param.height = 288;
            }
            ret = LibIRWN640_384.preview_start(preview_param, id_camera);
        } else {
            // The V2 pair has no preview start here; it uses previewModeSelect and the Y16 calls.
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
        return ret;
    }

    /**
     * Stop the stream from acquiring images
     *
     * @param channel Stop the specified data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @return 0: succeed; other: error code
     */
    public int stopPreview(CommonParams.PreviewPathChannel channel) {
        // The V2 pair is not handled here and throws.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.preview_stop(channel.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.preview_stop(channel.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.preview_stop(channel.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Preview and set video source selection
     *
     * @param input  Input format, {@link CommonParams.BasicInterfaceFormatTypes_e}
     * @param output Output format, specified by {@link CommonParams.BasicImageOutputFormats_e}
     * @return 0: succeed; other: error code
     */
    public int previewModeSelect(CommonParams.BasicInterfaceFormatTypes_e input, CommonParams.BasicImageOutputFormats_e output) {
        // Only the V2 pair supports source and format selection.
        if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.preview_mode_select(input.getValue(), output.getValue(), id_camera);
        }
        throw new RuntimeException("This method has not been implemented under this IRCMDType.");
    }

    /**
     * Configure the preview YUV format of the camera
     *
     * @param yuv_type YUV video source, specified by {@link CommonParams.BasicPreviewYuvTypes_e}
     * @return 0: succeed; other: error code
     */
    public int previewYuvFormatSet(CommonParams.BasicPreviewYuvTypes_e yuv_type) {
        if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.preview_yuv_format_set(yuv_type.getValue(), id_camera);
        }
        throw new RuntimeException("This method has not been implemented under this IRCMDType.");
    }

    /**
     * Starts y16 mode preview
     *
     * @param path   Which path, specific {@link CommonParams.PreviewPathChannel}
     * @param y16src Y16 mode data source, specific {@link CommonParams.Y16ModePreviewSrcType}
     * @return 0: succeed; other: error code
     */
    public int startY16ModePreview(CommonParams.PreviewPathChannel path,
                                   CommonParams.Y16ModePreviewSrcType y16src) {
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.y16_preview_start(path.getValue(), y16src.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.y16_preview_start(path.getValue(), y16src.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            // The first WN pair accepts only these five Y16 sources; any other value throws before
            // reaching the device.
            if (CommonParams.Y16ModePreviewSrcType.Y16_MODE_KBC == y16src
                    || CommonParams.Y16ModePreviewSrcType.Y16_MODE_SNR == y16src
                    || CommonParams.Y16ModePreviewSrcType.Y16_MODE_DDE == y16src
                    || CommonParams.Y16ModePreviewSrcType.Y16_MODE_IR == y16src
                    || CommonParams.Y16ModePreviewSrcType.Y16_MODE_TEMPERATURE == y16src) {
                return LibIRWN640_384.y16_preview_start(path.getValue(), y16src.getValue(), id_camera);
            } else {
                throw new RuntimeException("Invalid parameter.");
            }
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            // The V2 library takes no path argument, so path is ignored for the V2 pair.
            return LibIRWN640_384_V2.y16_preview_start(y16src.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Start Y8 mode preview
     *
     * @param path      Which path, specific {@link CommonParams.PreviewPathChannel}
     * @param reuse     reuse path,specific {@link CommonParams.StartPreviewSource}
     * @param fps       fps
     * @param wait_sts  Whether to wait for the return of the start/stop result, specific {@link CommonParams.StartPreviewMode}
     * @param data_mode Preview type of data flow, specific {@link CommonParams.DataFlowMode}
     * @return 0: succeed; other: error code
     */
    public int startY8ModePreview(CommonParams.PreviewPathChannel path, CommonParams.StartPreviewSource reuse, int fps,
                                  CommonParams.StartPreviewMode wait_sts, CommonParams.DataFlowMode data_mode) {
        // fps is narrowed to a byte as in startPreview, so values above 127 wrap.
        if (fps < 1) {
            throw new IllegalArgumentException("The min fps is 1");
        }
        int ret;
        PreviewStartParam_t preview_param = new PreviewStartParam_t();
        preview_param.path = (byte) path.getValue();
        preview_param.source = (byte) reuse.getValue();
        preview_param.fps = (byte) fps;
        preview_param.mode = (byte) wait_sts.getValue();
        // Y8 preview is only available on the SPI family.
        if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            if (CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT == data_mode) {
                preview_param.width = 256;
                preview_param.height = 384;
            } else {
                preview_param.width = 256;
                preview_param.height = 192;
            }
            ret = LibIRI2CCMD.y8_preview_start(preview_param, i2c_path, slave_address);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
        return ret;
    }

    /**
     * Stops Y16 mode preview
     *
     * @param path Which path, specific {@link CommonParams.PreviewPathChannel}
     * @return 0: succeed; other: error code
     */
    public int stopY16ModePreview(CommonParams.PreviewPathChannel path) {
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.y16_preview_stop(path.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.y16_preview_stop(path.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.y16_preview_stop(path.getValue(), id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            // The V2 library stops Y16 without a path, so path is ignored for the V2 pair.
            return LibIRWN640_384_V2.y16_preview_stop(id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the Y8 mode status
     *
     * @param mode Receives the Y8 mode status, length must be 1
     * @return 0: succeed; other: error code
     */
    public int isY8Mode(byte[] mode) {
        // The Y8 status fills exactly one byte.
        if (mode == null || mode.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.y8_mode_get(mode, i2c_path, slave_address);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    //************************PreviewRelated-end**********************************//

    //************************TemperatureRelated**********************************//

    /**
     * Setting product PN
     *
     * @param pn Product PN with a maximum length of 48.
     * @return 0: succeed; other: error code
     */
    private int setPnInfo(String pn) {
        // The limit counts characters, but the bytes sent come from the default charset, so
        // non-ASCII text can exceed 48 bytes.
        if (pn.length() > 48) {
            throw new RuntimeException("Invalid parameter.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // The byte length of pn sent to the device is the length of getBytes(), not a fixed
            // 48.
            return LibIRCMD.set_pn(pn.getBytes(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Setting product SN
     *
     * @param sn Product SN with a maximum length of 16.
     * @return 0: succeed; other: error code
     */
    private int setSnInfo(String sn) {
        // As with PN, the 16 limit is on characters, not encoded bytes.
        if (sn.length() > 16) {
            throw new RuntimeException("Invalid parameter.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.set_sn(sn.getBytes(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Show the frame temperature
     *
     * @param path  The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param lines The frame temperature display parameters
     * @return 0: succeed; other: error code
     */
    private int showFrameTemperature(CommonParams.PreviewPathChannel path, byte[] lines) {
        // lines is passed through unchecked; its layout is defined by the native library.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tpd_show_frame_temp(path.getValue(), lines, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.tpd_show_frame_temp(path.getValue(), lines, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.tpd_show_frame_temp(path.getValue(), lines, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Show the temperature of a point
     *
     * @param path  The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param idx   The index of the point
     * @param point Point coordinates
     * @return 0: succeed; other: error code
     */
    private int showPointTemperature(CommonParams.PreviewPathChannel path, byte idx, int[] point) {
        // Only USB_IR_256_384 supports per-point temperature display.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tpd_show_point_temp(path.getValue(), idx, point, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Show the temperature of a rect
     *
     * @param path  The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param idx   The index of the rect
     * @param rect  Start and end coordinates
     * @return 0: succeed; other: error code
     */
    private int showRectTemperature(CommonParams.PreviewPathChannel path, byte idx, int[] rect) {
        // Only USB_IR_256_384 supports per-rect temperature display.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tpd_show_rect_temp(path.getValue(), idx, rect, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Hide the frame temperature
     *
     * @param path The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @return 0: succeed; other: error code
     */
    private int hideFrameTemperature(CommonParams.PreviewPathChannel path) {
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tpd_hide_frame_temp(path.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.tpd_hide_frame_temp(path.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.tpd_hide_frame_temp(path.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Hide the temperature of a point
     *
     * @param path The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param idx  The index of the point
     * @return 0: succeed; other: error code
     */
    private int hidePointTemperature(CommonParams.PreviewPathChannel path, byte idx) {
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tpd_hide_point_temp(path.getValue(), idx, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Hide the temperature of a rect
     *
     * @param path The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param idx  The index of the rect
     * @return 0: succeed; other: error code
     */
    private int hideRectTemperature(CommonParams.PreviewPathChannel path, byte idx) {
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tpd_hide_rect_temp(path.getValue(), idx, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the rect temperature threshold
     *
     * @param threshold The threshold data
     * @return 0: succeed; other: error code
     */
    public int setRectTemperatureThreshold(char[] threshold) {
        // threshold is passed through unchecked.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tpd_set_rect_temp_thd(threshold, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    //-------------------------------All Get attribute methods below-------------------------------

    /**
     * Get line temperature information
     *
     * @param start_x Start point x coordinate
     * @param start_y Start point y coordinate
     * @param end_x   End point x coordinate
     * @param end_y   End point y coordinate
     * @param lines   Line temperature information, including maximum temperature, minimum temperature,
     *                maximum temperature point coordinate, minimum temperature point coordinate
     * @return 0: succeed; other: error code
     */
    public int getLineTemperatureInfo(int start_x, int start_y, int end_x, int end_y, int[] lines) {
        // lines receives exactly 7 values: maximum, minimum and further entries, plus the extreme
        // point coordinates.
        if (lines == null || lines.length != 7) {
            throw new IllegalArgumentException("The array cannot be empty and length is 7");
        }
        int ret = -1;
        // The native call takes the endpoints as one array: start x, start y, end x, end y.
        int[] line_pot = new int[4];
        line_pot[0] = start_x;
        line_pot[1] = start_y;
        line_pot[2] = end_x;
        line_pot[3] = end_y;
        // Coordinates are 0 based and inclusive of the last column and row for each sensor size.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            if (start_x < 0 || start_x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (start_y < 0 || start_y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            if (end_x < 0 || end_x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (end_y < 0 || end_y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            ret = LibIRCMD.tpd_get_line_temp_info(line_pot, lines, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            if (start_x < 0 || start_x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (start_y < 0 || start_y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            if (end_x < 0 || end_x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (end_y < 0 || end_y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            ret = LibIRI2CCMD.tpd_get_line_temp_info(line_pot, lines, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)) {
            if (start_x < 0 || start_x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (start_y < 0 || start_y > 511) {
                throw new IllegalArgumentException("The min point y is 0 and max is 511");
            }
            if (end_x < 0 || end_x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (end_y < 0 || end_y > 511) {
                throw new IllegalArgumentException("The min point y is 0 and max is 511");
            }
            ret = LibIRWN640_384.tpd_get_line_temp_info(line_pot, lines, id_camera);
        } else if (IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            if (start_x < 0 || start_x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (start_y < 0 || start_y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            if (end_x < 0 || end_x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (end_y < 0 || end_y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            ret = LibIRWN640_384.tpd_get_line_temp_info(line_pot, lines, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType)) {
            if (start_x < 0 || start_x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (start_y < 0 || start_y > 511) {
                throw new IllegalArgumentException("The min point y is 0 and max is 511");
            }
            if (end_x < 0 || end_x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (end_y < 0 || end_y > 511) {
                throw new IllegalArgumentException("The min point y is 0 and max is 511");
            }
            ret = LibIRWN640_384_V2.tpd_get_line_temp_info(line_pot, lines, id_camera);
        } else if (IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            if (start_x < 0 || start_x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (start_y < 0 || start_y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            if (end_x < 0 || end_x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (end_y < 0 || end_y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            ret = LibIRWN640_384_V2.tpd_get_line_temp_info(line_pot, lines, id_camera);
        } else {
            // An unlisted type makes no device call and reports 0, yet lines is still shifted
            // below.
            ret = 0;
        }
        // The first three values come back scaled by 16; the arithmetic shift divides by 16 and
        // rounds down, so 4700 becomes 293 (4700 / 16 = 293.75) and -20 becomes -2.
        lines[0] = lines[0] >> 4;
        lines[1] = lines[1] >> 4;
        lines[2] = lines[2] >> 4;
        return ret;
    }

    /**
     * Get rect temperature information
     *
     * @param start_x  Start point x coordinate
     * @param start_y  Start point y coordinate
     * @param end_x	   End point x coordinate
     * @param end_y	   End point y coordinate
     * @param rect	   Rect temperature information, including maximum temperature, minimum temperature,
     *                 maximum temperature point coordinate, minimum temperature point coordinate
     * @return 0: succeed; other: error code
     */
    public int getRectTemperatureInfo(int start_x, int start_y, int end_x, int end_y, int[] rect) {
        // rect receives exactly 7 values, laid out as in getLineTemperatureInfo.
        if (rect == null || rect.length != 7) {
            throw new IllegalArgumentException("The array cannot be empty and length is 7");
        }
        int ret = -1;
        // The rect corners use the same four element layout as the line endpoints.
        int[] line_pot = new int[4];
        line_pot[0] = start_x;
        line_pot[1] = start_y;
        line_pot[2] = end_x;
        line_pot[3] = end_y;
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            if (start_x < 0 || start_x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (start_y < 0 || start_y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            if (end_x < 0 || end_x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (end_y < 0 || end_y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            ret = LibIRCMD.tpd_get_rect_temp_info(line_pot, rect, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            if (start_x < 0 || start_x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (start_y < 0 || start_y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            if (end_x < 0 || end_x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (end_y < 0 || end_y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            ret = LibIRI2CCMD.tpd_get_rect_temp_info(line_pot, rect, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)) {
            if (start_x < 0 || start_x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (start_y < 0 || start_y > 511) {
                throw new IllegalArgumentException("The min point y is 0 and max is 511");
            }
            if (end_x < 0 || end_x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (end_y < 0 || end_y > 511) {
                throw new IllegalArgumentException("The min point y is 0 and max is 511");
            }
            ret = LibIRWN640_384.tpd_get_rect_temp_info(line_pot, rect, id_camera);
        } else if (IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            if (start_x < 0 || start_x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (start_y < 0 || start_y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            if (end_x < 0 || end_x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (end_y < 0 || end_y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            ret = LibIRWN640_384.tpd_get_rect_temp_info(line_pot, rect, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType)) {
            if (start_x < 0 || start_x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (start_y < 0 || start_y > 511) {
                throw new IllegalArgumentException("The min point y is 0 and max is 511");
            }
            if (end_x < 0 || end_x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (end_y < 0 || end_y > 511) {
                throw new IllegalArgumentException("The min point y is 0 and max is 511");
            }
            ret = LibIRWN640_384_V2.tpd_get_rect_temp_info(line_pot, rect, id_camera);
        } else if (IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            if (start_x < 0 || start_x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (start_y < 0 || start_y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            if (end_x < 0 || end_x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (end_y < 0 || end_y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            ret = LibIRWN640_384_V2.tpd_get_rect_temp_info(line_pot, rect, id_camera);
        } else {
            // An unlisted type makes no device call and reports 0, yet rect is still shifted
            // below.
            ret = 0;
        }
        // Only the first three values are divided by 16 (rounding down); the rest, the
        // coordinates, are left as returned.
        rect[0] = rect[0] >> 4;
        rect[1] = rect[1] >> 4;
        rect[2] = rect[2] >> 4;
        return ret;
    }

    /**
     * Get point temperature information
     *
     * @param point_x The x coordinate of the dot
     * @param point_y The y coordinate of the dot
     * @param point	  Receives the temperature of the point
     * @return 0: succeed; other: error code
     */
    public int getPointTemperatureInfo(int point_x, int point_y, int[] point) {
        // point receives exactly one temperature value.
        if (point == null || point.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        int ret = -1;
        int[] line_pot = new int[2];
        line_pot[0] = point_x;
        line_pot[1] = point_y;
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            if (point_x < 0 || point_x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (point_y < 0 || point_y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            ret = LibIRCMD.tpd_get_point_temp_info(line_pot, point, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            if (point_x < 0 || point_x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (point_y < 0 || point_y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            ret = LibIRI2CCMD.tpd_get_point_temp_info(line_pot, point, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)) {
            if (point_x < 0 || point_x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (point_y < 0 || point_y > 511) {
                throw new IllegalArgumentException("The min point y is 0 and max is 511");
            }
            ret = LibIRWN640_384.tpd_get_point_temp_info(line_pot, point, id_camera);
        } else if (IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            if (point_x < 0 || point_x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (point_y < 0 || point_y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            ret = LibIRWN640_384.tpd_get_point_temp_info(line_pot, point, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType)) {
            if (point_x < 0 || point_x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (point_y < 0 || point_y > 511) {
                throw new IllegalArgumentException("The min point y is 0 and max is 511");
            }
            ret = LibIRWN640_384_V2.tpd_get_point_temp_info(line_pot, point, id_camera);
        } else if (IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            if (point_x < 0 || point_x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (point_y < 0 || point_y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            ret = LibIRWN640_384_V2.tpd_get_point_temp_info(line_pot, point, id_camera);
        } else {
            // An unlisted type reports 0 without a device call.
            ret = 0;
        }
        // The raw value is divided by 16 with rounding toward negative infinity: 4704 becomes 294.
        point[0] = point[0] >> 4;
        return ret;
    }

    /**
     * Get the maximum and minimum temperatures of the current frame
     *
     * @param max_min_temp_buf Receives the maximum temperature, minimum temperature,
     *                         maximum temperature point coordinates and minimum temperature point coordinates
     * @return 0: succeed; other: error code
     */
    public int getCurrentFrameMaxAndMinTemperature(int[] max_min_temp_buf) {
        // The buffer must hold exactly 6 values: maximum, minimum and the two point coordinates.
        if (max_min_temp_buf == null || max_min_temp_buf.length != 6) {
            throw new IllegalArgumentException("The array cannot be empty and length is 6");
        }
        // ret starts at 0, so an unlisted type returns success without a device call.
        int ret = 0;
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            ret = LibIRCMD.tpd_get_max_min_temp_info(max_min_temp_buf, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            ret = LibIRI2CCMD.tpd_get_max_min_temp_info(max_min_temp_buf, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            ret = LibIRWN640_384.tpd_get_max_min_temp_info(max_min_temp_buf, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            ret = LibIRWN640_384_V2.tpd_get_max_min_temp_info(max_min_temp_buf, id_camera);
        }
        // Only the two temperatures, indices 0 and 1, are divided by 16; the coordinates are left
        // unscaled.
        max_min_temp_buf[0] = max_min_temp_buf[0] >> 4;
        max_min_temp_buf[1] = max_min_temp_buf[1] >> 4;
        return ret;
    }

    /**
     * Get the maximum temperature of the current frame
     *
     * @param max_temp_buf   Receives the temperature of the max temperature pixel in the current frame
     * @return 0: succeed; other: error code
     */
    public int getCurrentFrameMaxTemperature(int[] max_temp_buf) {
        if (max_temp_buf == null || max_temp_buf.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        int ret = 0;
        // ret starts at 0, so an unlisted type other than the V2 pair returns success without a
        // device call.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            ret = LibIRCMD.tpd_get_max_temp(max_temp_buf, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            ret = LibIRI2CCMD.tpd_get_max_temp(max_temp_buf, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            ret = LibIRWN640_384.tpd_get_max_temp(max_temp_buf, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            // The V2 pair throws, while any other unlisted type falls through and returns 0.
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
        // The maximum temperature is divided by 16, rounding down.
        max_temp_buf[0] = max_temp_buf[0] >> 4;
        return ret;
    }

    /**
     * Get the minimum temperature of the current frame
     *
     * @param min_temp_buf   Receives the temperature of the min temperature pixel in the current frame
     * @return 0: succeed; other: error code
     */
    public int getCurrentFrameMinTemperature(int[] min_temp_buf) {
        if (min_temp_buf == null || min_temp_buf.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        int ret = 0;
        // Same dispatch as getCurrentFrameMaxTemperature, including the silent 0 for unlisted
        // types.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            ret = LibIRCMD.tpd_get_min_temp(min_temp_buf, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            ret = LibIRI2CCMD.tpd_get_min_temp(min_temp_buf, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            ret = LibIRWN640_384.tpd_get_min_temp(min_temp_buf, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
        // The minimum temperature is divided by 16, rounding down.
        min_temp_buf[0] = min_temp_buf[0] >> 4;
        return ret;
    }

    /**
     * Get current V temperature
     *
     * @param temp	Receives the V temperature
     * @return 0: succeed; other: error code
     */
    public int getCurrentVTemperature(int[] temp) {
        // Unlike the frame temperature getters, the V temperature is returned without a divide by
        // 16.
        if (temp == null || temp.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.cur_vtemp_get(temp, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.cur_vtemp_get(temp, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.cur_vtemp_get(temp, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the shutter V temperature
     *
     * @param temp Receives the shutter V temperature
     * @return 0: succeed; other: error code
     */
    public int getShutterVTemperature(int[] temp) {
        if (temp == null || temp.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        // USB_IR_256_384 has no shutter V temperature here and throws.
        if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.shutter_vtemp_get(temp, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.shutter_vtemp_get(temp, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the shutter status
     *
     * @param shutter_status Receives the shutter status
     * @param shutter_ctl    Receives the shutter control status
     * @return 0: succeed; other: error code
     */
    public int getShutterStatus(byte[] shutter_status, byte[] shutter_ctl) {
        // The two arrays are passed through without null or length checks.
        if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.shutter_sta_get(shutter_status, shutter_ctl, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.shutter_sta_get(shutter_status, shutter_ctl, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the current preview fps
     *
     * @param fps fps
     * @return 0: ok; other: error code
     */
    public int getPreviewFPS(int[] fps) {
        if (fps == null || fps.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            // Only the first WN pair reports fps.
            return LibIRWN640_384.preview_fps_get(fps, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the preview fps
     *
     * @param fps fps, min is 1
     * @return 0: ok; other: error code
     */
    public int setPreviewFPS(int fps) {
        if (fps < 1) {
            throw new IllegalArgumentException("The fps min is 1");
        }
        if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            // Only the first WN pair can change fps; other types set it through startPreview.
            return LibIRWN640_384.preview_fps_set(fps, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the on/off status of the specified channel preview
     *
     * @param path   The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param enable Is preview on, 0: closed; 1: enabled
     * @return 0: succeed; other: error code
     */
    public int getPreviewStopStatus(CommonParams.PreviewPathChannel path, byte[] enable) {
        if (enable == null || enable.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // Only USB_IR_256_384 reports per-path preview status.
            return LibIRCMD.get_preview_stop_status(path.getValue(), enable, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the camera image attribute parameter
     *
     * @param prop	Attribute parameters, specified by {@link CommonParams.PropImageParams}
     * @param value	parameter information
     * @return 0: ok; other: error code
     */
    public int getPropImageParams(CommonParams.PropImageParams prop, int[] value) {
        if (value == null || value.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // USB_IR_256_384 cannot read the FLYER property.
            if (CommonParams.PropImageParams.IMAGE_PROP_SEL_FLYER == prop) {
                //not support
                throw new RuntimeException("Invalid parameter.");
            } else {
                return LibIRCMD.get_prop_image_params(prop.getValue(), value, id_camera);
            }
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            // The SPI family accepts only properties whose value is below 11.
            if (prop.getValue() < 11) {
                return LibIRI2CCMD.get_prop_image_params(prop.getValue(), value, i2c_path, slave_address);
            } else {
                throw new RuntimeException("Invalid parameter.");
            }
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.get_prop_image_params(prop.getValue(), value, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.get_prop_image_params(prop.getValue(), value, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the camera image attribute parameter
     *
     * @param prop  Attribute parameters, specified by {@link CommonParams.PropImageParams}
     * @param value The value to set
     * @return 0: ok; other: error code
     */
    public int setPropImageParams(CommonParams.PropImageParams prop, CommonParams.PropImageParamsValue value) {
        int set_value = 0;
        // Each property accepts exactly one value class; any other class throws before the device
        // is touched.
        switch (prop) {
            case IMAGE_PROP_LEVEL_TNR:
                if (value instanceof CommonParams.PropImageParamsValue.TNRType) {
                    set_value = ((CommonParams.PropImageParamsValue.TNRType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                break;
            case IMAGE_PROP_LEVEL_SNR:
                if (value instanceof CommonParams.PropImageParamsValue.SNRType) {
                    set_value = ((CommonParams.PropImageParamsValue.SNRType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                break;
            case IMAGE_PROP_LEVEL_DDE:
                if (value instanceof CommonParams.PropImageParamsValue.DDEType) {
                    set_value = ((CommonParams.PropImageParamsValue.DDEType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                break;
            case IMAGE_PROP_LEVEL_MAX_GAIN:
                if (value instanceof CommonParams.PropImageParamsValue.NumberType) {
                    set_value = ((CommonParams.PropImageParamsValue.NumberType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                // On USB_IR_256_384 the allowed MAX_GAIN range depends on the firmware project
                // version read from the device.
                if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
                    // The allowed range depends on the project version
                    byte[] project_info = new byte[4];
                    // The read result is ignored, so a failed read leaves project_info at its
                    // initial contents.
                    getDeviceInfo(CommonParams.DeviceInfoType.DEV_INFO_PROJECT_INFO, project_info);
                    // Byte 1 of project info is taken as the major version and byte 0 as the
                    // minor.
                    byte major_version = project_info[1];
                    // Versions below 3.3 allow 0..255; 3.3 and above allow 0..127. So 2.9 and 3.2
                    // accept 200, while 3.3 and 4.0 reject it.
                    if (major_version <= 3 && (major_version != 3 || project_info[0] < 3)) {
                        if (set_value < 0 || set_value > 255) {
                            throw new IllegalArgumentException("The min BRIGHTNESS is 0 and max is 255");
                        }
                    } else if (set_value < 0 || set_value > 127) {
                        throw new IllegalArgumentException("The min BRIGHTNESS is 0 and max is 127");
                    }
                } else if (set_value < 0 || set_value > 255) {
                    throw new IllegalArgumentException("The min BRIGHTNESS is 0 and max is 255");
                }
                break;
            case IMAGE_PROP_LEVEL_BRIGHTNESS:
            case IMAGE_PROP_LEVEL_CONTRAST:
            case IMAGE_PROP_LEVEL_BOS:
                if (value instanceof CommonParams.PropImageParamsValue.NumberType) {
                    set_value = ((CommonParams.PropImageParamsValue.NumberType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                // All three properties share the 0..255 range; the message text says BRIGHTNESS
                // for each of them.
                if (set_value < 0 || set_value > 255) {
                    throw new IllegalArgumentException("The min BRIGHTNESS is 0 and max is 255");
                }
                break;
            case IMAGE_PROP_MODE_AGC:
                if (value instanceof CommonParams.PropImageParamsValue.AGCType) {
                    set_value = ((CommonParams.PropImageParamsValue.AGCType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                break;
            // Both properties take the on/off switch value class.
            case IMAGE_PROP_ONOFF_AGC:
            case IMAGE_PROP_SEL_FLYER:
                if (value instanceof CommonParams.PropImageParamsValue.StatusSwith) {
                    set_value = ((CommonParams.PropImageParamsValue.StatusSwith) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                break;
            case IMAGE_PROP_SEL_MIRROR_FLIP:
                if (value instanceof CommonParams.PropImageParamsValue.MirrorFlipType) {
                    set_value = ((CommonParams.PropImageParamsValue.MirrorFlipType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                break;
            case IMAGE_PROP_SEL_ROI:
                if (value instanceof CommonParams.PropImageParamsValue.ROIType) {
                    set_value = ((CommonParams.PropImageParamsValue.ROIType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                break;
            case IMAGE_PROP_LEVEL_DDE_STR:
                if (value instanceof CommonParams.PropImageParamsValue.NumberType) {
                    set_value = ((CommonParams.PropImageParamsValue.NumberType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                // DDE strength is limited to 0..50.
                if (set_value < 0 || set_value > 50) {
                    throw new IllegalArgumentException("The min BRIGHTNESS is 0 and max is 50");
                }
                break;
            // Properties without a case here are sent as 0.
            default:
                break;
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // USB_IR_256_384 rejects FLYER, matching getPropImageParams.
            if (CommonParams.PropImageParams.IMAGE_PROP_SEL_FLYER == prop) {
                throw new RuntimeException("Invalid parameter.");
            }
            return LibIRCMD.set_prop_image_params(prop.getValue(), set_value, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            // The SPI family rejects properties with value 11 or more, the same cut as the getter.
            if (prop.getValue() >= 11) {
                throw new RuntimeException("Invalid parameter.");
            }
            return LibIRI2CCMD.set_prop_image_params(prop.getValue(), set_value, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.set_prop_image_params(prop.getValue(), set_value, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            // The V2 pair does not accept these five properties.
            if (CommonParams.PropImageParams.IMAGE_PROP_LEVEL_TNR == prop
                    || CommonParams.PropImageParams.IMAGE_PROP_LEVEL_SNR == prop
                    || CommonParams.PropImageParams.IMAGE_PROP_ONOFF_AGC == prop
                    || CommonParams.PropImageParams.IMAGE_PROP_LEVEL_MAX_GAIN == prop
                    || CommonParams.PropImageParams.IMAGE_PROP_LEVEL_BOS == prop) {
                throw new RuntimeException("Invalid parameter.");
            }
            // On the V2 pair the DDE level cannot exceed 3.
            if (CommonParams.PropImageParams.IMAGE_PROP_LEVEL_DDE == prop && set_value > 3) {
                throw new RuntimeException("Value is out of range");
            }
            return LibIRWN640_384_V2.set_prop_image_params(prop.getValue(), set_value, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the switch for isothermal highlighting
     *
     * @param property The data source path, {@link CommonParams.PreviewPathChannel}
     * @param isopen   Receives the switch status
     * @return 0: succeed; other: error code
     */
    public int getPropIsothermalSwitch(CommonParams.PreviewPathChannel property, byte[] isopen) {
        // Only the first WN pair supports reading this switch.
        if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.get_prop_isothermal_switch(property.getValue(), isopen, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the switch for isothermal highlighting, not supported by any IRCMDType
     *
     * @param on_off Receives the switch status
     * @return never returns
     */
    public int getPropIsothermalSwitch(int[] on_off) {
        // Always throws, whatever the argument.
        throw new RuntimeException("This method has not been implemented under this IRCMDType.");
    }

    /**
     * Set the switch for isothermal highlighting
     *
     * @param path   The data source path, {@link CommonParams.PreviewPathChannel}
     * @param on_off The status value
     * @return 0: succeed; other: error code
     */
    public int setPropIsothermalSwitch(CommonParams.PreviewPathChannel path, CommonParams.StatusSwitch on_off) {
        // The SPI family can set the switch even though it has no getter above.
        if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.set_prop_isothermal_switch(path.getValue(), (byte) on_off.getValue(), i2c_path,
                    slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.set_prop_isothermal_switch(path.getValue(), (byte) on_off.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the isothermal temperature with fixed environment parameters
     *
     * @param gain_status     Current gain status
     * @param high_gain_data  Data used in high gain
     * @param low_gain_data   Data used in low gain
     * @param ems             Emissivity, range 0~1
     * @param ta              Ambient temperature in Celsius
     * @param tu              Reflected temperature in Celsius
     * @param dist            Distance, range 0~50
     * @param hum             Humidity, range 0~1
     * @param high_temp       The high temperature value of the isothermal line
     * @param low_temp        The low temperature value of the isothermal line
     * @param gain_mode       Gain mode
     * @return	0: succeed; other: error code
     */
    public int setIsothermalTempFixed(CommonParams.GainStatus gain_status, byte[] high_gain_data, byte[] low_gain_data,
                                      double ems, double ta, double tu, double dist, double hum,
                                      int high_temp, int low_temp, CommonParams.GainMode gain_mode) {
        // gain_status is a GainStatus by signature, so this test only fails for null.
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        gain_status.getValue();
        if (ems < 0.0 || ems > 1.0) {
            throw new IllegalArgumentException("The min ems is 0 and max is 1");
        }
        // Ambient and reflected temperature ranges depend on gain: low gain allows -43..600 °C,
        // otherwise -43..157 °C.
        if (gain_status == CommonParams.GainStatus.LOW_GAIN) {
            if (ta < -43.0 || ta > 600.0) {
                throw new IllegalArgumentException("The min ta is -43 and max is 600 in low gain with unit:Celcius");
            }
            if (tu < -43.0 || tu > 600.0) {
                throw new IllegalArgumentException("The min tu is -43 and max is 600 in low gain with unit:Celcius");
            }
        } else {
            if (ta < -43.0 || ta > 157.0) {
                throw new IllegalArgumentException("The min ta is -43 and max is 157 in high gain with unit:Celcius");
            }
            if (tu < -43.0 || tu > 157.0) {
                throw new IllegalArgumentException("The min tu is -43 and max is 157 in high gain with unit:Celcius");
            }
        }
        if (dist < 0.0 || dist > 50.0) {
            throw new IllegalArgumentException("The min dist is 0 and max is 50");
        }
        if (hum < 0.0 || hum > 1.0) {
            throw new IllegalArgumentException("The hum dist is 0 and max is 1");
        }
        // high_temp must be at least low_temp; equal values pass.
        if (high_temp < low_temp) {
            throw new IllegalArgumentException("highTemp must be smaller than lowTemp");
        }
        if (!(gain_mode instanceof CommonParams.GainMode)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int mode_value = gain_mode.getValue();
        if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            // Only the data set matching the current gain is sent; the other array is ignored.
            if (gain_status == CommonParams.GainStatus.LOW_GAIN) {
                return LibIRWN640_384.set_isothermal_temp_fixed(low_gain_data, ems, ta, tu, dist, hum, high_temp, low_temp, mode_value, id_camera);
            }
            return LibIRWN640_384.set_isothermal_temp_fixed(high_gain_data, ems, ta, tu, dist, hum, high_temp, low_temp, mode_value, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the isothermal temperature without fixed environment parameters
     *
     * @param high_temp The high temperature value of the isothermal line
     * @param low_temp  The low temperature value of the isothermal line
     * @return	0: succeed; other: error code
     */
    public int setIsothermalTempWithoutFix(int high_temp, int low_temp) {
        // Equal high and low values pass.
        if (high_temp < low_temp) {
            throw new IllegalArgumentException("highTemp must be smaller than lowTemp");
        }
        if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.set_isothermal_temp_without_fix(high_temp, low_temp, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the isothermal parameters
     *
     * @param isothermal_high Receives the high value
     * @param isothermal_low  Receives the low value
     * @return 0: succeed; other: error code
     */
    public int getPropIsothermalParam(int[] isothermal_high, int[] isothermal_low) {
        if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            // The arrays are passed through without checks.
            return LibIRWN640_384.get_prop_isothermal_param(isothermal_high, isothermal_low, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the isothermal parameters
     *
     * @param isothermal_high The high value
     * @param isothermal_low  The low value
     * @return 0: succeed; other: error code
     */
    public int setPropIsothermalParam(int isothermal_high, int isothermal_low) {
        if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.set_prop_isothermal_param(isothermal_high, isothermal_low, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the self adaption switch
     *
     * @param enable Receives the switch status, length must be 1
     * @return 0: succeed; other: error code
     */
    public int getPropSelfAdaptionEn(byte[] enable) {
        if (enable == null || enable.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.get_prop_self_adaption_en(enable, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the self adaption switch, not supported by any IRCMDType
     *
     * @param enable Receives the switch status, length must be 1
     * @return never returns
     */
    public int getPropSelfAdaptionEn(int[] enable) {
        // Always throws after the argument check; only the byte[] overload reaches a device.
        if (enable == null || enable.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        throw new RuntimeException("This method has not been implemented under this IRCMDType.");
    }

    /**
     * Set the self adaption switch
     *
     * @param enable The switch status
     * @return 0: succeed; other: error code
     */
    public int setPropSelfAdaptionEn(CommonParams.StatusSwitch enable) {
        if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.set_prop_self_adaption_en((byte) enable.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the zoom factor of the center area
     *
     * @param zoom_factor Zoom factor, range is 1~2
     * @return 0: succeed; other: error code
     */
    public int setZoomCenterFactor(float zoom_factor) {
        // The factor must lie in 1..2 inclusive; values outside throw before the type is checked.
        if (zoom_factor < 1.0 || zoom_factor > 2) {
            throw new RuntimeException("zoom_factor is out of range.");
        }

        if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.zoom_center_factor_set(zoom_factor, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Zoom out around the center
     *
     * @param path The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param step Zoom step, specified by {@link CommonParams.ZoomScaleStep}
     * @return 0: succeed; other: error code
     */
    public int zoomCenterDown(CommonParams.PreviewPathChannel path, CommonParams.ZoomScaleStep step) {
        // The V2 pair has no step zoom and throws.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.zoom_center_down(path.getValue(), step.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.zoom_center_down(path.getValue(), step.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.zoom_center_down(path.getValue(), step.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Zoom in around the center
     *
     * @param path The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param step Zoom step, specified by {@link CommonParams.ZoomScaleStep}
     * @return 0: succeed; other: error code
     */
    public int zoomCenterUp(CommonParams.PreviewPathChannel path, CommonParams.ZoomScaleStep step) {
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.zoom_center_up(path.getValue(), step.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.zoom_center_up(path.getValue(), step.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.zoom_center_up(path.getValue(), step.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Zoom out around a position
     *
     * @param x    The x coordinate of the position
     * @param y    The y coordinate of the position
     * @param path The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param step Zoom step, specified by {@link CommonParams.ZoomScaleStep}
     * @return 0: succeed; other: error code
     */
    public int zoomPositionDown(int x, int y, CommonParams.PreviewPathChannel path, CommonParams.ZoomScaleStep step) {
        // Coordinates are 0 based; the 640 x 512 type accepts y up to 512.
        int[] point = new int[]{x, y};
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            if (x < 0 || x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (y < 0 || y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            return LibIRCMD.zoom_position_down(path.getValue(), step.getValue(), point, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            if (x < 0 || x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (y < 0 || y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            return LibIRI2CCMD.zoom_position_down(path.getValue(), step.getValue(), point, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)) {
            if (x < 0 || x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (y < 0 || y > 512) {
                throw new IllegalArgumentException("The min point y is 0 and max is 512");
            }
            return LibIRWN640_384.zoom_position_down(path.getValue(), step.getValue(), point, id_camera);
        } else if (IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            if (x < 0 || x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (y < 0 || y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            return LibIRWN640_384.zoom_position_down(path.getValue(), step.getValue(), point, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Zoom in around a position
     *
     * @param x    The x coordinate of the position
     * @param y    The y coordinate of the position
     * @param path The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param step Zoom step, specified by {@link CommonParams.ZoomScaleStep}
     * @return 0: succeed; other: error code
     */
    public int zoomPositionUp(int x, int y, CommonParams.PreviewPathChannel path, CommonParams.ZoomScaleStep step) {
        // Same coordinate rules as zoomPositionDown.
        int[] point = new int[]{x, y};
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            if (x < 0 || x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (y < 0 || y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            return LibIRCMD.zoom_position_up(path.getValue(), step.getValue(), point, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            if (x < 0 || x > 255) {
                throw new IllegalArgumentException("The min point x is 0 and max is 255");
            }
            if (y < 0 || y > 191) {
                throw new IllegalArgumentException("The min point y is 0 and max is 191");
            }
            return LibIRI2CCMD.zoom_position_up(path.getValue(), step.getValue(), point, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)) {
            if (x < 0 || x > 639) {
                throw new IllegalArgumentException("The min point x is 0 and max is 639");
            }
            if (y < 0 || y > 512) {
                throw new IllegalArgumentException("The min point y is 0 and max is 512");
            }
            return LibIRWN640_384.zoom_position_up(path.getValue(), step.getValue(), point, id_camera);
        } else if (IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            if (x < 0 || x > 383) {
                throw new IllegalArgumentException("The min point x is 0 and max is 383");
            }
            if (y < 0 || y > 287) {
                throw new IllegalArgumentException("The min point y is 0 and max is 287");
            }
            return LibIRWN640_384.zoom_position_up(path.getValue(), step.getValue(), point, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get D
     *
     * @param distance Receives the distance
     * @return 0: succeed; other: error code
     */
    public int getTPDDistance(char[] distance) {
        // distance receives exactly one value.
        if (distance == null || distance.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tpd_distance_get(distance, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set D
     *
     * @param distance The distance to set
     * @return 0: succeed; other: error code
     */
    public int setTPDDistance(char[] distance) {
        // The array is passed through without a length check, unlike the getter.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tpd_distance_set(distance, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set EMS
     *
     * @param ems_array the emissivity to set
     * @return 0: succeed; other: error code
     */
    public int setTPDEMS(byte[] ems_array) {
        // ems_array is passed through unchecked.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tpd_ems_set(ems_array, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get EMS
     *
     * @param ems Receives the emissivity
     * @return 0: succeed; other: error code
     */
    public int getTPDEMS(char[] ems) {
        if (ems == null || ems.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tpd_ems_get(ems, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the tecless temperature area
     *
     * @param area Receives the area
     * @return 0: succeed; other: error code
     */
    public int getTeclessTempArea(char[] area) {
        // The area fills exactly one char.
        if (area == null || area.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tecless_temp_area_get(area, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get temperature parameters
     *
     * @param params The parameter to get, specified by {@link CommonParams.PropTPDParams}
     * @param value  Receives the parameter value
     * @return 0: succeed; other: error code
     */
    public int getPropTPDParams(CommonParams.PropTPDParams params, int[] value) {
        if (value == null || value.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        // Every family can read temperature parameters, but the V2 pair only the gain selection.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.get_prop_tpd_params(params.getValue(), value, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.get_prop_tpd_params(params.getValue(), value, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.get_prop_tpd_params(params.getValue(), value, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            // The V2 pair exposes only GAIN_SEL.
            if(CommonParams.PropTPDParams.TPD_PROP_GAIN_SEL == params){
                return LibIRWN640_384_V2.get_prop_tpd_params(params.getValue(), value, id_camera);
            }else{
                throw new RuntimeException("Invalid parameter.");
            }
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set temperature parameters
     *
     * @param params Temperature parameter, specified by {@link CommonParams.PropTPDParams}
     * @param value  Specific parameter values
     * @return 0: succeed; other: error code
     */
    public int setPropTPDParams(CommonParams.PropTPDParams params, CommonParams.PropTPDParamsValue value) {
        int set_value = 0;
        switch (params) {
            case TPD_PROP_TA:
            case TPD_PROP_TU:
                if (value instanceof CommonParams.PropTPDParamsValue.NumberType) {
                    set_value = ((CommonParams.PropTPDParamsValue.NumberType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                // The allowed TA and TU range depends on the current gain, so the device is
                // queried before validating.
                int []cur_gain_sel = new int[1];
                int ret = getPropTPDParams(CommonParams.PropTPDParams.TPD_PROP_GAIN_SEL,cur_gain_sel);
                // A failed gain read returns IRCMD_ERROR_PARAM and nothing is sent.
                if (ret < IrcmdResult.IRCMD_SUCCESS.getValue()) {
                    return IrcmdResult.IRCMD_ERROR_PARAM.getValue();
                } else {
                    // Gain 1 allows 230..500 K and gain 0 allows 230..900 K; any other reported
                    // gain skips the range check.
                    if (cur_gain_sel[0] == 1) {
                        if (set_value < 230 || set_value > 500) {
                            throw new IllegalArgumentException("The min TU/TA is 230 and max is 500 in high gain with unit:K");
                        }
                    } else {
                        if (cur_gain_sel[0] == 0) {
                            if (set_value < 230 || set_value > 900) {
                                throw new IllegalArgumentException("The min TU/TA is 230 and max is 900 in low gain with unit:K");
                            }
                        }
                    }
                }
                break;
            case TPD_PROP_EMS:
                if (value instanceof CommonParams.PropTPDParamsValue.NumberType) {
                    set_value = ((CommonParams.PropTPDParamsValue.NumberType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                // EMS and TAU both take 1..128.
                if (set_value < 1 || set_value > 128) {
                    throw new IllegalArgumentException("The min EMS is 1 and max is 128");
                }
                break;
            case TPD_PROP_TAU:
                if (value instanceof CommonParams.PropTPDParamsValue.NumberType) {
                    set_value = ((CommonParams.PropTPDParamsValue.NumberType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                if (set_value < 1 || set_value > 128) {
                    throw new IllegalArgumentException("The min TAU is 1 and max is 128");
                }
                break;
            case TPD_PROP_DISTANCE:
                if (value instanceof CommonParams.PropTPDParamsValue.NumberType) {
                    set_value = ((CommonParams.PropTPDParamsValue.NumberType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                // DISTANCE takes 0..25600.
                if (set_value < 0 || set_value > 25600) {
                    throw new IllegalArgumentException("The min DISTANCE is 0 and max is 25600");
                }
                break;
            case TPD_PROP_GAIN_SEL:
                if (value instanceof CommonParams.PropTPDParamsValue.GAINSELStatus) {
                    set_value = ((CommonParams.PropTPDParamsValue.GAINSELStatus) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                // A parameter without a case is sent as 0.
                break;
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.set_prop_tpd_params(params.getValue(), set_value, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.set_prop_tpd_params(params.getValue(), set_value, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.set_prop_tpd_params(params.getValue(), set_value, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            // The V2 pair accepts only GAIN_SEL; other parameters throw after the validation above
            // has already run.
            if (CommonParams.PropTPDParams.TPD_PROP_GAIN_SEL == params) {
                return LibIRWN640_384_V2.set_prop_tpd_params(params.getValue(), set_value, id_camera);
            } else {
                throw new RuntimeException("Invalid parameter.");
            }
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the overexposure parameters
     *
     * @param params Overexposure parameter
     * @param value  Receives the parameter value
     * @return 0: succeed; other: error code
     */
    public int getOverexposureParams(CommonParams.PropOverexposureParams params, long[] value) {
        // value is passed through without a length check.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.get_prop_overexposure_params(params.getValue(), value, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.get_prop_overexposure_params(params.getValue(), value, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.get_prop_overexposure_params(params.getValue(), value, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.get_prop_overexposure_params(params.getValue(), value, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the overexposure parameters
     *
     * @param params Overexposure parameter
     * @param value  Set the corresponding value of this parameter
     * @return 0: succeed; other: error code
     */
    public int setOverexposureParams(CommonParams.PropOverexposureParams params, CommonParams.PropOverexposureParamsValue value) {
        int set_value = 0;
        // The switch takes an on/off value; the three numeric parameters must fit in 0..65535.
        switch (params) {
            case OVEXP_PROP_SWITCH:
                if (value instanceof CommonParams.PropOverexposureParamsValue.StatusSwith) {
                    set_value = ((CommonParams.PropOverexposureParamsValue.StatusSwith) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                break;
            case OVEXP_PROP_CNT_DELAY_CLOSE:
            case OVEXP_PROP_PIX_THRESHOLD:
            case OVEXP_PROP_CNT_THRESHOLD:
                if (value instanceof CommonParams.PropOverexposureParamsValue.NumberType) {
                    set_value = ((CommonParams.PropOverexposureParamsValue.NumberType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                if (set_value < 0 || set_value > 65535) {
                    throw new IllegalArgumentException("The min value is 0 and max is 65535");
                }
                break;
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.set_prop_overexposure_params(params.getValue(), set_value, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.set_prop_overexposure_params(params.getValue(), set_value, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.set_prop_overexposure_params(params.getValue(), set_value, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.set_prop_overexposure_params(params.getValue(), set_value, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the automatic shutter parameter
     *
     * @param key   for the parameter
     * @param value to get the corresponding value of the field
     * @return 0: succeed; other: error code
     */
    public int getPropAutoShutterParameter(CommonParams.PropAutoShutterParameter key, int[] value) {
        if (value == null || value.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.get_prop_auto_shutter_params(key.getValue(), value, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.get_prop_auto_shutter_params(key.getValue(), value, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            // The WN families accept only keys whose value is below 5.
            if (key.getValue() < 5) {
                return LibIRWN640_384.get_prop_auto_shutter_params(key.getValue(), value, id_camera);
            } else {
                throw new RuntimeException("Invalid parameter.");
            }
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            if (key.getValue() < 5) {
                return LibIRWN640_384_V2.get_prop_auto_shutter_params(key.getValue(), value, id_camera);
            } else {
                throw new RuntimeException("Invalid parameter.");
            }
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the automatic shutter parameter
     *
     * @param params AutoShutterParams
     * @param value  AutoShutterParams values
     * @return 0: succeed; other: error code
     */
    public int setPropAutoShutterParameter(CommonParams.PropAutoShutterParameter params, CommonParams.PropAutoShutterParameterValue value) {
        int set_value = 0;
        switch (params) {
            case SHUTTER_PROP_TEMP_THRESHOLD_B:
            case SHUTTER_PROP_TEMP_THRESHOLD_OOC:
            case SHUTTER_PROTECT_THR_HIGH_GAIN:
            case SHUTTER_PROTECT_THR_LOW_GAIN:
                if (value instanceof CommonParams.PropAutoShutterParameterValue.NumberType) {
                    set_value = ((CommonParams.PropAutoShutterParameterValue.NumberType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                // All four thresholds share 0..65535.
                if (set_value < 0 || set_value > 65535) {
                    throw new IllegalArgumentException("The min THRESHOLD is 0 and max is 65535");
                }
                break;
            case SHUTTER_PROP_ANY_INTERVAL:
                if (value instanceof CommonParams.PropAutoShutterParameterValue.NumberType) {
                    set_value = ((CommonParams.PropAutoShutterParameterValue.NumberType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                // The ANY interval allows 0, while the MIN and MAX intervals below must be at
                // least 5; all three cap at 655.
                if (set_value < 0 || set_value > 655) {
                    throw new IllegalArgumentException("The min INTERVAL is 0 and max is 655");
                }
                break;
            case SHUTTER_PROP_MIN_INTERVAL:
            case SHUTTER_PROP_MAX_INTERVAL:
                if (value instanceof CommonParams.PropAutoShutterParameterValue.NumberType) {
                    set_value = ((CommonParams.PropAutoShutterParameterValue.NumberType) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                if (set_value < 5 || set_value > 655) {
                    throw new IllegalArgumentException("The min INTERVAL is 5 and max is 655");
                }
                break;
            case SHUTTER_PROP_PROTECT_SWITCH:
            case SHUTTER_PROP_SWITCH:
                if (value instanceof CommonParams.PropAutoShutterParameterValue.StatusSwith) {
                    set_value = ((CommonParams.PropAutoShutterParameterValue.StatusSwith) value).getValue();
                } else {
                    throw new RuntimeException("The format of the parameter type and the type value do not match.");
                }
                break;
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.set_prop_auto_shutter_params(params.getValue(), set_value, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.set_prop_auto_shutter_params(params.getValue(), set_value, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            // The WN families accept only parameters whose value is below 5, after the range
            // checks above.
            if (params.getValue() < 5) {
                return LibIRWN640_384.set_prop_auto_shutter_params(params.getValue(), set_value, id_camera);
            } else {
                throw new RuntimeException("Invalid parameter.");
            }
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            if (params.getValue() < 5) {
                return LibIRWN640_384_V2.set_prop_auto_shutter_params(params.getValue(), set_value, id_camera);
            } else {
                throw new RuntimeException("Invalid parameter.");
            }
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Manually open or close the shutter
     *
     * @param type The shutter action, specified by {@link CommonParams.ShutterManualSwitchType}
     * @return 0: succeed; other: error code
     */
    public int setShutterManualSwitch(CommonParams.ShutterManualSwitchType type) {
        // avoidOverexposure calls this to close and reopen the shutter, so types without it cannot
        // use that method.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.shutter_manual_switch(type.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.shutter_manual_switch(type.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.shutter_manual_switch(type.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Enable or disable the shutter control
     *
     * @param status The shutter control status, specified by {@link CommonParams.ShutterStatus}
     * @return 0: succeed; other: error code
     */
    public int setShutterStatus(CommonParams.ShutterStatus status) {
        // Also used by avoidOverexposure to disable and re-enable automatic shutter control.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.shutter_sta_set(status.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.shutter_sta_set(status.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.shutter_sta_set(status.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Trigger a shutter update
     *
     * @return 0: succeed; other: error code
     */
    public int shutterUpdate() {
        // USB_IR_256_384 has no shutter update here; it uses tc1bShutterManual.
        if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.shutter_update(i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.shutter_update(id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.shutter_update(id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Trigger the manual shutter of the TC1-B
     *
     * @return 0: succeed; other: error code
     */
    public int tc1bShutterManual() {
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tc1_b_shutter_manual(id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set pseudo color
     *
     * @param path   The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param style Pseudo color mode, specified by {@link CommonParams.PseudoColorType}
     * @return 0: succeed; other: error code
     */
    public int setPseudoColor(CommonParams.PreviewPathChannel path, CommonParams.PseudoColorType style) {
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.pseudo_color_set(path.getValue(), style.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.pseudo_color_set(path.getValue(), style.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.pseudo_color_set(path.getValue(), style.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set pseudo color
     *
     * @param style Pseudo color mode, specified by {@link CommonParams.PseudoColorType}
     * @return 0: succeed; other: error code
     */
    public int setPseudoColor(CommonParams.PseudoColorType style) {
        // This overload is for the V2 pair only, which has no path argument.
        if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.pseudo_color_set(style.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get pseudo color
     *
     * @param path The data source path, specified by {@link CommonParams.PreviewPathChannel}
     * @param mode	Pseudo color mode
     * @return 0: succeed; other: error code
     */
    public int getPseudoColor(CommonParams.PreviewPathChannel path, byte[] mode) {
        if (mode == null || mode.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.pseudo_color_get(path.getValue(), mode, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.pseudo_color_get(path.getValue(), mode, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.pseudo_color_get(path.getValue(), mode, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get pseudo color
     *
     * @param out_mode	Pseudo color mode
     * @return 0: succeed; other: error code
     */
    public int getPseudoColor(int[] out_mode) {
        if (out_mode == null || out_mode.length != 1) {
            throw new IllegalArgumentException("The array cannot be empty and length is 1");
        }
        // This overload is for the V2 pair only.
        if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.pseudo_color_get(out_mode, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Automatically calculate the cover removal data
     *
     * @param type Calculation type, specified by {@link CommonParams.RMCoverAutoCalcType}
     * @return 0: succeed; other: error code
     */
    public int rmCoverAutoCalc(CommonParams.RMCoverAutoCalcType type) {
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // The type value is narrowed to a byte before sending.
            return LibIRCMD.rmcover_auto_calc((byte) type.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.rmcover_auto_calc((byte) type.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.rmcover_auto_calc((byte) type.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Automatically calculate the cover removal data
     *
     * @return 0: succeed; other: error code
     */
    public int rmCoverAutoCalc() {
        // This overload is for the V2 pair only.
        if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.rmcover_auto_calc(id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Clear the cover removal data
     *
     * @return 0: succeed; other: error code
     */
    public int rmCoverClearData() {
        if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.rmcover_clear_data(id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Switch the cover removal status
     *
     * @param status The status, specified by {@link CommonParams.RMCoverStsSwitchStatus}
     * @return 0: succeed; other: error code
     */
    public int rmCoverStsSwitch(CommonParams.RMCoverStsSwitchStatus status) {
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.rmcover_sts_switch(status.getValue(), id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.rmcover_sts_switch(status.getValue(), i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.rmcover_sts_switch(status.getValue(), id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the ISP AGC parameters
     *
     * @return 0: succeed; other: error code
     */
    public int setIspAgcParams() {
        if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.isp_agc_para_set(i2c_path, slave_address);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Read the error log
     *
     * @param log_data Receives the log data, length must be 8192
     * @return 0: succeed; other: error code
     */
    public int readErrorLog(byte[] log_data) {
        // The buffer must be exactly 8192 bytes; a null buffer throws NullPointerException here.
        if (log_data.length != 8192) {
            throw new RuntimeException("The data array length must be 8192.");
        }
        if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.read_error_log(log_data, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    //************************Calibration**********************************//

    /**
     * Get the BT array
     *
     * @param gain_status Gain status
     * @param bt_array    Receives the BT array, length must be 1201
     * @return 0: succeed; other: error code
     */
    public int getTPDBtArray(CommonParams.GainStatus gain_status, short[] bt_array) {
        // gain_status is typed as GainStatus, so this only rejects null.
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_status.getValue();
        // BT arrays are always 1201 entries.
        if (bt_array.length != 1201) {
            throw new RuntimeException("The data array length must be 1201.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.get_tpd_bt_array(value, bt_array, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the BT array from DDR
     *
     * @param bt_array Receives the BT array, length must be 1201
     * @return 0: succeed; other: error code
     */
    public int getTPDBtArrayFromDDR(short[] bt_array) {
        // The DDR variant takes no gain argument.
        if (bt_array.length != 1201) {
            throw new RuntimeException("The data array length must be 1201.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.get_tpd_bt_array_ddr(bt_array, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the BT array
     *
     * @param gain_status Gain status
     * @param bt_array    The BT array, length must be 1201
     * @return 0: succeed; other: error code
     */
    public int setTPDBtArray(CommonParams.GainStatus gain_status, short[] bt_array) {
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_status.getValue();
        if (bt_array.length != 1201) {
            throw new RuntimeException("The data array length must be 1201.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.set_tpd_bt_array(value, bt_array, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the KT array
     *
     * @param gain_status Gain status
     * @param kt_array    Receives the KT array, length must be 1201
     * @return 0: succeed; other: error code
     */
    public int getTPDKtArray(CommonParams.GainStatus gain_status, short[] kt_array) {
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_status.getValue();
        if (kt_array.length != 1201) {
            throw new RuntimeException("The data array length must be 1201.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.get_tpd_kt_array(value, kt_array, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the KT array from DDR
     *
     * @param kt_array Receives the KT array, length must be 1201
     * @return 0: succeed; other: error code
     */
    public int getTPDKtArrayFromDDR(short[] kt_array) {
        if (kt_array.length != 1201) {
            throw new RuntimeException("The data array length must be 1201.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.get_tpd_kt_array_ddr(kt_array, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the KT array
     *
     * @param gain_status Gain status
     * @param kt_array    The KT array, length must be 1201
     * @return 0: succeed; other: error code
     */
    public int setTPDKtArray(CommonParams.GainStatus gain_status, short[] kt_array) {
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_status.getValue();
        if (kt_array.length != 1201) {
            throw new RuntimeException("The data array length must be 1201.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.set_tpd_kt_array(value, kt_array, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the NUC-T array
     *
     * @param gain_status Gain status
     * @param nuc_array   Receives the NUC-T array, length must be 8192
     * @return 0: succeed; other: error code
     */
    public int getTPDNucTArray(CommonParams.GainStatus gain_status, short[] nuc_array) {
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_status.getValue();
        // NUC-T arrays are always 8192 entries.
        if (nuc_array.length != 8192) {
            throw new RuntimeException("The data array length must be 8192.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.get_tpd_nuc_t_array(value, nuc_array, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the NUC-T array from DDR
     *
     * @param nuc_array Receives the NUC-T array, length must be 8192
     * @return 0: succeed; other: error code
     */
    public int getTPDNucTArrayFromDDR(short[] nuc_array) {
        if (nuc_array.length != 8192) {
            throw new RuntimeException("The data array length must be 8192.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.get_tpd_nuc_t_array_ddr(nuc_array, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the NUC-T array
     *
     * @param gain_status Gain status
     * @param nuc_array   The NUC-T array, length must be 8192
     * @return 0: succeed; other: error code
     */
    public int setTPDNucTArray(CommonParams.GainStatus gain_status, short[] nuc_array) {
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_status.getValue();
        if (nuc_array.length != 8192) {
            throw new RuntimeException("The data array length must be 8192.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.set_tpd_nuc_t_array(value, nuc_array, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Set the NUC-T array to DDR
     *
     * @param gain_status Gain status
     * @param nuc_array   The NUC-T array, length must be 8192
     * @return 0: succeed; other: error code
     */
    public int setTPDNucTArrayToDDR(CommonParams.GainStatus gain_status, short[] nuc_array) {
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_status.getValue();
        if (nuc_array.length != 8192) {
            throw new RuntimeException("The data array length must be 8192.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.set_tpd_nuc_t_array_ddr(value, nuc_array, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the temperature calibration parameters
     *
     * @param gain_status      Gain status
     * @param temp_calib_param Receives the calibration parameters
     * @return 0: succeed; other: error code
     */
    public int getTPDCalibParam(CommonParams.GainStatus gain_status, TempCalibParam_t temp_calib_param) {
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_status.getValue();
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.get_tpd_calib_param(value, temp_calib_param, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Recalibrate KT/BT with one point
     *
     * @param gain_status Gain status
     * @param temperature Temperature in K
     * @return 0: succeed; other: error code
     */
    public int setTPDKtBtRecal1Point(CommonParams.GainStatus gain_status, int temperature) {
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        // Gain value 1 allows 253..423 K; any other gain value allows 273..823 K.
        if (gain_status.getValue() == 1) {
            if (temperature < 253 || temperature > 423) {
                throw new IllegalArgumentException("The min temperature is 253 and max is 423 in high gain with unit:K");
            }
        } else if (temperature < 273 || temperature > 823) {
            throw new IllegalArgumentException("The min temperature is 273 and max is 823 in low gain with unit:K");
        }
        // USB_IR_256_384 has no one point recalibration here; it uses setTPDKtBtRecalPoint.
        if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.tpd_ktbt_recal_1point(temperature, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.tpd_ktbt_recal_1point(temperature, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.tpd_ktbt_recal_1point(temperature, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Recalibrate KT/BT with two points
     *
     * @param type        Which point, specified by {@link CommonParams.TPDKtBtRecal2PointType}
     * @param gain_status Gain status
     * @param temperature Temperature in K
     * @return 0: succeed; other: error code
     */
    public int setTPDKtBtRecal2Point(CommonParams.TPDKtBtRecal2PointType type, CommonParams.GainStatus gain_status,
                                     int temperature) {
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        // Same gain-dependent range as the one point recalibration.
        if (gain_status.getValue() == 1) {
            if (temperature < 253 || temperature > 423) {
                throw new IllegalArgumentException("The min temperature is 253 and max is 423 in high gain with unit:K");
            }
        } else if (temperature < 273 || temperature > 823) {
            throw new IllegalArgumentException("The min temperature is 273 and max is 823 in low gain with unit:K");
        }
        if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.set_tpd_ktbt_recal_2point(type.getValue(), temperature, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.set_tpd_ktbt_recal_2point(type.getValue(), temperature, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.set_tpd_ktbt_recal_2point(type.getValue(), temperature, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Recalibrate KT/BT with the given point
     *
     * @param type        Which point, specified by {@link CommonParams.TPDKtBtRecalPointType}
     * @param temperature Temperature
     * @return 0: succeed; other: error code
     */
    public int setTPDKtBtRecalPoint(CommonParams.TPDKtBtRecalPointType type, int temperature) {
        // Neither the type nor the temperature is range checked.
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.tpd_ktbt_recal_point(type.getValue(), temperature, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Read the BT data
     *
     * @param gain_mode Gain mode
     * @param high_bt   Receives the high gain data
     * @param low_bt    Receives the low gain data
     * @return 0: succeed; other: error code
     */
    public int readBTData(CommonParams.GainMode gain_mode, short[] high_bt, short[] low_bt) {
        if (!(gain_mode instanceof CommonParams.GainMode)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_mode.getValue();
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // The high and low arrays are passed through without length checks.
            return LibIRCMD.read_bt(value, high_bt, low_bt, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.read_bt(value, high_bt, low_bt, i2c_path, slave_address);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Read the KT data
     *
     * @param gain_mode Gain mode
     * @param high_kt   Receives the high gain data
     * @param low_kt    Receives the low gain data
     * @return 0: succeed; other: error code
     */
    public int readKTData(CommonParams.GainMode gain_mode, short[] high_kt, short[] low_kt) {
        if (!(gain_mode instanceof CommonParams.GainMode)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_mode.getValue();
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.read_kt(value, high_kt, low_kt, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.read_kt(value, high_kt, low_kt, i2c_path, slave_address);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Read the private data
     *
     * @param gain_mode Gain mode
     * @param high_priv Receives the high gain data
     * @param low_priv  Receives the low gain data
     * @return 0: succeed; other: error code
     */
    public int readPrivData(CommonParams.GainMode gain_mode, byte[] high_priv, byte[] low_priv) {
        if (!(gain_mode instanceof CommonParams.GainMode)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_mode.getValue();
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.read_priv(value, high_priv, low_priv, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.read_priv(value, high_priv, low_priv, i2c_path, slave_address);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Read the NUC table from flash
     *
     * @param gain_mode      Gain mode
     * @param gain_status    Gain status
     * @param nuc_table_high Receives the high gain table, length must be 8192
     * @param nuc_table_low  Receives the low gain table, length must be 8192
     * @return 0: succeed; other: error code
     */
    public long readNucTableFromFlash(CommonParams.GainMode gain_mode, CommonParams.GainStatus gain_status,
                                      short[] nuc_table_high, short[] nuc_table_low) {
        if (!(gain_mode instanceof CommonParams.GainMode)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int mode_value = gain_mode.getValue();
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int status_value = gain_status.getValue();
        // Both NUC tables must be exactly 8192 entries, whatever the gain mode.
        if (nuc_table_high.length != 8192) {
            throw new RuntimeException("The nuc_table_high array length must be 8192.");
        }
        if (nuc_table_low.length != 8192) {
            throw new RuntimeException("The nuc_table_low array length must be 8192.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.read_nuc(mode_value, status_value, nuc_table_high, nuc_table_low, id_camera);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.read_nuc(mode_value, status_value, nuc_table_high, nuc_table_low, i2c_path, slave_address);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            return LibIRWN640_384.read_nuc(mode_value, status_value, nuc_table_high, nuc_table_low, id_camera);
        } else if (IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)) {
            return LibIRWN640_384_V2.read_nuc(mode_value, status_value, nuc_table_high, nuc_table_low, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Load the original temperature parameters
     *
     * @param gain_status    Gain status
     * @param nuc_table_high The high gain table, length must be 8192
     * @param nuc_table_low  The low gain table, length must be 8192
     * @param ems            Emissivity
     * @param tau            Transmittance
     * @param ta             Ambient temperature
     * @param tu             Reflected temperature
     * @return the result of the native call
     */
    public long loadOrgTemperatureParams(CommonParams.GainStatus gain_status, short[] nuc_table_high,
                                         short[] nuc_table_low, int ems, int tau, int ta, int tu) {
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_status.getValue();
        if (nuc_table_high.length != 8192) {
            throw new RuntimeException("The nuc_table_high array length must be 8192.");
        }
        if (nuc_table_low.length != 8192) {
            throw new RuntimeException("The nuc_table_low array length must be 8192.");
        }
        // Only the SPI family loads these parameters.
        if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.load_org_temperature_params(value, nuc_table_high, nuc_table_low, i2c_path,
                    slave_address, ems, tau, ta, tu);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Get the original environment parameters of the device
     *
     * @param org_param The original parameter handle
     * @param ems       Receives the emissivity
     * @param tau       Receives the transmittance
     * @param ta        Receives the ambient temperature
     * @param tu        Receives the reflected temperature
     * @return the result of the native call
     */
    public long getDevOrgEnvParam(long org_param, int[] ems, int[] tau, int[] ta, int[] tu) {
        if (ems == null || ems.length != 1) {
            throw new IllegalArgumentException("The ems array cannot be empty and length is 1");
        }
        if (tau == null || tau.length != 1) {
            throw new IllegalArgumentException("The tau array cannot be empty and length is 1");
        }
        if (ta == null || ta.length != 1) {
            throw new IllegalArgumentException("The ta array cannot be empty and length is 1");
        }
        if (tu == null || tu.length != 1) {
            throw new IllegalArgumentException("The tu array cannot be empty and length is 1");
        }
        if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            // org_param is a native handle passed through untouched; no device address is needed.
            return LibIRI2CCMD.get_dev_org_param(org_param, ems, tau, ta, tu);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Update the original environment parameters
     *
     * @param gain_status Gain status
     * @param org_param   The original parameter handle
     * @return the result of the native call
     */
    public long updateOrgEnvParam(CommonParams.GainStatus gain_status, long org_param) {
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_status.getValue();
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // The argument order differs between the two libraries: the USB call takes the camera
            // id first, the SPI call the i2c path and slave address.
            return LibIRCMD.update_org_env_param(id_camera, value, org_param);
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.update_org_env_param(i2c_path, slave_address, value, org_param);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Update the original environment parameters without sending a command to the device
     *
     * @param gain_status Gain status
     * @param org_param   The original parameter handle
     * @return the result of the native call
     */
    public long updateOrgEnvParamWithNoSendCommand(CommonParams.GainStatus gain_status, long org_param) {
        if (!(gain_status instanceof CommonParams.GainStatus)) {
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int value = gain_status.getValue();
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // Both USB families throw here; only SPI updates the parameters without a device
            // command.
            throw new RuntimeException("The method is not implemented.");
        } else if (IRCMDType.SPI_IR_256_384.equals(ircmdType)) {
            return LibIRI2CCMD.update_org_env_param_with_no_send_command(i2c_path, slave_address, value, org_param);
        } else if (IRCMDType.USB_WN_640_512.equals(ircmdType)
                || IRCMDType.USB_WN_384_288.equals(ircmdType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Multi point calibration
     *
     * @param type                   Product type
     * @param data                   Product data
     * @param org_nuc_table          Original NUC table, length must be 8192
     * @param org_kt                 Original KT array, length must be 1201
     * @param org_bt                 Original BT array, length must be 1201
     * @param new_nuc_table          Receives the new NUC table, length must be 8192
     * @param new_kt                 Receives the new KT array, length must be 1201
     * @param new_bt                 Receives the new BT array, length must be 1201
     * @param temp_calib_param       Calibration parameters
     * @param env_cor_param_array    Environment correction parameters, at least 2
     * @param multi_point_temp_array Temperatures of the points, same length as env_cor_param_array
     * @param second_cal_high_index  Index of the high point of the second calibration
     * @param second_cal_low_index   Index of the low point of the second calibration
     * @return 0: succeed; other: error code
     */
    public int multiPointCalibration(CommonParams.ProductType type, byte[] data, short[] org_nuc_table,
                                     short[] org_kt, short[] org_bt, short[] new_nuc_table, short[] new_kt,
                                     short[] new_bt, TempCalibParam_t temp_calib_param,
                                     float[][] env_cor_param_array, float[][] multi_point_temp_array,
                                     int second_cal_high_index, int second_cal_low_index) {
        // Every table is checked for null and exact length before the native call: 8192 for NUC
        // tables and 1201 for KT and BT.
        if (org_nuc_table == null || org_nuc_table.length != 8192) {
            throw new RuntimeException("The param org_nuc_table can not be null and array length must be 8192.");
        }
        if (org_kt == null || org_kt.length != 1201) {
            throw new RuntimeException("The param org_kt can not be null and array length must be 1201.");
        }
        if (org_bt == null || org_bt.length != 1201) {
            throw new RuntimeException("The param org_bt can not be null and array length must be 1201.");
        }
        if (new_nuc_table == null || new_nuc_table.length != 8192) {
            throw new RuntimeException("The param new_nuc_table can not be null and array length must be 8192.");
        }
        if (new_kt == null || new_kt.length != 1201) {
            throw new RuntimeException("The param new_kt can not be null and array length must be 1201.");
        }
        if (new_bt == null || new_bt.length != 1201) {
            throw new RuntimeException("The param new_bt can not be null and array length must be 1201.");
        }
        if (temp_calib_param == null) {
            throw new RuntimeException("The param temp_calib_param can not be null.");
        }
        // At least two calibration points are needed, and both arrays must have one entry per
        // point.
        if (env_cor_param_array == null || env_cor_param_array.length < 2) {
            throw new RuntimeException("The param env_cor_param_array can not be null and min length is 2.");
        }
        if (multi_point_temp_array == null || multi_point_temp_array.length < 2) {
            throw new RuntimeException("The param multi_point_temp_array can not be null and min length is 2.");
        }
        if (env_cor_param_array.length != multi_point_temp_array.length) {
            throw new RuntimeException("The param env_cor_param_array and multi_point_temp_array length must be equal");
        }
        // Only the upper bound is checked; negative indices are passed on as given.
        if (second_cal_high_index >= multi_point_temp_array.length || second_cal_low_index >= multi_point_temp_array.length) {
            throw new RuntimeException("array index of second_cal_high_index or second_cal_low_index out of bounds.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.multi_point_calibration(type.getValue(), data, org_nuc_table, org_kt, org_bt,
                    new_nuc_table, new_kt, new_bt, temp_calib_param, env_cor_param_array, multi_point_temp_array,
                    second_cal_high_index, second_cal_low_index, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Multi point calibration with one point correction
     *
     * @param type                   Product type
     * @param data                   Product data
     * @param nuc_table              NUC table, length must be 8192
     * @param kt                     KT array, length must be 1201
     * @param bt                     BT array, length must be 1201
     * @param temp_calib_param       Calibration parameters
     * @param env_cor_param_array    Environment correction parameters, length must be 3
     * @param multi_point_temp_array Temperatures of the points, length must be 3
     * @param new_nuc_table          Receives the corrected NUC table
     * @return 0: succeed; other: error code
     */
    public int multiPointCalibrationOnePointCorrect(CommonParams.ProductType type, byte[] data, short[] nuc_table,
                                                    short[] kt, short[] bt, TempCalibParam_t temp_calib_param,
                                                    float[][] env_cor_param_array,
                                                    float[][] multi_point_temp_array, short[] new_nuc_table) {
        // Lengths are checked without null tests, so a null array throws NullPointerException.
        if (nuc_table.length != 8192) {
            throw new RuntimeException("The nuc_table array length must be 8192.");
        }
        if (kt.length != 1201) {
            throw new RuntimeException("The kt array length must be 1201.");
        }
        if (bt.length != 1201) {
            throw new RuntimeException("The bt array length must be 1201.");
        }
        if (temp_calib_param == null) {
            throw new RuntimeException("The param temp_calib_param can not be null.");
        }
        // The one point correction takes exactly three points.
        if (env_cor_param_array.length != 3) {
            throw new RuntimeException("The env_cor_param_array length must be 3.");
        }
        if (multi_point_temp_array.length != 3) {
            throw new RuntimeException("The multi_point_temp_array length must be 3.");
        }
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            return LibIRCMD.multi_point_calibration_one_point_correct(type.getValue(), data, nuc_table, kt, bt,
                    temp_calib_param, env_cor_param_array, multi_point_temp_array, new_nuc_table, id_camera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Judge whether the temperature replaced with TNR is enabled, based on the product name and project version
     *
     * @param deviceType The device type
     * @return true: enabled; false: disabled
     */
    public boolean isTempReplacedWithTNREnabled(DeviceType deviceType) {
        boolean enabled = false;
        if (IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            // The PN is read into the full 48 byte buffer; the read result is ignored.
            byte[] pn_data = new byte[48];
            getDeviceInfo(CommonParams.DeviceInfoType.DEV_INFO_GET_PN, pn_data);
            // The string is built from all 48 bytes with the default charset, so any unused
            // trailing bytes stay in the text passed to getPNInfo.
            PNInfo pnInfo = CommonUtils.getPNInfo(deviceType, new String(pn_data));
            if (!TextUtils.isEmpty(pnInfo.getProductName())) {
                byte[] project_info = new byte[4];
                getDeviceInfo(CommonParams.DeviceInfoType.DEV_INFO_PROJECT_INFO, project_info);
                // The version joins major and minor as major * 100 + minor, so 3.6 gives 306 and
                // 1.1 gives 101.
                int version = project_info[1] * 100 + project_info[0];
                // Product names containing P2 need version 306 or later; names containing M2 need
                // 101 or later. The match ignores case.
                if (pnInfo.getProductName().toUpperCase().contains("P2") && version >= 306) {
                    enabled = true;
                }
                if (pnInfo.getProductName().toUpperCase().contains("M2") && version >= 101) {
                    enabled = true;
                }
            }
        }
        // Other types always report false.
        return enabled;
    }
}
