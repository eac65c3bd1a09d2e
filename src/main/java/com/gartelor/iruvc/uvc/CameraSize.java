/*
 * Plain holder of one supported frame size; its public fields are mutable and are set by the
 * constructor in the order type, frameIndex, index, width, height.
 */
package com.gartelor.iruvc.uvc;

/**
 * 设备支持的一种分辨率：帧格式、帧索引、在该格式中的序号以及宽高
 */
public class CameraSize {
    public int type;
    public int frameIndex;
    public int index;
    public int width;
    public int height;

    public CameraSize(int type, int frameIndex, int index, int width, int height) {
        this.type = type;
        this.frameIndex = frameIndex;
        this.index = index;
        this.width = width;
        this.height = height;
    }
}
