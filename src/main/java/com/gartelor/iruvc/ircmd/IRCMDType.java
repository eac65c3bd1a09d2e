package com.gartelor.iruvc.ircmd;

/**
 * Selects which native command library the IRUtils methods dispatch to.
 */
public enum IRCMDType {
    USB_IR_256_384,     //TC1-C TC1-BE WN256 P2
    SPI_IR_256_384,
    USB_WN_640_512,     //WN640  WN384
    USB_WN_384_288,     //WN640  WN384
    USB_WN_640_512_V2,     //WN640  WN384
    USB_WN_384_288_V2,     //WN640  WN384

}
