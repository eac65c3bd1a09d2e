/*
 * Lets the user pick an app language from a list built from three parallel string-array resources.
 * The row whose code matches the stored "language_code" preference (default "sys") starts
 * selected. onBindingReady builds the beans, attaches the adapter and scrolls to the saved row.
 * Item clicks only move the selection in memory. onClick writes the selected code back to the same
 * preference and restarts the app.
 */
package com.dc.tc101_ancel.mvp.view.settings.activity

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.databinding.ActivityLanguageBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.LanguageBean
import com.dc.tc101_ancel.mvp.view.main.activity.MainActivity
import com.dc.tc101_ancel.util.recycler.CenterLayoutManager
import com.dc.tc101_ancel.util.recycler.LineItemDecoration

class LanguageActivity : BaseActivity<ActivityLanguageBinding>(), View.OnClickListener {
    /**
     * Index of the row whose code matches the saved preference. It stays 0 when nothing matches,
     * so the initial scroll then targets the first row.
     */
    var selectedIndex: Int = 0
    /**
     * Assigned in onBindingReady. onClick reads its data, so clicks must only arrive after binding
     * is ready.
     */
    lateinit var adapter: LanguageAdapter
    override fun inflateBinding(): ActivityLanguageBinding =
        ActivityLanguageBinding.inflate(layoutInflater)

    class LanguageAdapter(list: List<LanguageBean>) :
        BaseQuickAdapter<LanguageBean, BaseViewHolder>(R.layout.item_language, list) {
        override fun convert(holder: BaseViewHolder, item: LanguageBean) {
            bind(holder, item)
        }

        fun bind(helper: BaseViewHolder, item: LanguageBean) {
            helper.setText(R.id.language_name, item.name)
                .setText(R.id.language_description, item.description)
                .setGone(R.id.language_description, !TextUtils.isEmpty(item.description))
                .getView<LinearLayoutCompat>(R.id.language_item).isSelected = item.isSelect
        }

    }

    override fun onBindingReady() {
        setExtraViewVisible(false)
        // The three arrays are read by the same index, so they must share order and length. The
        // loop runs over names, so a shorter codes or country array would throw.
        val names: Array<String> =
            resources.getStringArray(R.array.language_names)
        val languageCodes: Array<String> =
            resources.getStringArray(R.array.language_codes)
        val languageCountryCodes: Array<String> =
            resources.getStringArray(R.array.language_country_codes)
        val languageCode = SPUtils.getInstance().getString("language_code", "sys")
        val languages: MutableList<LanguageBean> = ArrayList()
        for (i in names.indices) {
            // The match ignores case, so a stored "EN" matches "en". If several rows match, the
            // last one sets selectedIndex.
            val isSelected = languageCode.equals(languageCodes[i], ignoreCase = true)
            val languageBean = LanguageBean(
                names[i],
                languageCountryCodes[i],
                languageCodes[i],
                isSelected
            )
            languages.add(languageBean)
            if (isSelected) {
                selectedIndex = i
            }
        }

        val linearLayoutManager =
            CenterLayoutManager(this)
        binding.recycler.layoutManager = linearLayoutManager
        binding.recycler.addItemDecoration(
            LineItemDecoration(
                this,
                LinearLayoutCompat.VERTICAL,
                R.drawable.divider_line
            )
        )
        adapter = LanguageAdapter(languages)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { temp, view, i ->
            linearLayoutManager.smoothScrollToPosition(binding.recycler, RecyclerView.State(), i)
            val selectedBean: LanguageBean = adapter.data[i]
            // Tapping the already-selected row only scrolls. Otherwise every flag is cleared
            // before the tapped one is set, leaving only that row selected.
            if (selectedBean.isSelect) return@setOnItemClickListener
            for (bean in adapter.data) {
                bean.isSelect = false
            }
            selectedBean.isSelect = true
            // A full refresh redraws both the old and the new selected rows.
            adapter.notifyDataSetChanged()
        }
        linearLayoutManager.smoothScrollToPosition(
            binding.recycler,
            RecyclerView.State(),
            selectedIndex
        )
        binding.firstText.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.x) {
            finish()
        } else if (id == R.id.M4) {
            val bindingList = adapter.data
            // Saves the first selected bean's code. If no row is selected, nothing is stored and
            // the app is not restarted.
            for (i in bindingList.indices) {
                val bean: LanguageBean = bindingList[i]
                if (bean.isSelect) {
                    SPUtils.getInstance().put("language_code", bean.code)
                    restartApp()
                    return
                }
            }
        }
    }

    /**
     * Re-initialises libraries, then finishes every open activity before starting MainActivity.
     * The whole stack is therefore rebuilt after the preference changes.
     */
    fun restartApp() {
        MyApp.initLibraries()
        ActivityUtils.finishAllActivities()
        ActivityUtils.startActivity(MainActivity::class.java)
    }

}
