package contract

import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus
import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean

/** Monitoring history: the months of a year, and the records of one month. */
interface MonthView {
    fun showMonthList(monthList: List<MonthItemStatus>)
    /**
     * The records of the one month picked from the month list.
     */
    fun showGroupedData(list: List<TempMonitorBean>)
}
