package com.dc.tc101_ancel.util.textview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.dc.tc101_ancel.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * Player top bar: back, the title, and the delete (R.id.l0) and share (R.id.d5) buttons, whose
 * clicks go to the listeners the page sets. Shown and hidden with the controller.
 */
class MyTitleView(context: Context) : FrameLayout(context), IControlComponent {
    private var controlWrapper: ControlWrapper? = null
    private val titleText: TextView

    init {
        // Hidden until the controller shows it or playback completes.
        visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.my_title_view, this, true)
        titleText = findViewById(R.id.my_title_text)
        findViewById<View>(R.id.my_title_back).setOnClickListener {
            // Leaves full screen first; otherwise closes the page.
            if (controlWrapper?.isFullScreen == true) {
                controlWrapper?.stopFullScreen()
            } else {
                // Nothing happens when no activity can be found from the context.
                PlayerUtils.scanForActivity(context)?.finish()
            }
        }
    }

    /**
     * null clears the title.
     */
    fun setTitle(title: String?) {
        titleText.text = title
    }

    fun setDeleteOnClickListener(listener: OnClickListener) {
        // Replaces any earlier listener. The layout is inflated in init, so this can be called
        // right after construction.
        findViewById<View>(R.id.l0).setOnClickListener(listener)
    }

    fun setShareOnClickListener(listener: OnClickListener) {
        findViewById<View>(R.id.d5).setOnClickListener(listener)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    /**
     * Acts only on a real change, so the animation does not run again when the bar is already in
     * the wanted state.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        if (isVisible) {
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
                anim?.let { startAnimation(it) }
            }
        } else if (visibility == View.VISIBLE) {
            visibility = View.GONE
            anim?.let { startAnimation(it) }
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        // After an error or a stop the bar stays hidden; at the end of playback it stays up so
        // the file can still be deleted or shared.
        when (playState) {
            VideoView.STATE_IDLE, VideoView.STATE_START_ABORT, VideoView.STATE_ERROR -> visibility = View.GONE
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                visibility = View.VISIBLE
                // Raised above sibling layers, as the replay layer does for itself.
                bringToFront()
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {
        // Unlocking does not show the bar again here; it comes back with the controller's next
        // show.
        if (isLocked) visibility = View.GONE
    }
}
