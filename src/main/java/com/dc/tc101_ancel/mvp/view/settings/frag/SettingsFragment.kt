/*
 * Backs the settings screen, where the user picks the temperature unit and opens the
 * temperature-fix, image-fix, language and about pages. onViewInitialized wires every control to
 * the single onClick handler and checks the radio button that matches the unit held in
 * AppSettings. Choosing a unit stores it in SPUtils under "temp_unit", copies it into AppSettings
 * and posts a MsgEvent through EventBus. Each time the fragment resumes, the language label is
 * rebuilt from the stored "language_code".
 */
package com.dc.tc101_ancel.mvp.view.settings.frag

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.FragmentSettingsBinding
import com.dc.tc101_ancel.mvp.base.BaseFragment
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.view.settings.activity.AboutActivity
import com.dc.tc101_ancel.mvp.view.settings.activity.ImageFixActivity1
import com.dc.tc101_ancel.mvp.view.settings.activity.LanguageActivity
import com.dc.tc101_ancel.mvp.view.settings.activity.TempFixActivity
import org.greenrobot.eventbus.EventBus

class SettingsFragment:BaseFragment<FragmentSettingsBinding>(), View.OnClickListener {

    override fun onViewInitialized() {
        binding.radioOn.setOnClickListener(this)
        binding.radioOff.setOnClickListener(this)
        binding.aboutItem.setOnClickListener(this)
        binding.imageFixItem.setOnClickListener(this)
        binding.languageItem.setOnClickListener(this)
        binding.tempFixItem.setOnClickListener(this)
        // A stored unit of 0 checks radioOn and 1 checks radioOff; any other value leaves both
        // unchecked.
        val tempType = AppSettings.getInstance().sysTempUnit
        binding.radioOn.isChecked = (tempType ==0)
        binding.radioOff.isChecked = (tempType ==1)
    }

    override fun inflateBinding(): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(layoutInflater)
    }

    /**
     * language_codes and language_names are parallel arrays matched by index, and "sys" is the
     * default when no code is stored. If no code matches, the label keeps its earlier text.
     */
    fun updateLanguageLabel(){
        // 获取当前应用的语言设置
        val currentLanguageCode = SPUtils.getInstance().getString("language_code","sys")
        // 获取定义的语言名称
        val languageNames = resources.getStringArray(R.array.language_names)

        // 获取定义的语言代码
        val languageCodes = resources.getStringArray(R.array.language_codes)

        // 遍历所有支持的语言代码，找到与当前语言代码匹配的语言名称
        for (i in languageCodes.indices) {
            // Comparison ignores case, so a stored "EN" still matches an "en" entry.
            if (languageCodes[i].equals(currentLanguageCode, ignoreCase = true)) {
                binding.valueText.text = languageNames[i] // 更新 TextView 的值
                break
            }
        }
    }

    override fun onClick(v: View) {
        v.id.let {
            when(it){
                R.id.radio_on->{
                    SPUtils.getInstance().put("temp_unit", 0)
                    // AppSettings is updated before the post, so a subscriber that reads
                    // AppSettings when the event arrives gets the new unit.
                    AppSettings.getInstance().sysTempUnit = 0
                    // The second argument carries the chosen unit, the same value just stored.
                    EventBus.getDefault().post(MsgEvent(4, 0))
                }
                R.id.radio_off->{
                    SPUtils.getInstance().put("temp_unit", 1)
                    AppSettings.getInstance().sysTempUnit = 1
                    EventBus.getDefault().post(MsgEvent(4, 1))
                }
                R.id.temp_fix_item->ActivityUtils.startActivity(TempFixActivity::class.java)
                R.id.image_fix_item->ActivityUtils.startActivity(ImageFixActivity1::class.java)
                R.id.language_item->ActivityUtils.startActivity(LanguageActivity::class.java)
                R.id.about_item->ActivityUtils.startActivity(AboutActivity::class.java)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Running this on every resume makes a language picked in LanguageActivity show up once
        // the user comes back here.
        updateLanguageLabel()
    }
}
