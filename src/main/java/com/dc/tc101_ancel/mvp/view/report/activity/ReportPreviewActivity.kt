/*
 * Shows a saved temperature report on screen and builds a second, print-styled copy of the same
 * report for PDF export. A ReportInfoWithTemp arrives in the Intent; loadIntentData copies its
 * measurement list into both adapters and fills the screen layout, which in turn fills the print
 * layout. From there, three actions branch off. The right toolbar button opens a confirmation
 * dialog that saves through the view model. The save text replaces the stored report and returns
 * result 1. The print text builds a PDF from the print layout's views on an IO coroutine and
 * shares it on the main thread.
 */
package com.dc.tc101_ancel.mvp.view.report.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityReportPreviewBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoWithTemp
import com.dc.tc101_ancel.mvp.model.bean.TempBean
import com.dc.tc101_ancel.mvp.vm.ReportInfoViewModel
import com.dc.tc101_ancel.util.DateFormatter
import com.dc.tc101_ancel.util.PdfExporter
import com.dc.tc101_ancel.util.Utils
import com.dc.tc101_ancel.util.widget.WatermarkView
import app.ui.wait.ConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.util.Locale

/**
 * 报表预览Activity
 */
class ReportPreviewActivity : BaseActivity<ActivityReportPreviewBinding>() {

    // ViewModels
    private val viewModel: ReportInfoViewModel by viewModels()
    /**
     * Report read from the Intent extra "reportInfo". It stays null when that extra is absent;
     * then the toolbar button does nothing and the save text shows the failure toast.
     */
    var reportInfo: ReportInfoWithTemp? = null
    /**
     * Read from the "isSaveRecord" extra and defaulting to false. When false, the save text is
     * hidden and the title is replaced, so saving is only reachable through the toolbar dialog.
     */
    var saveRecord: Boolean = false
    // 其他属性
    private lateinit var imageAdapter: ImageDataAdapter
    /**
     * Feeds the print layout's list. It receives the same list instance as imageAdapter, so the
     * screen and print lists hold the same items.
     */
    private lateinit var printAdapter: PrintImageDataAdapter
    /**
     * Starts empty so both adapters can be constructed in setupAdapters. loadIntentData then
     * replaces it with a mutable copy of the report's temps.
     */
    var dataList: MutableList<TempBean> = mutableListOf()
    companion object {
    }
    override fun onBindingReady() {
        // setupAdapters must run first, because loadIntentData calls setNewData on the lateinit
        // adapters. If they were not yet assigned, that call would throw
        // UninitializedPropertyAccessException.
        super.onBindingReady()

        // 初始化视图
        setupAdapters()

        // 加载传入数据
        loadIntentData()

    }

    /**
     * 右按钮点击事件 - 保存报表
     */
    override fun onRightButtonAction() {
        // With no report loaded, the let block is skipped and no dialog appears.
        super.onRightButtonAction()
        reportInfo?.let { showSaveDialog(it) }
    }

    /**
     * 提供给 PDF 导出器的所有需局部渲染的打印 View
     */
    private fun collectPrintViews(): List<View> {
        // Constraint-layout children are added first and RecyclerView rows after them, and the PDF
        // exporter receives them in that order.
        val views = mutableListOf<View>()

        // 1. 收集 printConstraintContent 中的所有子控件
        val constraintContent = binding.printPreviewBinding.printConstraintContent
        views.addAll(constraintContent.children.toList())

        // 2. 收集 printRvData 中的所有子控件
        val rvData = binding.printPreviewBinding.printRvData
        // RecyclerView.children yields only the row views currently attached to the RecyclerView,
        // not one view per data item.
        views.addAll(rvData.children.toList())

        // 3. 过滤掉 RecyclerView 和 WatermarkView，只保留其他控件
        return views.filter { view ->
            view !is RecyclerView && view !is WatermarkView
        }
    }


    /**
     * 创建ViewBinding
     */
    override fun inflateBinding(): ActivityReportPreviewBinding {
        // Called by BaseActivity to create the binding that every method here reads through
        // binding.
        return ActivityReportPreviewBinding.inflate(layoutInflater)
    }

    /**
     * 加载Intent数据
     */
    private fun loadIntentData() {
        // The report extra is cast directly to ReportInfoWithTemp, so the Intent must carry that
        // Serializable type under this key.
        if (intent.hasExtra("reportInfo")) {
            reportInfo = intent.getSerializableExtra("reportInfo") as ReportInfoWithTemp
            println("reportInfo:$reportInfo")
            reportInfo?.let {
                // A fresh mutable copy of temps is given to both adapters so they share one list.
                // fillReportLayout then fills the screen layout and, through it, the print layout.
                dataList = it.temps.toMutableList()
                imageAdapter.setNewData(dataList)
                printAdapter.setNewData(dataList)
                fillReportLayout(it)

            }
        }
        // Read after the report is loaded. Without the extra, saveRecord keeps its default of
        // false.
        if (intent.hasExtra("isSaveRecord")) {
            saveRecord = intent.getBooleanExtra("isSaveRecord", false)
        }
        // In the false case the save text is hidden and the title text and colour are changed. In
        // the true case only the save text is made visible.
        if (!saveRecord) {
            binding.textNineteenth.visibility = View.GONE
            setTitleText(getString(R.string.D))
            setTitleTextColor(getColorRes(R.color.t))
        } else {
            binding.textNineteenth.visibility = View.VISIBLE
        }
    }

    /**
     * 设置适配器
     */
    private fun setupAdapters() {
        // Wires the toolbar text and the two bottom action texts before any report data exists.
        // textNineteenth saves and textTwentieth exports.
        setRightButtonText(getString(R.string.L0))
        binding.textNineteenth.setOnClickListener(this::onSaveClick)
        binding.textTwentieth.setOnClickListener(this::onPrintClick)
        // 报表数据适配器
        imageAdapter = ImageDataAdapter(dataList)
        // The on-screen list is backed by imageAdapter, which is built over the still-empty
        // dataList.
        binding.recyclerView.adapter = imageAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The print list gets its own adapter and layout manager, so its rows are bound separately
        // from the screen rows.
        printAdapter = PrintImageDataAdapter(dataList)
        binding.printPreviewBinding.printRvData.adapter = printAdapter
        binding.printPreviewBinding.printRvData.layoutManager = LinearLayoutManager(this)

    }


    /**
     * 填充打印预览布局
     */
    private fun fillPrintLayout(temp: ReportInfoWithTemp) {
        // Copies the report into the print layout used for the PDF, following the same field and
        // visibility rules as fillReportLayout.
        val printBinding = binding.printPreviewBinding

        // 基本报表信息
        printBinding.reportNameText.text = temp.reportInfoBean.reportName
        // Author, date and place texts are always written; their groups below decide whether they
        // are seen.
        printBinding.authorText.text = temp.reportInfoBean.reportAuthor
        // reportTime is rendered with seconds precision by DateFormatter.
        printBinding.timeText.text = DateFormatter.formatDateTimeSeconds(temp.reportInfoBean.reportTime)
        printBinding.placeText.text = temp.reportInfoBean.reportPlace

        // The watermark is drawn only when the report has one, and it uses colour resource w on
        // the print copy.
        temp.reportInfoBean.reportWatermark?.let { watermark ->
            printBinding.printWaterMark.setText(watermark, R.color.w)
        }

        // 环境参数信息
        temp.reportInfoBean.ambientBean?.let { ambient ->
            ambient.ambientHumidity?.takeIf { it.isNotEmpty() }?.let {
                // Humidity is stored as a fraction, so "0.456" becomes 45.6 and is formatted with
                // no decimals as "46%". Locale.ENGLISH keeps the decimal handling independent of
                // the device locale.
                printBinding.humidityText.text = String.format(Locale.ENGLISH, "%.0f", it.toFloat() * 100) + "%"
            }
        }
        temp.reportInfoBean.ambientBean?.ambientTemp?.let {
            if (!it.isNullOrEmpty()) {
                try {
                    // The reading is converted to the temperature unit chosen in AppSettings. A
                    // string that cannot be parsed as a float is logged, and the text is left as
                    // it was.
                    printBinding.tempText.text = Utils.formatTempWithUnit(it.toFloat(), AppSettings.getInstance().getSysTempUnit())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // This text is set unconditionally; whether it is seen is decided by distanceGroup's
        // visibility below.
        printBinding.distanceText.text = "${temp.reportInfoBean.ambientBean?.distance}m"
        printBinding.emissivityText.text = temp.reportInfoBean.ambientBean?.emissivity

        // Glide loads the report image from the local file path asynchronously. A null path leaves
        // the image view untouched.
        temp.reportInfoBean.imagePath?.let { path ->
            Glide.with(this).load(File(path)).into(printBinding.imageView)
        }

        // 显示/隐藏各个信息项
        printBinding.reportNameText.visibility = if (temp?.reportInfoBean?.reportName.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.separatorThird.visibility = if (temp?.reportInfoBean?.reportName.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Each group is shown only when its toggle is true and its value is non-empty. For
        // example, isAuthor true with an empty author hides authorGroup.
        printBinding.authorGroup.visibility = if (temp?.reportInfoBean?.isAuthor == true &&
            !temp?.reportInfoBean?.reportAuthor.isNullOrEmpty()) View.VISIBLE else View.GONE

        printBinding.dateGroup.visibility = if (temp?.reportInfoBean?.isDate == true &&
            !temp?.reportInfoBean?.reportDate.isNullOrEmpty()) View.VISIBLE else View.GONE

        printBinding.placeGroup.visibility = if (temp?.reportInfoBean?.isPlace == true &&
            !temp?.reportInfoBean?.reportPlace.isNullOrEmpty()) View.VISIBLE else View.GONE

        // The ambient groups follow the same toggle-and-value rule, using the flags and values on
        // ambientBean. A null ambientBean hides all four.
        printBinding.humidityGroup.visibility = if (temp?.reportInfoBean?.ambientBean?.isAmbientHumidity == true &&
            !temp?.reportInfoBean?.ambientBean?.ambientHumidity.isNullOrEmpty()) View.VISIBLE else View.GONE

        printBinding.tempGroup.visibility = if (temp?.reportInfoBean?.ambientBean?.isAmbientTemp == true &&
            !temp?.reportInfoBean?.ambientBean?.ambientTemp.isNullOrEmpty()) View.VISIBLE else View.GONE

        printBinding.distanceGroup.visibility = if (temp?.reportInfoBean?.ambientBean?.isDistance == true &&
            !temp?.reportInfoBean?.ambientBean?.distance.isNullOrEmpty()) View.VISIBLE else View.GONE

        printBinding.emissivityGroup.visibility = if (temp?.reportInfoBean?.ambientBean?.isEmissivity == true &&
            !temp?.reportInfoBean?.ambientBean?.emissivity.isNullOrEmpty()) View.VISIBLE else View.GONE

        // 环境信息布局显示
        val showPrintAmbientLayout =
            (temp?.reportInfoBean?.ambientBean?.isAmbientHumidity == true &&
                    !temp?.reportInfoBean?.ambientBean?.ambientHumidity.isNullOrEmpty()) ||
                    (temp?.reportInfoBean?.ambientBean?.isAmbientTemp == true &&
                            !temp?.reportInfoBean?.ambientBean?.ambientTemp.isNullOrEmpty()) ||
                    (temp?.reportInfoBean?.ambientBean?.isEmissivity == true &&
                            !temp?.reportInfoBean?.ambientBean?.emissivity.isNullOrEmpty()) ||
                    (temp?.reportInfoBean?.ambientBean?.isDistance == true &&
                            !temp?.reportInfoBean?.ambientBean?.distance.isNullOrEmpty())
        // The ambient block is visible exactly when at least one of the four ambient groups above
        // is visible, so it is not shown empty.
        printBinding.printAmbientLayout.visibility = if (showPrintAmbientLayout) View.VISIBLE else View.GONE

        // 作者日期地点布局显示
        val showPrintAuthorDateLayout =
            (temp?.reportInfoBean?.isAuthor == true && !temp?.reportInfoBean?.reportAuthor.isNullOrEmpty()) ||
                    (temp?.reportInfoBean?.isDate == true && !temp?.reportInfoBean?.reportDate.isNullOrEmpty()) ||
                    (temp?.reportInfoBean?.isPlace == true && !temp?.reportInfoBean?.reportPlace.isNullOrEmpty())
        // Likewise, the author/date/place block is shown only if at least one of its three groups
        // is shown.
        printBinding.printAuthorDateLayout.visibility = if (showPrintAuthorDateLayout) View.VISIBLE else View.GONE
    }

    /**
     * 填充报表布局
     */
    private fun fillReportLayout(temp: ReportInfoWithTemp) {
        // 基本报表信息
        binding.textFourteenth.text = temp.reportInfoBean.reportName
        binding.textNinth.text = temp.reportInfoBean.reportAuthor
        // Same seconds-precision date format as the print copy, so screen and PDF show identical
        // times.
        binding.textTwelfth.text = DateFormatter.formatDateTimeSeconds(temp.reportInfoBean.reportTime)
        binding.textFifteenth.text = temp.reportInfoBean.reportPlace
        // The on-screen watermark uses the single-argument setText, unlike the print copy, which
        // also passes a colour.
        temp.reportInfoBean.reportWatermark?.let { watermark ->
            binding.waterMark.setText(watermark)
        }

        // 环境参数信息
        temp.reportInfoBean.ambientBean?.let { ambient ->
            ambient.ambientHumidity?.takeIf { it.isNotEmpty() }?.let {
                // Same fraction-to-percent humidity conversion as the print layout.
                binding.textFirst.text = String.format(Locale.ENGLISH, "%.0f", it.toFloat() * 100) + "%"
            }
        }
        temp.reportInfoBean.ambientBean?.ambientTemp?.let {
            if (!it.isNullOrEmpty()) {
                try {
                    // Parse failures are logged and leave textThird unchanged, as in the print
                    // layout.
                    binding.textThird.text = Utils.formatTempWithUnit(it.toFloat(), AppSettings.getInstance().getSysTempUnit())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.textFifth.text = "${temp.reportInfoBean.ambientBean?.distance}m"
        binding.textSeventh.text = temp.reportInfoBean.ambientBean?.emissivity

        temp.reportInfoBean.imagePath?.let { path ->
            Glide.with(this).load(File(path)).into(binding.imageView)
        }

        // 显示/隐藏各个信息项
        binding.textFourteenth.visibility = if (temp?.reportInfoBean?.reportName.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The report name and separatorThird share one condition: both disappear when the name is
        // null or empty.
        binding.separatorThird.visibility = if (temp?.reportInfoBean?.reportName.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Same toggle-and-non-empty rule as the print layout, applied to the screen groups.
        binding.groupThird.visibility = if (temp?.reportInfoBean?.isAuthor == true &&
            !temp?.reportInfoBean?.reportAuthor.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.groupFourth.visibility = if (temp?.reportInfoBean?.isDate == true &&
            !temp?.reportInfoBean?.reportDate.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.groupSeventh.visibility = if (temp?.reportInfoBean?.isPlace == true &&
            !temp?.reportInfoBean?.reportPlace.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.groupFirst.visibility = if (temp?.reportInfoBean?.ambientBean?.isAmbientHumidity == true &&
            !temp?.reportInfoBean?.ambientBean?.ambientHumidity.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.groupSecond.visibility = if (temp?.reportInfoBean?.ambientBean?.isAmbientTemp == true &&
            !temp?.reportInfoBean?.ambientBean?.ambientTemp.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.groupFifth.visibility = if (temp?.reportInfoBean?.ambientBean?.isDistance == true &&
            !temp?.reportInfoBean?.ambientBean?.distance.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.groupSixth.visibility = if (temp?.reportInfoBean?.ambientBean?.isEmissivity == true &&
            !temp?.reportInfoBean?.ambientBean?.emissivity.isNullOrEmpty()) View.VISIBLE else View.GONE

        // 环境信息布局显示
        val showLayoutFirst =
            (temp?.reportInfoBean?.ambientBean?.isAmbientHumidity == true &&
                    !temp?.reportInfoBean?.ambientBean?.ambientHumidity.isNullOrEmpty()) ||
                    (temp?.reportInfoBean?.ambientBean?.isAmbientTemp == true &&
                            !temp?.reportInfoBean?.ambientBean?.ambientTemp.isNullOrEmpty()) ||
                    (temp?.reportInfoBean?.ambientBean?.isEmissivity == true &&
                            !temp?.reportInfoBean?.ambientBean?.emissivity.isNullOrEmpty()) ||
                    (temp?.reportInfoBean?.ambientBean?.isDistance == true &&
                            !temp?.reportInfoBean?.ambientBean?.distance.isNullOrEmpty())
        // The ambient container is shown if any one of its four rows is shown.
        binding.layoutFirst.visibility = if (showLayoutFirst) View.VISIBLE else View.GONE

        // 作者日期地点布局显示
        val showLayoutFourth =
            (temp?.reportInfoBean?.isAuthor == true && !temp?.reportInfoBean?.reportAuthor.isNullOrEmpty()) ||
                    (temp?.reportInfoBean?.isDate == true && !temp?.reportInfoBean?.reportDate.isNullOrEmpty()) ||
                    (temp?.reportInfoBean?.isPlace == true && !temp?.reportInfoBean?.reportPlace.isNullOrEmpty())
        // The author/date/place container is shown if any one of its three rows is shown.
        binding.layoutFourth.visibility = if (showLayoutFourth) View.VISIBLE else View.GONE

        // The print layout is filled from the same report every time the screen layout is, so the
        // PDF content follows what is displayed.
        fillPrintLayout(temp)
    }

    /**
     * 生成并保存报表
     */
    private fun generateAndSaveReport() {
        // Runs on an IO coroutine bound to the activity's lifecycleScope, so the export is
        // cancelled if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // reportId serves as a timestamp for the folder name. When no report is loaded, the
            // current time is used instead.
            val printFolderName = "Report" + DateFormatter.formatDateTimeCompact(
                reportInfo?.reportInfoBean?.reportId ?: System.currentTimeMillis()
            )

            // Receives the print ScrollView as the root, the filtered views from
            // collectPrintViews, and the watermark view separately.
            val pdfFile = PdfExporter.exportToPdf(
                printFolderName,
                binding.printPreviewBinding.printScrollview,  // 指定根 ScrollView
                collectPrintViews(),                          // 指定局部渲染的 View 列表
                binding.printPreviewBinding.printWaterMark    // 指定水印 View
            )

            // Sharing the PDF starts UI work, so the coroutine switches back to the main thread
            // for it.
            withContext(Dispatchers.Main) {
                Utils.shareFile(this@ReportPreviewActivity, pdfFile)
            }

        }

    }


    /**
     * 显示保存对话框
     */
    private fun showSaveDialog(temp: ReportInfoWithTemp) {
        // tipDialog is shown first and configured afterwards. Cancel does nothing, while confirm
        // saves the report and closes the page.
        tipDialog.show()
        tipDialog.setTitle(getString(R.string.H)) // 设置标题
        tipDialog.setContent(getString(R.string.D), ResourcesCompat.getDrawable(resources, R.drawable.z, theme)) // 设置提示文字和图标
        tipDialog.setCancelTextColor(getColorRes(R.color.x)) // 设置左按钮颜色
        tipDialog.setConfirmButton(getString(R.string.j)) // 设置右按钮文字
        // 设置监听器
        tipDialog.setOnConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onCancel() {

            }

            override fun onConfirm() {
                // saveReport is called before finish, so the save request is issued while the
                // activity is still alive.
                viewModel.saveReport(temp)
                finish() // 保存后关闭页面
            }
        })
    }

    /**
     * 保存点击事件
     */
    private fun onSaveClick(view: View) {
        // replaceReport overwrites the stored report. Result code 1 is set before finishing so the
        // caller can tell a save happened. With no report, only the failure toast is shown.
        reportInfo?.let {
            viewModel.replaceReport(it)
            showToast(getString(R.string.R0)+getString(R.string.Z0)) // 保存成功提示
            setResult(1)
            finish() // 保存后关闭页面
        }?:showToast(getString(R.string.R0)+getString(R.string.S)) // 保存失败提示
    }

    /**
     * 打印点击事件
     */
    private fun onPrintClick(view: View) {
        // From Android 13 (TIRAMISU) onward, READ_MEDIA_IMAGES is requested through PermissionX
        // before exporting. On earlier versions the export starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this)
                .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                .request(this::onPermissionResult)
        } else {
            generateAndSaveReport()
        }

    }

    /**
     * 权限结果回调
     */
    private fun onPermissionResult(
        allGranted: Boolean,
        grantedPermissions: MutableList<String>,
        deniedPermissions: MutableList<String>
    ) {
        // The export runs only if every requested permission was granted; otherwise a short toast
        // is shown and nothing is exported.
        if (allGranted) {
            generateAndSaveReport()
        } else {
            ToastUtils.showShort(R.string.p0) // 显示权限拒绝提示
        }
    }

    /**
     * 图片数据适配器
     */
    inner class ImageDataAdapter(data: MutableList<TempBean>) :
        BaseQuickAdapter<TempBean, BaseViewHolder>(R.layout.o0, data){

        /**
         * Binds one on-screen measurement row: a type-dependent title and icon, temperatures in
         * the configured unit, and detail rows shown according to the item's flags.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: TempBean) {
            // 设置图标和标题
            val (titleText, iconRes) = when (item.type) {
                // Type 0 gets a plain title with no index. Unknown types fall back to the same
                // title and icon.
                0 -> getString(R.string.f) to R.mipmap.b
                1 -> {
                    // Numbering assumes items are ordered by type (0, then 1, 2, 3). Subtracting
                    // the count of earlier types turns the list position into a 1-based index
                    // within the type. For types [0,1,1,2,3], the second point at position 2 gives
                    // 2+1-1 = P2.
                    val pointIndex = helper.layoutPosition + 1 - data.count { it.type == 0 }
                    getString(R.string.x0)+"(P${pointIndex})" to R.mipmap.u
                }
                2 -> {
                    // Continuing the example [0,1,1,2,3], the line at position 3 gives 3+1-3 = L1.
                    val lineIndex = helper.layoutPosition + 1 - data.count { it.type == 0 || it.type == 1 }
                    getString(R.string.k0)+"(L${lineIndex})" to R.mipmap.n
                }
                3 -> {
                    // type != 3 counts every non-rectangle, so the rectangle at position 4 in
                    // [0,1,1,2,3] gives 4+1-4 = R1. Rectangles are therefore expected at the end
                    // of the list.
                    val rectIndex = helper.layoutPosition + 1 - data.count { it.type != 3 }
                    getString(R.string.W0)+"(R${rectIndex})" to R.mipmap.z
                }
                else -> getString(R.string.f) to R.mipmap.b
            }
            helper.setImageResource(R.id.u7, iconRes)
                .setText(R.id.s7, titleText)
                .setText(R.id.j7, item.explain)

            // 设置温度信息
            try {
                // Each reading is set only when its string is non-empty, and it is converted to
                // the unit selected in AppSettings.
                item.normalTemp?.let {
                    if (!it.isNullOrEmpty()) {
                        helper.setText(R.id.q7, Utils.formatTempWithUnit(it.toFloat(), AppSettings.getInstance().getSysTempUnit()))
                    }
                }
                item.center?.let {
                    if (!it.isNullOrEmpty()) {
                        helper.setText(R.id.M6, Utils.formatTempWithUnit(it.toFloat(), AppSettings.getInstance().getSysTempUnit()))
                    }
                }
                item.average?.let {
                    if (!it.isNullOrEmpty()) {
                        helper.setText(R.id.K6, Utils.formatTempWithUnit(it.toFloat(), AppSettings.getInstance().getSysTempUnit()))
                    }
                }

                // 设置最大最小温度
                val (tempText, tempType) = when {
                    // Picks the min/max text. Both flags give a range such as "min–max", min alone
                    // gives the minimum, and every other case, including neither flag, formats
                    // max. A null value or unparsable string throws and is caught below.
                    item.isMin && item.isMax -> {
                        val minTemp = Utils.formatTempWithUnit(item.min!!.toFloat(), AppSettings.getInstance().getSysTempUnit())
                        val maxTemp = Utils.formatTempWithUnit(item.max!!.toFloat(), AppSettings.getInstance().getSysTempUnit())
                        "$minTemp–$maxTemp" to getString(R.string.h1)
                    }
                    item.isMin -> {
                        Utils.formatTempWithUnit(item.min!!.toFloat(), AppSettings.getInstance().getSysTempUnit()) to getString(R.string.L)
                    }
                    else -> {
                        Utils.formatTempWithUnit(item.max!!.toFloat(), AppSettings.getInstance().getSysTempUnit()) to getString(R.string.K)
                    }
                }

                // The value goes to a7 and the matching label string to Z6.
                helper.setText(R.id.a7, tempText)
                    .setText(R.id.Z6, tempType)
            } catch (e: Exception) {
                // One catch covers every temperature write above, so the first bad value skips the
                // rest of this block but not the visibility code after it.
                e.printStackTrace()
            }

            // 控制显示/隐藏
            val shouldShowAditional = item.isCenter || item.isAverage || item.isMax || item.isMin || item.isNormal ||
                    (item.isExplain && !item.explain.isNullOrEmpty())

            // Each detail row follows its own flag. The container P0 follows whether any of them
            // applies, and the explanation row also needs non-empty text.
            helper.setGone(R.id.g1, item.isNormal)
                .setGone(R.id.a1, item.isMin || item.isMax)
                .setGone(R.id.T0, item.isAverage)
                .setGone(R.id.U0, item.isCenter)
                .setGone(R.id.f1, item.isExplain && !item.explain.isNullOrEmpty())
                .setGone(R.id.P0, shouldShowAditional)
            // The last row gets drawable j as its background and every other row colour n. The
            // check uses the row's current layout position.
            if (helper.layoutPosition == data.size - 1) {
                // 是最后一个Item
                helper.setBackgroundRes(R.id.G1, R.drawable.j)
            } else {
                helper.setBackgroundRes(R.id.G1, R.color.n)
            }
        }
    }

    /**
     * 打印图片数据适配器
     */
    inner class PrintImageDataAdapter(data: MutableList<TempBean>) :
        BaseQuickAdapter<TempBean, BaseViewHolder>(R.layout.p0, data) {

        /**
         * Binds the print rows with the same rules as ImageDataAdapter, but against layout p0 with
         * different icons, a space before the index, and an extra label on i7.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: TempBean) {
            // 设置图标和标题
            val (titleText, iconRes) = when (item.type) {
                0 -> getString(R.string.f) to R.mipmap.c
                1 -> {
                    // Uses the same type-ordered index rule as the on-screen adapter, so the P, L
                    // and R numbers match between screen and PDF.
                    val pointIndex = helper.layoutPosition + 1 - data.count { it.type == 0 }
                    getString(R.string.x0)+" (P${pointIndex})" to R.mipmap.w
                }
                2 -> {
                    val lineIndex = helper.layoutPosition + 1 - data.count { it.type == 0 || it.type == 1 }
                    getString(R.string.k0)+" (L${lineIndex})" to R.mipmap.o
                }
                3 -> {
                    val rectIndex = helper.layoutPosition + 1 - data.count { it.type != 3 }
                    getString(R.string.W0)+" (R${rectIndex})" to R.mipmap.A
                }
                else -> getString(R.string.f) to R.mipmap.c
            }

            helper.setImageResource(R.id.u7, iconRes)
                .setText(R.id.s7, titleText)
                .setText(R.id.j7, item.explain)

            // 设置温度信息
            try {
                item.normalTemp?.let {
                    if (!it.isNullOrEmpty()) {
                        helper.setText(R.id.q7, Utils.formatTempWithUnit(it.toFloat(), AppSettings.getInstance().getSysTempUnit()))
                    }
                }
                item.center?.let {
                    if (!it.isNullOrEmpty()) {
                        helper.setText(R.id.M6, Utils.formatTempWithUnit(it.toFloat(), AppSettings.getInstance().getSysTempUnit()))
                    }
                }
                item.average?.let {
                    if (!it.isNullOrEmpty()) {
                        helper.setText(R.id.K6, Utils.formatTempWithUnit(it.toFloat(), AppSettings.getInstance().getSysTempUnit()))
                    }
                }

                // 设置最大最小温度
                val (tempText, tempType) = when {
                    // Same three-way min/max choice as the on-screen adapter; failures are caught
                    // and logged below.
                    item.isMin && item.isMax -> {
                        val minTemp = Utils.formatTempWithUnit(item.min!!.toFloat(), AppSettings.getInstance().getSysTempUnit())
                        val maxTemp = Utils.formatTempWithUnit(item.max!!.toFloat(), AppSettings.getInstance().getSysTempUnit())
                        "$minTemp–$maxTemp" to getString(R.string.h1)
                    }
                    item.isMin -> {
                        Utils.formatTempWithUnit(item.min!!.toFloat(), AppSettings.getInstance().getSysTempUnit()) to getString(R.string.L)
                    }
                    else -> {
                        Utils.formatTempWithUnit(item.max!!.toFloat(), AppSettings.getInstance().getSysTempUnit()) to getString(R.string.K)
                    }
                }

                helper.setText(R.id.a7, tempText)
                    .setText(R.id.Z6, tempType)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 控制显示/隐藏
            val shouldShowAditional = item.isCenter || item.isAverage || item.isMax || item.isMin || item.isNormal ||
                    (item.isExplain && !item.explain.isNullOrEmpty())

            // Unlike the screen rows, no per-position background is set. The i7 label is written
            // on every bind with a trailing colon.
            helper.setGone(R.id.g1, item.isNormal)
                .setGone(R.id.a1, item.isMin || item.isMax)
                .setGone(R.id.T0, item.isAverage)
                .setGone(R.id.U0, item.isCenter)
                .setGone(R.id.f1, item.isExplain && !item.explain.isNullOrEmpty())
                .setGone(R.id.P0, shouldShowAditional)
                .setText(R.id.i7, getString(R.string.M0)+":")
        }
    }
}
