/*
 * Contract for storing, listing by year and deleting MonthItemStatus records.
 */
package app.report.dao;

import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus;

import java.util.List;

public interface TempMonitorDao {

    void insertStatuses(MonthItemStatus... status);

    List<MonthItemStatus> findByYear(String yyyyCN);

    void deleteStatuses(MonthItemStatus... status);

}
