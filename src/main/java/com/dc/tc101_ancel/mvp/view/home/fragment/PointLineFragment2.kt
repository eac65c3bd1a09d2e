/*
 * Offers the same five region-mode radio buttons but can also run outside IRDisplayFragment. The
 * starting mode comes from AppSettings, the "defaultMode" argument or the view model's
 * selectedIndex, and it only sets which button is checked. A click saves the mode and applies it
 * to the parent only when that parent is IRDisplayFragment, then always reports it through the
 * listener from the activity-scoped view model.
 */
package com.dc.tc101_ancel.mvp.view.home.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.FragmentPointLineBinding
import com.dc.tc101_ancel.mvp.base.BaseFragment
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView
import com.dc.tc101_ancel.mvp.vm.IRImageEditViewModel
import java.io.Serializable

class PointLineFragment2 : BaseFragment<FragmentPointLineBinding>(), View.OnClickListener {

    companion object {

    }
    /**
     * Receives the chosen region mode as one of the TemperatureView mode constants.
     */
    interface ModeSelectListener: Serializable{
        fun onModeSelected(status: Int)
    }
    private var listener: ModeSelectListener? = null
    private val viewModel: IRImageEditViewModel by activityViewModels()
    /**
     * Read once when the fragment is constructed, so a mode stored afterwards is not seen unless
     * onViewInitialized replaces it.
     */
    private var currentMode = AppSettings.getInstance().tempStatus()
    override fun onViewInitialized() {
        // With the argument present, its value is used (-1 if it cannot be read), then a non-null
        // selectedIndex replaces it; for example defaultMode 3 with selectedIndex 1 gives 1.
        // Without the argument, selectedIndex is ignored.
        if (arguments?.containsKey("defaultMode") == true) {
            currentMode = arguments?.getInt("defaultMode")?:-1
            viewModel?.selectedIndex?.also {
                currentMode = it
            }
        }
        // A value such as -1 matches no mode, so no button starts checked.
        if (currentMode == TemperatureView.REGION_MODE_POINT){
            binding.radioButton4.isChecked = true
        } else if (currentMode == TemperatureView.REGION_MODE_LINE) {
            binding.radioButton3.isChecked = true
        } else if (currentMode == TemperatureView.REGION_MODE_RECTANGLE) {
            binding.radioButton5.isChecked = true
        }else if (currentMode == TemperatureView.REGION_MODE_CENTER) {
            binding.radioButton1.isChecked = true
        }else if (currentMode == TemperatureView.REGION_MODE_CLEAN) {
            binding.radioButton2.isChecked = true
        }

        binding.radioButton1.setOnClickListener(this)
        binding.radioButton4.setOnClickListener(this)
        binding.radioButton3.setOnClickListener(this)
        binding.radioButton5.setOnClickListener(this)
        binding.radioButton2.setOnClickListener(this)


        // The listener is read once here, after the click handlers are installed.
        listener = viewModel?.pointLineListener
    }

    override fun onClick(v: View) {
        val parentFragment = parentFragment
        // A type check in place of a cast, so a parent of another type simply skips the
        // AppSettings write and the parent update.
        val irDisplayFragment = if (parentFragment is IRDisplayFragment) parentFragment else null
        when (v.id) {
            R.id.p -> {
                irDisplayFragment?.also {
                    AppSettings.getInstance().setTempStatus(TemperatureView.REGION_MODE_CENTER)
                    it.updateTemperatureRegionMode(TemperatureView.REGION_MODE_CENTER)
                }
                // Called whatever the parent is, and after any parent update, so the listener
                // fires even when nothing was saved.
                listener?.onModeSelected(TemperatureView.REGION_MODE_CENTER)
            }

            R.id.S2 -> {
                irDisplayFragment?.also {
                    AppSettings.getInstance().setTempStatus(TemperatureView.REGION_MODE_POINT)
                    it.updateTemperatureRegionMode(TemperatureView.REGION_MODE_POINT)
                }
                listener?.onModeSelected(TemperatureView.REGION_MODE_POINT)
            }

            R.id.a2 -> {
                irDisplayFragment?.also {
                    AppSettings.getInstance().setTempStatus(TemperatureView.REGION_MODE_LINE)
                    it.updateTemperatureRegionMode(TemperatureView.REGION_MODE_LINE)
                }
                listener?.onModeSelected(TemperatureView.REGION_MODE_LINE)
            }

            R.id.i5 -> {
                irDisplayFragment?.also {
                    AppSettings.getInstance().setTempStatus(TemperatureView.REGION_MODE_RECTANGLE)
                    it.updateTemperatureRegionMode(TemperatureView.REGION_MODE_RECTANGLE)
                }
                listener?.onModeSelected(TemperatureView.REGION_MODE_RECTANGLE)
            }
            R.id.l0 -> {
                irDisplayFragment?.also {
                    AppSettings.getInstance().setTempStatus(TemperatureView.REGION_MODE_CLEAN)
                    it.updateTemperatureRegionMode(TemperatureView.REGION_MODE_CLEAN)
                }
                listener?.onModeSelected(TemperatureView.REGION_MODE_CLEAN)
            }
        }
    }

    override fun inflateBinding(): FragmentPointLineBinding {
        return FragmentPointLineBinding.inflate(layoutInflater)
    }
}
