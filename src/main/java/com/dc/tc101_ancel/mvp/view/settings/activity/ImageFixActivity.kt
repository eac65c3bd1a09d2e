/*
 * Shows a live preview of the camera output while a 60-second countdown runs, and at tick 10 a
 * worker thread turns off the automatic shutter and sends the rmCover calibration commands through
 * the controller's ircmd. onBindingReady sizes the preview, starts the render thread and
 * cameraView drawing, defers the countdown, then registers with EventBus. The countdown
 * subscription doubles as a busy flag: while it is not disposed, back press and closePage stay on
 * the page. A failed calibration stops the countdown and offers a retry dialog. onDestroy stops
 * rendering and the countdown, then joins the render thread.
 */
package com.dc.tc101_ancel.mvp.view.settings.activity

import android.graphics.Bitmap
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityImageFixBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.gartelor.iruvc.utils.CommonParams
import app.thermal.CameraController
import app.thermal.DisplayUtils
import app.thermal.ImageRenderThread
import app.thermal.Rotation
import app.ui.wait.ConfirmDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImageFixActivity : BaseActivity<ActivityImageFixBinding>() {
    /**
     * Created by startImageThread and joined in onDestroy; null until the first start.
     */
    private var imageThread: ImageRenderThread? = null
    /**
     * Preview-sized bitmap made in setupImageLayout; the same instance is handed to cameraView and
     * to the render thread, so setupImageLayout has to run before startImageThread.
     */
    private var bitmap: Bitmap? = null
    private lateinit var fullScreenlayoutParams: RelativeLayout.LayoutParams

    private val dataFlowMode = CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT
    /**
     * Keeps startImageIfNeeded from starting a second render thread; stopImageThread clears it.
     */
    private var isImageThreadStarted = false

    /**
     * Replaced by each startCountdown call. A non-null, non-disposed value blocks back press and
     * closePage; the failure path disposes it so that leaving works again.
     */
    private var countdownDisposable: Disposable? = null

    override fun onBindingReady() {
        setTitleText(getString(R.string.image_fix_title))

        binding.centerTextView.setOnClickListener {
            finish()
        }

        // setupImageLayout comes first because it creates the bitmap that startImageThread passes
        // to the render thread.
        setupImageLayout()
        startImageIfNeeded()

        // While the countdown is live, back shows the running tip and stays; otherwise the page
        // finishes.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
                    ToastUtils.showLong(getString(R.string.image_fix_running_tip))
                    return
                }
                finish()
            }
        })

        // The start goes through the view's message queue, and with a delay of 1 the first tick
        // comes one second after it runs.
        binding.textView.post {
            startCountdown(1)
        }

        // Registration enables onMsgEvent; onDestroy unregisters first thing.
        EventBus.getDefault().register(this)
    }

    /**
     * Applies the same guard as back press, so the base close action is ignored while the
     * countdown runs.
     */
    override fun closePage() {
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            ToastUtils.showLong(getString(R.string.image_fix_running_tip))
            return
        }
        super.closePage()
    }

    override fun inflateBinding(): ActivityImageFixBinding {
        return ActivityImageFixBinding.inflate(layoutInflater)
    }

    private fun setupImageLayout() {
        val previewWidth = CameraController.getInstance(this).outputWidth
        val previewHeight = CameraController.getInstance(this).outputHeight

        // Sets the shared rotation to DEGREE_90 and posts a MsgEvent of type 7 before measuring;
        // the sizing below does not read the rotation.
        AppSettings.getInstance().currentRotateDegree = Rotation.DEGREE_90
        EventBus.getDefault().post(MsgEvent<Any>(7))

        val screenWidth = DisplayUtils.getScreenWidth(this)
        // The view is the screen width less SizeUtils.dp2px(20f). Its height keeps the preview aspect ratio
        // with integer division: a 256x192 preview with 1020 px of width gives 192*1020/256 = 765.
        // previewWidth must be non-zero.
        val imageRealWidth = screenWidth - SizeUtils.dp2px(20f)
        val imageRealHeight = (previewHeight * imageRealWidth) / previewWidth
        fullScreenlayoutParams = RelativeLayout.LayoutParams(imageRealWidth, imageRealHeight)

        // The bitmap keeps the camera's output size, for example 256x192, while only the view is
        // scaled to the computed size.
        bitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888)
        fullScreenlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)

        binding.cameraView.apply {
            setSyncimage(CameraController.getInstance(this@ImageFixActivity).sharedBitmap)
            setBitmap(this@ImageFixActivity.bitmap)
            layoutParams = fullScreenlayoutParams
        }
    }

    /**
     * intervalRange(0, 61, ...) emits 0 through 60, which is 61 ticks: the first after
     * delaySeconds, then one per second. The text shows 60 down to 0. With a delay of 1, the last
     * tick lands 61 s after the call. Ticks and completion are handled on the main thread because
     * observeOn comes before doOnComplete and subscribe.
     */
    private fun startCountdown(delaySeconds: Long) {
        binding.textView.visibility = View.VISIBLE
        countdownDisposable = Observable.intervalRange(0, 61, delaySeconds, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // Runs after tick 60, which is shown as 0. It hides the counter and reveals
                // centerTextView, whose click finishes the page.
                binding.textView.visibility = View.GONE
                binding.centerTextView.visibility = View.VISIBLE
            }
            .subscribe {
                val secondsLeft = 60 - it.toInt()
                binding.textView.text = "$secondsLeft"
                // Tick 10 is the moment the text reads 50, so calibration begins 10 s into the
                // countdown and the countdown keeps running while it works.
                if (it == 10L) {
                    // 计数到 10 时在后台线程触发校准
                    Thread {
                        val ci = CameraController.getInstance(this@ImageFixActivity).ircmd
                        // If ircmd is null, no command is sent and the countdown simply runs to
                        // completion.
                        ci?.let { ircmd ->
                            AppSettings.getInstance().isAuto = false
                            ircmd.setPropAutoShutterParameter(
                                CommonParams.PropAutoShutterParameter.SHUTTER_PROP_SWITCH,
                                CommonParams.PropAutoShutterParameterValue.StatusSwith.OFF
                            )
                            // Success means a return of 0 from disabling the cover status; only
                            // then do the auto calculation and re-enable follow. Any other value
                            // takes the failure branch.
                            val result = ircmd.rmCoverStsSwitch(CommonParams.RMCoverStsSwitchStatus.RMCOVER_DIS)
                            if (result == 0) {
                                ircmd.rmCoverAutoCalc(CommonParams.RMCoverAutoCalcType.GAIN_1)
                                ircmd.rmCoverStsSwitch(CommonParams.RMCoverStsSwitchStatus.RMCOVER_EN)
                            } else {
                                // isFinishing is read on the worker thread. The UI work is posted
                                // to the main thread, where it disposes the countdown (so back
                                // works again), hides the counter and shows the retry dialog.
                                if (!isFinishing) {
                                    binding.textView.post {
                                        countdownDisposable?.dispose()
                                        binding.textView.visibility = View.GONE
                                        showExitDialog()
                                    }
                                }
                            }
                        }
                    }.start()
                }
            }
    }

    /**
     * Uses the base class's tip dialog. The message and icon are set only when the drawable
     * resolves. Retry calls startCountdown(0), so the first tick is immediate and calibration
     * reruns 10 s later. Cancel finishes the page.
     */
    private fun showExitDialog() {
        getTipDialog().show()
        val icon = ResourcesCompat.getDrawable(resources, R.mipmap.ic_dialog_tip, theme)
        if (icon != null) {
            getTipDialog().setContent(getString(R.string.image_fix_failed), icon)
        }
        getTipDialog().setConfirmButton(getString(R.string.retry))
        getTipDialog().setCancelText(getString(R.string.cancel))
        getTipDialog().setOnConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                startCountdown(0)
            }

            override fun onCancel() {
                finish()
            }
        })
    }

    /**
     * Hands the render thread the controller's frameBuffer, tempBuffer and sharedBitmap, plus this
     * activity's bitmap, in IMAGE_AND_TEMP_OUTPUT mode, and starts it before returning.
     */
    private fun startImageThread() {
        val imgWidth = CameraController.getInstance(this).outputWidth
        val imgHeight = CameraController.getInstance(this).outputHeight
        imageThread = ImageRenderThread(this, imgWidth, imgHeight).apply {
            dataFlowMode = this@ImageFixActivity.dataFlowMode
            sharedBitmap = CameraController.getInstance(this@ImageFixActivity).sharedBitmap
            yuyvData = CameraController.getInstance(this@ImageFixActivity).frameBuffer
            tempData = CameraController.getInstance(this@ImageFixActivity).tempBuffer
            bitmap = this@ImageFixActivity.bitmap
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
     * Only interrupts the thread; the blocking join happens in onDestroy. The shared bitmap is
     * marked invalid and drawing stops right away, whether or not the thread has exited yet.
     */
    private fun stopImageThread() {
        imageThread?.interrupt()
        CameraController.getInstance(this).sharedBitmap.valid = false
        binding.cameraView.stopDrawing()
        isImageThreadStarted = false
    }

    /**
     * Order: unregister so no further events arrive, stop rendering and the countdown, call super,
     * then block on join until the render thread ends. If the main thread is interrupted while
     * waiting, that is only logged.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        stopImageThread()
        countdownDisposable?.dispose()
        super.onDestroy()
        try {
            imageThread?.join()
        } catch (e: InterruptedException) {
            LogUtils.e("imageThread.join(): catch an interrupted exception")
        }
    }

    /**
     * Only type 5 events act, and their data must be an Int or the cast throws. A code of 0 calls
     * finish() directly, which bypasses the countdown guard used by back and closePage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msgEvent: MsgEvent<Any>) {
        if (msgEvent.type == 5) {
            val menuCode = msgEvent.data as Int
            if (menuCode == 0) {
                finish()
            }
        }
    }
}
