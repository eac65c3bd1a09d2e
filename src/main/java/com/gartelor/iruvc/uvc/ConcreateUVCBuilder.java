/*
 * Builds one UVCCamera: the constructor creates it, setUVCType sets its type, and build
 * initializes and returns it.
 */
package com.gartelor.iruvc.uvc;

/**
 * 创建UVC的实现类
 */
public class ConcreateUVCBuilder extends UVCBuilder {
    private UVCCamera uvcCamera;

    public ConcreateUVCBuilder() {
        this.uvcCamera = new UVCCamera();
    }

    @Override
    public UVCBuilder setUVCType(UVCType mType) {
        this.uvcCamera.setUvcType(mType);
        return this;
    }

    @Override
    public UVCCamera build() {
        // Calling build again re-runs onCreate on this same camera.
        this.uvcCamera.onCreate();
        return this.uvcCamera;
    }
}
