/*
 * Shows one saved temperature monitoring record in landscape. On binding, it wires the back and
 * query views and shows the title with an empty region label. It then asks RecordPresenter to load
 * the record for the "startTime" intent extra. The presenter answers through showHistory(), which
 * fills in the region label, the duration text and the chart. The query view asks the presenter to
 * export the same record.
 */
package com.dc.tc101_ancel.mvp.view.monitor.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityHistoryBinding
import com.dc.tc101_ancel.mvp.base.LoadingController
import com.dc.tc101_ancel.mvp.base.MvpActivity
import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean
import com.dc.tc101_ancel.mvp.view.monitor.presenter.RecordPresenter
import com.dc.tc101_ancel.util.DateFormatter
import contract.RecordView

class HistoryActivity : MvpActivity<RecordPresenter, ActivityHistoryBinding>(),
    RecordView, LoadingController {


    fun onBackClick(view: View){
        finish()
    }


    /**
     * Uses the same "startTime" extra as onBindingReady(); 0 is sent when it is absent.
     */
    fun onQueryClick(view: View){
        val startTime = intent.getLongExtra("startTime", 0L)
        getPresenter().exportRecord(this,startTime)
    }

    override fun createPresenter(): RecordPresenter {
        return RecordPresenter(this)
    }

    override fun inflateBinding(): ActivityHistoryBinding {
        return ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun onBindingReady() {
        setExtraViewVisible(false)
        binding.imageView.setOnClickListener { onBackClick(it) }
        binding.textView1.setOnClickListener { onQueryClick(it) }

        // Shown until showHistory() delivers the record, with the format's argument left empty.
        binding.textView4.text = getString(
            R.string.history_title_format,
            ""
        )


        val startTime = intent.getLongExtra("startTime", 0L)
        getPresenter().loadRecord(this,startTime)
    }

    /**
     * Type 1 is labelled as a point region, 2 as a line and 3 as a rectangle. Any other value puts
     * "ERROR" into the title.
     */
    override fun showHistory(bean: TempMonitorBean) {
        binding.textView4.text = getString(
            R.string.history_title_format,
            when (bean.type) {
                1 -> getString(R.string.region_point)
                2 -> getString(R.string.region_line)
                3 -> getString(R.string.region_rectangle)
                else -> "ERROR"
            }
            )
        // Point records reveal textView2, and line and rectangle records reveal linearLayout
        // instead. Neither view is hidden again here.
        if (bean.type == 1) {
            binding.textView2.visibility = View.VISIBLE
        } else {
            binding.linearLayout.visibility = View.VISIBLE
        }
        // Builds a two-part span. The first part is the duration in whole seconds: startTime 10
        // 000 ms and endTime 75 500 ms give 75 - 10 = 65, which is passed to formatMinutesOfDay.
        // The second part is the start and end clock times, in a smaller, translucent white.
        SpanUtils.with(binding.textView3)
            .append(DateFormatter.formatMinutesOfDay((bean.endTime / 1000 - bean.startTime / 1000).toInt())).setFontSize(18, true).setForegroundColor(Color.WHITE).setBold()
            .append(" (" + DateFormatter.formatTimeOfDay(
                bean.startTime
            ) + " - " + DateFormatter.formatTimeOfDay(
                bean.endTime
            ) + ")").setFontSize(16, true).setForegroundColor(Color.parseColor("#B3FFFFFF")).create()
        // Passes the stored readings and the region type to the chart, with the same literal 1
        // that the live detail screen passes to addTemp.
        binding.chartMonitorView.resetTemps(bean.beanList,bean.type,  1)
    }

    /**
     * Whatever value a caller passes is discarded, so every request, including any made by base
     * classes, ends in landscape.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // 强制设置为横屏
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

}
