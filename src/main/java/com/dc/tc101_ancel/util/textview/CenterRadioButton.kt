/*
 * Draws a radio button whose compound drawables sit next to centered text instead of at the view
 * edges. After the normal draw, onDraw measures the text and works out the free space on each
 * axis. It then shifts each drawable's bounds by half of that space minus the compound padding.
 * This only happens when gravity is exactly CENTER.
 */
package com.dc.tc101_ancel.util.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity

class CenterRadioButton : androidx.appcompat.widget.AppCompatRadioButton {
    /**
     * A single Rect for text measurement, created on the first draw and reused so that onDraw does
     * not allocate a new one each time.
     */
    private val rectLazy = lazy { Rect() }
    private val rect: Rect by rectLazy

    constructor(context: Context) :
            super(context)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only the exact CENTER value passes; CENTER_HORIZONTAL alone, or CENTER combined with
        // other flags, leaves the drawables where the base class puts them.
        if (gravity != Gravity.CENTER) {
            return
        }
        //获得 Drawable
        val drawableLeft = compoundDrawables[0]
        val drawableTop = compoundDrawables[1]
        val drawableRight = compoundDrawables[2]
        val drawableBottom = compoundDrawables[3]

        paint.getTextBounds(text.toString(), 0, text.toString().length, rect)
        val textWidth = rect.width()
        val textHeight = rect.height()
        //获得文字居中时,左 边的 位置
        val contenLeft =
            width - (drawableLeft?.intrinsicWidth ?: 0) - (drawableRight?.intrinsicWidth
                ?: 0) - paddingLeft - paddingRight - textWidth
        // The side offset is half the free width minus the padding. For example, width 200, a 24px
        // left icon, no padding and text width 60 give 116, then 58 - 8 = 50. Text wider than the
        // space gives a negative offset.
        val contentRigth = contenLeft / 2 - compoundDrawablePadding
        //获得文字居中时,上 边的 位置
        val contenTop =
            height - (drawableTop?.intrinsicHeight
                ?: 0) - (drawableBottom?.intrinsicHeight ?: 0) - paddingTop - paddingBottom - textHeight
        val contentButtom = contenTop / 2 - compoundDrawablePadding
        //修改 Drawable 的坐标
        drawableLeft?.setBounds(
            contentRigth,
            0,
            drawableLeft.intrinsicWidth + contentRigth,
            drawableLeft.intrinsicHeight
        )
        // The right drawable takes the same offset with its sign flipped, so it moves toward the
        // text from the other side.
        drawableRight?.setBounds(
            -contentRigth,
            0,
            drawableRight.intrinsicWidth - contentRigth,
            drawableRight.intrinsicHeight
        )
        drawableTop?.setBounds(
            0,
            contentButtom,
            drawableTop.intrinsicWidth,
            drawableTop.intrinsicHeight + contentButtom
        )
        drawableBottom?.setBounds(
            0,
            -contentButtom,
            drawableBottom.intrinsicWidth,
            drawableBottom.intrinsicHeight - contentButtom
        )

    }
}
