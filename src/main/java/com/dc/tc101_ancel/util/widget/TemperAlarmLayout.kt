/*
 * Shows a pulsing temperature alarm background. A single ObjectAnimator fades the layout's own
 * alpha between 0.5 and 1.0 through a custom pulse curve. setType picks the background and either
 * loops the pulse forever or, for the combined type, plays one cycle at a time and flips the
 * background at each end. hide stops the pulse and removes the view from layout.
 */
package com.dc.tc101_ancel.util.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.LinearLayout
import com.dc.tc101_ancel.R
import alarm.AlarmType

class TemperAlarmLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null
    private var currentType: AlarmType? = null
    private var showHot = true
    private var animatedAlpha: Float = 1.0f

    init {
        initAnimator()
    }

    private fun initAnimator() {
        // Each 1500 ms cycle goes 0.5 → 1.0 → 0.5, because the interpolator returns 0 at both ends
        // and 1 at one third of the cycle.
        animator = ObjectAnimator.ofFloat(this, "alpha", 0.5f, 1.0f).apply {
            duration = 1500
            repeatCount = ObjectAnimator.INFINITE
            interpolator = PulseInterpolator() // Custom interpolator for enhanced pulse effect
            addUpdateListener { animation ->
                animatedAlpha = animation.getAnimatedValue("alpha") as Float
            }
        }
    }
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        // Reached only for the combined type, where repeatCount is 0 and each cycle ends here;
        // toggling and restarting makes the background alternate every 1500 ms.
        override fun onAnimationEnd(animation: Animator) {
            showHot = !showHot
            if (showHot) {
                setBackgroundResource(R.mipmap.l)
            } else {
                setBackgroundResource(R.mipmap.k)
            }
            animator?.start() // 再次开始动画
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    fun setType(type: AlarmType) {
        visibility = VISIBLE
        // Repeating the current type keeps the running pulse untouched, but a hidden layout is
        // still made visible.
        if (currentType == type) {
            return
        }
        animator?.cancel()
        animator?.removeAllListeners()
        when (type) {
            AlarmType.TYPE_HOT -> {
                showHot = true
                animator?.repeatCount = ObjectAnimator.INFINITE
                setBackgroundResource(R.mipmap.l)
            }

            AlarmType.TYPE_COLD -> {
                showHot = false
                animator?.repeatCount = ObjectAnimator.INFINITE
                setBackgroundResource(R.mipmap.k)
            }

            AlarmType.TYPE_HOT_COLD -> {
                animator?.repeatCount = 0
                animator?.addListener(animatorListener)
            }
            else -> {}
        }
        animator?.start() // 再次开始动画
        currentType = type
    }

    fun hide() {
        currentType = null
        // The listeners are removed first, so the end callback that cancel fires cannot restart
        // the animation after hiding.
        animator?.removeAllListeners()
        animator?.cancel()
        visibility = GONE
    }

    // 自定义脉冲插值器
    private inner class PulseInterpolator : Interpolator {
        override fun getInterpolation(input: Float): Float {
            val totalTime = 6.0f // 总时间分成6份
            // Scales progress to 0..6. The branch boundary (1 - (1 - 1/3)) * 6 equals 2, so the
            // rise takes the first third and the fall the rest.
            val time = input * totalTime

            return when {
                // 前2份：由0平滑上升到1
                time >= 0 && time < (1.0f - (1.0f - 1.0f / 3.0f)) * totalTime -> {
                    val period = totalTime * (1.0f / 3.0f)
                    // Half a sine wave over 2 units: time 0 gives 0, time 1 gives 0.5 and time 2
                    // gives 1.
                    val riseCurve =
                        Math.sin(Math.PI / period * (time - period / 2 - 0)) * 0.5 + 0.5
                    riseCurve.toFloat()
                }
                // 后4份：由1平滑下降到0
                time >= (1.0f - (1.0f - 1.0f / 3.0f)) * totalTime && time < 6 -> {
                    val tail = 1.0f - 1.0f / 3.0f
                    // The shift (3 - 1/3) * 6 / 2 is 8, so time 2 gives 1, time 4 gives 0.25 after
                    // squaring, and time 6 would give 0. Squaring pulls the middle of the fall
                    // below a plain sine.
                    val fallCurve =
                        Math.pow(
                            Math.sin(Math.PI / (tail * totalTime) * (time - (3 - 1.0f / 3.0f) * totalTime / 2 - 0)) * 0.5 + 0.5,
                            2.0
                        )
                    fallCurve.toFloat()
                }

                else -> 0f
            }
        }
    }
}
