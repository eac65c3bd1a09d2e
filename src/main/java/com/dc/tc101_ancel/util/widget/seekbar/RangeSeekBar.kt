package com.dc.tc101_ancel.util.widget.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.thermal.PseudoColorHelper
import com.blankj.utilcode.util.SizeUtils
import com.dc.tc101_ancel.R
import rangeseekbar.OnRangeChangedListener
import java.text.DecimalFormat
import kotlin.math.abs

/**
 * A bar with two thumbs (left/right, or bottom/top when vertical) selecting a range between
 * minValue and maxValue; with the `rsb_single` attribute only the left thumb is shown and its
 * value is reported as min. The track is drawn in the palette set by setPseudocode/setCustomColors,
 * darkened outside the selection.
 */
open class RangeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * One thumb: its art and the text shown beside it.
     */
    inner class SeekBar {
        /**
         * Kept in minValue..maxValue by setValues. Assigning it directly bypasses clamping and the
         * listener.
         */
        var value = 0f
        private var indicatorUnit = ""
        private var indicatorTextColor = Color.WHITE
        private var thumbDrawableId = R.drawable.u

        fun setIndicatorUnit(unit: String) {
            indicatorUnit = unit
            invalidate()
        }

        fun setIndicatorTextColor(color: Int) {
            indicatorTextColor = color
            invalidate()
        }

        /**
         * 0 draws no thumb.
         */
        fun setThumbDrawableId(id: Int) {
            thumbDrawableId = id
            invalidate()
        }

        /**
         * cx, cy is the thumb centre. textAbove matters only on a vertical bar; a horizontal label
         * is always drawn above.
         */
        fun draw(canvas: Canvas, cx: Float, cy: Float, textAbove: Boolean) {
            if (thumbDrawableId != 0) {
                ContextCompat.getDrawable(context, thumbDrawableId)?.let {
                    // The drawable is stretched to a square of thumbSize.
                    val r = thumbSize / 2
                    it.setBounds((cx - r).toInt(), (cy - r).toInt(), (cx + r).toInt(), (cy + r).toInt())
                    it.draw(canvas)
                }
            }
            textPaint.color = indicatorTextColor
            // For example, pattern "0", value 36.6 and unit "°" draw "37°".
            val text = decimalFormat.format(value) + indicatorUnit
            if (vertical) {
                // drawText places the baseline, so a label below the thumb needs the text size
                // added.
                val ty = if (textAbove) cy - thumbSize / 2 - 4 else cy + thumbSize / 2 + textPaint.textSize
                canvas.drawText(text, width / 2f, ty, textPaint)
            } else {
                canvas.drawText(text, cx, cy - thumbSize / 2 - 4, textPaint)
            }
        }
    }

    /**
     * Read on every measure, draw and touch. VerticalRangeSeekBar overrides the getter.
     */
    protected open val vertical = false
    /**
     * Fixed at inflation and cannot change afterwards.
     */
    private val single: Boolean
    private var minValue = 0f
    private var maxValue = 100f
    private val leftBar = SeekBar()
    private val rightBar = SeekBar()
    private var listener: OnRangeChangedListener? = null
    private var decimalFormat = DecimalFormat("0")
    private var colors: IntArray = PseudoColorHelper.getColors(3)
    /**
     * null positions space the colours evenly in LinearGradient.
     */
    private var positions: FloatArray? = PseudoColorHelper.getPositions(3)
    private var intercept = true
    private var editable = true
    /**
     * The thumb being dragged. It is null between gestures, and while both thumbs share a spot
     * until the touch moves off it.
     */
    private var touched: SeekBar? = null
    private val thumbSize = SizeUtils.dp2px(18f).toFloat()
    private val trackSize = SizeUtils.dp2px(10f).toFloat()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Translucent black laid over the unselected parts of the track.
     */
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = SizeUtils.sp2px(11f).toFloat()
        textAlign = Paint.Align.CENTER
        setShadowLayer(2f, 0f, 0f, Color.BLACK)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar)
        single = a.getBoolean(R.styleable.RangeSeekBar_rsb_single, false)
        a.recycle()
        // The right thumb starts at max, so the initial selection is the whole range.
        rightBar.value = maxValue
    }

    fun getLeftSeekBar(): SeekBar = leftBar

    fun getRightSeekBar(): SeekBar = rightBar

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    fun setIndicatorTextDecimalFormat(format: String) {
        decimalFormat = DecimalFormat(format)
        invalidate()
    }

    /**
     * The selection is kept inside the new bounds.
     */
    fun setRange(min: Float, max: Float) {
        minValue = min
        // A max at or below min collapses the range to min. fraction then gives 0, and both thumbs
        // sit at the start.
        maxValue = if (max > min) max else min
        // The current values are clamped again, and the listener hears about it with fromUser
        // false.
        setValues(leftBar.value, rightBar.value, false)
    }

    /**
     * Moves the left (single) thumb.
     */
    fun setProgress(value: Float) {
        // In single mode the right value stays pinned at max.
        setValues(value, rightBar.value, false)
    }

    /**
     * The thumbs go to progressMin/progressMax within the new bounds min..max.
     */
    fun setRangeAndProgress(progressMin: Float, progressMax: Float, min: Float, max: Float) {
        minValue = min
        maxValue = if (max > min) max else min
        setValues(progressMin, progressMax, false)
    }

    /**
     * Track colours of the palette with this index (see PseudoColorHelper).
     */
    fun setPseudocode(index: Int) {
        colors = PseudoColorHelper.getColors(index)
        positions = PseudoColorHelper.getPositions(index)
        invalidate()
    }

    /**
     * With use true, the given colours (cold first, as CustomPseudoBean.getColorList gives them)
     * replace the palette, evenly spaced.
     */
    fun setCustomColors(use: Boolean, customColors: List<Int>?) {
        // With use false or an empty list, the current palette stays. Going back to a preset takes
        // setPseudocode.
        if (use && !customColors.isNullOrEmpty()) {
            // The gradient draws colors[0] at the hot end, so the cold-first list is reversed.
            colors = customColors.reversed().toIntArray()
            positions = null
            invalidate()
        }
    }

    /**
     * true keeps the parent (a pager, a scroll view) from taking the drag.
     */
    fun setIntercept(intercept: Boolean) {
        // Read only at touch-down. Releasing always hands interception back to the parent.
        this.intercept = intercept
    }

    /**
     * With false, touches return false and fall through to the views below.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    private fun setValues(left: Float, right: Float, fromUser: Boolean) {
        // Left is clamped to min..max, and right to l..max, so right is never below left. For
        // example, range 0..100 with setValues(120, 50) gives 100 and 100.
        val l = left.coerceIn(minValue, maxValue)
        leftBar.value = l
        rightBar.value = if (single) maxValue else right.coerceIn(l, maxValue)
        // Called on every call, even when the values did not change.
        listener?.onRangeChanged(this, leftBar.value, rightBar.value, fromUser)
        invalidate()
    }

    /**
     * Room kept at each end of the track: half a thumb, and on a vertical bar a line for the
     * label beyond the thumb.
     */
    private fun endInset() = thumbSize / 2 + if (vertical) textPaint.textSize + 6 else 0f

    /**
     * Can be zero or negative on a very small view; onDraw then draws nothing.
     */
    private fun length() = (if (vertical) height else width) - 2 * endInset()

    /**
     * For example, range 0..100 and value 25 give 0.25. A zero span gives 0 instead of dividing by
     * zero.
     */
    private fun fraction(value: Float) = if (maxValue > minValue) (value - minValue) / (maxValue - minValue) else 0f

    /**
     * Pixel position of a value along the bar: left to right, or bottom to top when vertical.
     */
    private fun position(value: Float) =
        if (vertical) height - endInset() - fraction(value) * length() else endInset() + fraction(value) * length()

    private fun valueAt(pos: Float): Float {
        val f = if (vertical) (height - endInset() - pos) / length() else (pos - endInset()) / length()
        // The inverse of position. A touch beyond either end gives min or max.
        return minValue + f.coerceIn(0f, 1f) * (maxValue - minValue)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // the thickness a wrap_content side takes: a thumb and its label
        val thickness = (thumbSize + textPaint.textSize + 8).toInt()
        // A vertical bar wraps to twice the thickness across and takes the full given height. A
        // horizontal one takes the full width and wraps to one thickness.
        val w = if (vertical) resolveSize(thickness * 2, widthMeasureSpec) else MeasureSpec.getSize(widthMeasureSpec)
        val h = if (vertical) MeasureSpec.getSize(heightMeasureSpec) else resolveSize(thickness, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (length() <= 0) return
        // The horizontal track sits lower by half a label, leaving room for labels above the
        // thumbs. For example, height 60 and text 30 give (60 + 30 + 4) / 2 = 47.
        val c = if (vertical) width / 2f else (height + textPaint.textSize + 4) / 2f
        val track = if (vertical) RectF(c - trackSize / 2, endInset(), c + trackSize / 2, height - endInset())
        else RectF(endInset(), c - trackSize / 2, width - endInset(), c + trackSize / 2)
        // hot colours first: at the top of a vertical bar, at the right end of a horizontal one
        trackPaint.shader = if (colors.size > 1) {
            if (vertical) LinearGradient(0f, track.top, 0f, track.bottom, colors, positions, Shader.TileMode.CLAMP)
            else LinearGradient(track.right, 0f, track.left, 0f, colors, positions, Shader.TileMode.CLAMP)
        } else null
        // A single colour gets a plain fill, because there is no gradient.
        if (colors.size == 1) trackPaint.color = colors[0]
        canvas.drawRect(track, trackPaint)
        val lp = position(leftBar.value)
        val rp = position(rightBar.value)
        if (vertical) {
            // Shades from the left thumb down to the bottom, and from the top down to the right
            // thumb. In single mode everything above the left thumb stays unshaded.
            canvas.drawRect(track.left, lp, track.right, track.bottom, shadePaint)
            if (!single) canvas.drawRect(track.left, track.top, track.right, rp, shadePaint)
            leftBar.draw(canvas, c, lp, false)
            if (!single) rightBar.draw(canvas, c, rp, true)
        } else {
            // Shades from the track start to the left thumb, and from the right thumb to the end.
            canvas.drawRect(track.left, track.top, lp, track.bottom, shadePaint)
            if (!single) canvas.drawRect(rp, track.top, track.right, track.bottom, shadePaint)
            leftBar.draw(canvas, lp, c, true)
            if (!single) rightBar.draw(canvas, rp, c, true)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false at touch-down means no further events of this gesture arrive.
        if (!editable || !isEnabled) return false
        val pos = if (vertical) event.y else event.x
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A bar inside a pager or scroll view keeps the drag.
                if (intercept) parent?.requestDisallowInterceptTouchEvent(true)
                // thumbs on one spot: none is taken until the touch moves off it (see moveTo)
                touched = if (!single && leftBar.value == rightBar.value) null
                else if (single || abs(pos - position(leftBar.value)) <= abs(pos - position(rightBar.value))) leftBar else rightBar
                // The nearer thumb by pixel distance is taken, ties going to the left. When no
                // thumb is taken yet, false is reported.
                listener?.onStartTrackingTouch(this, touched === leftBar)
                // Touch-down jumps the taken thumb to the finger.
                moveTo(pos)
            }
            MotionEvent.ACTION_MOVE -> moveTo(pos)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Stop is reported only when a thumb was actually taken.
                touched?.let { listener?.onStopTrackingTouch(this, it === leftBar) }
                touched = null
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    private fun moveTo(pos: Float) {
        val v = valueAt(pos)
        when (touched) {
            // The left thumb stops at the right one and cannot pass it.
            leftBar -> setValues(minOf(v, rightBar.value), rightBar.value, true)
            rightBar -> setValues(leftBar.value, maxOf(v, leftBar.value), true)
            // the way it moves off the shared spot picks the one thumb that can follow
            else -> if (v != leftBar.value) {
                // Recurses at most once, because touched is now set. A touch that stays on the
                // shared value moves nothing.
                touched = if (v > leftBar.value) rightBar else leftBar
                moveTo(pos)
            }
        }
    }
}
