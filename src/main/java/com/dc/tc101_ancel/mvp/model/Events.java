/*
 * Integer codes naming app-wide event kinds; the values run 1 through 9 and are distinct, so a
 * receiver can switch on them.
 */
package com.dc.tc101_ancel.mvp.model;

public interface Events {
    int ALBUM_UPDATE = 1;

    int TABLE_ITEM_UPDATE = 2;

    int DEVICE_DISCONNECT = 3;

    int TEMP_UNIT = 4;

    int USB_STATUS = 5;

    int FLASH_HISTORY_TEMP = 6;

    int FLASH_ROTATE_DEGREE = 7;

    int CLEAR_PALETTE = 8;

    int FLASH_TEMP_FIX = 9;
}
