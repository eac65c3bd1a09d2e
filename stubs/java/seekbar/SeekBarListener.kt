/*
 * Stands for the tick seek bar's listener and seek parameters under the names PhotosSetActivity
 * uses (SeekBarListener = OnSeekChangeListener with onSeek / onStartTouch / onStopTouch;
 * SeekEvent = SeekParams), so they can be passed to TickSeekBar.setOnSeekChangeListener.
 */
package seekbar

import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar

typealias SeekEvent = SeekParams

interface SeekBarListener : OnSeekChangeListener {
    fun onSeek(event: SeekEvent?)

    fun onStartTouch(seekBar: TickSeekBar?)

    fun onStopTouch(seekBar: TickSeekBar?)

    override fun onSeeking(seekParams: SeekParams?) = onSeek(seekParams)

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) = onStartTouch(seekBar)

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) = onStopTouch(seekBar)
}
