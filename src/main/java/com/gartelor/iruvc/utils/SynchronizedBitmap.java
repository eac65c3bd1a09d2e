package com.gartelor.iruvc.utils;

/**
 * @ClassName SynchronizedBitmap
 * @Description 数据同步
 */
public class SynchronizedBitmap {
    /**
     * dataLock
     */
    public final Object dataLock = new Object();
    /**
     * viewLock
     */
    public final Object viewLock = new Object();
    /**
     * valid
     */
    public boolean valid = false;
    /**
     * start
     */
    public boolean start = false;
    /**
     * type
     */
    public int type = 0;

    /**
     * constructor
     */
    public SynchronizedBitmap() {
    }
}
