/*
 * Room data-access contract for image report records: insertAll writes with replace-on-conflict,
 * and both lookups run the same query, selecting rows whose name equals the argument.
 */
package app.report.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dc.tc101_ancel.mvp.model.bean.ImageReportBean;

/**
 * 普通测温报告的数据访问对象
 */
@Dao
public interface ImageReportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ImageReportBean... imageReportBeans);

    @Query("SELECT * FROM ImageReportBean where name = :name")
    ImageReportBean findByName(String name);

    @Query("SELECT * FROM ImageReportBean where name = :name")
    public abstract ImageReportBean findBeanByName(String name);


}
