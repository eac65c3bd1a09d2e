/*
 * One row of the report history list: either a header (type 0) or a data entry (type 1) with
 * report id, name, time, date label and an optional ReportInfoWithTemp. Equality and hashing cover
 * every field.
 */
package com.dc.tc101_ancel.mvp.model.bean

data class ReportHistoryData (
    var type: Int, //0 标题  1 数据
    var reportId: Long,
    var name: String?,
    var reportTime: Long,
    var date: String,
    var bean: ReportInfoWithTemp? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportHistoryData) return false

        if (type != other.type) return false
        if (reportId != other.reportId) return false
        if (name != other.name) return false
        if (reportTime != other.reportTime) return false
        if (date != other.date) return false
        if (bean != other.bean) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + reportId.hashCode()
        // A null name adds 0 before the next multiply by 31, so null and a name whose hash is 0
        // hash alike.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + reportTime.hashCode()
        result = 31 * result + date.hashCode()
        // The bean's own hashCode is used, and null contributes 0.
        result = 31 * result + (bean?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReportHistoryData(type=$type, reportId=$reportId, name=$name, reportTime=$reportTime, date=$date, bean=$bean)"
    }

    /**
     * These are the values the type field is meant to hold; the class itself accepts any Int.
     */
    companion object {
        const val TYPE_HEADER:Int = 0
        const val TYPE_DATA:Int = 1
    }
}
