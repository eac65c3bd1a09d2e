package com.dc.tc101_ancel.mvp.view.home.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.thermal.CameraController
import app.thermal.ImageRenderThread
import app.thermal.IrStreamController
import app.thermal.PseudoColorHelper
import app.thermal.Rotation
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.databinding.FragmentIrDisplayBinding
import com.dc.tc101_ancel.mvp.base.BaseFragment
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.view.home.activity.PhotosSetActivity
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.model.bean.AlarmBean
import com.dc.tc101_ancel.mvp.model.bean.CustomPseudoBean
import com.dc.tc101_ancel.mvp.view.main.adapt.MyPagerAdapt
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView
import com.dc.tc101_ancel.util.ActivityResultLauncherCompat
import com.dc.tc101_ancel.util.AlarmMonitor
import com.dc.tc101_ancel.util.DateFormatter
import com.dc.tc101_ancel.util.Utils
import com.dc.tc101_ancel.util.widget.seekbar.RangeSeekBar
import com.gartelor.iruvc.ircmd.IRCMD
import com.gartelor.iruvc.utils.CommonParams
import org.bytedeco.javacv.AndroidFrameConverter
import org.bytedeco.javacv.FFmpegFrameRecorder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rangeseekbar.OnRangeChangedListener
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The first tab: the live thermal picture. Streams the USB camera through CameraController,
 * renders it into CameraView, measures it in TemperatureView, checks the alarm on each frame,
 * records video, and hosts the tool pages (children reach it as their parentFragment).
 */
class IRDisplayFragment : BaseFragment<FragmentIrDisplayBinding>() {

    /**
     * Tool pages in radio-button order (first..sixth); a button without a page stays hidden.
     */
    private val pages = listOf<() -> Fragment>(
        { PhotoActionFragment() },
        { PaletteFragment() },
        { PointLineFragment() },
        { LightCompareFragment() },
        { IRMoreFragment() },
    )

    /**
     * Set only once a recorder has started, and cleared before it is stopped; onFrame feeds a
     * frame only while it is true.
     */
    var isRecording = false

    /**
     * The rendered frame (rotated), shared by the render thread and CameraView.
     */
    lateinit var bitmap: Bitmap

    /**
     * PNG of the watermark shown on the picture, set by composeFrameBitmap; null without one.
     */
    var watermarkBytes: ByteArray? = null

    /**
     * Lowest and highest temperature (Celsius) of the last frame.
     */
    var alarmMinTemp = 0f
    var alarmMaxTemp = 0f
    var frameWidth = 0
    var frameHeight = 0

    /**
     * The range chosen on the range bar (Celsius); outside it the picture is grey.
     */
    var selectedMinTemp = Float.MIN_VALUE
    var selectedMaxTemp = Float.MAX_VALUE

    var settingsLauncher: ActivityResultLauncherCompat<Intent, ActivityResult>? = null
    var activityLauncher: ActivityResultLauncherCompat<Intent, ActivityResult>? = null

    private var imageThread: ImageRenderThread? = null
    private var previewing = false
    private var previewRotation: Rotation? = null
    private var cameraShown = false
    private var recorder: FFmpegFrameRecorder? = null
    private var recordExecutor: ExecutorService? = null
    private var recordFile: File? = null
    private var recordStart = 0L

    /**
     * Stands between the stream controller and CameraController's own handler: tells the app
     * when the camera goes away, then lets the controller handle the message as before.
     */
    private val streamHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == IrStreamController.MSG_DISCONNECTED) {
            // Cleared so that the first frame after a reconnect runs the first-frame setup in
            // onFrame again.
            cameraShown = false
            EventBus.getDefault().post(MsgEvent<Any>(3))
            // Type 5 carries 0 here and 1 in onFrame once the picture is back.
            EventBus.getDefault().post(MsgEvent<Any>(5, 0))
        }
        // Passes on a copy, so the original stays with the looper that delivered it.
        controller().handler.dispatchMessage(Message.obtain(msg))
        // Returning true stops this handler's own handleMessage from also running.
        true
    }

    override fun inflateBinding() = FragmentIrDisplayBinding.inflate(layoutInflater)

    // the launchers register on this lifecycle, so each (re)creation of the page makes its own
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsLauncher = ActivityResultLauncherCompat(this, ActivityResultContracts.StartActivityForResult())
        activityLauncher = ActivityResultLauncherCompat(this, ActivityResultContracts.StartActivityForResult())
    }

    /**
     * The application context, so nothing the singleton keeps from this call is this fragment's
     * activity.
     */
    private fun controller() = CameraController.getInstance(requireContext().applicationContext)

    private fun alarmMonitor() = AlarmMonitor.getInstance(requireContext().applicationContext)

    override fun onViewInitialized() {
        // Paired with the unregister in onDestroyView; EventBus throws on a second register of the
        // same subscriber.
        EventBus.getDefault().register(this)
        lifecycle.addObserver(alarmMonitor())
        initPages()
        initPanels()
        initRangeBar()
        updateTemperatureRegionMode(AppSettings.getInstance().tempStatus())
        applyPaintColor(AppSettings.getInstance().tempPaintColor())
        refreshUnits()
        refreshWatermark()
        val controller = controller()
        // told after each camera frame is split into the image and temperature planes
        controller.setFrameListener { binding?.root?.post { onFrame() } }
        controller.startStream()
        controller.streamController.setHandler(streamHandler)
    }

    private fun initPages() {
        val buttons = listOf(
            binding.firstRadioButton, binding.secondRadioButton, binding.thirdRadioButton,
            binding.fourthRadioButton, binding.fifthRadioButton, binding.sixthRadioButton
        )
        // Pages change by the buttons only.
        binding.viewPager.isUserInputEnabled = false
        // Fresh page instances for each view, built from the factories.
        binding.viewPager.adapter = MyPagerAdapt(childFragmentManager, viewLifecycleOwner.lifecycle, pages.map { it() })
        // Button index equals page index: with five pages the sixth button is hidden.
        buttons.forEachIndexed { index, button ->
            button.visibility = if (index < pages.size) View.VISIBLE else View.GONE
            button.setOnClickListener { binding.viewPager.setCurrentItem(index, false) }
        }
        binding.cardView.visibility = if (pages.isEmpty()) View.GONE else View.VISIBLE
        if (pages.isNotEmpty()) {
            buttons[0].isChecked = true
        }
    }

    private fun initPanels() {
        binding.contrastRatioLayout.rootLayout.visibility = if (AppSettings.getInstance().contrastRatio()) View.VISIBLE else View.GONE
        binding.sharpnessLayout.rootLayout.visibility = if (AppSettings.getInstance().sharpness()) View.VISIBLE else View.GONE
        binding.lightDoubleLayout.fusionLayout.visibility = if (AppSettings.getInstance().fusion()) View.VISIBLE else View.GONE
        binding.photoSetLayout.panel.visibility = if (AppSettings.getInstance().isPhotoSetExpand) View.VISIBLE else View.GONE
        binding.moveTextureView.visibility = if (AppSettings.getInstance().lightDouble()) View.VISIBLE else View.GONE
        // the photo delay: off, 3 s, 6 s (PhotoActionFragment counts down by AppSettings.delay())
        val delays = listOf(binding.photoSetLayout.firstText, binding.photoSetLayout.secondText, binding.photoSetLayout.thirdText)
        delays.forEachIndexed { index, textView ->
            textView.isSelected = AppSettings.getInstance().delay() == index
            textView.setOnClickListener {
                AppSettings.getInstance().setDelay(index)
                delays.forEachIndexed { i, t -> t.isSelected = i == index }
                refreshDelayColors(delays)
            }
        }
        refreshDelayColors(delays)
        binding.photoSetLayout.fourthText.setOnClickListener { startActivity(Intent(requireContext(), PhotosSetActivity::class.java)) }
        binding.firstImageView.setBackgroundColor(resources.getColor(R.color.ir_record, null))
    }

    private fun refreshDelayColors(delays: List<android.widget.TextView>) {
        delays.forEach {
            it.setTextColor(resources.getColor(if (it.isSelected) R.color.ir_selected else R.color.ir_unselected, null))
        }
    }

    private fun initRangeBar() {
        binding.verticalRangeSeekBar.setIndicatorTextDecimalFormat("0.0")
        binding.verticalRangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, min: Float, max: Float, isFromUser: Boolean) {
                // refreshRange sets the thumbs on every frame; without this guard those updates
                // would overwrite the user's choice.
                if (!isFromUser) return
                // the bar shows the user's unit; the render thread works in Celsius
                val unit = AppSettings.getInstance().getSysTempUnit()
                // A nonzero unit means Fahrenheit: 98.6 on the bar becomes 37.0 Celsius.
                selectedMinTemp = if (unit != 0) Utils.fahrenheitToCelsius(min) else min
                selectedMaxTemp = if (unit != 0) Utils.fahrenheitToCelsius(max) else max
                imageThread?.setGrayRange(selectedMinTemp, selectedMaxTemp)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
        })
        applyPalette()
    }

    /**
     * Stops the render thread and views (if running) and starts them again for the current
     * rotation, palette and alarm. Placed regions stay unless the rotation changed.
     */
    fun restartPreview() {
        stopPreview()
        val b = binding ?: return
        val controller = controller()
        val rotation = AppSettings.getInstance().currentRotateDegree()
        val upright = rotation == Rotation.DEGREE_90 || rotation == Rotation.DEGREE_270
        // the sensor picture is outputHeight x outputWidth (256 x 192); turned a quarter it stands
        frameWidth = if (upright) controller.outputWidth else controller.outputHeight
        frameHeight = if (upright) controller.outputHeight else controller.outputWidth
        bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
        (b.frameLayout.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "$frameWidth:$frameHeight"
        b.frameLayout.requestLayout()

        b.temperatureView.setImageSize(frameWidth, frameHeight)
        b.temperatureView.syncimage = controller.sharedBitmap
        b.temperatureView.temperature = controller.tempBuffer
        b.temperatureView.setImgSrc(controller.frameBuffer)
        b.temperatureView.useIRISP = false
        // Regions are kept in displayed-image pixels, so they are dropped when the rotation
        // changes. previewRotation starts null, so the first start also clears them.
        if (rotation != previewRotation) b.temperatureView.clearRegions()
        previewRotation = rotation
        b.cameraView.setSyncimage(controller.sharedBitmap)
        b.cameraView.setBitmap(bitmap)

        val thread = ImageRenderThread(requireContext().applicationContext, controller.outputWidth, controller.outputHeight)
        thread.setSharedBitmap(controller.sharedBitmap)
        thread.setYuyvData(controller.frameBuffer)
        thread.setTempData(controller.tempBuffer)
        thread.setBitmap(bitmap)
        thread.setAlarmBean(AppSettings.getInstance().alarmBean)
        // The chosen grey range carries over to the new thread.
        thread.setGrayRange(selectedMinTemp, selectedMaxTemp)
        imageThread = thread
        // Runs after imageThread is set so that the new thread gets the palette.
        applyPalette()
        // Marked stale before the thread starts, so the thread does not reuse a frame rendered
        // before the restart.
        controller.sharedBitmap.valid = false
        thread.start()
        b.temperatureView.start()
        b.cameraView.startDrawing()
        previewing = true
    }

    private fun stopPreview() {
        // Safe to call twice; onPause and onDestroyView both call it.
        if (!previewing) return
        previewing = false
        imageThread?.interrupt()
        try {
            // Waits at most a second, so the thread may still be finishing when the reference is
            // dropped.
            imageThread?.join(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        imageThread = null
        binding?.temperatureView?.stop()
        binding?.cameraView?.stopDrawing()
    }

    /**
     * On the main thread after each camera frame: the frame's extremes, the alarm, the range bar,
     * and the recording.
     */
    private fun onFrame() {
        val b = binding ?: return
        // Frames that arrive while paused are ignored.
        if (!previewing) return
        if (!cameraShown) {
            cameraShown = true
            // the picture shown so far is the empty one from before the camera: render anew
            controller().sharedBitmap.valid = false
            controller().syncTempParams()
            applyImageParams()
            EventBus.getDefault().post(MsgEvent<Any>(5, 1))
        }
        b.temperatureView.refreshRegions()
        // The overlay's last measurement; 0 before the first one.
        alarmMaxTemp = b.temperatureView.maxTemperature
        alarmMinTemp = b.temperatureView.minTemperature
        alarmMonitor().checkTemperature(alarmMaxTemp, alarmMinTemp, b.temperAlarmLayout)
        refreshRange()
        if (isRecording) {
            recordFrame()
        }
    }

    /**
     * The stored flip, contrast and sharpness, sent once the camera is open.
     */
    private fun applyImageParams() {
        val ircmd = getIrCmd() ?: return
        ircmd.setPropImageParams(
            CommonParams.PropImageParams.IMAGE_PROP_SEL_MIRROR_FLIP,
            if (AppSettings.getInstance().flip()) CommonParams.PropImageParamsValue.MirrorFlipType.ONLY_FLIP
            else CommonParams.PropImageParamsValue.MirrorFlipType.NO_MIRROR_FLIP
        )
        ircmd.setPropImageParams(
            CommonParams.PropImageParams.IMAGE_PROP_LEVEL_CONTRAST,
            CommonParams.PropImageParamsValue.NumberType((AppSettings.getInstance().contrastRatioValue() * 255 / 100).toString())
        )
        ircmd.setPropImageParams(
            CommonParams.PropImageParams.IMAGE_PROP_LEVEL_DDE_STR,
            CommonParams.PropImageParamsValue.NumberType((AppSettings.getInstance().sharpnessValue() * 50 / 100).toString())
        )
    }

    /**
     * The range bar spans the frame's temperatures (or the custom palette's range) in the user's
     * unit, its thumbs on the chosen range.
     */
    private fun refreshRange() {
        val b = binding ?: return
        val unit = AppSettings.getInstance().getSysTempUnit()
        val custom = AppSettings.getInstance().getCustomPseudoBean()
        // A custom palette fixes both the range and the thumbs to its own limits and ignores the
        // user's range.
        if (custom?.isUseCustomPseudo == true) {
            b.verticalRangeSeekBar.setRangeAndProgress(
                custom.getMinTemp(unit), custom.getMaxTemp(unit), custom.getMinTemp(unit), custom.getMaxTemp(unit)
            )
            return
        }
        val min = Utils.convertTemperature(alarmMinTemp, 0, unit)
        val max = Utils.convertTemperature(alarmMaxTemp, 0, unit)
        // Until the user moves a thumb, the thumbs follow the frame's extremes.
        val left = if (selectedMinTemp == Float.MIN_VALUE) min else Utils.convertTemperature(selectedMinTemp, 0, unit)
        val right = if (selectedMaxTemp == Float.MAX_VALUE) max else Utils.convertTemperature(selectedMaxTemp, 0, unit)
        b.verticalRangeSeekBar.setRangeAndProgress(left, right, min, max)
    }

    private fun refreshUnits() {
        val b = binding ?: return
        val symbol = Utils.getTempUnitSymbol(AppSettings.getInstance().getSysTempUnit())
        b.verticalRangeSeekBar.getLeftSeekBar().setIndicatorUnit(symbol)
        b.verticalRangeSeekBar.getRightSeekBar().setIndicatorUnit(symbol)
        refreshRange()
        b.temperatureView.postInvalidate()
    }

    /**
     * The palette of the render thread and the range bar: the custom one when it is on,
     * otherwise the chosen pseudo colour.
     */
    private fun applyPalette() {
        val index = PseudoColorHelper.getPseudoColorIndex(AppSettings.getInstance().pseudoColor())
        binding?.verticalRangeSeekBar?.setPseudocode(index)
        imageThread?.setPaletteIndex(index)
        val custom = AppSettings.getInstance().getCustomPseudoBean()
        if (custom != null) {
            binding?.verticalRangeSeekBar?.setCustomColors(custom.isUseCustomPseudo, custom.getColorList()?.toList())
            imageThread?.setPseudoColor(custom.isUseCustomPseudo, custom.getColorList(), custom.isUseGray, custom.getCMaxTemp(), custom.getCMinTemp())
        }
        // While a custom palette is on, the bar cannot be edited.
        binding?.verticalRangeSeekBar?.setIntercept(custom?.isUseCustomPseudo != true)
        binding?.verticalRangeSeekBar?.setEditable(custom?.isUseCustomPseudo != true)
    }

    /**
     * Only the shown palette changes; nothing is stored and the custom palette is left as it is.
     */
    fun changePseudoColor(type: CommonParams.PseudoColorType) {
        val index = PseudoColorHelper.getPseudoColorIndex(type)
        binding?.verticalRangeSeekBar?.setPseudocode(index)
        imageThread?.setPaletteIndex(index)
    }

    fun applyPaintColor(color: Int) {
        val b = binding ?: return
        b.temperatureView.setTextColor(color)
        b.verticalRangeSeekBar.getLeftSeekBar().setIndicatorTextColor(color)
        b.verticalRangeSeekBar.getRightSeekBar().setIndicatorTextColor(color)
    }

    /**
     * Centre/point/line/rectangle add measurements on the picture; clean removes them and the
     * frame's max/min/centre.
     */
    fun updateTemperatureRegionMode(mode: Int) {
        val b = binding ?: return
        b.temperatureView.setTemperatureRegionMode(mode)
        // Clean also hides the full-frame max, min and centre.
        if (mode == TemperatureView.REGION_MODE_CLEAN) {
            b.temperatureView.clearRegions()
            b.temperatureView.setDrawFullTemp(false)
        } else {
            b.temperatureView.setDrawFullTemp(true)
        }
    }

    fun applyAlarmBean(alarmBean: AlarmBean) {
        // Stored first, so a later restartPreview hands the same alarm to its new thread.
        AppSettings.getInstance().setAlarmBean(alarmBean)
        imageThread?.setAlarmBean(alarmBean)
        alarmMonitor().loadSettings()
    }

    fun applyCustomPseudo(customPseudoBean: CustomPseudoBean) {
        AppSettings.getInstance().setCustomPseudoBean(customPseudoBean)
        applyPalette()
        refreshRange()
    }

    fun getIrCmd(): IRCMD? = controller().ircmd

    fun hideMoveTextureView() {
        binding?.moveTextureView?.visibility = View.GONE
    }

    fun showMoveTextureView() {
        binding?.moveTextureView?.visibility = View.VISIBLE
    }

    /**
     * Closes the panels floating over the picture before another opens.
     */
    fun hideFloatingViews() {
        val b = binding ?: return
        b.contrastRatioLayout.rootLayout.visibility = View.GONE
        b.sharpnessLayout.rootLayout.visibility = View.GONE
        b.lightDoubleLayout.fusionLayout.visibility = View.GONE
        b.photoSetLayout.panel.visibility = View.GONE
    }

    /**
     * 0 hides the countdown.
     */
    fun showCountdown(second: Int) {
        val b = binding ?: return
        b.firstTextView.text = second.toString()
        b.firstTextView.visibility = if (second > 0) View.VISIBLE else View.GONE
    }

    /**
     * Shot index of a burst, "3/6"; a count of 0 hides it, the last shot stays for a second.
     */
    fun showCaptureCount(index: Int, count: Int) {
        val b = binding ?: return
        b.secondTextView.text = "$index/$count"
        b.secondTextView.visibility = if (count > 0) View.VISIBLE else View.GONE
        // Shown after the last shot of the burst, then hidden a second later.
        if (count > 0 && index >= count) {
            b.secondTextView.postDelayed({ binding?.secondTextView?.visibility = View.GONE }, 1000)
        }
    }

    /**
     * The picture as shown: the frame at the view's size, the measurements and the watermark.
     * Also keeps the watermark alone in watermarkBytes.
     */
    fun composeFrameBitmap(): Bitmap {
        // Only while the view exists: binding!! throws otherwise.
        val b = binding!!
        // Bitmap.createBitmap rejects a size of 0, which the layout has before it is measured.
        val width = maxOf(1, b.frameLayout.width)
        val height = maxOf(1, b.frameLayout.height)
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        // bitmap is written by the render thread and read here under sharedBitmap.viewLock.
        synchronized(controller().sharedBitmap.viewLock) {
            canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), null)
        }
        canvas.drawBitmap(b.temperatureView.regionAndValueBitmap, 0f, 0f, null)
        // Reset so that a watermark from an earlier call is not kept once it is hidden.
        watermarkBytes = null
        // An unmeasured layout has width 0, and the bitmap could not be created.
        if (b.firstLinearLayout.visibility == View.VISIBLE && b.firstLinearLayout.width > 0) {
            val mark = Bitmap.createBitmap(b.firstLinearLayout.width, b.firstLinearLayout.height, Bitmap.Config.ARGB_8888)
            b.firstLinearLayout.draw(Canvas(mark))
            canvas.drawBitmap(mark, b.firstLinearLayout.left.toFloat(), b.firstLinearLayout.top.toFloat(), null)
            watermarkBytes = ImageUtils.bitmap2Bytes(mark, Bitmap.CompressFormat.PNG, 100)
        }
        return out
    }

    /**
     * The watermark set in the photo settings (title, address, date), shown on the picture.
     */
    private fun refreshWatermark() {
        val b = binding ?: return
        val sp = SPUtils.getInstance()
        // The watermark is off by default; the date line defaults on.
        if (!sp.getBoolean("water_photo", false)) {
            b.firstLinearLayout.visibility = View.GONE
            return
        }
        b.firstLinearLayout.visibility = View.VISIBLE
        b.thirdTextView.text = sp.getString("water_photo_title", "")
        val lines = mutableListOf<String>()
        // An empty address adds no blank line.
        sp.getString("water_photo_addr", "").takeIf { it.isNotEmpty() }?.let { lines.add(it) }
        if (sp.getBoolean("water_photo_date", true)) {
            lines.add(DateFormatter.formatDateTimeSlash(System.currentTimeMillis()))
        }
        b.fourthTextView.text = lines.joinToString("\n")
    }

    /**
     * Records the shown picture into MyApp.imageDir/Album/<ms>.mp4 (FFmpeg through javacv).
     */
    fun startRecording() {
        if (isRecording) return
        val b = binding ?: return
        val dir = File("${MyApp.imageDir}/Album")
        dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.mp4")
        // the encoder takes even sizes
        val width = maxOf(2, b.frameLayout.width / 2 * 2)
        val height = maxOf(2, b.frameLayout.height / 2 * 2)
        try {
            val r = FFmpegFrameRecorder(file, width, height)
            r.format = "mp4"
            r.frameRate = 25.0
            r.videoBitrate = 2_000_000
            r.start()
            recorder = r
        } catch (e: Throwable) {
            // no encoder on this system (e.g. the native FFmpeg is missing)
            e.printStackTrace()
            // The partial file is removed and no recording state has been set, so the user can try
            // again.
            file.delete()
            ToastUtils.showShort(R.string.ir_record_failed)
            return
        }
        recordFile = file
        recordExecutor = Executors.newSingleThreadExecutor()
        recordStart = System.currentTimeMillis()
        // Set last, once the recorder, file and executor exist.
        isRecording = true
        b.secondLinearLayout.visibility = View.VISIBLE
        b.fifthTextView.text = Utils.formatMinutesSeconds(0)
    }

    private fun recordFrame() {
        val b = binding ?: return
        val r = recorder ?: return
        val frame = composeFrameBitmap()
        // The view size can be odd or can change during the recording, and the recorder takes only
        // its own size.
        val scaled = Bitmap.createScaledBitmap(frame, r.imageWidth, r.imageHeight, true)
        // Elapsed whole seconds: 65,400 ms shows 65 seconds.
        b.fifthTextView.text = Utils.formatMinutesSeconds(((System.currentTimeMillis() - recordStart) / 1000).toInt())
        // One thread encodes the frames in the order they arrive and keeps the encoding off the
        // main thread.
        recordExecutor?.execute {
            try {
                // use closes the converter after each frame.
                AndroidFrameConverter().use { r.record(it.convert(scaled)) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Ends the recording half a second later, so the last moment is in the video.
     */
    fun stopRecordingDelayed() {
        val b = binding
        if (b == null) {
            finishRecording()
            return
        }
        // Within that half second onFrame keeps adding frames.
        b.root.postDelayed({ finishRecording() }, 500)
    }

    private fun finishRecording() {
        // Safe to call twice; onDestroyView calls it even when no recording is running.
        if (!isRecording) return
        // Cleared before the recorder is released, so onFrame stops queueing frames.
        isRecording = false
        binding?.secondLinearLayout?.visibility = View.GONE
        val r = recorder ?: return
        recorder = null
        val executor = recordExecutor
        recordExecutor = null
        // Queued behind the frames still pending, so they are encoded before stop. Event 1 is
        // posted even when stop fails.
        executor?.execute {
            try {
                r.stop()
                r.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            EventBus.getDefault().post(MsgEvent<Any>(1))
        }
        // shutdown lets the queued tasks finish and then ends the thread.
        executor?.shutdown()
    }

    /**
     * The picture is rendered only while this tab is shown; another tab or screen that shows the
     * camera picture has it to itself meanwhile.
     */
    override fun onResume() {
        super.onResume()
        // Read again on each resume, so the date line is current.
        refreshWatermark()
        restartPreview()
    }

    override fun onPause() {
        stopPreview()
        super.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: MsgEvent<Any>) {
        when (msg.type) {
            4 -> refreshUnits()
            // When not resumed, the next onResume restarts the preview anyway.
            7 -> if (isResumed) restartPreview()
            9 -> controller().syncTempParams()
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Unregistered first, so no event arrives during teardown.
        EventBus.getDefault().unregister(this)
        // The recording ends before the preview and stream stop, so it gets no frames from a
        // stream that is closing.
        finishRecording()
        stopPreview()
        controller().stopStream()
        // The next view treats its first frame as new.
        cameraShown = false
        super.onDestroyView()
    }
}
