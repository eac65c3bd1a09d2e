/*
 * Room entity holding one report's header: each optional text field sits beside a Boolean flag
 * named after it, which defaults to true, alongside an image path. The AmbientBean's columns are
 * flattened into this same table through @Embedded.
 */
package com.dc.tc101_ancel.mvp.model.bean

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * reportNumber and reportTime are read from the clock when the bean is built, so two beans created
 * in the same millisecond get equal values. reportId has no default and is the primary key.
 */
@Entity
data class ReportInfoBean(
    @PrimaryKey
    @ColumnInfo("report_id")
    val reportId: Long,
    var isName: Boolean = true,
    @ColumnInfo("report_name")
    var reportName: String? = null,
    var isAuthor: Boolean = true,
    @ColumnInfo("report_author")
    var reportAuthor: String? = null,
    var isDate: Boolean = true,
    @ColumnInfo("report_date")
    var reportDate: String? = null,
    var isPlace: Boolean = true,
    @ColumnInfo("report_place")
    var reportPlace: String? = null,
    var isWatermark: Boolean = true,
    @ColumnInfo("report_water_mark")
    var reportWatermark: String? = null,
    @ColumnInfo("report_number")
    var reportNumber: String = "SAMPLECO"+System.currentTimeMillis(),
    @ColumnInfo("image_path")
    var imagePath: String? = null,
    @ColumnInfo("report_time")
    var reportTime: Long = System.currentTimeMillis(),
    @Embedded
    var ambientBean:AmbientBean?
):Serializable
