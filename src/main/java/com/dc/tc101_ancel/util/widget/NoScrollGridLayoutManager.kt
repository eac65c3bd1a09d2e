/*
 * Grid layout manager that reports no scrolling on either axis, so the RecyclerView never scrolls.
 */
package com.dc.tc101_ancel.util.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NoScrollGridLayoutManager(
    context: Context,
    spanCount: Int
) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false
}
