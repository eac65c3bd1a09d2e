package com.dc.tc101_ancel.mvp.view.home.fragment

import com.dc.tc101_ancel.mvp.model.AppSettings
import com.gartelor.iruvc.utils.CommonParams
import com.warkiz.tickseekbar.TickSeekBar
import d3.c_2
import d3.d

/**
 * Sends contrast to the device only when dragging stops (c), not on every progress change.
 */
class ContrastSeekListener(
    private val displayFragment: IRDisplayFragment
) : c_2 {
    override fun a(seekParams: d?) {
    }

    override fun b(seekBar: TickSeekBar?) {
    }

    /**
     * Integer math truncates: progress 50 gives 127, while the reset button sends 127.5.
     */
    override fun c(seekBar: TickSeekBar?) {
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
