/*
 * Shows the live thermal image with one measurement region, a point, line or rectangle chosen by
 * the "type" intent extra, and opens RealTempDetailActivity for that region. onBindingReady lays
 * out the views and creates the bitmap. After 500 ms it starts the render thread and drawing, then
 * sets the region mode. The render thread and both views share CameraController's shared bitmap
 * and temperature buffer. The capture view is enabled once the temperature view reports a reading.
 * Teardown interrupts the thread, stops the views and joins the thread after super.onDestroy().
 */
package com.dc.tc101_ancel.mvp.view.monitor.activity

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import app.thermal.CameraController
import app.thermal.DisplayUtils
import app.thermal.ImageRenderThread
import app.thermal.PseudoColorHelper
import app.thermal.Rotation
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityRealTempBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView
import com.gartelor.iruvc.utils.CommonParams
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RealTempActivity : BaseActivity<ActivityRealTempBinding>() {

    override fun inflateBinding(): ActivityRealTempBinding {
        return ActivityRealTempBinding.inflate(layoutInflater)
    }

    /**
     * Width is the screen width and height keeps the camera output's aspect ratio. It is built in
     * initLayout() and shared by cameraView and temperatureView.
     */
    lateinit var fullScreenlayoutParams: RelativeLayout.LayoutParams

    /**
     * image rendering thread
     */
    var imageThread: ImageRenderThread? = null

    /**
     * data flow mode
     */
    private val dataFlowMode: CommonParams.DataFlowMode = CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT

    /**
     * image bitmap
     */
    lateinit var bitmap: Bitmap

    /**
     * Guards startImageThreadOnce() so that rendering starts only once, until stopImageThread()
     * clears the flag.
     */
    var imageStarted: Boolean = false

    /**
     * Serializes the region currently drawn for the given type to JSON so the detail screen can
     * rebuild it. Types outside 1–3 send a null "gson" extra. This screen finishes after starting
     * the detail screen.
     */
    fun onDetailClick(type: Int, view: View) {
        val intent = Intent(this, RealTempDetailActivity::class.java)
        intent.putExtra(
            "type",
            type
        )
        intent.putExtra(
            "gson",
            when (type) {
                1 -> GsonUtils.toJson(
                    binding.temperatureView.point
                )
                2 -> GsonUtils.toJson(
                    binding.temperatureView.line
                )
                3 -> GsonUtils.toJson(
                    binding.temperatureView.rectangle
                )
                else -> null
            })
        ActivityUtils.startActivity(intent)
        finish()
    }

    /**
     * Runs from the delayed post in onBindingReady(). It hides the loading dialog, starts
     * rendering, then selects the region mode. An unknown type starts rendering without setting
     * any region mode.
     */
    private fun startRealTimeMode(type: Int) {
        dismissWaitDialog()
        startImageThreadOnce()
        when (type) {
            1 -> setRegionMode(
                TemperatureView.REGION_MODE_POINT
            )
            2 -> setRegionMode(
                TemperatureView.REGION_MODE_LINE
            )
            3 -> setRegionMode(
                TemperatureView.REGION_MODE_RECTANGLE
            )
        }
    }

    override fun onBindingReady() {
        setRightButtonText(getString(R.string.real_temp_button_text))
        //初始化相机
        initLayout()

        // Defaults to 0 when the extra is missing, which selects no region mode and makes
        // onDetailClick send a null region.
        val intExtra = intent.getIntExtra("type", 0)
        binding.textView.setOnClickListener { onDetailClick(intExtra,it) }
        showDefaultLoading()
        // Rendering starts 500 ms later on the UI thread. By then initLayout() above has created
        // bitmap, which startImageThread() relies on.
        binding.cameraView.postDelayed(
            { startRealTimeMode(intExtra) },
            500
        )
        // Registered last, and unregistered first in onDestroy().
        EventBus.getDefault().register(this)
    }

    private fun enableCapture() {
        binding.textView.isEnabled = true
    }

    private fun initLayout() {
        val width: Int = CameraController.getInstance(
            this
        ).outputWidth
        val height: Int = CameraController.getInstance(
            this
        ).outputHeight
        // Sets the global rotation to 90 degrees before posting event type 7 to other subscribers.
        AppSettings.getInstance().currentRotateDegree =
            Rotation.DEGREE_90
        EventBus.getDefault()
            .post(
                MsgEvent<Any>(
                    7
                )
            )
        run {
            val screen_width = DisplayUtils.getScreenWidth(this)
            // Full screen width with proportional height: a 1080 px wide screen and a 256×192
            // output give 1080 * 192 / 256 = 810 px. Multiplying before dividing keeps integer
            // precision.
            fullScreenlayoutParams = RelativeLayout.LayoutParams(screen_width, screen_width * height / width)
        }
        // The render target that the thread draws into and cameraView displays. It is sized to the
        // camera output, not to the screen.
        bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        binding.temperatureView.setImageSize(width, height)
        fullScreenlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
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
        // The readings themselves are ignored here. Any reading only enables the capture view.
        binding.temperatureView.setOneModeTempListener{ emissivity, currentT, time ->
            onTempOutput(emissivity, currentT, time)
        }
    }


    /**
     * The enable is posted to textView's UI thread, so this works whichever thread the listener
     * calls from.
     */
    private fun onTempOutput(
        emissivity: Float,
        currentT: Float,
        time: Long
    ) {
        binding.textView.post { enableCapture() }
    }

    /**
     * Point, line, rectangle and center modes show the overlay. Clean mode hides it and drops its
     * regions. Any other value changes nothing.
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
     * Wires the render thread to CameraController's frame, temperature and shared bitmap buffers,
     * to the local bitmap, and to the palette index for the saved pseudo-color, then starts it.
     * bitmap must already be initialized.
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

    /**
     * Starts the thread and both views' drawing together, and only when nothing is running yet.
     */
    private fun startImageThreadOnce() {
        if (!imageStarted) {
            startImageThread()
            binding.temperatureView.start()
            binding.cameraView.startDrawing()
            imageStarted = true
        }
    }

    /**
     * Interrupting only asks the thread to stop. The shared bitmap is then marked invalid and both
     * views stop drawing. The join happens later, in onDestroy().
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
     * Unregistering first stops events arriving during teardown. The join runs after
     * super.onDestroy() and only logs if this thread is interrupted while waiting.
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
     * Runs on the main thread. A type 5 message carries an Int, and a value of 0 finishes this
     * screen. Other values and other types are ignored, and a payload that is not an Int throws
     * ClassCastException.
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
