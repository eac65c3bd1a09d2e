package dao

import android.content.Context
import com.dc.tc101_ancel.mvp.db.AppDatabase
import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean

/**
 * Monitoring records (TempMonitorBean rows), through the database's ReportInfoDao.
 */
class TempMonitorDao(context: Context) {
    /**
     * Every call below goes to this one DAO, taken from the database for this context.
     */
    private val dao = AppDatabase.getDatabase(context).getReportInfoDao()

    fun insert(bean: TempMonitorBean) = dao.insertMonitors(bean)

    /**
     * The return type is non-null, so callers get no null check here.
     */
    fun findById(id: Long): TempMonitorBean = dao.findById(id)

    /** The records of one month key (yyyyMMCN), newest first. */
    @Suppress("UNCHECKED_CAST")
    fun findByDate(yyyyMMCN: String): List<TempMonitorBean> = dao.findListByName(yyyyMMCN) as List<TempMonitorBean>

    /** The number of rows deleted. */
    fun delete(bean: TempMonitorBean): Int = dao.countAll(bean)
}
