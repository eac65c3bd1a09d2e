/*
 * Holds three int calibration values behind getters and setters; setters store values unchecked,
 * and each field reads 0 until set.
 */
package com.gartelor.iruvc.utils;

public class TempCalibParam_t {
    private int AddressCA;
    private int Ktemp;
    private int Btemp;

    public int getAddressCA() {
        return AddressCA;
    }

    public void setAddressCA(int addressCA) {
        AddressCA = addressCA;
    }

    public int getKtemp() {
        return Ktemp;
    }

    public void setKtemp(int ktemp) {
        Ktemp = ktemp;
    }

    public int getBtemp() {
        return Btemp;
    }

    public void setBtemp(int btemp) {
        Btemp = btemp;
    }
}
