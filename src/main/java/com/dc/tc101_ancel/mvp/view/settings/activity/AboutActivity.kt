/*
 * Builds the about screen, which shows the app version and opens in-app web pages, the FAQ or the
 * feedback screen from its entries. The privacy and terms pages load a different address depending
 * on Utils.isNonChineseLanguage(). Rapid repeated taps on one entry open a hidden flow for sending
 * diagnostics. That flow keeps the last few tap times in clickTimes, asks whether to use crash or
 * log files, lists that folder's files in a multi-choice dialog, and hands the checked files to
 * Utils.shareTextFiles.
 */
package com.dc.tc101_ancel.mvp.view.settings.activity

import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.databinding.ActivityAboutBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.Constants
import com.dc.tc101_ancel.mvp.view.web.WebActivity
import com.dc.tc101_ancel.util.Utils
import java.io.File

class AboutActivity : BaseActivity<ActivityAboutBinding>(), View.OnClickListener {

    //在clickIntervalMillis时间内连续点击clickWindowSize次，显示文件类型选择框
    private val clickWindowSize = 3
    private val clickIntervalMillis = 1000L
    /**
     * Holds the uptime of the last clickWindowSize taps, oldest first; it starts as zeros and
     * fills as taps arrive.
     */
    private val clickTimes = LongArray(clickWindowSize)

    override fun inflateBinding() = ActivityAboutBinding.inflate(layoutInflater)

    override fun onBindingReady() {
        setTitleText(getString(R.string.a))
        // For a version name of 1.2 and code 12, this shows "V 1.2 Build(12)".
        binding.sixthTextView.text = "V " + AppUtils.getAppVersionName() + " Build(" + AppUtils.getAppVersionCode() + ")"
        binding.fourthTextView.setOnClickListener(this)
        binding.fifthTextView.setOnClickListener(this)
        binding.firstTextView.setOnClickListener(this)
        binding.thirdTextView.setOnClickListener(this)
        binding.sixthTextView.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.V3 -> {
                WebActivity.Launcher.start(
                    this@AboutActivity,
                    getString(R.string.y0),
                    if (Utils.isNonChineseLanguage())
                        "https://doc.vendor.example/ir101/privacy-policy/index.html"
                    else
                        "https://doc.vendor.example/ir101/privacy-policy/cn/index.html"
                )
            }

            R.id.Y4 -> {
                WebActivity.Launcher.start(
                    this@AboutActivity,
                    getString(R.string.i1),
                    if (Utils.isNonChineseLanguage())
                        "https://doc.vendor.example/ir101/terms-of-service/index.html"
                    else
                        "https://doc.vendor.example/ir101/terms-of-service/cn/index.html"
                )
            }
            R.id.T -> {
                //FAQ
                WebActivity.Launcher.start(
                    this,
                    getString(R.string.y),
                    Constants.FAQ+getString(R.string.j0)
                )
            }
            R.id.L0 -> {
                ActivityUtils.startActivity(FeedBackActivity::class.java)
            }
            R.id.w7 -> {
                // Shifts every timestamp one slot to the left, dropping the oldest, so the newest
                // tap can take the last slot.
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1)
                clickTimes[clickTimes.size - 1] = SystemClock.uptimeMillis()
                // Taps at 5000, 5400 and 5800 ms leave the array as [5000, 5400, 5800]. Since 5000
                // >= 5800 - 1000, the chooser opens; a slower third tap would fail the check.
                if (clickTimes[0] >= SystemClock.uptimeMillis() - clickIntervalMillis) {
                    AlertDialog.Builder(this)
                        .setTitle("选择文件类型")
                        .setItems(arrayOf("Crash文件", "Log文件")) { dialog, which ->
                            when (which) {
                                // Both choices list the whole folder; an empty folder ends in the
                                // "no files" toast inside showFileChooser.
                                0 -> showFileChooser(FileUtils.listFilesInDir(MyApp.crashDir).toList())
                                1 -> showFileChooser(FileUtils.listFilesInDir(MyApp.logDir).toList())
                            }
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }
    }
    
    /**
     * The names array and indexList both use positions in fileList. A checked row's index in the
     * dialog therefore maps straight back to its File.
     */
    private fun showFileChooser(fileList:List<File>) {
        val tmpList = mutableListOf<File>()
        if (fileList.isNotEmpty()){
            val logNameArray = arrayOfNulls<String>(fileList.size)
            val indexList = mutableListOf<Int>()
            for (index in logNameArray.indices) {
                logNameArray[index] = fileList[index].name
            }
            AlertDialog.Builder(this)
                .setMultiChoiceItems(
                    logNameArray,null
                ) { _, i, checked ->
                    if (checked) {
                        indexList.add(i)
                    } else {
                        // On a MutableList<Int>, remove(i) removes the value i, not the element at
                        // position i. This drops exactly the unchecked row.
                        indexList.remove(i)
                    }
                }
                .setTitle("选择文件")
                .setPositiveButton("分享") { dialog, _ ->
                    val size = indexList.size
                    if (size == 0){
                        ToastUtils.showLong("请先选择文件!")
                        // The share action needs at least one checked file; with none it only
                        // shows a toast.
                        return@setPositiveButton
                    }
                    tmpList.clear()
                    // The shared files keep the folder listing order, not the order in which the
                    // rows were checked.
                    fileList.forEachIndexed{ index, file ->
                        if (indexList.contains(index)) {
                            tmpList.add(file)
                        }
                    }
                    Utils.shareTextFiles(this,tmpList)
                    dialog.dismiss()
                }
                .setNegativeButton("取消") { p0, _ ->
                    p0.dismiss()
                }
                .setCancelable(false)
                .show()
        }else{
            ToastUtils.showLong("没有任何文件!")
        }
    }



}
