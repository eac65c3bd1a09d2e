/*
 * Declares storage for temperature reports and their readings. Inserts and deletes take a Kotlin
 * Continuation and return Object, which is how a Kotlin suspend function appears to Java callers.
 * The month, date-range and full listings return LiveData, which callers observe for results.
 */
package app.report.dao;

import androidx.lifecycle.LiveData;

import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus;
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoBean;
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoWithTemp;
import com.dc.tc101_ancel.mvp.model.bean.TempBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TempBeanDao {

    Object insertTemps(TempBean[] tempBeans, Continuation<? super Unit> continuation);

    Object deleteReports(ReportInfoBean[] reportInfoBeans, Continuation<? super Unit> continuation);

    Object deleteTempByReport(long reportId, Continuation<? super Unit> continuation);

    Object insertReports(ReportInfoBean[] reportInfoBeans, Continuation<? super Unit> continuation);

    LiveData<List<MonthItemStatus>> getReportMonths(String year);
    LiveData<List<ReportInfoWithTemp>> getReportsBetween(long start, long end);
    LiveData<List<ReportInfoWithTemp>> getAllReports();
}
