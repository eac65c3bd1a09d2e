package com.dc.tc101_ancel.util.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * RecyclerView inside a ViewPager2 page: while the finger moves along the list's own scroll
 * direction and the list can still scroll that way, the pager is kept from taking the gesture.
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // The gesture is claimed at touch-down, before its direction is known, so the
                // pager cannot take it early.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                val horizontal = layoutManager?.canScrollHorizontally() == true
                val keep = if (horizontal) {
                    // A finger moving left (dx < 0) scrolls the list forward, hence direction 1.
                    // Once the list is at its end that way, keep is false and the pager gets the
                    // drag.
                    abs(dx) > abs(dy) && canScrollHorizontally(if (dx < 0) 1 else -1)
                } else {
                    abs(dy) > abs(dx) && canScrollVertically(if (dy < 0) 1 else -1)
                }
                // The drag is measured from touch-down, not from the previous move.
                parent?.requestDisallowInterceptTouchEvent(keep)
            }
            // Releasing lets the pager intercept again on the next gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
