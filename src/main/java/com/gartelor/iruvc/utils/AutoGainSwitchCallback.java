package com.gartelor.iruvc.utils;

public interface AutoGainSwitchCallback {

  /**
   * Auto gain switch
   *
   * @param state     state
   * @param errorCode errorCode
   */
  void onAutoGainSwitchResult(CommonParams.PropTPDParamsValue.GAINSELStatus state, int errorCode);

  /**
   * Reports the current gain selection state, without an error code.
   */
  void onAutoGainSwitchState(CommonParams.PropTPDParamsValue.GAINSELStatus state);
}
