package com.dc.tc101_ancel.mvp.view.home.fragment

import com.dc.tc101_ancel.mvp.model.AppSettings
import com.gartelor.iruvc.utils.CommonParams
import com.warkiz.tickseekbar.TickSeekBar
import d3.c_2
import d3.d

/**
 * Drives IMAGE_PROP_LEVEL_BRIGHTNESS although it is named and saved as sharpness; sent only when
 * dragging stops.
 */
class SharpnessSeekListener(
    private val displayFragment: IRDisplayFragment
) : c_2 {
    override fun a(seekParams: d?) {}
    override fun b(seekBar: TickSeekBar?) {}

    /**
     * Integer division truncates, e.g. progress 33 sends 84.
     */
    override fun c(seekBar: TickSeekBar?) {
        seekBar?.let {
            val progress = it.progress
            AppSettings.getInstance().setSharpnessValue(progress)
            // Maps the 0-100 progress onto the 0-255 range of the device
            displayFragment.getIrCmd()?.setPropImageParams(
                CommonParams.PropImageParams.IMAGE_PROP_LEVEL_BRIGHTNESS,
                CommonParams.PropImageParamsValue.NumberType((progress * 255 / 100).toString())
            )
        }
    }
}
