/*
 * Room entity for one monitoring session keyed by startTime, whose TempReal list is stored as JSON
 * through TempRealTypeConverter; the year labels default to values formatted from startTime.
 */
package com.dc.tc101_ancel.mvp.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dc.tc101_ancel.util.DateFormatter
import java.io.Serializable

@Entity
data class TempMonitorBean(
    val type: Int,
    @TypeConverters(TempRealTypeConverter::class)
    val beanList: List<TempReal>,
    @PrimaryKey
    val startTime: Long,//开始时间
    val endTime: Long,//结束时间
    val yyyyCN: String = DateFormatter.formatYearChinese(startTime),//年时间
    val yyyyMMCN: String = DateFormatter.formatYearMonthChinese(startTime),//年月时间
) : Serializable {
    /**
     * Only startTime decides equality and hash, matching the primary key, so sessions with equal
     * start times count as duplicates even if their readings differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TempMonitorBean

        if (startTime != other.startTime) return false

        return true
    }

    override fun hashCode(): Int {
        return startTime.hashCode()
    }
}
