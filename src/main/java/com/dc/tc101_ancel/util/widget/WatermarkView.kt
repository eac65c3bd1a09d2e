/*
 * Tiles the view with a repeated watermark string. setText stores the text and color and redraws
 * the view. onDraw then steps down the canvas by 330dp, drawing one rotated line per step.
 */
package com.dc.tc101_ancel.util.widget

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.dc.tc101_ancel.R

class WatermarkView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.view.View(context, attrs, defStyleAttr) {

    private var text: String = ""

    private var spacing = SizeUtils.dp2px(330f)
    private var paint = android.text.TextPaint().apply {
        isFakeBoldText = true
        isAntiAlias = true
        textSize = SizeUtils.sp2px(50f).toFloat()
    }

    fun setText(text: String,colorId:Int = R.color.v) {
        this.text = text
        context?.let {
            paint.color = ContextCompat.getColor(it, colorId)
        }
        invalidate()
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)
        var i = 0
        var translateX = SizeUtils.dp2px(30f).toFloat()
        var y = 0.0f
        // Looping up to height plus one spacing adds one row past the bottom edge.
        while (y < height + spacing) {
            // save and restore undo the 15° rotation and the row offsets on each pass, so only the
            // spacing translate below accumulates.
            canvas.save()
            canvas.rotate(15f)
            val x = width - paint.measureText(text)
            // Text narrower than the view is centered, and wider text starts at 0. Every even row
            // moves right by 30dp, and all rows drop by 80dp.
            canvas.translate(x.coerceAtLeast(0f)/2f + if (i++ % 2 == 0) translateX else 0f, SizeUtils.dp2px(80f).toFloat())
            canvas.drawText(text, 0f, 0f, paint)
            canvas.restore()
            canvas.translate(0f, spacing.toFloat())
            y += spacing
        }
    }
}
