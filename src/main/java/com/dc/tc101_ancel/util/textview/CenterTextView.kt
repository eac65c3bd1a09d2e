/*
 * Text view that draws its compound drawables close to centered text. When gravity is exactly
 * CENTER, each draw measures the text and subtracts the drawables' intrinsic sizes, the padding
 * and the text size from the view size. It then moves left and top drawables forward, and right
 * and bottom ones back, by half the leftover minus compoundDrawablePadding.
 */
package com.dc.tc101_ancel.util.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity

class CenterTextView : androidx.appcompat.widget.AppCompatTextView {
    private val rectLazy = lazy { Rect() }
    private val rect: Rect by rectLazy

    constructor(context: Context) :
            super(context)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /**
     * The annotation only silences the lint check for allocation inside onDraw; it changes nothing
     * at run time.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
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
        val contentRigth = contenLeft / 2 - compoundDrawablePadding
        //获得文字居中时,上 边的 位置
        val contenTop =
            height - (drawableTop?.intrinsicHeight
                ?: 0) - (drawableBottom?.intrinsicHeight ?: 0) - paddingTop - paddingBottom - textHeight
        // Vertical offset example: height 100, a 24px top icon, no bottom icon or padding, and
        // text height 20 give 56 / 2 - 4 = 24. The top drawable moves down 24, and a bottom one
        // would move up 24.
        val contentButtom = contenTop / 2 - compoundDrawablePadding
        //修改 Drawable 的坐标
        drawableLeft?.setBounds(
            contentRigth,
            0,
            drawableLeft.intrinsicWidth + contentRigth,
            drawableLeft.intrinsicHeight
        )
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
