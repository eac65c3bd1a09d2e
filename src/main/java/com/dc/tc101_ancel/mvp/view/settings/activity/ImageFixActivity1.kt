/*
 * First of three instruction steps: the "1/3" label opens ImageFixActivity2 without finishing this
 * page, which stays on the stack until ImageFixActivity3 finishes it by class.
 */
package com.dc.tc101_ancel.mvp.view.settings.activity

import com.blankj.utilcode.util.ActivityUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityImageFix1Binding
import com.dc.tc101_ancel.mvp.base.BaseActivity

class ImageFixActivity1 : BaseActivity<ActivityImageFix1Binding>() {
    override fun onBindingReady() {
        setTitleText(getString(R.string.image_fix_title))
        binding.textView.text = getString(R.string.next_step_format, "1/3")
        binding.textView.setOnClickListener {
            ActivityUtils.startActivity(ImageFixActivity2::class.java)
        }
    }

    override fun inflateBinding(): ActivityImageFix1Binding {
        return ActivityImageFix1Binding.inflate(layoutInflater)
    }
}
