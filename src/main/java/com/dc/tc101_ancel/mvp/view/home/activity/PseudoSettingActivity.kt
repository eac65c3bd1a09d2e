/*
 * Lets the user choose between the default and a custom pseudo-color palette and, for the custom
 * one, pick min, middle and max colors plus a temperature range. The settings bean is loaded from
 * AppSettings or built from resource defaults, then drives both the three color dots and the
 * gradient preview. Tapping a level arms the color picker, and each picker callback writes into
 * that level's color and redraws the previews. Saving validates and rounds the temperatures,
 * stores the bean as JSON, hands it to AppSettings and an EventBus event, and returns it as the
 * activity result.
 */
package com.dc.tc101_ancel.mvp.view.home.activity

import android.content.Intent
import android.icu.math.BigDecimal
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityPseudoSettingBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.model.bean.CustomPseudoBean
import com.dc.tc101_ancel.util.Utils
import pseudo.TempLevel
import drawable.GradientUtils
import org.greenrobot.eventbus.EventBus
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import java.util.Locale

/**
 * 自定义伪彩设置页。
 * 通过最低、中间、最高三个档位选择不同颜色，并与预览区联动。
 */
class PseudoSettingActivity : BaseActivity<ActivityPseudoSettingBinding>(), ColorEnvelopeListener {
    /**
     * Level whose color the picker edits; stays null until one of the three color layouts is
     * tapped.
     */
    var selectedLevel: TempLevel? = null
    /**
     * Stays false until a level is tapped, so picker callbacks before that leave the bean's colors
     * untouched.
     */
    var colorPickActive = false
    /**
     * Read once when the activity is created; used both for displaying and for saving the
     * temperatures.
     */
    var tempUnit: Int = AppSettings.getInstance().sysTempUnit
    lateinit var customPseudoBean: CustomPseudoBean

    /**
     * The bean must be loaded first because every later step reads the lateinit customPseudoBean
     * and would throw if it were unset.
     */
    override fun onBindingReady() {
        super.onBindingReady()
        loadCustomPseudoBean()
        setUpListeners()
        updateGradientBackgrounds()
        populateViews()
    }

    /**
     * Redraws the preview gradient in min, middle, max order and outlines whichever dot matches
     * selectedLevel with the selected stroke color, the others with the unselected one.
     */
    fun updateGradientBackgrounds() {
        binding.gradientPreview.background = GradientUtils.createGradientDrawable(
            intArrayOf(
                customPseudoBean.customMinColor,
                customPseudoBean.customMiddleColor,
                customPseudoBean.customMaxColor
            )
        )
        // The 34 is passed as dot size and the 1 as stroke width, both converted by SizeUtils.dp2px and
        // shared by all three dots.
        val dotSize = SizeUtils.dp2px(34F)
        val strokeWidth = SizeUtils.dp2px(1F)
        binding.minColorView.background = GradientUtils.createColorDot(customPseudoBean.customMinColor, selectedLevel == TempLevel.MIN, getColorRes(R.color.stroke_selected), getColorRes(R.color.stroke_unselected), dotSize, strokeWidth)
        binding.middleColorView.background = GradientUtils.createColorDot(customPseudoBean.customMiddleColor, selectedLevel == TempLevel.MIDDLE, getColorRes(R.color.stroke_selected), getColorRes(R.color.stroke_unselected), dotSize, strokeWidth)
        binding.maxColorView.background = GradientUtils.createColorDot(customPseudoBean.customMaxColor, selectedLevel == TempLevel.MAX, getColorRes(R.color.stroke_selected), getColorRes(R.color.stroke_unselected), dotSize, strokeWidth)
    }

    fun loadCustomPseudoBean() {
        // Falls back to resource default colors and zero temperatures when AppSettings holds no
        // saved bean.
        customPseudoBean = if (AppSettings.getInstance().customPseudoBean == null) {
            CustomPseudoBean(
                getColorRes(R.color.pseudo_default_min),
                getColorRes(R.color.pseudo_default_middle),
                getColorRes(R.color.pseudo_default_max),
                true,
                false,
                true,
                0f,
                0f
            )
        } else {
            AppSettings.getInstance().customPseudoBean!!
        }
    }

    override fun inflateBinding(): ActivityPseudoSettingBinding = ActivityPseudoSettingBinding.inflate(layoutInflater)

    fun setUpListeners() {
        // 按下或移动时阻止父布局拦截触摸事件
        binding.colorPickerView.setOnTouchListener { _: View?, motionEvent: MotionEvent ->
            binding.colorPickerView.requestDisallowInterceptTouchEvent(motionEvent.actionMasked == 0 || motionEvent.actionMasked == 2)
            // Returning false leaves the event unconsumed so the picker and slider still handle it
            // themselves.
            false
        }
        binding.brightnessSlider.setOnTouchListener { _: View?, motionEvent: MotionEvent ->
            binding.brightnessSlider.requestDisallowInterceptTouchEvent(motionEvent.actionMasked == 0 || motionEvent.actionMasked == 2)
            false
        }
        // Links the slider to the picker so brightness changes feed into the picked color.
        binding.colorPickerView.attachBrightnessSlider(binding.brightnessSlider)
        binding.colorPickerView.setLifecycleOwner(this)
        binding.colorPickerView.setColorListener(this)
    }

    fun populateViews() {
        setTitleText(getString(R.string.custom_pseudo_setting))
        // These setChecked calls run before the switch listeners are attached below, so they do
        // not trigger the mirroring logic.
        binding.defaultPseudoSwitch.setChecked(!customPseudoBean.isUseCustomPseudo)
        binding.customPseudoSwitch.setChecked(customPseudoBean.isUseCustomPseudo)
        binding.customPseudoLayout.visibility = if (customPseudoBean.isUseCustomPseudo) View.VISIBLE else View.GONE
        binding.maxTempUnitText.text = Utils.getTempUnitSymbol(tempUnit)
        binding.minTempUnitText.text = Utils.getTempUnitSymbol(tempUnit)
        // Locale.ENGLISH keeps a '.' decimal separator on comma locales, matching what
        // BigDecimal(String) parses on save.
        binding.minTempInput.text = java.lang.String.format(Locale.ENGLISH, "%.1f", customPseudoBean.getMinTemp(tempUnit))
        binding.maxTempInput.text = java.lang.String.format(Locale.ENGLISH, "%.1f", customPseudoBean.getMaxTemp(tempUnit))

        binding.minColorLayout.setOnClickListener { view: View? ->
            colorPickActive = true
            selectedLevel = TempLevel.MIN
            // Switching level resets the brightness slider selector to position 1.0 before a new
            // color is picked.
            binding.brightnessSlider.setSelectorByHalfSelectorPosition(1.0f)
            binding.minSelectedMark.visibility = View.VISIBLE
            binding.middleSelectedMark.visibility = View.GONE
            binding.maxSelectedMark.visibility = View.GONE
            updateGradientBackgrounds()
        }
        binding.middleColorLayout.setOnClickListener { view: View? ->
            colorPickActive = true
            selectedLevel = TempLevel.MIDDLE
            binding.brightnessSlider.setSelectorByHalfSelectorPosition(1.0f)
            binding.minSelectedMark.visibility = View.GONE
            binding.middleSelectedMark.visibility = View.VISIBLE
            binding.maxSelectedMark.visibility = View.GONE
            updateGradientBackgrounds()
        }
        binding.maxColorLayout.setOnClickListener { view: View? ->
            colorPickActive = true
            selectedLevel = TempLevel.MAX
            binding.brightnessSlider.setSelectorByHalfSelectorPosition(1.0f)
            binding.minSelectedMark.visibility = View.GONE
            binding.middleSelectedMark.visibility = View.GONE
            binding.maxSelectedMark.visibility = View.VISIBLE
            updateGradientBackgrounds()
        }
        binding.defaultPseudoSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            binding.customPseudoSwitch.setChecked(!isChecked)
            customPseudoBean.isUseCustomPseudo = !isChecked
            binding.customPseudoLayout.visibility = if (isChecked) View.GONE else View.VISIBLE
        }
        // Only mirrors the default switch; the bean flag and layout visibility are updated by the
        // default switch's listener.
        binding.customPseudoSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> binding.defaultPseudoSwitch.setChecked(!isChecked) }
        binding.saveButton.setOnClickListener { view: View? ->
            if (binding.maxTempInput.text.isEmpty() || binding.minTempInput.text.isEmpty()) {
                showToast(getString(R.string.input_temp_error))
                return@setOnClickListener
            }
            val minTempValue = binding.minTempInput.text.toString()
            val maxTempValue = binding.maxTempInput.text.toString()
            try {
                customPseudoBean.tempUnit = tempUnit
                // Rounds to one decimal with rounding mode 4 (half up), e.g. "25.35" becomes 25.4;
                // non-numeric text throws and is caught below.
                customPseudoBean.maxTemp = BigDecimal(maxTempValue).setScale(1, 4).toFloat()
                customPseudoBean.minTemp = BigDecimal(minTempValue).setScale(1, 4).toFloat()
            } catch (e: Exception) {
                showToast(getString(R.string.input_temp_error))
                return@setOnClickListener
            }
            // Max must be strictly above min, so 30.0 and 30.0 are rejected just like an inverted
            // range.
            if (customPseudoBean.maxTemp <= customPseudoBean.minTemp) {
                showToast(getString(R.string.input_temp_error))
                return@setOnClickListener
            }
            showToast(getString(R.string.save_success))
            // Persists under "pseudo_setting_data", then updates the in-memory settings and
            // notifies subscribers with event code 8 and the custom-palette flag.
            SPUtils.getInstance().put("pseudo_setting_data", GsonUtils.toJson(customPseudoBean))
            AppSettings.getInstance().setCustomPseudoBean(customPseudoBean)
            EventBus.getDefault().post(MsgEvent(8, customPseudoBean.isUseCustomPseudo))
            val intent = Intent()
            intent.putExtra("custom", customPseudoBean)
            // Result code 1 with the bean under "custom" lets the caller read the saved settings.
            setResult(1, intent)
            finish()
        }
    }

    /**
     * The envelope is always forwarded to the brightness slider, even while picking is not yet
     * armed.
     */
    override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
        if (colorPickActive) {
            applyPickedColor(envelope)
        }
        binding.brightnessSlider.onColorSelected(envelope, fromUser)
    }

    fun applyPickedColor(envelope: ColorEnvelope) {
        // With no level selected the color is ignored, though the previews are still redrawn.
        when (selectedLevel) {
            TempLevel.MIN -> customPseudoBean.customMinColor = envelope.color
            TempLevel.MIDDLE -> customPseudoBean.customMiddleColor = envelope.color
            TempLevel.MAX -> customPseudoBean.customMaxColor = envelope.color
            else -> {}
        }
        updateGradientBackgrounds()
    }

    override fun onResume() {
        super.onResume()
    }
}
