package com.dc.tc101_ancel.util.widget.colorpicker

import android.content.Context
import android.util.AttributeSet
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar

/**
 * Brightness bar that is told each picked color, so its gradient follows the picker.
 */
class MyBrightnessSlideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BrightnessSlideBar(context, attrs), ColorEnvelopeListener {
    override fun onColorSelected(envelope: ColorEnvelope?, fromUser: Boolean) {
        // notifyColor works from the attached picker, so nothing is done until the bar belongs to
        // a ColorPickerView. The envelope and fromUser are not used.
        if (colorPickerView != null) notifyColor()
    }
}
