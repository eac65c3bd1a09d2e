/*
 * Linear layout that inflates a color bar layout into itself and fills the bar from
 * PseudoColorHelper. At construction it shows the colors for PSEUDO_3 with the positions for 3;
 * setMode later repaints the bar with both arrays for the given mode.
 */
package com.dc.tc101_ancel.util.widget

import android.view.LayoutInflater
import app.thermal.PseudoColorHelper
import com.dc.tc101_ancel.databinding.PseudoBarViewBinding
import com.gartelor.iruvc.utils.CommonParams

class PseudoBarView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.LinearLayout(context, attrs, defStyleAttr) {

    lateinit var binding: PseudoBarViewBinding

    init {
        initView()
    }


    fun initView() {
        binding = PseudoBarViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.colorBar.setColors(
            PseudoColorHelper.getColors(CommonParams.PseudoColorType.PSEUDO_3),
            PseudoColorHelper.getPositions(3)
        )
    }

    /**
     * The two arrays must match in length for the bar to draw.
     */
    fun setMode(mode: Int) {
        binding.colorBar.setColors(
            PseudoColorHelper.getColors(mode),
            PseudoColorHelper.getPositions(mode)
        )
    }
}
