/*
 * Settings screen for automatic photo bursts and photo watermarks, where each control writes its
 * value straight to SPUtils preferences. onBindingReady loads the stored values into the switches,
 * seek bars and text fields, then attaches listeners. Switches and text edits save their value and
 * rebuild the watermark preview through refreshPreview, while seek bars save on touch release. The
 * location icon requests permission and starts a one-shot location fix; its reverse-geocoded
 * address fills the address field and so flows through that field's text watcher into the
 * preferences and the preview.
 */
package com.dc.tc101_ancel.mvp.view.home.activity

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityPhotosSetBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.util.DateFormatter
import com.dc.tc101_ancel.util.LocationHelper
import com.warkiz.tickseekbar.TickSeekBar
import com.permissionx.guolindev.PermissionX
import seekbar.SeekBarListener
import seekbar.SeekEvent

class PhotosSetActivity : BaseActivity<ActivityPhotosSetBinding>(), CompoundButton.OnCheckedChangeListener, LocationHelper.LocationCallback {
    /**
     * Ignored; only onLocationChanged fills in the address.
     */
    override fun onInitialLocation(location: Location?) {
    }
    class CountSeekListener : SeekBarListener{
        override fun onSeek(event: SeekEvent?) {
        }

        override fun onStartTouch(seekBar: TickSeekBar?) {
        }

        /**
         * Saves only when the finger lifts, as an Int under auto_photo_count, so dragging does not
         * write each step.
         */
        override fun onStopTouch(seekBar: TickSeekBar?) {
            if (seekBar != null) {
                SPUtils.getInstance().put("auto_photo_count",seekBar.progress)
            }
        }

    }
    class IntervalSeekListener : SeekBarListener{
        override fun onSeek(event: SeekEvent?) {
        }

        override fun onStartTouch(seekBar: TickSeekBar?) {
        }

        /**
         * Saves the fractional progress as a Float, matching the getFloat read in onBindingReady.
         */
        override fun onStopTouch(seekBar: TickSeekBar?) {
            if (seekBar != null) {
                SPUtils.getInstance().put("auto_photo_interval",seekBar.progressFloat)
            }
        }

    }
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        // Handles the three switches registered in onBindingReady. Each branch saves isChecked
        // under its own key; the first two also show or hide their settings layout, and the third
        // marks the date text selected and redraws the preview.
        when(buttonView?.id){
            R.id.u5 -> {
                SPUtils.getInstance().put("auto_photo",isChecked)
                binding.firstLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            R.id.K5 -> {
                SPUtils.getInstance().put("water_photo",isChecked)
                binding.secondLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            R.id.y5 -> {
                SPUtils.getInstance().put("water_photo_date",isChecked)
                binding.firstTextView.isSelected = isChecked
                refreshPreview()
            }
        }
    }

    override fun onLocationChanged(location: Location?) {
            // Stops updates on the first callback so only one fix is taken, and skips view work
            // once the activity is finishing.
            LocationHelper.stopLocation()
            if (isFinishing) return
        // 成功获取位置：更新地址
        if (location != null){
            val address: Address? = LocationHelper.reverseGeocode(location.latitude, location.longitude)
            if (address != null) {
                val addr = StringBuilder()
                var i = 0
                // Address lines are joined with no separator; a maxAddressLineIndex of -1 adds
                // none and the field is cleared. Setting the text fires the address watcher, which
                // saves it and refreshes the preview.
                val maxIdx = address.maxAddressLineIndex
                if (maxIdx >= 0) {
                    while (i <= maxIdx) {
                        addr.append(address.getAddressLine(i))
                        i++
                    }
                }
                binding.firstEditText.setText(addr)
            }
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) return
        LocationHelper.stopLocation()

    }
    fun requestLocationPermission(){//点击定位前先申请定位权限

        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
            .request { allGranted, _, _ ->
                if (!allGranted) {
                    ToastUtils.showShort(R.string.p0)
                    return@request
                }
                // Starts tracking only if it is not already running, with this activity as the
                // callback.
                if (!LocationHelper.isLocating()) {
                    LocationHelper.startLocation(0, 0, this, false)
                }
            }
    }
    fun refreshPreview() {
        // Builds the watermark text into secondTextView: the title, then the address on a new
        // line, then the date text on a new line when secondSwitch is on. Title T, no address and
        // the date on give T, a newline and the date; no title but an address makes the text begin
        // with a newline.
        val builder = SpanUtils.with(binding.secondTextView)
        val title = binding.secondEditText.getText().toString()
        if (title.isNotEmpty()) {
            builder.append(title)
        }
        val addr = binding.firstEditText.getText().toString()
        if (addr.isNotEmpty()) {
            builder.append("\n").append(addr)
        }
        if (binding.secondSwitch.isChecked()) {
            builder.append("\n").append(binding.firstTextView.text.toString())
        }
        // create() writes the built text onto the TextView.
        builder.create()
    }
    override fun onBindingReady() {
        setTitleText(getString(R.string.T0))
        // 读取自动拍照开关
        val autoPhoto: Boolean = SPUtils.getInstance().getBoolean("auto_photo", false)
        binding.firstSwitch.isChecked = autoPhoto
        binding.firstLayout.visibility = if (autoPhoto) View.VISIBLE else View.GONE
        // 间隔
        val interval: Float = SPUtils.getInstance().getFloat("auto_photo_interval", 1.2f)
        binding.secondSeekBar.setProgress(interval)
        // 数量
        val count: Int = SPUtils.getInstance().getInt("auto_photo_count", 6)
        binding.firstSeekBar.setProgress(count.toFloat())


        // 开关与布局
        val waterPhoto: Boolean = SPUtils.getInstance().getBoolean("water_photo", false)
        binding.thirdSwitch.isChecked = waterPhoto
        binding.secondLayout.visibility = if (waterPhoto) View.VISIBLE else View.GONE
        // 标题
        val title: String = SPUtils.getInstance().getString("water_photo_title", getString(R.string.R))
        binding.secondEditText.setText(title)
        // 地址
        val addr: String = SPUtils.getInstance().getString("water_photo_addr")
        binding.firstEditText.setText(addr)
        // 日期
        val withDate: Boolean = SPUtils.getInstance().getBoolean("water_photo_date", true)
        binding.secondSwitch.setChecked(withDate)
        binding.firstTextView.isSelected = withDate
        // 预览日期
        val now: String = DateFormatter.formatDateTimeSlash(System.currentTimeMillis())
        binding.firstTextView.setText(now)
        refreshPreview()
        // Listeners are attached only after the values are restored, so restoring does not fire
        // them and write the same values back.
        binding.firstSwitch.setOnCheckedChangeListener(this)
        binding.thirdSwitch.setOnCheckedChangeListener(this)
        binding.secondSwitch.setOnCheckedChangeListener(this)
        binding.secondSeekBar.setOnSeekChangeListener(IntervalSeekListener())
        binding.firstSeekBar.setOnSeekChangeListener(CountSeekListener())
        binding.imageView.setOnClickListener(
            View.OnClickListener {
                requestLocationPermission()
            }
        )
        binding.secondEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit saves the full title and redraws the preview.
            override fun afterTextChanged(s: Editable?) {
                SPUtils.getInstance().put("water_photo_title", binding.secondEditText.text.toString())
                refreshPreview()
            }
        })
        binding.firstEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                SPUtils.getInstance().put("water_photo_addr", binding.firstEditText.text.toString())
                refreshPreview()
            }
        })
    }
    override fun inflateBinding(): ActivityPhotosSetBinding {

        return ActivityPhotosSetBinding.inflate(
            layoutInflater)
    }




}
