/*
 * Player controller layer that stays hidden until the play state becomes playback completed, then
 * shows itself above its siblings with a replay button. The controller hands it a ControlWrapper
 * through attach, and the button calls replay on that wrapper; visibility follows play state only,
 * so onVisibilityChanged leaves it untouched.
 */
package com.dc.tc101_ancel.util.textview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.dc.tc101_ancel.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * Player layer shown when playback has ended: a replay button that plays the file again from
 * the start.
 */
class MyCompleteView(context: Context) : FrameLayout(context), IControlComponent {
    private var controlWrapper: ControlWrapper? = null

    init {
        visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.my_complete_view, this, true)
        findViewById<View>(R.id.my_complete_replay).setOnClickListener {
            // A tap before attach does nothing, since controlWrapper is still null.
            controlWrapper?.replay(true)
        }
        // Taps on the layer stay here instead of toggling the controller underneath.
        isClickable = true
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            visibility = View.VISIBLE
            bringToFront()
        } else {
            // Any other state, such as a new start after replay, hides the layer again.
            visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
