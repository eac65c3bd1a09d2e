/*
 * Collects the details of a report for a captured image, then passes the finished report to a
 * preview screen. The launching intent supplies the image path, the ambient readings and a list of
 * temperature items. readIntentExtras must run before initViews, because initViews reads the
 * lateinit reportInfoBean and ambientBean. As the user acts, the switches, the two seek bars and
 * the per-item toggles write flags and values into reportInfoBean, ambientBean and the TempBean
 * items. On submit, saveReport copies in the text fields, and persistDefaults keeps the author and
 * watermark in SPUtils as the next report's starting values.
 */
package com.dc.tc101_ancel.mvp.view.report.activity

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityReportCreateBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.bean.AmbientBean
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoBean
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoWithTemp
import com.dc.tc101_ancel.mvp.model.bean.TempBean
import com.dc.tc101_ancel.util.ActivityResultLauncherCompat
import com.dc.tc101_ancel.util.DateFormatter
import com.dc.tc101_ancel.util.LocationHelper
import com.dc.tc101_ancel.util.Utils
import com.dc.tc101_ancel.util.widget.seekbar.RangeSeekBar
import com.kyleduo.switchbutton.SwitchButton
import rangeseekbar.OnRangeChangedListener
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.util.Locale

/**
 * The activity is its own listener for the eight switches, both seek bars and location updates, so
 * every callback below uses view identity to tell which widget fired.
 */
class ReportCreateActivity : BaseActivity<ActivityReportCreateBinding>(), CompoundButton.OnCheckedChangeListener,
    OnRangeChangedListener, LocationHelper.LocationCallback {
    /**
     * Built at the end of readIntentExtras with the id, image path and ambient object. It holds
     * the per-field flags set by onCheckedChanged and the texts filled in by saveReport.
     */
    private lateinit var reportInfoBean: ReportInfoBean
    /**
     * Assigned only when the intent has an "ambientBean" extra, yet readIntentExtras and initViews
     * both read it without a check. The launching intent must therefore always carry it.
     */
    private lateinit var ambientBean: AmbientBean
    /**
     * The adapter gets this same list instance, so the flags that rows change on their items are
     * the values saveReport later sends to the preview.
     */
    private var temps: MutableList<TempBean> = ArrayList()
    private lateinit var imageAdapter: ImageDataAdapter
    /**
     * Falls back to the time this activity object was created when the intent gives no id.
     */
    private var reportId: Long = System.currentTimeMillis()
    private var imagePath: String? = null
    /**
     * Used by saveReport to open the preview and to receive its result code.
     */
    private val resultLauncher = ActivityResultLauncherCompat(this, ActivityResultContracts.StartActivityForResult())
    /**
     * Read once at construction and null when nothing has been saved yet. persistDefaults compares
     * the final author against this value.
     */
    private val defaultAuthor: String? = SPUtils.getInstance().getString("report_author_value", null)
    /**
     * Same as the author default, but for the watermark key.
     */
    private val defaultWatermark: String? = SPUtils.getInstance().getString("report_watermark_value", null)

    companion object {}

    override fun inflateBinding() = ActivityReportCreateBinding.inflate(layoutInflater)
    /**
     * Intent data must be in place before initViews, which reads reportInfoBean and ambientBean.
     */
    override fun onBindingReady() {
        super.onBindingReady()
        readIntentExtras()
        initViews()
    }

    private fun readIntentExtras() {
        if (intent.hasExtra("reportId")) {
            // The fallback time is never used here, because the extra is known to be present.
            reportId = intent.getLongExtra("reportId", System.currentTimeMillis())
        }
        if (intent.hasExtra("imagePath")) {
            imagePath = intent.getStringExtra("imagePath")
        }
        if (intent.hasExtra("ambientBean")) {
            ambientBean =
                intent.getSerializableExtra("ambientBean") as AmbientBean
        }
        if (intent.hasExtra("temps")) {
            (intent.getSerializableExtra("temps") as? ArrayList<TempBean>)?.let {
                // Copies into a new list, so the adapter's list is separate from the one in the
                // intent.
                temps = it.toMutableList()
            }
        }
        reportInfoBean = ReportInfoBean(reportId, imagePath = imagePath, ambientBean = ambientBean)
    }

    private fun initViews() {
        setTitleText(getString(R.string.I0))
        setRightButtonText(getString(R.string.report_history))
        binding.submitText.text = "${getString(R.string.I0)}(2/2)"
        // One timestamp feeds both the default report name and the date field, so the two always
        // agree.
        reportInfoBean.reportTime = System.currentTimeMillis()
        binding.inputFive.setText("Report ${DateFormatter.formatDateTimeSeconds(reportInfoBean.reportTime)}")
        binding.inputFour.setText(ambientBean.distance)
        binding.rangeSeekBar.setOnRangeChangedListener(this)
        // The humidity bar works on a 0..1 fraction and starts at 0.5. onRangeChanged stores its
        // value with two decimals.
        binding.rangeSeekBar.setRange(0f, 1f)
        binding.rangeSeekBar.setProgress(0.5f)
        binding.rangeSeekBar.setIndicatorTextDecimalFormat("0%")
        binding.secondRangeSeekBar.setOnRangeChangedListener(this)
        binding.secondRangeSeekBar.setRange(0f, 1f)
        // The emissivity string is parsed here with !!, so it must be present and numeric when the
        // screen opens.
        binding.secondRangeSeekBar.setProgress(ambientBean.emissivity!!.toFloat())
        binding.secondRangeSeekBar.setIndicatorTextDecimalFormat("0.00")
        // A saved default is shown even when it is an empty string; the string resource is used
        // only when nothing was ever saved.
        binding.titleInput.setText(defaultAuthor ?: getString(R.string.R))
        binding.inputSeven.setText(defaultWatermark ?: getString(R.string.R))
        Glide.with(this).load(File(reportInfoBean.imagePath)).into(binding.iconImageTwo)
        binding.valueTwoText.text = String.format(
            Locale.ENGLISH, getString(R.string.F0),
            AppSettings.getInstance().stringTemUnit
        )
        // A missing or non-numeric ambient temperature is caught here and leaves the field empty
        // instead of ending the screen.
        try {
            binding.inputTwo.setText(
                Utils.formatTemp(
                    ambientBean.ambientTemp!!.toFloat(),
                    AppSettings.getInstance().sysTempUnit
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.labelOneText.setOnClickListener {
            // Resets humidity to the same 0.5 used at start-up. onRangeChanged ignores changes
            // that are not from the user, so the stored humidity is set here to match the bar.
            binding.rangeSeekBar.setProgress(0.5f)
            reportInfoBean.ambientBean?.ambientHumidity = String.format(Locale.ENGLISH, "%.2f", 0.5f)
        }
        binding.labelTwoText.setOnClickListener {
            // Restores the emissivity passed in. The stored value is left untouched because the
            // change is not from the user.
            binding.secondRangeSeekBar.setProgress(ambientBean.emissivity!!.toFloat())
        }
        binding.iconImage.setOnClickListener {
            // Location starts only when both permissions are granted and no lookup is already
            // running. Any denial just shows a toast.
            PermissionX.init(this@ReportCreateActivity)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        if (!LocationHelper.isLocating()) {
                            LocationHelper.startLocation(
                                0L,
                                0L,
                                this@ReportCreateActivity,
                                false
                            )
                        }
                    } else {
                        ToastUtils.showShort(R.string.p0)
                    }
                }
        }
        // Order matters: persistDefaults reads reportAuthor and reportWatermark, which saveReport
        // has just set from the text fields.
        binding.submitText.setOnClickListener {
            saveReport()
            persistDefaults()
        }
        // All eight switches share onCheckedChanged. They are made focusable so its requestFocus
        // can pull focus away from a text field being edited.
        listOf<SwitchButton>(
            binding.switchFourth,
            binding.switchThird,
            binding.switchSeventh,
            binding.switchEighth,
            binding.switchFirst,
            binding.switchSecond,
            binding.switchSixth,
            binding.switchFifth
        ).forEach {
            it.setOnCheckedChangeListener(this)
            it.isFocusable = true
            it.isFocusableInTouchMode = true
        }
        binding.inputThree.setText(DateFormatter.formatDateTimeSeconds(reportInfoBean.reportTime))
        // The adapter holds the same list as temps, so per-item changes reach the saved report.
        imageAdapter = ImageDataAdapter(temps)
        binding.itemList.adapter = imageAdapter
        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.isNestedScrollingEnabled = false
    }

    override fun onRightButtonAction() {
        // Opens the report history from the title bar's right button.
        startActivity(Intent(this, ReportHistoryActivity::class.java))
    }

    // Remembers the last used author and watermark for the next report
    private fun persistDefaults() {
        // Once saveReport has nulled a field (switch off or text blank), an empty string is
        // stored. The next screen then reads "" rather than null, so the field starts empty
        // instead of showing the fallback text.
        if (defaultAuthor != reportInfoBean.reportAuthor) {
            SPUtils.getInstance().put("report_author_value", reportInfoBean.reportAuthor ?: "")
        }
        if (defaultWatermark != reportInfoBean.reportWatermark) {
            SPUtils.getInstance().put("report_watermark_value", reportInfoBean.reportWatermark ?: "")
        }
    }

    override fun onInitialLocation(location: Location) {}
    /**
     * Stopping first makes the lookup one-shot: only the first update is used, even if it is null.
     */
    override fun onLocationChanged(location: Location?) {
        LocationHelper.stopLocation()
        // No view is written once the screen is closing.
        if (isFinishing) return
        if (location != null) {
            val address = LocationHelper.reverseGeocode(location.latitude, location.longitude)
            if (address != null) {
                val addressBuilder = StringBuilder()
                // The address lines are joined with no separator. When maxAddressLineIndex is -1
                // the loop runs zero times and the field is set to empty text.
                for (i in 0..address.maxAddressLineIndex) {
                    addressBuilder.append(address.getAddressLine(i))
                }
                binding.inputSix.setText(addressBuilder)
            }
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onRangeChanged(view: RangeSeekBar, min: Float, max: Float, isFromUser: Boolean) {
        // Only user drags are stored, so the programmatic setProgress calls in initViews and the
        // reset labels leave the saved values alone.
        if (isFromUser) {
            if (view == binding.rangeSeekBar) {
                // The min value is stored with two decimals and an English locale, so the point is
                // always '.'. For example, 0.4567 becomes "0.46".
                reportInfoBean.ambientBean?.ambientHumidity = String.format(Locale.ENGLISH, "%.2f", min)
            } else if (view == binding.secondRangeSeekBar) {
                reportInfoBean.ambientBean?.emissivity = String.format(Locale.ENGLISH, "%.2f", min)
            }
        }
    }

    override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
    override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}

    /**
     * Each switch shows or hides its own inputs and records the flag. Report-level flags go to
     * reportInfoBean and ambient flags to ambientBean, and saveReport uses both to decide which
     * texts to keep.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        buttonView?.requestFocus()
        when (buttonView) {
            binding.switchFourth -> {
                binding.inputThree.visibility = if (isChecked) View.VISIBLE else View.GONE
                reportInfoBean.isDate = isChecked
            }

            binding.switchThird -> {
                binding.titleInput.visibility = if (isChecked) View.VISIBLE else View.GONE
                reportInfoBean.isAuthor = isChecked
            }

            binding.switchSeventh -> {
                binding.inputSix.visibility = if (isChecked) View.VISIBLE else View.GONE
                // The place switch also hides the button that starts the location lookup.
                binding.iconImage.visibility = if (isChecked) View.VISIBLE else View.GONE
                reportInfoBean.isPlace = isChecked
            }

            binding.switchEighth -> {
                binding.inputSeven.visibility = if (isChecked) View.VISIBLE else View.GONE
                reportInfoBean.isWatermark = isChecked
            }

            binding.switchFirst -> {
                binding.optionsGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
                ambientBean.isAmbientHumidity = isChecked
            }

            binding.switchSecond -> {
                binding.inputTwo.visibility = if (isChecked) View.VISIBLE else View.GONE
                ambientBean.isAmbientTemp = isChecked
            }

            binding.switchSixth -> {
                binding.detailsGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
                ambientBean.isEmissivity = isChecked
            }

            binding.switchFifth -> {
                binding.inputFour.visibility = if (isChecked) View.VISIBLE else View.GONE
                ambientBean.isDistance = isChecked
            }
        }

    }

    /**
     * Binds one row per TempBean and writes changes straight into the shared items, so the list
     * itself is the state sent on submit.
     */
    private inner class ImageDataAdapter(temps: MutableList<TempBean>) :
        BaseQuickAdapter<TempBean, BaseViewHolder>(R.layout.n0, temps) {
        override fun convert(helper: BaseViewHolder, item: TempBean) {
            // Titles are numbered per type, counting only the items of the same type before this one
            val title = when (item.type) {
                // The item's type decides which display flags are forced off each time the row is
                // bound.
                0 -> {
                    item.isAverage = false
                    item.isNormal = false
                    getString(R.string.f)
                }

                1 -> {
                    item.isAverage = false
                    item.isMax = false
                    item.isMin = false
                    item.isCenter = false
                    // The number subtracts the count of earlier-type items from the position,
                    // which assumes the list is grouped by type in order. For types [0,1,1,2], the
                    // item at position 2 gets 2+1-1 = 2, which is "P2".
                    getString(R.string.x0) + "(P${
                        helper.layoutPosition + 1 - data.count {
                            it.type == 0
                        }
                    })"
                }

                2 -> {
                    item.isCenter = false
                    item.isNormal = false
                    // With types [0,1,1,2], the item at position 3 gets 3+1-3 = 1, which is "L1".
                    getString(R.string.k0) + "(L${
                        helper.layoutPosition + 1 - data.count {
                            it.type == 0 || it.type == 1
                        }
                    })"
                }

                3 -> {
                    item.isCenter = false
                    item.isNormal = false
                    // Every item not of type 3 is counted as coming before the type-3 items.
                    getString(R.string.W0) + "(R${
                        helper.layoutPosition + 1 - data.count {
                            it.type != 3
                        }
                    })"
                }

                else -> {
                    item.isAverage = false
                    item.isNormal = false
                    getString(R.string.f)
                }
            }
            helper.setText(R.id.t7, title)
            val unit = AppSettings.getInstance().stringTemUnit
            // The unit text comes from the app settings on every bind, so a unit change shows up
            // when rows are rebound.
            helper.setText(
                R.id.o7, String.format(Locale.ENGLISH, getString(R.string.N0), unit)
            ).setText(
                R.id.b7, String.format(Locale.ENGLISH, getString(R.string.J0), unit)
            ).setText(
                R.id.d7, String.format(Locale.ENGLISH, getString(R.string.K0), unit)
            ).setText(
                R.id.J6, String.format(Locale.ENGLISH, getString(R.string.G0), unit)
            ).setText(
                R.id.L6, String.format(Locale.ENGLISH, getString(R.string.H0), unit)
            ).setGone(R.id.g1, item.isNormal && !item.normalTemp.isNullOrEmpty())
                .setGone(R.id.b1, item.isMax && !item.max.isNullOrEmpty())
                .setGone(R.id.c1, item.isMin && !item.min.isNullOrEmpty())
                .setGone(R.id.T0, item.isAverage && !item.average.isNullOrEmpty())
                .setGone(R.id.U0, item.isCenter && !item.center.isNullOrEmpty())
            // Each value is formatted only when it is non-empty. A non-numeric value throws, and
            // the values after it in this block are then left unset for that row.
            try {
                if (!item.normalTemp.isNullOrEmpty()) {
                    helper.setText(
                        R.id.I0,
                        Utils.formatTempWithUnit(
                            item.normalTemp!!.toFloat(),
                            AppSettings.getInstance().sysTempUnit
                        )
                    )
                }
                if (!item.max.isNullOrEmpty()) {
                    helper.setText(
                        R.id.F0,
                        Utils.formatTempWithUnit(
                            item.max!!.toFloat(),
                            AppSettings.getInstance().sysTempUnit
                        )
                    )
                }
                if (!item.min.isNullOrEmpty()) {
                    helper.setText(
                        R.id.G0, Utils.formatTempWithUnit(
                            item.min!!.toFloat(),
                            AppSettings.getInstance().sysTempUnit
                        )
                    )
                }
                if (!item.average.isNullOrEmpty()) {
                    helper.setText(
                        R.id.B0, Utils.formatTempWithUnit(
                            item.average!!.toFloat(),
                            AppSettings.getInstance().sysTempUnit
                        )
                    )
                }
                if (!item.center.isNullOrEmpty()) {
                    helper.setText(
                        R.id.C0, Utils.formatTempWithUnit(
                            item.center!!.toFloat(),
                            AppSettings.getInstance().sysTempUnit
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Listeners are set again on every bind, so the current item gets the flag. Each
            // toggle shows or hides its value row and records the choice on the item.
            helper.setOnCheckedChangeListener(R.id.J5) { buttonView, isChecked ->
                buttonView.isFocusable = true
                buttonView.isFocusableInTouchMode = true
                buttonView.requestFocus()
                helper.setGone(R.id.I0, isChecked)
                item.isNormal = isChecked
            }
            helper.setOnCheckedChangeListener(R.id.E5) { buttonView, isChecked ->
                buttonView.isFocusable = true
                buttonView.isFocusableInTouchMode = true
                buttonView.requestFocus()
                helper.setGone(R.id.F0, isChecked)
                item.isMax = isChecked
            }
            helper.setOnCheckedChangeListener(R.id.F5) { buttonView, isChecked ->
                buttonView.isFocusable = true
                buttonView.isFocusableInTouchMode = true
                buttonView.requestFocus()
                helper.setGone(R.id.G0, isChecked)
                item.isMin = isChecked
            }
            helper.setOnCheckedChangeListener(R.id.v5) { buttonView, isChecked ->
                buttonView.isFocusable = true
                buttonView.isFocusableInTouchMode = true
                buttonView.requestFocus()
                helper.setGone(R.id.B0, isChecked)
                item.isAverage = isChecked
            }
            helper.setOnCheckedChangeListener(R.id.w5) { buttonView, isChecked ->
                buttonView.isFocusable = true
                buttonView.isFocusableInTouchMode = true
                buttonView.requestFocus()
                helper.setGone(R.id.C0, isChecked)
                item.isCenter = isChecked
            }
            helper.setOnCheckedChangeListener(R.id.H5) { buttonView, isChecked ->
                buttonView.isFocusable = true
                buttonView.isFocusableInTouchMode = true
                buttonView.requestFocus()
                helper.setGone(R.id.H0, isChecked)
                item.isExplain = isChecked
            }
            // Rows are recycled, so the watcher kept in the view's tag is removed first. Without
            // this, the text view would also keep feeding a previously bound item.
            val getViewText = helper.getView<TextView>(R.id.H0)
            (getViewText.getTag(R.id.H0) as? TextWatcher)?.let { getViewText.removeTextChangedListener(it) }
            // A new watcher is made for this item and stored in the tag so the next bind can
            // remove it.
            val noteWatcher = ImageDataTextWatcher(item)
            getViewText.addTextChangedListener(noteWatcher)
            getViewText.setTag(R.id.H0, noteWatcher)
            // The temperature values are only for display, so their fields are turned off.
            helper
                .setEnabled(R.id.I0, false)
                .setEnabled(R.id.F0, false)
                .setEnabled(R.id.G0, false)
                .setEnabled(R.id.B0, false)
                .setEnabled(R.id.C0, false)
        }
    }

    /**
     * Each report field is kept only when its flag is on and its text is not blank. In every other
     * case it is set to null, so a hidden field never reaches the preview.
     */
    private fun saveReport() {
        if (reportInfoBean.isName && !binding.inputFive.text.isNullOrBlank()) {
            reportInfoBean.reportName = binding.inputFive.text.toString()
        } else {
            reportInfoBean.reportName = null
        }
        if (reportInfoBean.isDate && !binding.inputThree.text.isNullOrBlank()) {
            reportInfoBean.reportDate = binding.inputThree.text.toString()
        } else {
            reportInfoBean.reportDate = null
        }
        if (reportInfoBean.isAuthor && !binding.titleInput.text.isNullOrBlank()) {
            reportInfoBean.reportAuthor = binding.titleInput.text.toString()
        } else {
            reportInfoBean.reportAuthor = null
        }
        if (reportInfoBean.isPlace && !binding.inputSix.text.isNullOrBlank()) {
            reportInfoBean.reportPlace = binding.inputSix.text.toString()
        } else {
            reportInfoBean.reportPlace = null
        }
        if (reportInfoBean.isWatermark && !binding.inputSeven.text.isNullOrBlank()) {
            reportInfoBean.reportWatermark = binding.inputSeven.text.toString()
        } else {
            reportInfoBean.reportWatermark = null
        }
        if (ambientBean.isAmbientTemp && !binding.inputTwo.text.isNullOrBlank()) {
            // The ambient temperature is always stored in Celsius. With unit 0 the text is kept as
            // entered. Otherwise it is converted, so 98.6 becomes 37.0. Non-numeric text is
            // stored as null.
            if (AppSettings.getInstance().sysTempUnit == 0) {
                ambientBean.ambientTemp = binding.inputTwo.text.toString()
            } else {
                ambientBean.ambientTemp =
                    binding.inputTwo.text.toString().toFloatOrNull()?.let { Utils.fahrenheitToCelsius(it).toString() }
            }
        } else {
            ambientBean.ambientTemp = null
        }
        // Distance is stored as the raw text, with no unit conversion.
        if (ambientBean.isDistance && !binding.inputFour.text.isNullOrBlank()) {
            ambientBean.distance = binding.inputFour.text.toString()
        } else {
            ambientBean.distance = null
        }
        // The report and the shared item list travel together to the preview as a single extra.
        val info = ReportInfoWithTemp(reportInfoBean, temps)
        val i = Intent(this, ReportPreviewActivity::class.java)
        i.putExtra("reportInfo", info)
        i.putExtra("isSaveRecord", true)
        resultLauncher.launch(i) {
            // When the preview returns RESULT_FIRST_USER, this screen passes the same code to its
            // own caller and closes. Any other result keeps it open for further edits.
            if (it.resultCode == RESULT_FIRST_USER) {
                setResult(RESULT_FIRST_USER)
                finish()
            }
        }
    }
}
