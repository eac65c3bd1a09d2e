package com.gartelor.iruvc.utils;

/**
 * @ClassName IFrameCallback
 * @Description 帧数据回调接口
 */
public interface IFrameCallback {
    /**
     * Receives one whole frame of raw data per call.
     */
    void onFrame(byte[] frameData);
}
