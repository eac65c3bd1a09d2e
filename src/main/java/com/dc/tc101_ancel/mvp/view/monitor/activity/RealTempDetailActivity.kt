/*
 * Shows the live image with the single region passed from RealTempActivity, charts its readings as
 * they arrive and saves the session as history. onBindingReady shows the footer or info view for
 * the type. It posts startRealTimeMode() at 500 ms, which lays out the views and starts rendering,
 * and showRegion() at 1000 ms, which rebuilds the region from the "gson" extra and locks the
 * overlay. Each reading is posted to the UI thread, added to the chart and written through
 * TempMonitorDao and MonthItemDao. finish() detaches the listener and posts event type 6; teardown
 * mirrors RealTempActivity.
 */
package com.dc.tc101_ancel.mvp.view.monitor.activity

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import app.thermal.CameraController
import app.thermal.ImageRenderThread
import app.thermal.PseudoColorHelper
import app.thermal.Rotation
import dao.MonthItemDao
import dao.TempMonitorDao
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityRealTempDetailBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus
import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean
import com.dc.tc101_ancel.mvp.model.bean.TempReal
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView
import com.dc.tc101_ancel.util.DateFormatter
import com.gartelor.iruvc.utils.CommonParams
import com.gartelor.iruvc.utils.Line
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RealTempDetailActivity : BaseActivity<ActivityRealTempDetailBinding>() {

    override fun inflateBinding(): ActivityRealTempDetailBinding {
        return ActivityRealTempDetailBinding.inflate(layoutInflater)
    }

    private lateinit var fullScreenlayoutParams: RelativeLayout.LayoutParams

    /**
     * image rendering thread
     */
    private var imageThread: ImageRenderThread? = null

    /**
     * data flow mode
     */
    private val dataFlowMode: CommonParams.DataFlowMode = CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT

    /**
     * image bitmap
     */
    private lateinit var bitmap: Bitmap
    /**
     * Guards startImageThreadOnce(); stopImageThread() resets it.
     */
    private var imageStarted: Boolean = false

    /**
     * Time of the first reading, and 0 until one arrives. The header's elapsed time is measured
     * from it.
     */
    private var startTime = 0L
    /**
     * Stays 0 until initRegion() runs at about 1000 ms, so any reading charted before then carries
     * type 0.
     */
    private var type = 0


    override fun onBindingReady() {
        setRightButtonText(getString(R.string.real_temp_button_text))
        setTitleText(getString(R.string.real_temp_detail_title))
        setTitleTextColor(getColorRes(R.color.title_text_color))
        showTypeView()
        showDefaultLoading()
        // initLayout() runs inside startRealTimeMode() after this delay, so cameraView's
        // measuredHeight is read after layout has had time to happen.
        binding.cameraView.postDelayed(
            { startRealTimeMode() },
            500
        )
        // Region setup follows at 1000 ms, after initLayout() has given the overlay its image size
        // and layout.
        binding.cameraView.postDelayed(
            { showRegion() },
            1000
        )
        EventBus.getDefault().register(this)
    }

    override fun onTitleButtonAction() {
        finish()
    }

    /**
     * Deserializes the extra into a Point, Line or Rect that matches the type and adds it to the
     * overlay. The overlay is then redrawn and disabled so the region cannot be edited. A type
     * outside 1–3 adds nothing but is still stored.
     */
    private fun initRegion() {
        val type = intent.getIntExtra("type", 0)
        val gson = intent.getStringExtra("gson")
        when (type) {
            1 -> {
                binding.temperatureView.addPoint(
                    GsonUtils.fromJson(
                        gson,
                        Point::class.java
                    )
                )
                setRegionMode(
                    TemperatureView.REGION_MODE_POINT
                )
            }
            2 -> {
                binding.temperatureView.addLine(
                    GsonUtils.fromJson(
                        gson,
                        Line::class.java
                    )
                )
                setRegionMode(
                    TemperatureView.REGION_MODE_LINE
                )
            }
            3 -> {
                binding.temperatureView.addRectangle(
                    GsonUtils.fromJson(
                        gson,
                        Rect::class.java
                    )
                )
                setRegionMode(
                    TemperatureView.REGION_MODE_RECTANGLE
                )
            }
        }
        binding.temperatureView.refreshRegions()
        binding.temperatureView.isEnabled = false
        // From here on, charted readings and saved records use the real type.
        this.type = type
    }

    private fun initLayout() {
        val width: Int = CameraController.getInstance(
            this
        ).outputWidth
        val height: Int = CameraController.getInstance(
            this
        ).outputHeight
        AppSettings.getInstance().currentRotateDegree =
            Rotation.DEGREE_90
        EventBus.getDefault()
            .post(
                MsgEvent<Any>(
                    7
                )
            )
        run {
            // Height fills cameraView and width keeps the output ratio: a measured height of 600
            // with a 256×192 output gives 600 * 256 / 192 = 800 px. The view is centered by the
            // rule below.
            fullScreenlayoutParams = RelativeLayout.LayoutParams(
                binding.cameraView.measuredHeight * width / height,
                binding.cameraView.measuredHeight
            )
        }
        bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        binding.temperatureView.setImageSize(width, height)
        fullScreenlayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.cameraView.setSyncimage(
            CameraController.getInstance(this).sharedBitmap)
        binding.cameraView.bitmap = bitmap
        binding.cameraView.layoutParams = fullScreenlayoutParams

        binding.temperatureView.syncimage =
            CameraController.getInstance(this).sharedBitmap
        binding.temperatureView.temperature =
            CameraController.getInstance(this).tempBuffer
        binding.temperatureView.useIRISP = false

        binding.temperatureView.layoutParams = fullScreenlayoutParams
        binding.temperatureView.one = true
        binding.temperatureView.milliseconds = 1000L
        // Here the listener's first value is named minTemp and becomes the second field of
        // TempReal.
        binding.temperatureView.setOneModeTempListener{ minTemp, currentT, time ->
            onTempOutput(minTemp, currentT, time)
        }
    }

    /**
     * Type 1 (point) shows footerText. Any other type, including a missing extra, shows
     * infoLayout.
     */
    private fun showTypeView() {
        val intExtra = intent.getIntExtra(
            "type",
            0
        )
        if (intExtra == 1) {
            binding.footerText.visibility = View.VISIBLE
        } else {
            binding.infoLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Posting moves the header, chart and database work onto the UI thread, whichever thread
     * delivers the reading.
     */
    private fun onTempOutput(
        minTemp: Float,
        currentT: Float,
        time: Long
    ) {
        binding.headerText.post {
            updateTemp(
                time,
                currentT,
                minTemp
            )
        }
    }

    /**
     * Elapsed time counts whole seconds from the first reading: startTime 5 300 ms and time 12 900
     * ms give 12 - 5 = 7.
     */
    private fun updateTemp(
        time: Long,
        currentT: Float,
        minTemp: Float
    ) {
        // The first reading fixes the session start; a reading with time 0 would leave it unset.
        if (startTime == 0L) {
            startTime = time
        }
        binding.headerText.text = DateFormatter.formatMinutesOfDay((time / 1000 - startTime / 1000).toInt())
        // The reading is tagged with the current type, and the chart also receives the same type
        // and the literal 1 that HistoryActivity uses.
        binding.chartMonitor.addTemp(
            TempReal(
                currentT,
                minTemp,
                time,
                type
            ),
            type,
            1
        )
        // Runs on every reading. The record is keyed by the chart's first time, so each save
        // replaces the session's one record with the whole chart list so far.
        saveRecord()
    }

    /**
     * An empty chart means there is nothing to save. Otherwise it writes one TempMonitorBean
     * holding the type, all readings and the chart's first and last times. It also writes a month
     * entry built from the first time, using new DAO instances on each call.
     */
    private fun saveRecord() {
        val beanList = binding.chartMonitor.getTempList()
        if (beanList.isEmpty()) {
            return
        }
        //保存到历史数据
        val tempMonitorDao = TempMonitorDao(this)
        tempMonitorDao.insert(
            TempMonitorBean(
                type,
                beanList,
                binding.chartMonitor.getFirstTime(),
                binding.chartMonitor.getLastTime()
            )
        )
        val monthItemDao = MonthItemDao(this)
        monthItemDao.insert(
            MonthItemStatus(
                DateFormatter.formatYearMonthChinese(
                    binding.chartMonitor.getFirstTime()
                ),
                DateFormatter.formatYearChinese(binding.chartMonitor.getFirstTime())
            )
        )
    }

    /**
     * Detaching the listener first stops the overlay from handing further readings to onTempOutput
     * while closing. Event 6 is posted before the activity closes.
     */
    override fun finish() {
        binding.temperatureView.setOneModeTempListener(null)
        EventBus.getDefault().post(
            MsgEvent<Any>(
                6
            )
        )
        super.finish()
    }

    /**
     * Point, line, rectangle and center modes show the overlay. Clean mode hides it and clears its
     * regions. Other values do nothing.
     */
    private fun setRegionMode(regionMode: Int) {
        if (regionMode == TemperatureView.REGION_MODE_POINT || regionMode == TemperatureView.REGION_MODE_LINE ||
            regionMode == TemperatureView.REGION_MODE_RECTANGLE || regionMode == TemperatureView.REGION_MODE_CENTER
        ) {
            binding.temperatureView.visibility = View.VISIBLE
            binding.temperatureView.setTemperatureRegionMode(regionMode)
        } else if (regionMode == TemperatureView.REGION_MODE_CLEAN) {
            binding.temperatureView.visibility = View.INVISIBLE
            binding.temperatureView.setTemperatureRegionMode(regionMode)
            binding.temperatureView.clearRegions()
        }
    }


    /**
     * Connects the render thread to CameraController's buffers, the local bitmap and the saved
     * palette, then starts it. initLayout() must already have created bitmap.
     */
    private fun startImageThread() {
        val outWidth: Int = CameraController.getInstance(
            this
        ).outputWidth
        val outHeight: Int = CameraController.getInstance(
            this
        ).outputHeight
        imageThread = ImageRenderThread(
            this,
            outWidth,
            outHeight
        )
        imageThread?.setDataFlowMode(dataFlowMode)
        imageThread?.setSharedBitmap(
            CameraController.getInstance(
                this
            ).sharedBitmap
        )
        imageThread?.setYuyvData(
            CameraController.getInstance(
                this
            ).frameBuffer
        )
        imageThread?.setTempData(
            CameraController.getInstance(
                this
            ).tempBuffer
        )
        imageThread?.setBitmap(bitmap)
        val pseudoColor: CommonParams.PseudoColorType = AppSettings.getInstance().pseudoColor()
        val pseudoColorIndex: Int = PseudoColorHelper.getPseudoColorIndex(pseudoColor)
        imageThread?.setPaletteIndex(pseudoColorIndex)
        imageThread?.start()
    }

    private fun startImageThreadOnce() {
        if (!imageStarted) {
            startImageThread()
            binding.temperatureView.start()
            binding.cameraView.startDrawing()
            imageStarted = true
        }
    }

    /**
     * Asks the thread to stop, invalidates the shared bitmap and stops both views. onDestroy()
     * joins the thread afterwards.
     */
    private fun stopImageThread() {
        if (imageThread != null) {
            imageThread?.interrupt()
        }
        CameraController.getInstance(
            this
        ).sharedBitmap.valid = false
        binding.temperatureView.stop()
        binding.cameraView.stopDrawing()
        imageStarted = false
    }

    /**
     * Order matters: initLayout() creates bitmap before startImageThreadOnce() hands it to the
     * thread.
     */
    private fun startRealTimeMode() {
        dismissWaitDialog()
        initLayout()
        startImageThreadOnce()
    }

    private fun showRegion()
     {
         initRegion()
    }

    /**
     * Unregisters from events, stops rendering, then waits for the thread after super.onDestroy().
     * An interrupt while waiting is only logged.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        stopImageThread()
        super.onDestroy()
        try {
            imageThread?.join()
        } catch (e: InterruptedException) {
            LogUtils.e(
                "imageThread.join(): catch an interrupted exception"
            )
        }
    }

    /**
     * Main-thread handler. A type 5 message with Int data 0 finishes this screen through the
     * overridden finish(). A payload that is not an Int throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: MsgEvent<Any>) {
        when (msg.type) {
            5 -> {
                val tabId = msg.data as Int
                if (tabId == 0) {
                    finish()
                }
            }

            else -> {}
        }
    }
}
