package rangeseekbar

import com.dc.tc101_ancel.util.widget.seekbar.RangeSeekBar

/**
 * Callbacks of a RangeSeekBar: the selected values (a single-thumb bar reports its value as min)
 * and the start and end of a drag.
 */
interface OnRangeChangedListener {
    /**
     * Both values come in every call, so one thumb moving still reports min and max.
     */
    fun onRangeChanged(view: RangeSeekBar, min: Float, max: Float, isFromUser: Boolean)

    fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean)

    fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean)
}
