/*
 * Declares how temperature monitor records are listed by file name, inserted, counted and fetched
 * by numeric id.
 */
package app.report.dao;

import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean;

import java.util.List;

public interface ReportInfoDao {

    List findListByName(String fileName);

    void insertMonitors(TempMonitorBean... tempMonitorBeans);

    int countAll(TempMonitorBean... tempMonitorBeans);

    TempMonitorBean findById(long id);

}
