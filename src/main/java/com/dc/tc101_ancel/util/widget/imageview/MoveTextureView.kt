/*
 * Lets the user drag the view by changing its translation, never its layout position, and clamps
 * each step so it stays within the parent's bounds. While the finger is down the parent is kept
 * from intercepting the touch.
 */
package com.dc.tc101_ancel.util.widget.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TextureView
import android.view.View

/**
 * A TextureView for picture-in-picture that follows the finger, kept inside its parent.
 */
class MoveTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {
    private var lastX = 0f
    private var lastY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the view moves under the finger, which
                // would skew coordinates relative to the view.
                lastX = event.rawX
                lastY = event.rawY
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val parentView = parent as? View ?: return true
                // With left 20 and right 120 in a 200-wide parent, translationX is held between
                // -20 and 80, so the view never leaves the parent.
                translationX = (translationX + event.rawX - lastX).coerceIn(-left.toFloat(), (parentView.width - right).toFloat())
                translationY = (translationY + event.rawY - lastY).coerceIn(-top.toFloat(), (parentView.height - bottom).toFloat())
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }
}
