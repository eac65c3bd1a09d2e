package com.dc.tc101_ancel.mvp.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoWithTemp
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.ReportInfoRepository

class ReportInfoViewModel(application: Application) : AndroidViewModel(application) {

    private val repository by lazy { ReportInfoRepository(application) }
    private var mutableReports = MutableLiveData<List<ReportInfoWithTemp>>()
    var reports: LiveData<List<ReportInfoWithTemp>> = mutableReports

    fun loadReportsByYear(yyyy: String) = repository.getReportsByYear(yyyy)

    fun saveReport(reportInfoWithTemp: ReportInfoWithTemp) {
        viewModelScope.launch {
            repository.saveReports(reportInfoWithTemp.reportInfoBean)
            reportInfoWithTemp.temps.forEach {
                repository.saveTempsOfReport(it)
            }
        }
    }

    fun loadReportsForMonth(cal: Calendar): LiveData<List<ReportInfoWithTemp>> {
        // 从当月第一天到下个月第一天
        val startTime = Calendar.getInstance()
        // This copies the caller's calendar so its date stays unchanged. Only the day is reset, so
        // the time of day carries over. For example, 15 March 10:30 gives a start of 1 March 10:30
        // and an end of 1 April 10:30.
        startTime.time = cal.time
        startTime.set(Calendar.DAY_OF_MONTH, 1)
        val start = startTime.timeInMillis

        startTime.add(Calendar.MONTH, 1)
        val end = startTime.timeInMillis

        return repository.getReportsBetween(start, end)
    }

    fun refreshReports() {
        viewModelScope.launch {
            reports = repository.getAllReports()
        }
    }

    fun replaceReport(info: ReportInfoWithTemp) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.replaceReports(info.reportInfoBean)
            repository.replaceTemps(*info.temps.toTypedArray())
        }
    }

}
