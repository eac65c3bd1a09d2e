package com.gartelor.iruvc.utils;

/**
 * @ClassName IIRFrameCallback
 * @Description IR数据回调接口
 */
public interface IIRFrameCallback {
    /**
     * The array returned here is the value handed back to the caller, which may be the input frame
     * or a new one.
     */
    byte[] onIrFrame(byte[] irFrame);
}
