/*
 * Room entity for one temperature record, with nullable text values for normal, max, min, average
 * and center temperature and an explanation, each with a Boolean flag, plus an optional report id.
 */
package com.dc.tc101_ancel.mvp.model.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * With autoGenerate, an id of 0 counts as unset, so Room assigns a new key on insert.
 */
@Entity
data class TempBean(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "type") var type: Int,
    @ColumnInfo(name = "normal_temp") var normalTemp: String? = null,
    @ColumnInfo(name = "max") var max: String? = null,
    @ColumnInfo(name = "min") var min: String? = null,
    @ColumnInfo(name = "average") var average: String? = null,
    @ColumnInfo(name = "center") var center: String? = null,
    @ColumnInfo(name = "explain") var explain: String? = null,//注解
    var isNormal: Boolean = true,
    var isMax: Boolean = true,
    var isMin: Boolean = true,
    var isAverage: Boolean = true,
    var isCenter: Boolean = true,
    var isExplain: Boolean = true,
    @ColumnInfo(name = "report_id") var reportId: Long? = null,
) : Serializable
