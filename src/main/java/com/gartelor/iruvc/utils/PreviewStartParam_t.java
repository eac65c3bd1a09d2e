/*
 * Plain public-field record of preview start values, with no logic.
 */
package com.gartelor.iruvc.utils;

public class PreviewStartParam_t {
    public byte path;
    public byte source;
    public int width;
    public int height;
    public byte fps;
    public byte mode;
}
