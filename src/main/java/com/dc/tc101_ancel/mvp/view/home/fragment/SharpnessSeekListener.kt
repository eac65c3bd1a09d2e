package com.dc.tc101_ancel.mvp.view.home.fragment

import com.dc.tc101_ancel.mvp.model.AppSettings
import com.gartelor.iruvc.utils.CommonParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar

/**
 * Sends sharpness (IMAGE_PROP_LEVEL_DDE_STR) to the device only when dragging stops.
 */
class SharpnessSeekListener(
    private val displayFragment: IRDisplayFragment
) : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams?) {}
    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}

    /**
     * Integer division truncates, e.g. progress 33 sends 16.
     */
    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
        seekBar?.let {
            val progress = it.progress
            AppSettings.getInstance().setSharpnessValue(progress)
            // Maps the 0-100 progress onto the device's 0-50 sharpness strength
            displayFragment.getIrCmd()?.setPropImageParams(
                CommonParams.PropImageParams.IMAGE_PROP_LEVEL_DDE_STR,
                CommonParams.PropImageParamsValue.NumberType((progress * 50 / 100).toString())
            )
        }
    }
}
