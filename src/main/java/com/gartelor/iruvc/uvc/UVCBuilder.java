package com.gartelor.iruvc.uvc;

/**
 * 创建UVC 抽象类
 */
public abstract class UVCBuilder {
    /**
     * 创建UVC时，设置UVC 的类型
     * @param mType
     * @return
     */
    public abstract UVCBuilder setUVCType(UVCType mType);
    /**
     * Returns the configured camera; in ConcreateUVCBuilder this also calls onCreate on it.
     */
    public abstract UVCCamera build();
}
