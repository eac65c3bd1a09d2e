package com.gartelor.iruvc.utils;

public class Const {
  //How long does it take heartbeat to calibrate to the hardware(ms)
  public static final int HEARTBEAT_UPDATE_INTERVAL_TIME = 20 * 1000;
  // The maximum length of data read from the private key
  public static final int CUSTOM_FLASH_MEMORY_MAX_LENGTH = 4096;
  //Define the private key identity field
  public static final String PRIVATE_KEY_TAG = "custom";
}
