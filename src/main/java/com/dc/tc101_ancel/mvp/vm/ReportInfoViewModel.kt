/*
 * Supplies report lists, each report with its temperature readings, and saves or replaces them
 * through a lazily created repository. The year and month queries return the repository's LiveData
 * directly. The reports field instead exposes a MediatorLiveData that refreshReports connects to
 * the full list. Each save or replace writes the report bean first and then its temperatures, all
 * inside one coroutine.
 */
package com.dc.tc101_ancel.mvp.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoWithTemp
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.ReportInfoRepository

class ReportInfoViewModel(application: Application) : AndroidViewModel(application) {

    private val repository by lazy { ReportInfoRepository(application) }
    private var mutableReports = MediatorLiveData<List<ReportInfoWithTemp>>()
    /**
     * This is a read-only view of the mediator, and it emits nothing until refreshReports adds a
     * source.
     */
    var reports: LiveData<List<ReportInfoWithTemp>> = mutableReports

    fun loadReportsByYear(yyyy: String) = repository.getReportsByYear(yyyy)

    fun saveReport(reportInfoWithTemp: ReportInfoWithTemp) {
        viewModelScope.launch {
            repository.saveReports(reportInfoWithTemp.reportInfoBean)
            // Temperatures are written one at a time after the report statement, in list order. An
            // empty list stores only the report.
            reportInfoWithTemp.temps.forEach {
                repository.saveTempsOfReport(it)
            }
        }
    }

    fun loadReportsForMonth(cal: Calendar): LiveData<List<ReportInfoWithTemp>> {
        // 从当月第一天到下个月第一天
        val startTime = Calendar.getInstance()
        // This copies the caller's calendar so its date stays unchanged. For example, 15 March
        // 10:30 gives a start of 1 March 00:00 and an end of 1 April 00:00.
        startTime.time = cal.time
        startTime.set(Calendar.DAY_OF_MONTH, 1)
        startTime.set(Calendar.HOUR_OF_DAY, 0)
        startTime.set(Calendar.MINUTE, 0)
        startTime.set(Calendar.SECOND, 0)
        startTime.set(Calendar.MILLISECOND, 0)
        val start = startTime.timeInMillis

        // Adding a month rolls the year over as well: a December calendar yields an end of 1
        // January of the next year.
        startTime.add(Calendar.MONTH, 1)
        val end = startTime.timeInMillis

        return repository.getReportsBetween(start, end)
    }

    fun refreshReports() {
        viewModelScope.launch {
            // Each emission of the all-reports LiveData is copied into mutableReports, which
            // delivers only while reports has an active observer.
            mutableReports.addSource(repository.getAllReports()) { mutableReports.value = it }
        }
    }

    fun replaceReport(info: ReportInfoWithTemp) {
        // Unlike saveReport, this runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            repository.replaceReports(info.reportInfoBean)
            // The spread passes the list as varargs, so an empty temps list calls replaceTemps
            // with no arguments.
            repository.replaceTemps(*info.temps.toTypedArray())
        }
    }

}
