package com.dc.tc101_ancel.mvp.view.home.fragment

import com.dc.tc101_ancel.mvp.model.AppSettings
import com.gartelor.iruvc.utils.CommonParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar

/**
 * Sends contrast to the device only when dragging stops (onStopTrackingTouch), not on every
 * progress change.
 */
class ContrastSeekListener(
    private val displayFragment: IRDisplayFragment
) : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams?) {
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
    }

    /**
     * Integer math truncates: progress 50 gives 127, while the reset button sends 127.5.
     */
    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
        seekBar?.let {
            val progress = it.progress
            AppSettings.getInstance().setContrastRatioValue(progress)
            // Maps the 0-100 progress onto the 0-255 range of the device
            displayFragment.getIrCmd()?.setPropImageParams(
                CommonParams.PropImageParams.IMAGE_PROP_LEVEL_CONTRAST,
                CommonParams.PropImageParamsValue.NumberType((progress * 255 / 100).toString())
            )
        }
    }
}
