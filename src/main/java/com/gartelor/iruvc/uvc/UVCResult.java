/*
 * Maps UVC transfer outcomes to integer codes, 0 for success and -1 for a transfer error, read
 * through getValue.
 */
package com.gartelor.iruvc.uvc;

/**
 * UVC 的一些常用的状态字符
 */
public enum UVCResult {
    /**
     * 传输成功状态
     */
    UVC_SUCCESS(0),
    /**
     * 传输错误状态
     */
    UVC_TRANSFER_ERROR(-1);

    UVCResult(int value) {
        this.value = value;
    }
    private final int value ;
    public int  getValue() {
        return value;
    }
}
