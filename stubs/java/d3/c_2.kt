/*
 * Stands for the tick seek bar's listener and seek parameters under the shrunk names the app's
 * listeners use (d3.c_2 = OnSeekChangeListener with a = onSeeking, b = onStartTrackingTouch,
 * c = onStopTrackingTouch; d3.d = SeekParams), so they can be passed to
 * TickSeekBar.setOnSeekChangeListener.
 */
package d3

import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar

typealias d = SeekParams

interface c_2 : OnSeekChangeListener {
    fun a(seekParams: d?)

    fun b(seekBar: TickSeekBar?)

    fun c(seekBar: TickSeekBar?)

    override fun onSeeking(seekParams: SeekParams?) = a(seekParams)

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) = b(seekBar)

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) = c(seekBar)
}
