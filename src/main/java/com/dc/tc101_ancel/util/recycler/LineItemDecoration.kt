package com.dc.tc101_ancel.util.recycler

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Divider line between list rows, drawn with the given drawable; orientation as in
 * LinearLayoutCompat (HORIZONTAL 0, VERTICAL 1).
 */
class LineItemDecoration(context: Context, orientation: Int, @DrawableRes lineRes: Int) :
    DividerItemDecoration(context, orientation) {

    init {
        // When the drawable cannot be loaded, the divider that DividerItemDecoration takes from
        // the theme stays in use.
        ContextCompat.getDrawable(context, lineRes)?.let { setDrawable(it) }
    }
}
