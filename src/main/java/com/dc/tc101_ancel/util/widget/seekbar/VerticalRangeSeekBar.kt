package com.dc.tc101_ancel.util.widget.seekbar

import android.content.Context
import android.util.AttributeSet

/**
 * RangeSeekBar standing upright: minimum at the bottom, maximum at the top.
 */
class VerticalRangeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RangeSeekBar(context, attrs, defStyleAttr) {
    /**
     * A getter override rather than a stored value, so it is already true while the base
     * constructor runs.
     */
    override val vertical: Boolean
        get() = true
}
