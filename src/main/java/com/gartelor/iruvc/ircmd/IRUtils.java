/*
 * Checks inputs and sends infrared temperature-correction calls to the native library that matches
 * the camera's IRCMDType. USB_IR_256_384 goes to LibIRCMD and SPI_IR_256_384 to LibIRI2CCMD. The
 * non-V2 WN types go to LibIRWN640_384, or to LibIRTemp for correction, and the V2 WN types go to
 * LibIRWN640_384_V2. The two getTemperatureCorrectionTempCalInfo overloads are split by family:
 * the one taking flags accepts only the two 256_384 types, and the other accepts only the four WN
 * types. All methods are static and the class holds no fields.
 */
package com.gartelor.iruvc.ircmd;

import com.gartelor.iruvc.sdkisp.LibIRTemp;
import com.gartelor.iruvc.utils.CommonParams;

public class IRUtils{


    /**
     * Get the necessary temp calculation parameters before temperature measurement.
     *
     * @param ircmdType IRCMDType
     * @param nuc_table_high table_y
     * @param nuc_table_low table_y
     * @return the value returned by the native library.
     */
    public static long getTemperatureCorrectionTempCalInfo(IRCMDType ircmdType, CommonParams.GainMode gain_mode, CommonParams.GainStatus gain_status, short[] nuc_table_high, short[] nuc_table_low, int width, int height , int version, int flags){

        // A non-null enum argument always passes this instanceof test, so in practice this check
        // only rejects null.
        if(!(ircmdType instanceof IRCMDType)){
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }


        // The empty branch works as an allow-list: only the USB and SPI 256_384 types get past it,
        // and the WN types must use the overload without flags.
        if(ircmdType == IRCMDType.USB_IR_256_384 || ircmdType == IRCMDType.SPI_IR_256_384){

        } else {
            throw new RuntimeException("Param ircmdType must be USB_IR_256_384 or SPI_IR_256_384");
        }

        // These null checks must come before getValue, because the native call takes the enums'
        // int values rather than the enums themselves.
        if(!(gain_mode instanceof CommonParams.GainMode)){
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int gain_mode_value = gain_mode.getValue();

        if(!(gain_status instanceof CommonParams.GainStatus)){
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int gain_status_value = gain_status.getValue();

        // Both tables must hold exactly 32*256 = 8192 entries, so a table of 8191 or 8193 is
        // rejected. A null table fails here when its length is read.
        if(nuc_table_high.length != 32*256){
            throw new RuntimeException("The nuc_table_high array length must be 8192.");
        }

        if(nuc_table_low.length != 32*256){
            throw new RuntimeException("The nuc_table_low array length must be 8192.");
        }

        // Each type sends the same arguments, flags included, to its own native library and
        // returns that library's result unchanged.
        if(IRCMDType.USB_IR_256_384.equals(ircmdType)){
            return LibIRCMD.get_tempinfo(gain_mode_value, gain_status_value, nuc_table_high, nuc_table_low, width, height, version, flags);
        } else if(IRCMDType.SPI_IR_256_384.equals(ircmdType)){
            return LibIRI2CCMD.get_tempinfo(gain_mode_value, gain_status_value, nuc_table_high, nuc_table_low, width, height, version, flags);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Release memory after temperature correction calculation.
     *
     * @param ircmdType IRCMDType
     * @param idCamera ircamera handle
     * @param is_temp_info_v2 whether to create a TempInfo data structure instance using version 2 method.
     */
    public static void releaseTemperatureCorrection(IRCMDType ircmdType, long idCamera, boolean is_temp_info_v2){

        // A null or unlisted type matches none of these equals calls and reaches the throw. The WN
        // libraries take only the handle, so is_temp_info_v2 affects only the two 256_384 types.
        if(IRCMDType.USB_IR_256_384.equals(ircmdType)) {
            LibIRCMD.temp_correction_release(idCamera, is_temp_info_v2);
        } else if(IRCMDType.SPI_IR_256_384.equals(ircmdType)){
            LibIRI2CCMD.temp_correction_release(idCamera, is_temp_info_v2);
        } else if(IRCMDType.USB_WN_640_512.equals(ircmdType) || IRCMDType.USB_WN_384_288.equals(ircmdType)){
            LibIRWN640_384.temp_correction_release(idCamera);
        } else if(IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)){
            LibIRWN640_384_V2.temp_correction_release(idCamera);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }

    /**
     * Immediate temperature correction.
     * <p>
     * Note:  ensure to release memory through the function: releaseTemperatureCorrection.
     *
     * @param ircmdType IRCMDType
     * @param product_type CommonParams.ProductType
     * @param objectSurfaceTemperature_buf Input camera surface temp fo the object being measured.
     * @param nuc_table_high input table_y.
     * @param nuc_table_low input table_y.
     * @param emissivity The target emissivity, range from 0 to 1.0.
     * @param tA_degC The current ambient temperature (lens temperature) during temperature measurement, range from -43 to 600 where the unit is degrees Celcius.
     * @param tu_degC The current shutter unit temperature (lens temperature) during temperature measurement, range from -43 to 600 where the unit is degrees Celcius.
     * @param dist_meter The current distance between the object being measured and the camera, range from 0 to 50 where the unit is meter.
     * @param atmospheric_transmittance The current atmospheric_transmittance when measuring temperature, range from 0 to 1.0.
     *                                  If there is no requirement for atmospheric_transmittance,
     *                                  atmospheric_transmittance=1.0 can be passed in.
     * @param idCamera ircamera handle
     * @param gain_status CommonParams.GainStatus
     * @return The corrected temperature value (with atmosphere correction).
     */
    public static float temperatureCorrection(IRCMDType ircmdType, CommonParams.ProductType product_type , float objectSurfaceTemperature_buf, byte[] nuc_table_high, byte[] nuc_table_low, float emissivity, float tA_degC, float tu_degC, float dist_meter, float atmospheric_transmittance, long idCamera, CommonParams.GainStatus gain_status){

        // The bounds are inclusive, so 0 and 1 are both accepted, while 1.2 is rejected.
        if(emissivity < 0 || emissivity > 1){
            throw new IllegalArgumentException("The min ems is 0 and max is 1, your ems is " + emissivity);
        }

        // A null gain status is rejected here, before getValue is called. The gain status later
        // selects both the allowed ranges and the NUC table passed on.
        if(!(gain_status instanceof CommonParams.GainStatus)){
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int gain_status_value = gain_status.getValue();

        // Only LOW_GAIN gets the wide ranges, and any other status falls into the narrower else
        // branch. For example, a surface temperature of 300 passes in low gain (0 to 550) but is
        // rejected in high gain (above 150).
        if(gain_status==CommonParams.GainStatus.LOW_GAIN) {
            if(objectSurfaceTemperature_buf < 0 || objectSurfaceTemperature_buf > 550){
                throw new IllegalArgumentException("The min temp is 0 and max is 550 in low gain with unit:Celcius");
            }

            if(tA_degC < -43 || tA_degC > 600){
                throw new IllegalArgumentException("The min ta is -43 and max is 600 in low gain with unit:Celcius");
            }

            if(tu_degC < -43 || tu_degC > 600){
                throw new IllegalArgumentException("The min tu is -43 and max is 600 in low gain with unit:Celcius");
            }
        } else {
            if(objectSurfaceTemperature_buf < -20 || objectSurfaceTemperature_buf > 150){
                throw new IllegalArgumentException("The min temp is -20 and max is 150 in high gain with unit:Celcius");
            }

            if(tA_degC < -43 || tA_degC > 157){
                throw new IllegalArgumentException("The min ta is -43 and max is 157 in high gain with unit:Celcius");
            }

            if(tu_degC < -43 || tu_degC > 157){
                throw new IllegalArgumentException("The min tu is -43 and max is 157 in high gain with unit:Celcius");
            }
        }

        // Distance and transmittance are checked the same way for every gain status and every
        // type, with inclusive bounds.
        if(dist_meter < 0 || dist_meter > 50){
            throw new IllegalArgumentException("The min dist is 0 and max is 50, your dist is " + dist_meter);
        }

        if(atmospheric_transmittance < 0 || atmospheric_transmittance > 1){
            throw new IllegalArgumentException("The hum dist is 0 and max is 1, your hum is " + atmospheric_transmittance);
        }

        // This gate rejects the TC1_B, WN384 and WN640 products. The products accepted further
        // down are split into the two native methods.
        if(IRCMDType.USB_IR_256_384.equals(ircmdType)) {

            if(product_type == CommonParams.ProductType.TC1_B || product_type == CommonParams.ProductType.WN384 || product_type == CommonParams.ProductType.WN640){
                throw new RuntimeException("The method only support TC1-C or TC1-BE or WN256 or P2.");
            }

            // P2 and WN256_ADVANCED use the new method, which takes neither a camera handle nor a
            // gain value. The table passed is nuc_table_low for LOW_GAIN and nuc_table_high for
            // any other status.
            if(product_type == CommonParams.ProductType.P2 || product_type == CommonParams.ProductType.WN256_ADVANCED){
                return LibIRCMD.temp_correction_with_new_method(
                        objectSurfaceTemperature_buf,
                        (gain_status == CommonParams.GainStatus.LOW_GAIN) ? nuc_table_low : nuc_table_high,
                        emissivity,
                        tA_degC,
                        tu_degC,
                        dist_meter,
                        atmospheric_transmittance
                );
            } else if(product_type == CommonParams.ProductType.TC1_C || product_type == CommonParams.ProductType.TC1_BE || product_type == CommonParams.ProductType.WN256) {

                // The origin method also takes idCamera and the gain status value, so this path
                // needs the camera handle. A product type matched by neither branch leaves this
                // block and reaches the final throw.
                return LibIRCMD.temp_correction_with_origin_method(
                        objectSurfaceTemperature_buf,
                        (gain_status == CommonParams.GainStatus.LOW_GAIN) ? nuc_table_low : nuc_table_high,
                        emissivity,
                        tA_degC,
                        tu_degC,
                        dist_meter,
                        atmospheric_transmittance,
                        idCamera,
                        gain_status_value
                );
            }
        } else if(IRCMDType.SPI_IR_256_384.equals(ircmdType)){

            // Uses the same product gate and method split as the USB branch, but calls
            // LibIRI2CCMD.
            if(product_type == CommonParams.ProductType.TC1_B || product_type == CommonParams.ProductType.WN384 || product_type == CommonParams.ProductType.WN640){
                throw new RuntimeException("The method only support TC1-C or TC1-BE or WN256 or P2.");
            }

            if(product_type == CommonParams.ProductType.P2 || product_type == CommonParams.ProductType.WN256_ADVANCED){
                return LibIRI2CCMD.temp_correction_with_new_method(
                        objectSurfaceTemperature_buf,
                        (gain_status == CommonParams.GainStatus.LOW_GAIN) ? nuc_table_low : nuc_table_high,
                        emissivity,
                        tA_degC,
                        tu_degC,
                        dist_meter,
                        atmospheric_transmittance
                );
            } else if(product_type == CommonParams.ProductType.TC1_C || product_type == CommonParams.ProductType.TC1_BE || product_type == CommonParams.ProductType.WN256) {

                return LibIRI2CCMD.temp_correction_with_origin_method(
                        objectSurfaceTemperature_buf,
                        (gain_status == CommonParams.GainStatus.LOW_GAIN) ? nuc_table_low : nuc_table_high,
                        emissivity,
                        tA_degC,
                        tu_degC,
                        dist_meter,
                        atmospheric_transmittance,
                        idCamera,
                        gain_status_value
                );
            }
        } else if(IRCMDType.USB_WN_640_512.equals(ircmdType) || IRCMDType.USB_WN_384_288.equals(ircmdType)){

            // The WN branches reject every 256-family product, so only WN384, WN640 and any
            // product not listed in this gate get through.
            if(product_type == CommonParams.ProductType.TC1_B || product_type == CommonParams.ProductType.TC1_C || product_type == CommonParams.ProductType.TC1_BE  || product_type == CommonParams.ProductType.WN256 || product_type == CommonParams.ProductType.P2){
                throw new RuntimeException("The method only support WN384 or WN640.");
            }

            // A single-element array serves as an out-parameter that the native call fills with
            // tau.
            int[] tau = new int[1];
            LibIRTemp.readTauWithTargetTempAndDist(gain_status,nuc_table_high, nuc_table_low, objectSurfaceTemperature_buf, dist_meter,tau);

            float[] iota = new float[1];

            // First pass: tau is read for the raw surface temperature, and tempCorrect writes its
            // estimate into iota[0].
            LibIRTemp.tempCorrect(
                    emissivity,
                    tau[0],
                    tA_degC,
                    objectSurfaceTemperature_buf,
                    iota);

            // second pass: re-read tau with the first corrected temperature
            tau = new int[1];
            // Only the tau lookup uses the first estimate. The second tempCorrect call below still
            // corrects the original surface temperature, so this pass refines tau alone.
            LibIRTemp.readTauWithTargetTempAndDist(gain_status,nuc_table_high, nuc_table_low, iota[0], dist_meter,tau);

            float[] iotaCorrected = new float[1];
            LibIRTemp.tempCorrect(
                    emissivity,
                    tau[0],
                    tA_degC,
                    objectSurfaceTemperature_buf,
                    iotaCorrected);

            // The second-pass value is returned, and the first-pass iota is used only to look up
            // tau.
            return iotaCorrected[0];
        } else if(IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)){

            if(product_type == CommonParams.ProductType.TC1_B || product_type == CommonParams.ProductType.TC1_C || product_type == CommonParams.ProductType.TC1_BE  || product_type == CommonParams.ProductType.WN256 || product_type == CommonParams.ProductType.P2){
                throw new RuntimeException("The method only support WN384 or WN640.");
            }

            // Unlike the non-V2 WN branch, V2 does the correction in a single native call,
            // choosing the table by gain status as the 256_384 branches do.
            return LibIRWN640_384_V2.temp_correction_with_new_method(
                    objectSurfaceTemperature_buf,
                    (gain_status == CommonParams.GainStatus.LOW_GAIN) ? nuc_table_low : nuc_table_high,
                    emissivity,
                    tA_degC,
                    tu_degC,
                    dist_meter,
                    atmospheric_transmittance
            );
        }

        // Reached when the type matches none of the branches, or when a 256_384 type gets a
        // product that neither native method accepts.
        throw new RuntimeException("This method has not been implemented under this IRCMDType.");
    }

    /**
     * Get the necessary temp calculation parameters before temperature measurement.
     *
     * @param ircmdType IRCMDType
     * @param nuc_table_high table_y
     * @param nuc_table_low table_y
     * @return the value returned by the native library.
     */
    public static long getTemperatureCorrectionTempCalInfo(IRCMDType ircmdType, CommonParams.GainMode gain_mode, CommonParams.GainStatus gain_status, short[] nuc_table_high, short[] nuc_table_low, int width, int height , int version){

        if(!(ircmdType instanceof IRCMDType)){
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }


        // Mirrors the allow-list in the flags overload: only the four WN types pass, so the
        // 256_384 types must use the overload that takes flags.
        if(ircmdType == IRCMDType.USB_WN_640_512 || ircmdType == IRCMDType.USB_WN_384_288 || ircmdType == IRCMDType.USB_WN_640_512_V2 || ircmdType == IRCMDType.USB_WN_384_288_V2){

        } else {
            throw new RuntimeException("Param ircmdType must be USB_WN_640_512 or USB_WN_384_288 orUSB_WN_640_512_V2 or USB_WN_384_288_V2");
        }

        if(!(gain_mode instanceof CommonParams.GainMode)){
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int gain_mode_value = gain_mode.getValue();

        if(!(gain_status instanceof CommonParams.GainStatus)){
            throw new RuntimeException("The format of the parameter type and the type value do not match.");
        }
        int gain_status_value = gain_status.getValue();

        // Same exact 8192-entry requirement as in the flags overload.
        if(nuc_table_high.length != 32*256){
            throw new RuntimeException("The nuc_table_high array length must be 8192.");
        }

        if(nuc_table_low.length != 32*256){
            throw new RuntimeException("The nuc_table_low array length must be 8192.");
        }

        // The non-V2 and V2 WN types each go to their own library, which receives the same
        // arguments, without flags.
        if(IRCMDType.USB_WN_640_512.equals(ircmdType) || IRCMDType.USB_WN_384_288.equals(ircmdType)){
            return LibIRWN640_384.get_tempinfo(gain_mode_value, gain_status_value, nuc_table_high, nuc_table_low, width, height, version);
        } else if(IRCMDType.USB_WN_640_512_V2.equals(ircmdType) || IRCMDType.USB_WN_384_288_V2.equals(ircmdType)){
            return LibIRWN640_384_V2.get_tempinfo(gain_mode_value, gain_status_value, nuc_table_high, nuc_table_low, width, height, version);
        } else {
            throw new RuntimeException("This method has not been implemented under this IRCMDType.");
        }
    }
}
