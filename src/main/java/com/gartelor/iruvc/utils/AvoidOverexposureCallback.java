package com.gartelor.iruvc.utils;

/**
 * Receives whether overexposure avoidance is now on or off.
 */
public interface AvoidOverexposureCallback {

  /**
   * Avoid overexposure
   *
   * @param open 是否打开
   */
  void onAvoidOverexposureState(boolean open);
}
