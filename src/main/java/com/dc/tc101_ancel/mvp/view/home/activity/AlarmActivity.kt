/*
 * Edits the alarm settings: high and low temperature thresholds, each with a switch and a colour
 * picked from a preset-plus-custom palette, and an optional ringtone. On binding, loadSettings
 * rebuilds an AlarmBean from JSON under SPUtils key "alarm_setting_data", or makes a new one, and
 * fills the colour lists; initViews then copies that state into switches, fields and three
 * RecyclerViews. Switch, colour and ringtone handlers change alarmBean, the colour lists and
 * ringtoneRawId in memory only. Clicking firstLabel runs onSaveClicked, which validates, writes
 * JSON back, passes the bean to AppSettings, returns it with result code 1 and finishes.
 */
package com.dc.tc101_ancel.mvp.view.home.activity

import android.content.Intent
import android.graphics.Color
import android.icu.math.BigDecimal
import android.media.MediaPlayer
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityAlarmBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.ColorBean
import com.dc.tc101_ancel.mvp.model.bean.AlarmBean
import com.dc.tc101_ancel.util.Utils
import com.dc.tc101_ancel.util.dialog.ColorPickerDialog

import drawable.GradientUtils

import java.util.Locale

class AlarmActivity : BaseActivity<ActivityAlarmBinding>() {

    /**
     * Preview player for the ringtone list; each ringtone click stops, releases and replaces it,
     * and onDestroy stops and releases the last one.
     */
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var alarmBean: AlarmBean
    /**
     * Read once when the activity is constructed; used to display the thresholds and written into
     * the bean on save, so a unit change made elsewhere while this screen is open is not picked
     * up.
     */
    private val tempUnit = AppSettings.getInstance().sysTempUnit
    private lateinit var highAdapter: MyAdapt
    private lateinit var lowAdapter: MyAdapt
    private lateinit var ringtoneAdapter: RingtoneAdapt
    /**
     * Colour choices for the high grid without the trailing "+" cell, so its size equals the
     * adapter position of "+"; the click and add paths keep exactly one entry with isCheck set.
     */
    private var highCustomColors = mutableListOf<ColorBean>()
    private var lowCustomColors = mutableListOf<ColorBean>()

    // 预设的高温颜色列表
    private val defaultHighColors by lazy {
        // Lazy, so getString runs only when loadSettings first reads it, after the activity has a
        // Context; the first entry starts checked so a fresh list already has a selection for
        // save.
        listOf(
            ColorBean(Color.parseColor("#FFF6222C"), getString(R.string.v), true), // 第一个设为选中状态
            ColorBean(Color.parseColor("#FFF64F22"), getString(R.string.t)),
            ColorBean(Color.parseColor("#FFFFC600"), getString(R.string.x)),
            ColorBean(Color.WHITE, getString(R.string.w)),
            ColorBean(Color.BLACK, getString(R.string.p))
        )
    }

    // 预设的低温颜色列表
    private val defaultLowColors by lazy {
        listOf(
            ColorBean(Color.parseColor("#FF18BBFF"), getString(R.string.q), true), // 第一个设为选中状态
            ColorBean(Color.parseColor("#FF22F672"), getString(R.string.s)),
            ColorBean(Color.parseColor("#FF9053FF"), getString(R.string.u)),
            ColorBean(Color.WHITE, getString(R.string.w)),
            ColorBean(Color.BLACK, getString(R.string.p))
        )
    }

    // 预设的铃声资源ID列表
    private val ringtoneRawIds by lazy {
        listOf(
            R.raw.a,
            R.raw.b,
            R.raw.c,
            R.raw.d,
            R.raw.e
        )
    }

    /**
     * Defaults to the first ringtone; safe during construction because ringtoneRawIds is declared
     * above and its lazy block uses only resource constants, not a Context.
     */
    private var ringtoneRawId = getRingtoneRawIds()[0]

    @JvmName("defaultHighColorList") private fun getDefaultHighColors(): List<ColorBean> = defaultHighColors

    @JvmName("defaultLowColorList") private fun getDefaultLowColors(): List<ColorBean> = defaultLowColors

    // 获取预设的铃声资源ID列表
    @JvmName("ringtoneRawIdList") private fun getRingtoneRawIds(): List<Int> = ringtoneRawIds

    override fun inflateBinding(): ActivityAlarmBinding =
        ActivityAlarmBinding.inflate(layoutInflater)

    /**
     * loadSettings must run before initViews, which reads the lateinit alarmBean and the filled
     * colour lists.
     */
    override fun onBindingReady() {
        super.onBindingReady()

        // 加载数据
        loadSettings()

        // 初始化视图
        initViews()
    }

    private fun loadSettings() {
        // blankj SPUtils returns an empty string when the key is missing, which the check below
        // treats like no saved data.
        val savedData = SPUtils.getInstance().getString("alarm_setting_data")

        alarmBean = if (savedData.isNullOrEmpty()) {
            AlarmBean()
        } else {
            GsonUtils.fromJson(savedData, AlarmBean::class.java)
        }

        // 加载颜色设置
        alarmBean.highCustomColors.let {
            // A null or empty stored list falls back to the defaults; otherwise the field is
            // replaced by the bean's own list, so later edits change the list object the bean
            // already holds.
            if (it.isNullOrEmpty()) {
                highCustomColors.addAll(getDefaultHighColors())
            } else {
                highCustomColors = it
            }
        }

        alarmBean.lowCustomColors.let {
            if (it.isNullOrEmpty()) {
                lowCustomColors.addAll(getDefaultLowColors())
            } else {
                lowCustomColors = it
            }
        }

        // 加载铃声设置
        alarmBean.ringtoneRawId?.let {
            ringtoneRawId = it
        }
    }

    private fun initViews() {
        setRightButtonText(getString(R.string.d))

        // 设置开关状态
        binding.firstSwitch.isChecked = alarmBean.openHigh
        // The checked states are set before the listeners below are attached, so these assignments
        // do not run the switch handlers and do not set the divider drawables.
        binding.secondSwitch.isChecked = alarmBean.openLow
        binding.thirdSwitch.isChecked = alarmBean.isRingtoneOpen

        // 设置组可见性
        binding.firstGroup.visibility = if (alarmBean.openHigh) View.VISIBLE else View.GONE
        binding.secondGroup.visibility = if (alarmBean.openLow) View.VISIBLE else View.GONE
        binding.thirdRecyclerView.visibility = if (alarmBean.isRingtoneOpen) View.VISIBLE else View.GONE

        // 设置温度单位
        binding.secondLabel.text = Utils.getTempUnitSymbol(tempUnit)
        binding.fourthLabel.text = Utils.getTempUnitSymbol(tempUnit)

        // 设置温度值
        if (alarmBean.getHighTemp(tempUnit) != Float.MAX_VALUE) {
            binding.firstEditText.setText(
                String.format(Locale.ENGLISH, "%.1f", alarmBean.getHighTemp(tempUnit))
            )
        }

        // Same handling for the low threshold, with Float.MIN_VALUE as its compared sentinel.
        if (alarmBean.getLowTemp(tempUnit) != Float.MIN_VALUE) {
            binding.secondEditText.setText(
                String.format(Locale.ENGLISH, "%.1f", alarmBean.getLowTemp(tempUnit))
            )
        }

        // 设置开关监听器
        binding.firstSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onHighSwitchChanged(buttonView, isChecked)
        }

        binding.secondSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onLowSwitchChanged(buttonView, isChecked)
        }
        binding.thirdSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onRingtoneSwitchChanged(buttonView, isChecked)
        }

        // 设置保存按钮点击监听器
        binding.firstLabel.setOnClickListener { view ->
            onSaveClicked(view)
        }

        // 设置高温 RecyclerView
        highAdapter = MyAdapt(withAddButtonList(highCustomColors))
        binding.firstRecyclerView.adapter = highAdapter
        // Five columns: the five defaults fill the first row and the "+" cell wraps to the second.
        binding.firstRecyclerView.layoutManager = GridLayoutManager(this, 5)
        // Turned off so the grid does not handle nested scroll events itself.
        binding.firstRecyclerView.isNestedScrollingEnabled = false

        // Positions here count the "+" cell appended by withAddButtonList, which the click handler
        // relies on.
        highAdapter.setOnItemClickListener { adapter, view, position ->
            onHighColorClicked(adapter, view, position)
        }

        // 设置低温 RecyclerView
        lowAdapter = MyAdapt(withAddButtonList(lowCustomColors))
        binding.secondRecyclerView.adapter = lowAdapter
        binding.secondRecyclerView.layoutManager = GridLayoutManager(this, 5)
        binding.secondRecyclerView.isNestedScrollingEnabled = false

        lowAdapter.setOnItemClickListener { adapter, view, position ->
            onLowColorClicked(adapter, view, position)
        }

        // 设置铃声 RecyclerView
        ringtoneAdapter = RingtoneAdapt(getRingtoneRawIds())
        binding.thirdRecyclerView.adapter = ringtoneAdapter
        binding.thirdRecyclerView.layoutManager = LinearLayoutManager(this)

        ringtoneAdapter.setOnItemClickListener { adapter, view, position ->
            onRingtoneClicked(adapter, view, position)
        }
    }

    /**
     * Updates visibility, the divider drawable and openHigh in memory; nothing is persisted until
     * save.
     */
    private fun onHighSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // 更新视图
        binding.firstGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.firstDivider.setBackgroundResource(
            if (isChecked) R.drawable.k else R.drawable.i
        )
        alarmBean.openHigh = isChecked
        binding.firstGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    private fun onLowSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // 更新视图
        binding.secondGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.secondDivider.setBackgroundResource(
            if (isChecked) R.drawable.k else R.drawable.i
        )
        alarmBean.openLow = isChecked
        binding.secondGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    private fun onRingtoneSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // 更新视图
        binding.thirdRecyclerView.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.thirdDivider.setBackgroundResource(
            if (isChecked) R.drawable.k else R.drawable.i
        )
        alarmBean.isRingtoneOpen = isChecked
        binding.thirdRecyclerView.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Each enabled threshold must be non-empty and parse, otherwise a toast is shown and the
     * method returns with nothing persisted; bean fields already assigned earlier in this call
     * stay changed in memory. A disabled threshold is still parsed, but its failure is ignored.
     */
    private fun onSaveClicked(view: View?) {
        // 保存高温值
        if (alarmBean.openHigh) {
            if (binding.firstEditText.text.isEmpty()) {
                showToast(getString(R.string.i0))
                return
            }
            try {
                // android.icu BigDecimal throws on text such as "-" or "abc". The value is rounded
                // to one decimal half up before becoming a Float: "25.25" becomes 25.3 and "25.24"
                // becomes 25.2.
                alarmBean.highTemp = BigDecimal(binding.firstEditText.text.toString())
                    .setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
            } catch (e: Exception) {
                showToast(getString(R.string.i0))
                return
            }
        } else {
            try {
                // With the switch off, an empty or unparsable field keeps the previous highTemp.
                alarmBean.highTemp = BigDecimal(binding.firstEditText.text.toString())
                    .setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
            } catch (e: Exception) {
                // 解析失败，保持原值
            }
        }

        // 保存低温值
        if (alarmBean.openLow) {
            if (binding.secondEditText.text.isEmpty()) {
                showToast(getString(R.string.i0))
                return
            }
            try {
                alarmBean.lowTemp = BigDecimal(binding.secondEditText.text.toString())
                    .setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
            } catch (e: Exception) {
                showToast(getString(R.string.i0))
                return
            }
        } else {
            try {
                alarmBean.lowTemp = BigDecimal(binding.secondEditText.text.toString())
                    .setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
            } catch (e: Exception) {
                // 解析失败，保持原值
            }
        }

        // 验证高温值是否高于低温值
        if (alarmBean.openHigh && alarmBean.openLow) {
            // Equal values are rejected too: high 30.0 and low 30.0 fail. Both sides are compared
            // after rounding.
            if (alarmBean.highTemp <= alarmBean.lowTemp) {
                showToast(getString(R.string.i0))
                return
            }
        }

        // 保存其他设置
        alarmBean.tempUnit = tempUnit
        alarmBean.highCustomColors = highCustomColors
        alarmBean.lowCustomColors = lowCustomColors

        // first requires a checked entry, which the selection handling above keeps in place.
        val highColor = highCustomColors.first { it.isCheck }
        alarmBean.highColor = highColor.color

        val lowColor = lowCustomColors.first { it.isCheck }
        alarmBean.lowColor = lowColor.color

        // 保存铃声设置
        if (alarmBean.isRingtoneOpen) {
            alarmBean.ringtoneRawId = ringtoneRawId
        } else {
            // null marks the ringtone as off; loadSettings then keeps the default id.
            alarmBean.ringtoneRawId = null
        }

        showToast(getString(R.string.A))
        // Persisted before AppSettings is updated and before the bean is returned in the result
        // Intent.
        SPUtils.getInstance().put("alarm_setting_data", GsonUtils.toJson(alarmBean))
        AppSettings.getInstance().setAlarmBean(alarmBean)

        // 设置返回结果
        val intent = Intent()
        intent.putExtra("alarmBean", alarmBean)
        // Result code 1 is a custom code, distinct from RESULT_OK (-1), so the caller must check
        // for 1.
        setResult(1, intent)
        finish()
    }

    private fun onHighColorClicked(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // position == size identifies the "+" cell, since withAddButtonList appends it last. The
        // dialog is shown first and configured afterwards; a null colour from the callback is
        // ignored.
        if (position == highCustomColors.size) {
            // 点击了"+"号，添加新颜色
            ColorPickerDialog(this).run {
                show()
                setTitle(getString(R.string.r))
                    .setPanelVisible(false)
                    .setOnColorSelected {
                        if (it == null) return@setOnColorSelected
                        // addSelectedColor changes highCustomColors in place; the adapter gets a
                        // fresh copy with "+" added back.
                        highAdapter.setNewData(withAddButtonList(addSelectedColor(it, highCustomColors)))
                    }
            }
        } else {
            // 选择颜色
            highCustomColors.forEach { it.isCheck = false }
            // Clearing every flag first keeps exactly one selected colour.
            highCustomColors[position].isCheck = true
            highAdapter.setNewData(withAddButtonList(highCustomColors))
        }
    }

    private fun onLowColorClicked(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // Mirrors onHighColorClicked for the low grid and lowCustomColors.
        if (position == lowCustomColors.size) {
            // 点击了"+"号，添加新颜色
            ColorPickerDialog(this).run {
                show()
                setTitle(getString(R.string.r))
                    .setPanelVisible(false)
                    .setOnColorSelected {
                        if (it == null) return@setOnColorSelected
                        lowAdapter.setNewData(withAddButtonList(addSelectedColor(it, lowCustomColors)))
                    }
            }
        } else {
            // 选择颜色
            lowCustomColors.forEach { it.isCheck = false }
            lowCustomColors[position].isCheck = true
            lowAdapter.setNewData(withAddButtonList(lowCustomColors))
        }
    }

    /**
     * The ringtone list has no extra cell, so position indexes ringtoneRawIds directly.
     */
    private fun onRingtoneClicked(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // 更新选中的铃声
        ringtoneRawId = getRingtoneRawIds()[position]

        // 播放铃声
        mediaPlayer?.stop()
        // The previous player is stopped and released before a new one is created, so only one
        // preview plays. MediaPlayer.create may return null, which the safe calls tolerate.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, ringtoneRawId)
        mediaPlayer?.start()

        // 通知适配器数据已更改，刷新 RecyclerView
        ringtoneAdapter.setNewData(getRingtoneRawIds())
    }

    /**
     * Copies into a new list so the adapter's list, with its extra "+" item, stays separate from
     * the colour list. The ColorBean objects are shared, so isCheck changes appear when the
     * adapter is rebound.
     */
    private fun withAddButtonList(list: MutableList<ColorBean>): MutableList<ColorBean> {
        val newList = mutableListOf<ColorBean>()
        newList.addAll(list)
        // 添加一个"+"号按钮
        newList.add(
            ColorBean(
                Color.WHITE, getString(R.string.n0), isMore = true
            )
        )
        return newList
    }

    private fun addSelectedColor(color: Int, currentList: MutableList<ColorBean>): MutableList<ColorBean> {
        // Caps the list at nine colours. With the five defaults at indices 0–4, index 5 is the
        // oldest added colour: at nine entries one is removed, leaving eight, and the addition
        // brings it back to nine.
        if (currentList.size > 8) {
            currentList.removeAt(5)
        }

        // 取消所有选中状态
        currentList.forEach { it.isCheck = false }

        // 添加新颜色并设为选中
        currentList.add(ColorBean(color, getString(R.string.n), true))
        return currentList
    }

    // 颜色适配器
    class MyAdapt(list: MutableList<ColorBean>?) :
        BaseQuickAdapter<ColorBean, BaseViewHolder>(
            R.layout.B,
            list
        ) {
        /**
         * Entries after position 4 other than the last ("+") get a numbered label: position 5
         * shows name + "1", position 6 shows name + "2". Defaults and "+" show their plain name.
         */
        override fun convert(helper: BaseViewHolder, item: ColorBean) {
            helper.setVisible(R.id.W4, item.isCheck)
            val imageView = helper.getView<ImageView>(R.id.w1)

            if (helper.layoutPosition > 4 && data.size - 1 != helper.layoutPosition) {
                helper.setText(
                    R.id.E2,
                    item.name + (helper.layoutPosition - 4)
                )
            } else {
                helper.setText(R.id.E2, item.name)
            }

            // Colour cells are drawn as a shape in their colour, with a white 2dp stroke when
            // selected and a grey 1dp stroke otherwise; the "+" cell uses an image resource
            // instead.
            if (!item.isMore) {
                if (item.isCheck) {
                    imageView.setImageDrawable(
                        GradientUtils.createShapeDrawable(
                            item.color,
                            true,
                            Color.WHITE,
                            SizeUtils.dp2px(2f)
                        )
                    )
                } else {
                    imageView.setImageDrawable(
                        GradientUtils.createShapeDrawable(
                            item.color,
                            true,
                            Color.parseColor("#626262"),
                            SizeUtils.dp2px(1f)
                        )
                    )
                }
            } else {
                imageView.setImageResource(R.mipmap.m)
            }
        }
    }

    // 铃声适配器
    inner class RingtoneAdapt(list: List<Int>) :
        BaseQuickAdapter<Int, BaseViewHolder>(
            R.layout.y,
            list
        ) {

        /**
         * As an inner class this reads the activity's ringtoneRawId, so the check marker follows
         * the selection when onRingtoneClicked rebinds. The label is a string plus the 1-based
         * position, so position 0 ends in "1".
         */
        fun convertRingtone(helper: BaseViewHolder, item: Int) {
            helper.setVisible(R.id.x1, ringtoneRawId == item)
            helper.getView<TextView>(R.id.j6)
                .setText(mContext.getString(R.string.P0) + (helper.layoutPosition + 1))
        }

        override fun convert(helper: BaseViewHolder, item: Int) {
            convertRingtone(helper, item)
        }

    }

    /**
     * Releases the last preview player when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放媒体播放器资源
        mediaPlayer?.stop()
        mediaPlayer?.release()
    }
}
