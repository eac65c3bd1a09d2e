/*
 * Draws camera frames onto this TextureView from a background thread. A SynchronizedBitmap shared
 * with the frame producer supplies viewLock and a valid flag; the loop waits on that lock, scales
 * the bitmap given to setBitmap to the view size, overlays a centre crosshair, posts the canvas
 * and clears the flag. setSyncimage and setBitmap must be called before startDrawing, because the
 * loop dereferences both. stopDrawing interrupts the thread and blocks until it ends.
 */
package com.dc.tc101_ancel.mvp.view.main.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.TextureView;

import com.gartelor.iruvc.utils.SynchronizedBitmap;

public class CameraView extends TextureView {
    private Thread drawThread;
    private Bitmap bitmap;
    private SynchronizedBitmap syncImage;

    private Canvas canvas = null;

    /**
     * Half length in pixels of each crosshair arm, so each drawn line is twice this long.
     */
    private int crossSize = 20;
    private Paint linePaint;
    private Paint textPaint;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        linePaint = new Paint();
        linePaint.setStrokeWidth(2.f);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(Color.WHITE);

        textPaint = new Paint();
        textPaint.setStrokeWidth(6.f);
        textPaint.setTextSize(56.f);
        textPaint.setColor(Color.GREEN);
    }

    public void startDrawing() {
        // The Runnable reads drawThread to check for interruption, so the field is assigned before
        // start.
        drawThread = new Thread(drawLoop);
        drawThread.start();
    }

    public void stopDrawing() {
        if (drawThread == null) {
            return;
        }

        // Interrupting wakes the loop from viewLock.wait, so it leaves at its next isInterrupted
        // check.
        drawThread.interrupt();

        try {
            // Blocks the caller until the loop has exited, so no frame is drawn after this
            // returns.
            drawThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSyncimage(SynchronizedBitmap bmp) {
        this.syncImage = bmp;
    }

    // 等待新帧，缩放绘制到画布并在中心画十字线
    private Runnable drawLoop = new Runnable() {
        @Override
        public void run() {
            while (!drawThread.isInterrupted()) {
                synchronized (syncImage.viewLock) {
                    // This is an if, not a loop: after any wakeup the valid check below decides
                    // whether to draw, and an unset flag just sends control round the outer loop
                    // again.
                    if (!syncImage.valid) {
                        try {
                            syncImage.viewLock.wait();
                        } catch (InterruptedException e) {
                            // Catching InterruptedException clears the interrupt status, so it is
                            // set again to let the outer loop end.
                            drawThread.interrupt();
                        }
                    }
                    if (syncImage.valid) {

                        canvas = lockCanvas();
                        // When no surface is available the frame stays valid and the loop retries
                        // after a short wait that releases viewLock; continue still respects the
                        // interrupt check at the top.
                        if (canvas == null) {
                            try {
                                syncImage.viewLock.wait(10);
                            } catch (InterruptedException e) {
                                drawThread.interrupt();
                            }
                            continue;
                        }

                        // A new bitmap of the view's exact size is made for every frame, and its
                        // pixels come from the field set by setBitmap.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), true);

                        canvas.drawBitmap(scaledBitmap, 0, 0, null);

                        // With crossSize 20 on a 640 by 480 view, the horizontal arm spans x 300
                        // to 340 at y 240, and the vertical arm spans y 220 to 260 at x 320.
                        canvas.drawLine(getWidth() / 2 - crossSize, getHeight() / 2, getWidth() / 2 + crossSize,
                                getHeight() / 2, linePaint);
                        canvas.drawLine(getWidth() / 2, getHeight() / 2 - crossSize, getWidth() / 2,
                                getHeight() / 2 + crossSize, linePaint);

                        unlockCanvasAndPost(canvas);

                        syncImage.valid = false;
                    }
                }
                SystemClock.sleep(1);
            }
        }
    };
}
