/*
 * Third instruction step: shows the same live camera preview as ImageFixActivity, sized with a 40
 * dp margin, next to a "3/3" label that is enabled only while a USB device is present.
 * onBindingReady lays out the preview, starts the render thread and cameraView drawing, then
 * registers a USBMonitor. Detaching the device or cancelling closes the page. Clicking the label
 * starts ImageFixActivity and finishes this page along with both earlier steps. onDestroy
 * unregisters the monitor, stops rendering and waits for the render thread to end.
 */
package com.dc.tc101_ancel.mvp.view.settings.activity

import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityImageFix3Binding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.gartelor.iruvc.usb.USBMonitor
import com.gartelor.iruvc.utils.CommonParams
import app.thermal.CameraController
import app.thermal.DisplayUtils
import app.thermal.ImageRenderThread
import app.thermal.Rotation
import org.greenrobot.eventbus.EventBus

class ImageFixActivity3 : BaseActivity<ActivityImageFix3Binding>() {
    private var imageThread: ImageRenderThread? = null
    /**
     * Preview-sized bitmap from setupImageLayout, shared with cameraView and the render thread, so
     * it has to exist before startImageThread runs.
     */
    private var bitmap: Bitmap? = null
    private lateinit var fullScreenlayoutParams: RelativeLayout.LayoutParams

    private val dataFlowMode = CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT
    /**
     * Keeps startImageIfNeeded from starting a second render thread; stopImageThread clears it.
     */
    private var isImageThreadStarted = false
    /**
     * Assigned only in onBindingReady; onDestroy calls unregister on it.
     */
    private lateinit var usbMonitor: USBMonitor

    override fun onBindingReady() {
        setTitleText(getString(R.string.image_fix_title))
        binding.textView.text = getString(R.string.next_step_format, "3/3")
        binding.textView.setOnClickListener {
            // Starts the calibration screen first, then finishes this page and, through
            // ActivityUtils, every tracked instance of steps 1 and 2.
            ActivityUtils.startActivity(ImageFixActivity::class.java)
            finish()
            ActivityUtils.finishActivity(ImageFixActivity1::class.java)
            ActivityUtils.finishActivity(ImageFixActivity2::class.java)
        }

        // Layout precedes the thread start because it creates the bitmap the thread is given.
        setupImageLayout()
        startImageIfNeeded()

        // Attach and detach post label enable changes to the UI thread. Detach and cancel also
        // finish the page at once.
        usbMonitor = USBMonitor(this, object : USBMonitor.OnDeviceConnectListener {
            override fun onAttach(device: UsbDevice?) {
                binding.textView.post {
                    binding.textView.isEnabled = true
                }
            }

            override fun onDettach(device: UsbDevice?) {
                finish()
                binding.textView.post {
                    binding.textView.isEnabled = false
                }
            }

            override fun onConnect(device: UsbDevice?, ctrlBlock: USBMonitor.UsbControlBlock?, createNew: Boolean) {

            }

            override fun onDisconnect(device: UsbDevice?, ctrlBlock: USBMonitor.UsbControlBlock?) {

            }

            override fun onCancel(device: UsbDevice?) {
                finish()
            }

            override fun onGranted(usbDevice: UsbDevice?, granted: Boolean) {

            }
        })
        usbMonitor.register()

        // Read after register: a device count of 0 leaves the label disabled until onAttach
        // arrives.
        binding.textView.isEnabled = usbMonitor.deviceCount != 0
    }

    override fun inflateBinding(): ActivityImageFix3Binding {
        return ActivityImageFix3Binding.inflate(layoutInflater)
    }

    private fun setupImageLayout() {
        val previewWidth = CameraController.getInstance(this).outputWidth
        val previewHeight = CameraController.getInstance(this).outputHeight

        // As in ImageFixActivity, the rotation is forced to DEGREE_90 and a type 7 MsgEvent is
        // posted. This class never registers with EventBus, so it only sends.
        AppSettings.getInstance().currentRotateDegree = Rotation.DEGREE_90
        EventBus.getDefault().post(MsgEvent<Any>(7))

        val screenWidth = DisplayUtils.getScreenWidth(this)
        // The margin here is SizeUtils.dp2px(40f), not 20f. For a 256x192 preview with 960 px of width, the
        // height is 192*960/256 = 720. previewWidth must be non-zero.
        val imageRealWidth = screenWidth - SizeUtils.dp2px(40f)
        val imageRealHeight = (previewHeight * imageRealWidth) / previewWidth
        fullScreenlayoutParams = RelativeLayout.LayoutParams(imageRealWidth, imageRealHeight)

        // The bitmap keeps the camera output size; only the view gets the scaled width and height.
        bitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888)
        fullScreenlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)

        binding.cameraView.apply {
            setSyncimage(CameraController.getInstance(this@ImageFixActivity3).sharedBitmap)
            setBitmap(this@ImageFixActivity3.bitmap)
            layoutParams = fullScreenlayoutParams
        }
    }

    /**
     * Wires the render thread to the controller's frameBuffer, tempBuffer and sharedBitmap plus
     * this page's bitmap, then starts it.
     */
    private fun startImageThread() {
        val imgWidth = CameraController.getInstance(this).outputWidth
        val imgHeight = CameraController.getInstance(this).outputHeight
        imageThread = ImageRenderThread(this, imgWidth, imgHeight).apply {
            dataFlowMode = this@ImageFixActivity3.dataFlowMode
            sharedBitmap = CameraController.getInstance(this@ImageFixActivity3).sharedBitmap
            yuyvData = CameraController.getInstance(this@ImageFixActivity3).frameBuffer
            tempData = CameraController.getInstance(this@ImageFixActivity3).tempBuffer
            bitmap = this@ImageFixActivity3.bitmap
            start()
        }
    }

    private fun startImageIfNeeded() {
        if (!isImageThreadStarted) {
            startImageThread()
            binding.cameraView.startDrawing()
            isImageThreadStarted = true
        }
    }

    /**
     * Interrupts without waiting; the shared bitmap is marked invalid and drawing stops
     * immediately, and the join is left to onDestroy.
     */
    private fun stopImageThread() {
        imageThread?.interrupt()
        CameraController.getInstance(this).sharedBitmap.valid = false
        binding.cameraView.stopDrawing()
        isImageThreadStarted = false
    }

    /**
     * With no countdown or EventBus here, teardown is USB unregister, stop rendering, super, then
     * a blocking join whose interruption is only logged.
     */
    override fun onDestroy() {
        usbMonitor.unregister()
        stopImageThread()
        super.onDestroy()
        try {
            imageThread?.join()
        } catch (e: InterruptedException) {
            LogUtils.e("imageThread.join(): catch an interrupted exception")
        }
    }
}
