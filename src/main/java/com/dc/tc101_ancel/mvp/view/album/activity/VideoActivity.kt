/*
 * Plays one video file, given in the "file" extra, with a standard controller whose title shows
 * the time parsed from the file name. The title view's delete and share buttons call back into
 * onClick. Playback follows the activity lifecycle: it pauses in onPause, resumes in onResume and
 * is released in onDestroy before super. Delete asks for confirmation, removes the file, posts
 * MsgEvent(1) and closes the screen.
 */
package com.dc.tc101_ancel.mvp.view.album.activity

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.FileUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityVideoBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.util.DateFormatter
import com.dc.tc101_ancel.util.Utils
import com.dc.tc101_ancel.util.textview.MyCompleteView
import com.dc.tc101_ancel.util.textview.MyTitleView
import app.ui.wait.ConfirmDialog
import events.EventDispatcher
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.LiveControlView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import java.io.File

class VideoActivity : BaseActivity<ActivityVideoBinding>(), View.OnClickListener {
    /**
     * Set in onBindingReady before playback starts and before any title button can be tapped;
     * share and delete both read it.
     */
    private lateinit var videoFile: File

    override fun onBindingReady() {
        showTitleBar(false)
        videoFile = intent.getSerializableExtra("file") as File
        // The player factory is set before the controller and the URL, and start comes last, once
        // everything is attached.
        binding.videoView.setPlayerFactory(AndroidMediaPlayerFactory.create())
        val controller =StandardVideoController(this)
        addControls(formatFileTime(videoFile),false,controller)
        binding.videoView.setVideoController(controller)
        binding.videoView.setUrl(videoFile.absolutePath)
        binding.videoView.start()
    }

    /**
     * isLive chooses between LiveControlView and VodControlView and turns off position changes
     * when live. This screen passes false, so it gets the on-demand controls with seeking allowed.
     */
    fun addControls(title:String?,isLive:Boolean,controller:StandardVideoController){
        val completeView = MyCompleteView(this@VideoActivity)
        val errorView = ErrorView(this@VideoActivity)

        val prepareView = PrepareView(this@VideoActivity)
        prepareView.setClickStart()

        val titleView =
            MyTitleView(this@VideoActivity)
        titleView.setTitle(title)
        titleView.setDeleteOnClickListener(this@VideoActivity)
        titleView.setShareOnClickListener(this@VideoActivity)

        controller.addControlComponent(
            completeView,
            errorView,
            prepareView,
            titleView
        )
        if (isLive) {
            controller.addControlComponent(LiveControlView(this@VideoActivity))
        } else {
            controller.addControlComponent(VodControlView(this@VideoActivity))
        }
        controller.addControlComponent(GestureView(this@VideoActivity))
        controller.setCanChangePosition(!isLive)
    }

    /**
     * Same parsing as the image viewer: the first 13 name characters are read as a number, and any
     * failure gives an empty title.
     */
    private fun formatFileTime(file: File): String {
        val s = try {
            DateFormatter.formatDateTimeSeconds(file.name.substring(0, 13).toLong())!!
        } catch (e: Exception) {
            ""
        }
        return s
    }

    override fun inflateBinding():ActivityVideoBinding {
        return ActivityVideoBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        // The video view handles back first, and the activity closes only when that call returns
        // false.
        if (!binding.videoView.onBackPressed())
            super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.d5 -> { //分享
                Utils.shareMediaFiles(this, listOf(videoFile), false)
            }
            R.id.l0 -> { //删除
                getTipDialog().show()
                val r: Drawable? = ResourcesCompat.getDrawable(resources, R.mipmap.i, theme)
                if (r != null)
                    getTipDialog().setContent(getString(R.string.I), r)
                getTipDialog().setConfirmButton(getString(R.string.D), R.drawable.t)
                getTipDialog().setConfirmTextColor(-1)
                getTipDialog().setOnConfirmListener(object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm() {
                        val file = videoFile
                        // Posts MsgEvent(1) after deleting, then finishes, because this screen
                        // holds only this one file.
                        FileUtils.delete(file)
                        EventDispatcher.getDefault().post(MsgEvent<Any?>(1))
                        finish()
                    }

                    override fun onCancel() {}

                })
            }
        }
    }

    override fun onDestroy() {
        binding.videoView.release()
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    public override fun onResume() {
        super.onResume()
        binding.videoView.resume()
    }
}
