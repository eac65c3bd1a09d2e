package dao

import android.content.Context
import com.dc.tc101_ancel.mvp.db.AppDatabase
import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus

/**
 * Months that hold monitoring records (MonthItemStatus rows), through the database's
 * TempMonitorDao.
 */
class MonthItemDao(context: Context) {
    private val dao = AppDatabase.getDatabase(context).getTempMonitorDao()

    fun findByYear(yyyyCN: String): List<MonthItemStatus> = dao.findByYear(yyyyCN)

    fun insert(status: MonthItemStatus) = dao.insertStatuses(status)

    fun delete(status: MonthItemStatus) = dao.deleteStatuses(status)
}
