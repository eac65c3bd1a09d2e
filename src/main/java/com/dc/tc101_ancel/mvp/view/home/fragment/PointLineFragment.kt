/*
 * Lets the user choose the temperature region mode from five radio buttons: point, line,
 * rectangle, center and clean. onViewInitialized checks the button that matches the mode stored in
 * AppSettings and routes every button's clicks to onClick. A click stores the new mode in
 * AppSettings and then passes it to the parent IRDisplayFragment.
 */
package com.dc.tc101_ancel.mvp.view.home.fragment

import android.view.View
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.FragmentPointLineBinding
import com.dc.tc101_ancel.mvp.base.BaseFragment
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView

class PointLineFragment : BaseFragment<FragmentPointLineBinding>(), View.OnClickListener {

    override fun onViewInitialized() {
        val status = AppSettings.getInstance().tempStatus()
        // A stored status that matches none of the five modes leaves every button unchecked.
        if (status == TemperatureView.REGION_MODE_POINT) {
            binding.radioButton4.isChecked = true
        } else if (status == TemperatureView.REGION_MODE_LINE) {
            binding.radioButton3.isChecked = true
        } else if (status == TemperatureView.REGION_MODE_RECTANGLE) {
            binding.radioButton5.isChecked = true
        } else if (status == TemperatureView.REGION_MODE_CENTER) {
            binding.radioButton1.isChecked = true
        } else if (status == TemperatureView.REGION_MODE_CLEAN) {
            binding.radioButton2.isChecked = true
        }
        // One listener serves all five buttons; onClick tells them apart by view id.
        binding.radioButton1.setOnClickListener(this)
        binding.radioButton4.setOnClickListener(this)
        binding.radioButton3.setOnClickListener(this)
        binding.radioButton5.setOnClickListener(this)
        binding.radioButton2.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The cast throws when the parent is not IRDisplayFragment, so this fragment must be
        // nested inside one.
        val parentFragment = parentFragment as IRDisplayFragment
        // Each branch saves the mode before telling the parent, so AppSettings already holds the
        // new mode when the parent reacts; an id matching no branch does nothing.
        when (v.id) {
            R.id.p -> {
                AppSettings.getInstance().setTempStatus(TemperatureView.REGION_MODE_CENTER)
                parentFragment.updateTemperatureRegionMode(TemperatureView.REGION_MODE_CENTER)
            }

            R.id.S2 -> {
                AppSettings.getInstance().setTempStatus(TemperatureView.REGION_MODE_POINT)
                parentFragment.updateTemperatureRegionMode(TemperatureView.REGION_MODE_POINT)
            }

            R.id.a2 -> {
                AppSettings.getInstance().setTempStatus(TemperatureView.REGION_MODE_LINE)
                parentFragment.updateTemperatureRegionMode(TemperatureView.REGION_MODE_LINE)
            }

            R.id.i5 -> {
                AppSettings.getInstance().setTempStatus(TemperatureView.REGION_MODE_RECTANGLE)
                parentFragment.updateTemperatureRegionMode(TemperatureView.REGION_MODE_RECTANGLE)
            }
            R.id.l0 -> {
                AppSettings.getInstance().setTempStatus(TemperatureView.REGION_MODE_CLEAN)
                parentFragment.updateTemperatureRegionMode(TemperatureView.REGION_MODE_CLEAN)
            }
        }
    }

    override fun inflateBinding(): FragmentPointLineBinding {
        return FragmentPointLineBinding.inflate(layoutInflater)
    }
}
