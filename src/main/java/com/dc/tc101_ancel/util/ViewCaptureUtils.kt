package com.dc.tc101_ancel.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

/** Draws views into bitmaps and stacks the layers of an edited image into one picture. */
object ViewCaptureUtils {

    /** The view as it is drawn now, at its laid-out size. */
    @JvmStatic
    fun captureView(view: View): Bitmap {
        // The view must already be laid out; createBitmap throws when the width or height is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * A bitmap of [view]'s size: the image, the watermark and the region overlay each stretched
     * over the whole area, then the side bar drawn at the right edge, vertically centred.
     */
    @JvmStatic
    fun viewToBitmap(view: View, image: Bitmap, watermark: Bitmap?, regions: Bitmap?, bar: Bitmap?): Bitmap {
        val result = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val full = Rect(0, 0, view.width, view.height)
        // A null source rect takes the whole bitmap and scales it to fill the view. Layers drawn
        // later cover earlier ones.
        canvas.drawBitmap(image, null, full, null)
        if (watermark != null) canvas.drawBitmap(watermark, null, full, null)
        if (regions != null) canvas.drawBitmap(regions, null, full, null)
        if (bar != null) {
            // The bar is drawn unscaled. Integer division rounds the top down: view height 1001
            // and bar height 400 give a top of 300.
            canvas.drawBitmap(bar, (view.width - bar.width).toFloat(), ((view.height - bar.height) / 2).toFloat(), null)
        }
        return result
    }
}
