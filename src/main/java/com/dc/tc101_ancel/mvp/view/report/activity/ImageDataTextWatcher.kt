package com.dc.tc101_ancel.mvp.view.report.activity

import android.text.Editable
import android.text.TextWatcher
import com.dc.tc101_ancel.mvp.model.bean.TempBean

/** Writes the note field's text into the row's TempBean as it is typed. */
class ImageDataTextWatcher(private val item: TempBean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Each change overwrites the note. A null Editable stores null, not an empty string.
        item.explain = s?.toString()
    }
}
