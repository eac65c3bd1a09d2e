package com.gartelor.iruvc.uvc;

/**
 * UVC 的类型
 */

public enum UVCType {
    /*
     *  使用USB作为传输接口的UVC
     */
    USB_UVC,
    /*
     * 使用SPI作为传输接口的UVC
     */
    SPI_UVC
}
