/*
 * Room entity keyed by the month string. equals and hashCode use only month, so entries with the
 * same month but different year values compare equal and hash alike.
 */
package com.dc.tc101_ancel.mvp.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MonthItemStatus(
    @PrimaryKey
    var month: String,
    var year:String = "0000"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MonthItemStatus
        if (month != other.month) return false
        return true
    }

    override fun hashCode(): Int {
        return month.hashCode()
    }

    override fun toString(): String {
        return "MonthItemStatus(month=$month, year=$year)"
    }
}
