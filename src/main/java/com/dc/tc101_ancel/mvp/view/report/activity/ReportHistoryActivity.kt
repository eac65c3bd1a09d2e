/*
 * Shows the saved reports of one month, held in a single Calendar that loadMonth normalizes and
 * hands to the ReportInfoViewModel. Each month or year query returns LiveData. The activity keeps
 * the current one and removes its observers before observing a new one, so only the latest query
 * updates the screen. showReports flattens the month's reports into header and data rows inside
 * the items list, which HistoryDataAdapter holds by reference. The month dialog picks the month,
 * and for each year it shows, it marks the months that have reports.
 */
package com.dc.tc101_ancel.mvp.view.report.activity

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.dc.tc101_ancel.databinding.ActivityReportHistoryBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus
import com.dc.tc101_ancel.mvp.model.bean.ReportHistoryData
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoWithTemp
import com.dc.tc101_ancel.mvp.view.report.HistoryDataAdapter
import com.dc.tc101_ancel.mvp.vm.ReportInfoViewModel
import com.dc.tc101_ancel.util.DateFormatter
import com.dc.tc101_ancel.util.dialog.MonthDialog
import java.util.Calendar

/**
 * 报告历史: one month of saved reports, grouped by day; a row opens its preview.
 */
class ReportHistoryActivity : BaseActivity<ActivityReportHistoryBinding>() {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes.
     */
    private val viewModel: ReportInfoViewModel by viewModels()
    /**
     * Changed in place by loadMonth, so after each call it holds the first instant of the shown
     * month; this same instance goes to the view model.
     */
    private val month: Calendar = Calendar.getInstance()
    /**
     * Shared with the adapter by reference, so it is cleared and refilled, never replaced.
     */
    private val items = mutableListOf<ReportHistoryData>()
    private lateinit var adapter: HistoryDataAdapter
    /**
     * Held only so this query's observers can be removed when another month loads; otherwise
     * earlier months would keep rewriting the list.
     */
    private var monthReports: LiveData<List<ReportInfoWithTemp>>? = null
    /**
     * The same for the year query behind the dialog's month marks.
     */
    private var yearMonths: LiveData<List<MonthItemStatus>>? = null

    override fun inflateBinding() = ActivityReportHistoryBinding.inflate(layoutInflater)

    override fun onBindingReady() {
        super.onBindingReady()
        // the layout has its own title row with the month filter
        showTitleBar(false)
        binding.backImage.setOnClickListener { closePage() }
        binding.filterImage.setOnClickListener { showMonthDialog() }
        // Created before the first load so showReports always has an adapter to notify.
        adapter = HistoryDataAdapter(this, items)
        binding.recordList.layoutManager = LinearLayoutManager(this)
        binding.recordList.adapter = adapter
        loadMonth(month.timeInMillis)
    }

    /**
     * From the first day of the month at 00:00 to the first day of the next.
     */
    private fun loadMonth(time: Long) {
        month.timeInMillis = time
        // For example, a time on day 17 at 14:30 becomes day 1 at 00:00:00.000 of the same month,
        // in the device time zone.
        month.set(Calendar.DAY_OF_MONTH, 1)
        month.set(Calendar.HOUR_OF_DAY, 0)
        month.set(Calendar.MINUTE, 0)
        month.set(Calendar.SECOND, 0)
        month.set(Calendar.MILLISECOND, 0)
        binding.titleText.text = DateFormatter.formatYearMonth(month.timeInMillis)
        // Detached before the new query is attached, so a late update for the previous month
        // cannot overwrite this one.
        monthReports?.removeObservers(this)
        monthReports = viewModel.loadReportsForMonth(month).also { it.observe(this, ::showReports) }
    }

    private fun showReports(reports: List<ReportInfoWithTemp>) {
        // Cleared first because LiveData may deliver a fresh list again whenever the stored
        // reports change.
        items.clear()
        // newest first, as the query returns them; one header per day
        reports.groupBy { DateFormatter.formatDate(it.reportInfoBean.reportTime) }.forEach { (day, dayReports) ->
            items.add(ReportHistoryData(ReportHistoryData.TYPE_HEADER, 0L, null, 0L, day))
            // groupBy keeps days and reports in the order the query gave them. Each day yields one
            // header row, then one data row per report: 3 reports on 2 days give 5 rows.
            dayReports.forEach {
                items.add(ReportHistoryData(ReportHistoryData.TYPE_DATA, it.reportInfoBean.reportId,
                    it.reportInfoBean.reportName, it.reportInfoBean.reportTime, day, it))
            }
        }
        // A full refresh, since the whole list is rebuilt.
        adapter.notifyDataSetChanged()
        // Shows only for a month with no reports, because any report also adds a header row.
        binding.emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showMonthDialog() {
        val dialog = MonthDialog(this)
        dialog.setListener(object : MonthDialog.MonthSelectListener {
            // Picking a month reloads the list; changing the year re-marks months for that year.
            override fun onMonthSelected(time: Long, day: Boolean) = loadMonth(time)
            override fun onNextYear(time: Long) = markMonths(dialog, time)
            override fun onPrevYear(time: Long) = markMonths(dialog, time)
        })
        dialog.show()
        dialog.showDate(month.timeInMillis)
        // The first marks are for the year of the month already shown.
        markMonths(dialog, month.timeInMillis)
    }

    /**
     * Marks the months of the shown year that hold reports.
     */
    private fun markMonths(dialog: MonthDialog, time: Long) {
        // Only one year query is observed at a time, and its results go to the dialog passed in
        // here.
        yearMonths?.removeObservers(this)
        yearMonths = viewModel.loadReportsByYear(DateFormatter.formatYearChinese(time))
            .also { it.observe(this) { months -> dialog.setStatusList(months) } }
    }
}
