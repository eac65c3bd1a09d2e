package com.gartelor.iruvc.utils;

/**
 * @ClassName IAlignCallback
 * @Description 配准后的数据回调接口
 */
public interface IAlignCallback {
    /**
     * Receives the frame data after alignment, as one byte array per frame.
     */
    void onFrame(byte[] data);
}
