/*
 * Manages temperature-correction settings: one built-in default entry shown in a fixed layout,
 * plus a user-editable list of custom entries shown in a RecyclerView. Each entry holds a
 * temperature, distance and emissivity, and its defaultMode flag marks which entry is the selected
 * one. Both sources are read from SPUtils as JSON under "temp_fix_default" and "temp_fix_custom"
 * in onBindingReady. Every edit, add, delete or selection mutates the beans in place, refreshes
 * the views and rewrites the affected JSON key. A second, read-only list is filled from two string
 * arrays.
 */
package com.dc.tc101_ancel.mvp.view.settings.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityTempFixBinding
import com.dc.tc101_ancel.databinding.DialogEditBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.model.TempFixBean
import com.dc.tc101_ancel.mvp.model.bean.SimpleBean
import com.dc.tc101_ancel.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.wait.ConfirmDialog
import org.greenrobot.eventbus.EventBus

/**
 * 温度校准管理
 */
class TempFixActivity : BaseActivity<ActivityTempFixBinding>(), View.OnClickListener {
    
    /**
     * Holds the most recent edit dialog so onDestroy can dismiss it; it is only assigned when the
     * dialog got a window.
     */
    private var dialog :Dialog? = null
    private lateinit var myAdapt: MyAdapt
    /**
     * Always the bean shown in the fixed layout; only bindTemp assigns it, so it must run before
     * any click handler reads this field.
     */
    private lateinit var defaultTemp: TempFixBean

    override fun inflateBinding() = ActivityTempFixBinding.inflate(layoutInflater)

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindingReady() {
        setTitleText(getString(R.string.g1))
        // The same unit-dependent range text is reused on each custom row and in the edit dialog,
        // and the edit dialog also shows it as the toast message when input is rejected.
        binding.defaultLayout.rangeText.text = getString(
            R.string.d1,
            if (AppSettings.getInstance().sysTempUnit == 0) "-10~55℃" else "14~131℉"
        )
        binding.defaultLayout.unitText.text = Utils.getTempUnitSymbol(AppSettings.getInstance().sysTempUnit)

        binding.defaultSelect.setOnClickListener(this)
        binding.addButton.setOnClickListener(this)
        binding.defaultLayout.tempText.setOnClickListener(this)
        binding.defaultLayout.distanceText.setOnClickListener(this)
        binding.defaultLayout.emissivityText.setOnClickListener(this)
        
        //初始化-默认模式
        val defStr = SPUtils.getInstance().getString("temp_fix_default")
        // With nothing stored, the default entry starts as the selected one (defaultMode true)
        // with temp 25, distance 0.25 and emissivity 0.95.
        if (defStr.isEmpty()) {
            bindTemp(TempFixBean(0, 25f, 0.25f, 0.95f, true))
        } else {
            bindTemp(Gson().fromJson(defStr, TempFixBean::class.java))
        }
        val cusStr = SPUtils.getInstance().getString("temp_fix_custom")
        // A missing key gives an empty mutable list, which lets addData append to it later.
        val customList: List<TempFixBean> = if (cusStr.isEmpty()) {
            ArrayList()
        } else {
            Gson().fromJson(
                cusStr,
                object : TypeToken<List<TempFixBean?>?>() {}.type
            )
        }
        binding.customRecycler.setLayoutManager(LinearLayoutManager(this))
        //自定义模式
        myAdapt = MyAdapt(customList)
        binding.customRecycler.setAdapter(myAdapt)
        // Row child clicks use the clicked position to find the bean; position is also passed on
        // so the delete and edit paths can update the same row.
        myAdapt.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            val bean = myAdapt.data[position]
            when (view.id) {
                // The confirm dialog is shown first and then filled in; deletion happens only when
                // DeleteListener.onConfirm runs.
                R.id.E2 -> {
                    //删除
                    getTipDialog().show()
                    val drawable = ResourcesCompat.getDrawable(
                        resources, R.mipmap.i, theme
                    )
                    if (drawable != null) {
                        getTipDialog().setContent(
                            getString(
                                R.string.F,
                                if (bean.id == 0) getString(R.string.Y0) else getString(R.string.X0) + bean.id
                            ), drawable
                        )
                    }
                    getTipDialog().setConfirmButton(getString(R.string.D), R.drawable.t)
                    getTipDialog().setConfirmTextColor(Color.WHITE)
                    getTipDialog().setOnConfirmListener(DeleteListener(bean,this@TempFixActivity, position))
                }

                // Selecting a custom row clears the flag on every custom bean, sets it on this one
                // and clears it on the default bean, then saves both keys; tapping an
                // already-selected row does nothing.
                R.id.A1 -> {
                    //设定
                    if (bean.defaultMode) return@setOnItemChildClickListener
                    for (cusBean in myAdapt.data) {
                        cusBean.defaultMode = false
                    }
                    bean.defaultMode = true
                    myAdapt.notifyDataSetChanged()
                    SPUtils.getInstance().put("temp_fix_custom", Gson().toJson(myAdapt.data))
                    defaultTemp.defaultMode = false
                    bindTemp(defaultTemp)
                    SPUtils.getInstance().put("temp_fix_default", Gson().toJson(defaultTemp))
                }

                R.id.U5 -> showEditDialog(1, bean, false, position)
                R.id.V5 -> showEditDialog(2, bean, false, position)
                R.id.W5 -> showEditDialog(3, bean, false, position)
            }
        }

        //基本
        val baseList = ArrayList<SimpleBean>()
        // Names and values are paired by index, so the values array must have at least as many
        // items as the names array.
        val baseNames = resources.getStringArray(R.array.e)
        val baseValues = resources.getStringArray(R.array.f)
        for (j in baseNames.indices) {
            baseList.add(SimpleBean(baseNames[j], baseValues[j]))
        }
        binding.baseRecycler.setLayoutManager(LinearLayoutManager(this))
        binding.baseRecycler.setHasFixedSize(true)
        binding.baseRecycler.setAdapter(MySimpleAdapt(baseList))
    }

    /**
     * Sets defaultTemp and refreshes the fixed layout from it; temperature goes through
     * Utils.formatTemp with the current unit, while distance and emissivity are shown raw.
     */
    private fun bindTemp(bean: TempFixBean) {
        defaultTemp = bean
        binding.defaultSelect.isSelected = bean.defaultMode
        binding.defaultLayout.tempText.text =
            Utils.formatTemp(bean.temp, AppSettings.getInstance().sysTempUnit).toString()
        binding.defaultLayout.distanceText.text = bean.distance.toString()
        binding.defaultLayout.emissivityText.text = bean.emissivity.toString()
    }

    /**
     * Type 1 edits temperature, 2 edits distance and 3 edits emissivity of the given bean, in
     * place. isDefault true means the bean is defaultTemp; false means it is the custom row at
     * position.
     */
    private fun showEditDialog(type: Int, bean: TempFixBean, isDefault: Boolean = true, position: Int = 0) {
        dialog = Dialog(this, R.style.c).apply {
            val binding = DialogEditBinding.inflate(layoutInflater)
            when (type) {
                1 -> {
                    binding.apply {
                        editLabel.text = getString(
                            R.string.d1,
                            if (AppSettings.getInstance().sysTempUnit == 0) "-10~55℃" else "14~131℉"
                        )
                        editUnit.text = Utils.getTempUnitSymbol(AppSettings.getInstance().sysTempUnit)
                        inputField.setText(Utils.formatTemp(bean.temp, AppSettings.getInstance().sysTempUnit).toString())
                    }
                }

                2 -> {
                    binding.apply {
                        editLabel.text = getString(R.string.e1)
                        editUnit.text = "m"
                        inputField.setText(bean.distance.toString())
                    }
                }

                3 -> {
                    binding.apply {
                        editLabel.text = getString(R.string.f1)
                        editUnit.visibility = View.GONE
                        inputField.setText(bean.emissivity.toString())
                    }
                }
            }
            // The old value becomes the hint, so it stays visible after the user clears the field.
            binding.inputField.hint = binding.inputField.text
            binding.editCancel.setOnClickListener {
                this.dismiss()
            }
            binding.editOk.setOnClickListener {
                val value = binding.inputField.text.toString()
                if (value.isEmpty()) {
                    this.dismiss()
                    return@setOnClickListener
                }
                // A non-empty entry that is not a number shows the range text and keeps the dialog
                // open; an empty field just closes the dialog without changing the bean.
                var floatValue = value.toFloatOrNull() ?: run {
                    ToastUtils.showShort(binding.editLabel.text)
                    return@setOnClickListener
                }
                when(type){
                    1 ->{
                        // Input is checked against the range for the current unit; in Fahrenheit,
                        // 14 to 131 is accepted and then converted with Utils.fahrenheitToCelsius
                        // before being stored.
                        if (AppSettings.getInstance().sysTempUnit == 0) {
                            //摄氏度
                            if (floatValue > 55 || floatValue < -10) {
                                // The range text shown on editLabel for this field doubles as
                                // the toast message when the value is out of range, and the dialog
                                // stays open.
                                ToastUtils.showShort(binding.editLabel.text)
                                return@setOnClickListener
                            }
                        } else {
                            //华氏度
                            if (floatValue > 131 || floatValue < 14) {
                                ToastUtils.showShort(binding.editLabel.text)
                                return@setOnClickListener
                            }
                            floatValue = Utils.fahrenheitToCelsius(floatValue)
                        }
                        bean.temp = floatValue
                    }
                    2 ->{
                        // Bounds are inclusive: 0.2 and 5 are accepted, while 0.1 or 5.5 shows the
                        // toast and leaves the dialog open.
                        if (floatValue > 5 || floatValue < 0.2f) {
                            ToastUtils.showShort(binding.editLabel.text)
                            return@setOnClickListener
                        }
                        bean.distance = floatValue
                    }
                    3 ->{
                        // Accepts 0.1 to 1 inclusive; 1.2 or 0.05 is rejected.
                        if (floatValue > 1 || floatValue < 0.1f) {
                            ToastUtils.showShort(binding.editLabel.text)
                            return@setOnClickListener
                        }
                        bean.emissivity = floatValue
                    }
                }
                
                // A custom bean is an element of myAdapt.data, so serialising the whole list saves
                // the in-place change; notifyItemChanged redraws only that row.
                if (isDefault) {
                    bindTemp(bean)
                    SPUtils.getInstance()
                        .put("temp_fix_default", Gson().toJson(bean))
                } else {
                    myAdapt.notifyItemChanged(position)
                    SPUtils.getInstance()
                        .put("temp_fix_custom", Gson().toJson(myAdapt.data))
                }
                this.dismiss()
                
            }
            setContentView(binding.getRoot())
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            create()
            show()
            // Without a window the dialog is not kept in the field
            val window = this.window ?: return
            val params = window.attributes
            // The dialog takes 85% of the screen width and wraps its height.
            params.width = (ScreenUtils.getScreenWidth() * 0.85f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        when (v.id) {
            // Selects the fixed default entry: it sets its flag, clears every custom flag and
            // saves both keys, which mirrors the custom-row selection path.
            R.id.o5 -> {
                //设定
                if (defaultTemp.defaultMode) return
                defaultTemp.defaultMode = true
                bindTemp(defaultTemp)
                for (cusBean in myAdapt.data) {
                    cusBean.defaultMode = false
                }
                myAdapt.notifyDataSetChanged()
                SPUtils.getInstance()
                    .put("temp_fix_default", Gson().toJson(defaultTemp))
                SPUtils.getInstance()
                    .put("temp_fix_custom", Gson().toJson(myAdapt.data))
            }

            R.id.R5 -> {
                //添加
                var id = 0
                // The new id is one more than the highest existing id: an empty list gives 1, and
                // ids 1 and 3 give 4. An id freed by a deleted row is therefore reused only if it
                // was the highest.
                for (cusBean in myAdapt.data) {
                    if (cusBean.id > id) {
                        id = cusBean.id
                    }
                }
                // New custom entries start with the same values as a fresh default entry but are
                // not selected.
                myAdapt.addData(TempFixBean(id + 1, 25f, 0.25f, 0.95f, false))
                SPUtils.getInstance()
                    .put("temp_fix_custom", Gson().toJson(myAdapt.data))
            }
            R.id.U5 -> showEditDialog(1, defaultTemp)
            R.id.V5 -> showEditDialog(2, defaultTemp)
            R.id.W5 -> showEditDialog(3, defaultTemp)
        }
    }

    /**
     * Holds the bean and position captured when the delete icon was tapped, plus the activity to
     * reach its adapter and defaultTemp.
     */
    private class DeleteListener(private val bean: TempFixBean,private val activity: TempFixActivity, private val position: Int) : ConfirmDialog.ConfirmListener {
        /**
         * If the deleted entry was the selected one, selection moves back to the fixed default
         * entry and that key is saved first, so some entry stays selected.
         */
        override fun onConfirm() {
            //删除
            if (bean.defaultMode) {
                activity.defaultTemp.defaultMode = true
                activity.bindTemp(activity.defaultTemp)
                SPUtils.getInstance()
                    .put("temp_fix_default", Gson().toJson(activity.defaultTemp))
            }
            // Removal uses the row position captured at click time, then the remaining list is
            // saved.
            activity.myAdapt.remove(position)
            SPUtils.getInstance()
                .put("temp_fix_custom", Gson().toJson(activity.myAdapt.data))
        }

        override fun onCancel() {}
    }


    /**
     * Inner class so convert can use the activity's getString; id 0 gets its own label, and any
     * other id is appended to a common prefix.
     */
    inner class MyAdapt(data: List<TempFixBean>) :
        BaseQuickAdapter<TempFixBean, BaseViewHolder>(R.layout.v0, data) {
        override fun convert(helper: BaseViewHolder, item: TempFixBean) {
            helper.setText(
                R.id.E2,
                if (item.id == 0) getString(R.string.Y0) else getString(R.string.X0) + item.id
            )
                .setText(
                    R.id.Y5, getString(
                        R.string.d1,
                        if (AppSettings.getInstance().sysTempUnit == 0) "-10~55℃" else "14~131℉"
                    )
                )
                .setText(R.id.f6, Utils.getTempUnitSymbol(AppSettings.getInstance().sysTempUnit))
                .setText(R.id.U5, Utils.formatTemp(item.temp, AppSettings.getInstance().sysTempUnit).toString())
                .setText(R.id.V5, item.distance.toString())
                .setText(R.id.W5, item.emissivity.toString())
                .addOnClickListener(R.id.E2, R.id.A1, R.id.U5, R.id.V5, R.id.W5)
            // The select icon's selected state reflects defaultMode, which is why selection
            // changes call notifyDataSetChanged.
            val iv = helper.getView<View>(R.id.A1) as ImageView
            iv.isSelected = item.defaultMode
        }
    }

    /**
     * Renders the read-only name/value pairs built in onBindingReady.
     */
    class MySimpleAdapt(data: List<SimpleBean>) :
        BaseQuickAdapter<SimpleBean, BaseViewHolder>(R.layout.r0, data) {
        override fun convert(helper: BaseViewHolder, item: SimpleBean) {
            helper.setText(R.id.E2, item.name)
                .setText(R.id.v7, item.value)
            // Rows at even positions (0, 2, 4…) are marked selected and odd rows are not, so the
            // selector drawable can alternate row styling.
            helper.getView<LinearLayoutCompat>(R.id.B).isSelected = helper.layoutPosition % 2 == 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        // Posts a MsgEvent with code 9 when the screen closes, after any open edit dialog has been
        // dismissed.
        EventBus.getDefault().post(MsgEvent<Any>(9))
    }
}
