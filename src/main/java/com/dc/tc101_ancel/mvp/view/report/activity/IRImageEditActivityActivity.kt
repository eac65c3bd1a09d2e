/*
 * Reopens a saved thermal image report for editing and lets the user turn it into a report or an
 * album image. The report named in the intent is loaded through the view model, its raw YUYV and
 * temperature data are rendered by an ImageRenderThread into a SynchronizedBitmap, and
 * TemperatureView draws measurement regions over the result. Palette and point/line choices come
 * back through the two listener interfaces that onBindingReady registers on the view model. The
 * range seek bar and lock button decide the gray range handed to the thread, and each change
 * clears syncImage.valid. The thread is started from bindReportData and onRestart, is interrupted
 * in onStop, and isrun stops it from being started twice.
 */
package com.dc.tc101_ancel.mvp.view.report.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import app.thermal.DisplayUtils
import app.thermal.ImageRenderThread
import app.thermal.PseudoColorHelper
import app.thermal.Rotation
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityIrImageEditBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.model.bean.AmbientBean
import com.dc.tc101_ancel.mvp.model.bean.CustomPseudoBean
import com.dc.tc101_ancel.mvp.model.bean.ImageReportBean
import com.dc.tc101_ancel.mvp.model.bean.TempBean
import com.dc.tc101_ancel.mvp.view.home.fragment.PaletteFragment2
import com.dc.tc101_ancel.mvp.view.home.fragment.PointLineFragment2
import com.dc.tc101_ancel.mvp.view.main.camera.TemperatureView
import com.dc.tc101_ancel.mvp.vm.IRImageEditViewModel
import com.dc.tc101_ancel.util.ActivityResultLauncherCompat
import com.dc.tc101_ancel.util.Utils
import com.dc.tc101_ancel.util.ViewCaptureUtils
import com.dc.tc101_ancel.util.widget.seekbar.RangeSeekBar
import com.gartelor.iruvc.utils.CommonParams
import com.gartelor.iruvc.utils.SynchronizedBitmap
import events.MessageBus
import rangeseekbar.OnRangeChangedListener
import java.util.Locale

/**
 * 图像编辑详情Activity
 */
class IRImageEditActivityActivity :
    BaseActivity<ActivityIrImageEditBinding>(),
    PointLineFragment2.ModeSelectListener, PaletteFragment2.PaletteSelectListener {
    /**
     * Obtained with viewModels(), so it is scoped to this activity. It keeps selectedIndex, which
     * is reapplied each time processing starts again.
     */
    private val vm: IRImageEditViewModel by viewModels()
    /**
     * Nullable because it comes from extras. Every check uses == true, so null behaves like false.
     */
    private var is2D: Boolean? = false
    private var imageKey: String? =null
    /**
     * Default sensor size, used only to size the placeholder bitmap and the view aspect ratio in
     * bindReportData. For a quarter-turned report the two values are swapped.
     */
    private var imageWidth = 256 // 图像宽度
    private var imageHeight = 192 // 图像高度
    private lateinit var bitmap: Bitmap
    private var imageThread:ImageRenderThread?=null //线程
    /**
     * Shared by the render thread (setSharedBitmap) and TemperatureView (setSyncimage). Palette,
     * range and lock changes set valid to false on it.
     */
    private val syncImage = SynchronizedBitmap()
    private var customPseudoBean: CustomPseudoBean?=null
    /**
     * While true, the seek bar cannot be edited and applyRangeSettings derives the gray range from
     * editMinValue and editMaxValue. A custom palette forces it back to true.
     */
    private var isLock = true
    /**
     * Seek bar values in the user's temperature unit, first read from the report's rangeMin and
     * rangeMax.
     */
    private var editMaxValue: Float = Float.MAX_VALUE
    private var editMinValue: Float = Float.MIN_VALUE
    /**
     * The same range always kept in Celsius, because that is what setGrayRange receives.
     */
    private var minPseudo: Float=Float.MIN_VALUE
    private var maxPseudo: Float=Float.MAX_VALUE
    /**
     * The outer bounds of the seek bar: the report's min and max, converted into the system unit
     * by Utils.convertTemperature.
     */
    private var minTemperature: Float=Float.MIN_VALUE
    private var maxTemperature: Float=Float.MAX_VALUE
    private var mPseudoColorMode: CommonParams.PseudoColorType = CommonParams.PseudoColorType.PSEUDO_3
    /**
     * Guards startImageProcessing. It is cleared in stopImageProcessing so that onRestart can
     * build a new thread.
     */
    private var isrun = false//线程是否启动
    private var imageReportBean: ImageReportBean? = null
    /**
     * Refreshed in every onResume, so each trip to ReportCreateActivity carries a new id, and each
     * TempBean is stamped with it.
     */
    private var reportId:Long= System.currentTimeMillis()
    private lateinit var fullScreenLayoutParams :ConstraintLayout.LayoutParams
    /**
     * Opens ReportCreateActivity. Its callback finishes this screen when the result code is 1.
     */
    private val launcher = ActivityResultLauncherCompat<Intent, ActivityResult>(this,
        ActivityResultContracts.StartActivityForResult())
    override fun inflateBinding(): ActivityIrImageEditBinding {
        return ActivityIrImageEditBinding.inflate(layoutInflater)
    }

    /**
     * Order matters here. The listeners are registered first. Seek bars are set up before any
     * report exists, so applyCustomPseudo sees a null bean. setupButtons runs after loadIntentData
     * because it reads is2D and customPseudoBean.
     */
    override fun onBindingReady() {
        super.onBindingReady()
        vm.paletteListener = this
        vm.pointLineListener = this
        setupSeekBars()
        loadIntentData()
        setupButtons()
    }

    /**
     * Picking a built-in palette turns off the custom palette. The lock button therefore reappears
     * and the thread gets isUseCustomPseudo false through applyCustomPseudo.
     */
    override fun onPaletteSelected(pseudoColorType: CommonParams.PseudoColorType) {
        customPseudoBean?.isUseCustomPseudo=false
        setPseudoColorMode(pseudoColorType)
    }

    /**
     * Stores the mode and pushes its index to the seek bar, then reruns applyCustomPseudo, which
     * sends the palette index to the thread and refreshes the lock state and range.
     */
    private fun setPseudoColorMode(pseudoColorMode: CommonParams.PseudoColorType) {
        mPseudoColorMode=pseudoColorMode
        binding.seekBar.setPseudocode(PseudoColorHelper.getPseudoColorIndex(mPseudoColorMode))
        syncImage.valid=false
        applyCustomPseudo(customPseudoBean)
    }

    override fun onModeSelected(i: Int) {
        applyTemperatureRegionMode(i)
    }

    private fun getViewModel(): IRImageEditViewModel = vm

    /**
     * The thread was interrupted in onStop, so join waits for it to end. An InterruptedException
     * is only logged before the normal teardown.
     */
    override fun onDestroy() {
        try {
            imageThread?.join()
        } catch (e: InterruptedException) {
            LogUtils.e("imageThread.join(): catch an interrupted exception")
        }
        super.onDestroy()
    }

    /**
     * Restarts rendering after onStop stopped it. The first start happens in bindReportData, not
     * here.
     */
    override fun onRestart() {
        super.onRestart()
        startImageProcessing()
    }

    override fun onResume() {
        super.onResume()
        reportId= System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        stopImageProcessing()
    }

    /**
     * If no non-empty image_name extra is present, no report is bound. imageReportBean then stays
     * null and startImageProcessing does nothing.
     */
    private fun loadIntentData() {
        if (intent.hasExtra("is2D")){
            is2D = intent.extras?.getBoolean("is2D")
        }
        if (intent.hasExtra("image_name")){
                //初始历史化报表数据
                imageKey= intent.extras?.getString("image_name")
        }
         if(imageKey.isNullOrEmpty()) {
             return
         }
        bindReportData(getViewModel().findReportByName(imageKey!!))
    }

    /**
     * Sizes both stacked views to the screen width with the image's aspect ratio, then loads the
     * picture, watermark, ranges and palette, and finally starts rendering.
     */
    private fun bindReportData(imageReportBean: ImageReportBean) {
        this.imageReportBean=imageReportBean
        val b=DisplayUtils.getScreenWidth(this)
        // Example with a screen width of 1080: an upright report gets a height of 1080*192/256 =
        // 810, and a quarter-turned one gets 1080*256/192 = 1440.
        if (Rotation.DEGREE_0 != imageReportBean.rotate && Rotation.DEGREE_180 != imageReportBean.rotate) {
            //竖屏幕
            bitmap = Bitmap.createBitmap(imageHeight, imageWidth,Bitmap.Config.ARGB_8888)
            fullScreenLayoutParams = ConstraintLayout.LayoutParams(b, b* imageWidth / imageHeight)
            binding.temperatureView.setImageSize(imageHeight, imageWidth)
        } else {
            fullScreenLayoutParams = ConstraintLayout.LayoutParams(b, b* imageHeight / imageWidth)
            binding.temperatureView.setImageSize(imageWidth, imageHeight)
            bitmap = Bitmap.createBitmap(imageWidth, imageHeight,Bitmap.Config.ARGB_8888)
        }
        // Anchors the image and the overlay to the top and sides of the parent, above the fragment
        // container, so both views share identical bounds.
        fullScreenLayoutParams.bottomToTop = binding.fragmentContainerView.id
        fullScreenLayoutParams.startToStart =0
        fullScreenLayoutParams.endToEnd = 0
        fullScreenLayoutParams.topToTop = 0
        binding.imageView2.setLayoutParams(fullScreenLayoutParams)
        binding.temperatureView.setLayoutParams(fullScreenLayoutParams)

        //设置图片
        bitmap = ImageUtils.bytes2Bitmap(imageReportBean.bitmap)
        // The stored picture decoded from bytes replaces the blank bitmap created above. It is
        // this bitmap that setBitmap later gives to the render thread.
        binding.imageView2.setImageBitmap(bitmap)
        //设置水印
        imageReportBean.waterMark?.let { binding.imageView4.setImageBitmap(ImageUtils.bytes2Bitmap(it)) }
        // The saved seek bar range is used as is, while the report's min and max are converted
        // into the current unit.
        editMinValue = imageReportBean.rangeMin
        editMaxValue = imageReportBean.rangeMax
        minTemperature = Utils.convertTemperature(imageReportBean.min, 0, AppSettings.getInstance().getSysTempUnit())
        maxTemperature = Utils.convertTemperature(imageReportBean.max, 0, AppSettings.getInstance().getSysTempUnit())
        customPseudoBean=imageReportBean.customPseudoBean
        // customPseudoBean must be assigned first, because setPseudoColorMode applies it through
        // applyCustomPseudo.
        setPseudoColorMode(imageReportBean.pseudoMode)
        binding.temperatureView.setSyncimage(syncImage)
        binding.temperatureView.setTemperature(imageReportBean.temp)
        binding.temperatureView.setUseIRISP(false)
        // No region mode is active until startImageProcessing applies the view model's
        // selectedIndex after the view has started.
        binding.temperatureView.setTemperatureRegionMode(-1)
        binding.temperatureView.setDrawFullTemp(false)
        binding.temperatureView.setDrawCenterLine(true)
        startImageProcessing()
    }

    /**
     * Because this runs before a report is loaded, applyCustomPseudo receives null here. It leaves
     * the lock button visible and applies the initial lock state.
     */
    private fun setupSeekBars() {
        binding.seekBar.setIndicatorTextDecimalFormat("0.0")
        //设置自定义的色带
        applyCustomPseudo(customPseudoBean)
        binding.seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, min: Float, max: Float, isFromUser: Boolean) {
                editMinValue = min
                editMaxValue = max
                // The seek bar works in the display unit, but the thread needs Celsius. For
                // example, with a non-zero unit setting, 212 is converted by fahrenheitToCelsius
                // (to 100 under the usual scale) before setGrayRange.
                minPseudo = if (AppSettings.getInstance().getSysTempUnit() != 0) Utils.fahrenheitToCelsius(min) else min
                maxPseudo = if (AppSettings.getInstance().getSysTempUnit() != 0) Utils.fahrenheitToCelsius(max) else max
                syncImage.valid = false
                imageThread?.setGrayRange(minPseudo, maxPseudo)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
        })
        //锁定色带
        binding.lockButton.setOnClickListener {
            // Toggling the lock refreshes the thumbs, editability and range through
            // refreshSeekBars.
            isLock = !isLock
            syncImage.valid = false
            //更新色带
            refreshSeekBars()
            binding.seekBar.setIntercept(!isLock)
        }
    }

    private fun setupButtons() {
        //开启伪彩条
        binding.fragmentContainerView.bringToFront()
        binding.pseudoBarButton.isSelected = true
        binding.pseudoBarButton.setOnClickListener { //开启伪彩条
            // The lock button is shown only while the bar is visible and no custom palette is in
            // use, the same rule applyCustomPseudo follows.
            binding.pseudoBarButton.isSelected = !binding.pseudoBarButton.isSelected
            binding.seekBar.setVisibility(if (binding.pseudoBarButton.isSelected) View.VISIBLE else View.INVISIBLE)
            binding.lockButton.setVisibility(if (binding.pseudoBarButton.isSelected && customPseudoBean?.isUseCustomPseudo != true) View.VISIBLE else View.INVISIBLE) //锁定色带
        }
        if (is2D==true) {
            setTitleText(getString(R.string.J))
            binding.textView.text=getString(R.string.R0)
        }else{
            setTitleText(getString(R.string.E0))
            binding.textView.text=getString(R.string.I0)+"(1/2)"
        }
        binding.pointLineButton.setOnClickListener {
            // 导航到线点切换页面
            val navController = Navigation.findNavController(binding.fragmentContainerView)
            // The fragment receives defaultMode -1, which applyTemperatureRegionMode treats as "no
            // change" if it comes back.
            navController.navigate(R.id.T2, Bundle().apply {
                putInt("defaultMode", -1)
            })
        }
        binding.paletteButton.setOnClickListener {
            // 导航到色带切换页面
            val navController = Navigation.findNavController(binding.fragmentContainerView)
            navController.navigate(R.id.N2, Bundle().apply {
                // With a custom palette active, defaultType is left out so that no built-in
                // palette appears selected.
                if (customPseudoBean?.isUseCustomPseudo != true) {
                    putInt("defaultType", PseudoColorHelper.getPseudoColorIndex(mPseudoColorMode))
                }
                putString("tag", "ir_image")
            })
        }
        // In 2D mode the composed picture is saved directly. Otherwise, after a 20 ms delay, it is
        // cached and the measurements go to ReportCreateActivity.
        binding.textView.setOnClickListener {
                if (is2D==true) {
                    //创建报告
                    imageReportBean?.apply {
                        //设置伪彩模式
                        pseudoMode = mPseudoColorMode
                        // The current palette is written into the bean before saving. An empty or
                        // null returned path shows the failure toast, and success posts
                        // MsgEvent(1) on MessageBus.
                        val pdf=getViewModel().saveToAlbum(captureBitmap(),this)
                        if (pdf.isNullOrEmpty()){
                            showToast(getString(R.string.R0)+getString(R.string.S))
                        }else{
                            showToast(getString(R.string.R0)+getString(R.string.Z0))
                            MessageBus.getDefault().post(MsgEvent<Any?>(1))
                        }
                    }
                }else {
                    //创建报告
                    it.postDelayed({
                        //保存图片到本地
                        val imagePath=getViewModel().saveToCache(captureBitmap())
                        //温度点数据
                        val tempBeans=collectTempBeans()
                        // Each environment value falls back to the default fix when the report has
                        // none, turned into a string to match the report's fields.
                        val defaultTempBean = Utils.getDefaultTempFix()
                        val env_temp=imageReportBean?.environmentTemp?:defaultTempBean.temp.toString()
                        val env_distance=imageReportBean?.environmentDistance?:defaultTempBean.distance.toString()
                        val env_emissivity=imageReportBean?.environmentEmissivity?:defaultTempBean.emissivity.toString()
                        //其它报告信息 (switched on, as the form's switches start)
                        val AmbientBean = AmbientBean(
                            "0.5",
                            true,
                            env_temp,
                            true,
                            env_emissivity,
                            true,
                            env_distance,
                            true
                        )
                        // The extras carry the temperature list, reportId, the cached image path
                        // and the ambient settings.
                        val intent = Intent(this, ReportCreateActivity::class.java)
                        intent.putExtra("temps", tempBeans)
                        intent.putExtra("reportId", reportId)
                        intent.putExtra("imagePath", imagePath)
                        intent.putExtra("ambientBean", AmbientBean)
                        launcher.launch(intent, ActivityResultCallback { result ->
                            if (result.resultCode==1){
                                finish()
                            }
                        })
                    }, 20)
                }
        }
    }

    /**
     * 开始处理图像线程
     */
    private fun startImageProcessing() {
        // Needs a bound report. It does nothing if the thread is already running or no report
        // loaded.
        if (!isrun&&imageReportBean!=null) {
            syncImage.start = true
            startImageThread(imageReportBean!!)
            // Starting the view and reapplying the region mode are posted so they run after
            // pending layout work on the view.
            binding.temperatureView.post {
                binding.temperatureView.start()
                applyTemperatureRegionMode(getViewModel().selectedIndex)
            }
            isrun = true
        }
    }

    /**
     * -1 is ignored and leaves selectedIndex untouched. The point, line and rectangle modes only
     * make the overlay visible. The center mode also draws the full-frame temperature, and the
     * clean mode hides the overlay and clears every region.
     */
    private fun applyTemperatureRegionMode(i:Int) {
        if(i==-1){
            return
        }
        getViewModel().selectedIndex = i
        binding.temperatureView.setTemperatureRegionMode(i)
        if (i==TemperatureView.REGION_MODE_POINT||i==TemperatureView.REGION_MODE_LINE||i==TemperatureView.REGION_MODE_RECTANGLE){
            binding.temperatureView.setVisibility(View.VISIBLE)
        }else if (i == TemperatureView.REGION_MODE_CENTER) {    //全画面测温
            binding.temperatureView.setVisibility(View.VISIBLE)
            binding.temperatureView.setDrawFullTemp(true)
        } else if (i == TemperatureView.REGION_MODE_CLEAN) {    //关闭测温显示
            binding.temperatureView.setDrawFullTemp(false)
            binding.temperatureView.setVisibility(View.INVISIBLE)
            binding.temperatureView.clearRegions()
        }
    }


    /**
     * The thread takes the sensor's size (height, width) from the report, whose width and height
     * are those of the saved picture: turned a quarter, they stand swapped.
     */
    private fun startImageThread(imageReportBean:ImageReportBean) {
        // Worked example: an upright report of 256x192 gives the thread (192, 256), and a
        // quarter-turned report of 192x256 also gives (192, 256), so the sensor size stays the
        // same.
        val upright = Rotation.DEGREE_0 == imageReportBean.rotate || Rotation.DEGREE_180 == imageReportBean.rotate
        imageThread = ImageRenderThread(this, if (upright) imageReportBean.height else imageReportBean.width,
            if (upright) imageReportBean.width else imageReportBean.height).apply {
            setRotation(imageReportBean.rotate)
        }
        // All data, the shared bitmap, the palette and the custom colors are set before start().
        // The gray range is applied right after start.
        imageThread!!.setDataFlowMode(CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT)
        imageThread!!.setSharedBitmap(syncImage)
        imageThread!!.setYuyvData(imageReportBean.imageSrc)
        imageThread!!.setTempData(imageReportBean.temp)
        imageThread!!.setBitmap(bitmap)
        // On each frame the same bitmap object is set on imageView2 again, so that the view shows
        // what the thread drew into it.
        imageThread!!.setFrameListener { it -> binding.imageView2.setImageBitmap(bitmap) }

        imageThread!!.setPaletteIndex(PseudoColorHelper.getPseudoColorIndex(mPseudoColorMode))
        customPseudoBean?.let {
            imageThread!!.setPseudoColor(it.isUseCustomPseudo, it.getColorList(), it.isColorCustom, it.getCMaxTemp(), it.getCMinTemp())
        }
        imageThread!!.start() // 线程启动
        applyRangeSettings()
    }

    /**
     * When not forced and locked, the Celsius range is rebuilt from the edit values. When forced
     * or unlocked, minPseudo and maxPseudo keep their last values. A custom palette replaces the
     * bar's range and progress with its own min and max. The shared image is marked invalid 20 ms
     * later.
     */
    private fun applyRangeSettings(force: Boolean = false) {
        if (!force && isLock) {
            minPseudo =
                if (AppSettings.getInstance().getSysTempUnit() == 0) editMinValue else Utils.fahrenheitToCelsius(
                    editMinValue
                )
            maxPseudo =
                if (AppSettings.getInstance().getSysTempUnit() == 0) editMaxValue else Utils.fahrenheitToCelsius(
                    editMaxValue
                )
        }
        binding.seekBar.setRangeAndProgress( editMinValue, editMaxValue, minTemperature, maxTemperature);
        customPseudoBean?.let {
            if (it.isUseCustomPseudo) {
                binding.seekBar.setRangeAndProgress(
                    it.getMinTemp(AppSettings.getInstance().getSysTempUnit()),
                    it.getMaxTemp(AppSettings.getInstance().getSysTempUnit()),
                    it.getMinTemp(AppSettings.getInstance().getSysTempUnit()),
                    it.getMaxTemp(AppSettings.getInstance().getSysTempUnit())
                )
            }

        }
        imageThread?.setGrayRange(minPseudo, maxPseudo);
        binding.seekBar.postDelayed({ syncImage.valid = false }, 20)
    }

    /**
     * 停止处理图像线程
     */
    private fun stopImageProcessing() {
        // Only interrupts the thread. The reference is kept so that onDestroy can join it, and
        // clearing isrun lets onRestart create a fresh thread.
        imageThread?.interrupt()
        syncImage.valid = false
        binding.temperatureView.stop()
        isrun = false
    }

    /**
     * Called before any thread exists (from setupSeekBars), so the thread calls are skipped safely
     * through ?.; the seek bar still gets the palette. An active custom palette forces the lock on
     * and hides the lock button.
     */
    private fun applyCustomPseudo(customPseudoBean: CustomPseudoBean?) {
        this.customPseudoBean=customPseudoBean
        //更新伪彩模式
        binding.seekBar.setPseudocode(PseudoColorHelper.getPseudoColorIndex(mPseudoColorMode))
        imageThread?.setPaletteIndex(PseudoColorHelper.getPseudoColorIndex(mPseudoColorMode))
        customPseudoBean?.let { ic ->
                binding.seekBar.setCustomColors(ic.isUseCustomPseudo, ic.getColorList()?.toList())
            imageThread?.setPseudoColor(ic.isUseCustomPseudo, ic.getColorList(), ic.isColorCustom, ic.getCMaxTemp(), ic.getCMinTemp())
        }
        if (customPseudoBean?.isUseCustomPseudo == true) {
            isLock=true
            binding.lockButton.visibility=View.INVISIBLE
        }else{
            binding.lockButton.visibility=View.VISIBLE
        }
        //更新锁定状态
        refreshSeekBars()
    }

    /**
     * Applies the lock state to the bar. The thumbs get drawable id 0 and editing is disabled
     * while locked. Unit symbols and text colors are reread from AppSettings, so unit changes show
     * up here.
     */
    private fun refreshSeekBars() {
        binding.lockButton.isSelected = isLock
        binding.seekBar.setIntercept(!isLock)
        binding.seekBar.setEnabled(!isLock)
        binding.seekBar.getLeftSeekBar().setIndicatorUnit(
            Utils.getTempUnitSymbol(
                AppSettings.getInstance().getSysTempUnit()
            )
        )
        binding.seekBar.getRightSeekBar().setIndicatorUnit(
            Utils.getTempUnitSymbol(
                AppSettings.getInstance().getSysTempUnit()
            )
        )
        binding.seekBar.getLeftSeekBar().setIndicatorTextColor(
            AppSettings.getInstance().tempPaintColor()
        )
        binding.seekBar.getRightSeekBar().setIndicatorTextColor(
            AppSettings.getInstance().tempPaintColor()
        )
        if (isLock) {
            binding.seekBar.setEditable(false)
            binding.seekBar.getLeftSeekBar().setThumbDrawableId(0)
            binding.seekBar.getRightSeekBar().setThumbDrawableId(0)
            binding.seekBar.invalidate()
        } else {
            binding.seekBar.setEditable(true)
            binding.seekBar.getLeftSeekBar().setThumbDrawableId(R.drawable.u)
            binding.seekBar.getRightSeekBar().setThumbDrawableId(R.drawable.u)
            binding.seekBar.invalidate()
        }

        // Forced while a custom palette is active, so applyRangeSettings does not recompute the
        // Celsius range from the edit values.
        applyRangeSettings(customPseudoBean?.isUseCustomPseudo == true)
    }

    /**
     * Builds one TempBean for each measurement. The type is 0 for the full frame (only when
     * drawn), 1 for a point, 2 for a line and 3 for a rectangle. Values use Locale.ENGLISH to one
     * decimal, so 36.46 becomes "36.5" with a dot separator on any device locale.
     */
    private fun collectTempBeans(): java.util.ArrayList<TempBean>{
        val datas = ArrayList<TempBean>()
        if (binding.temperatureView.isDrawFullTemp()) {
            datas.add(
                TempBean(
                    type = 0,
                    max = String.format(
                        Locale.ENGLISH,
                        "%.1f", binding.temperatureView.getMaxTemperature()
                    ),
                    min = String.format(
                        Locale.ENGLISH,
                        "%.1f", binding.temperatureView.getMinTemperature()
                    ),
                    center = String.format(Locale.ENGLISH,"%.1f", binding.temperatureView.getCenter()),
                )
            )
        }
        // A point stores its maxTemperature as normalTemp.
        binding.temperatureView.getPoints().forEach {
            datas.add(
                TempBean(
                    type = 1,
                    normalTemp = String.format(Locale.ENGLISH, "%.1f", it.maxTemperature),
                )
            )
        }
        binding.temperatureView.getLines().forEach {
            datas.add(
                TempBean(
                    type = 2,
                    max = String.format(Locale.ENGLISH, "%.1f", it.maxTemperature),
                    min = String.format(Locale.ENGLISH,"%.1f",it.minTemperature),
                    average = String.format(Locale.ENGLISH,"%.1f",it.averageTemperature)
                )
            )
        }
        binding.temperatureView.getRectangles().forEach {
            datas.add(
                TempBean(
                    type = 3,
                    max = String.format(Locale.ENGLISH, "%.1f", it.maxTemperature),
                    min = String.format(Locale.ENGLISH,"%.1f",it.minTemperature),
                    average = String.format(Locale.ENGLISH,"%.1f",it.averageTemperature)
                )
            )
        }
        // All beans share the reportId that is also passed to ReportCreateActivity.
        datas.forEach {d->
            d.reportId=reportId
        }
        return datas
    }

    /**
     * Composes the saved picture from captures of imageView2 and linearLayout, the watermark
     * decoded again from the report bytes (or null), and the overlay's regions-and-values bitmap.
     */
    private fun captureBitmap(): Bitmap {
        return ViewCaptureUtils.viewToBitmap(
            binding.imageView2,
            ViewCaptureUtils.captureView(binding.imageView2),
            if(imageReportBean?.waterMark!=null)ImageUtils.bytes2Bitmap(imageReportBean?.waterMark!!)else null,
            binding.temperatureView.getRegionAndValueBitmap(),
            ViewCaptureUtils.captureView(binding.linearLayout)
        )
    }
}
