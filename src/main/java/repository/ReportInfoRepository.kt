package repository

import android.app.Application
import androidx.lifecycle.LiveData
import app.report.dao.TempBeanDao
import com.dc.tc101_ancel.mvp.db.AppDatabase
import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoBean
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoWithTemp
import com.dc.tc101_ancel.mvp.model.bean.TempBean

/**
 * Reports and their temperature rows, over the database's TempBeanDao (its writes suspend).
 */
class ReportInfoRepository(application: Application) {

    private val dao: TempBeanDao = AppDatabase.getDatabase(application).getTempBeanDao()

    /**
     * The months of that year ("yyyy") that hold reports, as "yyyy-MM".
     */
    fun getReportsByYear(yyyy: String): LiveData<List<MonthItemStatus>> = dao.getReportMonths(yyyy)

    fun getReportsBetween(start: Long, end: Long): LiveData<List<ReportInfoWithTemp>> =
        dao.getReportsBetween(start, end)

    fun getAllReports(): LiveData<List<ReportInfoWithTemp>> = dao.getAllReports()

    suspend fun saveReports(vararg reports: ReportInfoBean) {
        // The spread copies the vararg into a new array for the DAO.
        dao.insertReports(arrayOf(*reports))
    }

    suspend fun saveTempsOfReport(vararg temps: TempBean) {
        dao.insertTemps(arrayOf(*temps))
    }

    /**
     * The same insert as saveReports; replacing an existing row rests on the DAO's conflict rule.
     */
    suspend fun replaceReports(vararg reports: ReportInfoBean) = saveReports(*reports)

    /**
     * The reports' stored rows are dropped first, so rows left out of the new list go too.
     */
    suspend fun replaceTemps(vararg temps: TempBean) {
        // Each report's rows are deleted once, however many temps it has; temps with no reportId
        // delete nothing but are still saved, and with no temps nothing is deleted.
        temps.mapNotNull { it.reportId }.distinct().forEach { dao.deleteTempByReport(it) }
        // Saved after the deletes, so the new rows are not wiped with the old ones.
        saveTempsOfReport(*temps)
    }
}
