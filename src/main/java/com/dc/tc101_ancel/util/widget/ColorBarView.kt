/*
 * Fills the view with a top-to-bottom color gradient and outlines it with a border. The bounds are
 * captured in onSizeChanged, and the border width and color come from styled attributes at
 * construction. Each onDraw builds a new LinearGradient from the current colors and positions,
 * draws the fill, and then draws the border over it. setColors swaps both arrays and requests a
 * redraw.
 */
package com.dc.tc101_ancel.util.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.dc.tc101_ancel.R

class ColorBarView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.view.View(context, attrs, defStyleAttr) {

    private fun Int.toColor() = ContextCompat.getColor(context, this)
    //默认颜色
    private var colors:IntArray = intArrayOf(R.color.o.toColor(), R.color.q.toColor(), R.color.r.toColor())
    /**
     * Positions 0, 0.5 and 1 place the three default colors at the top, middle and bottom.
     */
    private var positions:FloatArray = floatArrayOf(0.0f, 0.5f, 1.0f)


    private val defaultColor = Color.WHITE
    private val defaultStrokeWidth = 1f.dp.toFloat()
    /**
     * Stays empty until the first size change, so a draw before layout paints nothing.
     */
    private var bounds: RectF = RectF()
    private var strokeWidth = defaultStrokeWidth
    private var color = defaultColor

    companion object {
        private val Float.dp get() = SizeUtils.dp2px(this)
    }

    private val fillPaint: android.graphics.Paint = android.graphics.Paint().apply {
        isAntiAlias = true
        style = android.graphics.Paint.Style.FILL_AND_STROKE
        strokeWidth = 0f
        strokeCap = Paint.Cap.ROUND
    }
    private val strokePaint: android.graphics.Paint = android.graphics.Paint().apply {
        isAntiAlias = true
        style = android.graphics.Paint.Style.STROKE
        strokeWidth = 0f
        strokeCap = Paint.Cap.ROUND
    }
    init {
        readAttributes(attrs, defStyleAttr)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)
        drawBar(canvas)
    }

    protected open fun drawBar(canvas: Canvas?) {
        // The gradient runs along y only, so each row has one color; CLAMP extends the end colors
        // beyond the first and last positions.
        fillPaint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), colors, positions, Shader.TileMode.CLAMP)
        canvas?.drawRect(bounds, fillPaint)
        // The stroke is centered on the edge of bounds, so only its inner half falls inside the
        // view's rectangle.
        strokePaint.strokeWidth = strokeWidth
        strokePaint.color = color
        canvas?.drawRect(bounds, strokePaint)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.e,
            defStyleAttr, 0
        ).apply {
            strokeWidth = getDimension(R.styleable.e_g, defaultStrokeWidth)
            color = getInt(R.styleable.e_f, defaultColor)
        }
    }

    // 更新颜色和位置
    fun setColors(colors: IntArray, positions: FloatArray) {
        // LinearGradient throws if the two arrays differ in length, and that surfaces only at the
        // next draw.
        this.colors = colors
        this.positions = positions
        invalidate()
    }
}
