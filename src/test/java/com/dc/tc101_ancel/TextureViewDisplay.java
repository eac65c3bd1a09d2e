package com.dc.tc101_ancel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;

/**
 * The display's part of a TextureView, which a device has and the host (Robolectric) lacks: once
 * the view has a size, lockCanvas draws into a surface of that size, and the surface posted by
 * unlockCanvasAndPost is what getBitmap hands back (the screenshot uses it). Registered for the
 * start and the tests in robolectric.properties.
 */
@Implements(TextureView.class)
public class TextureViewDisplay extends ShadowTextureView {
    @RealObject
    private TextureView realView;
    private Bitmap drawing;
    /**
     * Volatile because the render thread posts while the screenshot thread reads.
     */
    private volatile Bitmap posted;

    @Implementation
    protected boolean isAvailable() {
        // Zero size means no surface, so lockCanvas returns null, as a device does before its
        // surface exists.
        return realView.getWidth() > 0 && realView.getHeight() > 0;
    }

    @Implementation
    protected Canvas lockCanvas() {
        return lockCanvas(null);
    }

    @Implementation
    protected Canvas lockCanvas(Rect dirty) {
        if (!isAvailable()) {
            return null;
        }
        // A new bitmap on every lock, so getBitmap keeps the last posted frame and never the one
        // being drawn.
        drawing = Bitmap.createBitmap(realView.getWidth(), realView.getHeight(), Bitmap.Config.ARGB_8888);
        return new Canvas(drawing);
    }

    @Implementation
    protected void unlockCanvasAndPost(Canvas canvas) {
        // The canvas argument is not used; the bitmap of the latest lock is posted.
        posted = drawing;
    }

    @Implementation
    protected Bitmap getBitmap() {
        return posted;
    }
}
