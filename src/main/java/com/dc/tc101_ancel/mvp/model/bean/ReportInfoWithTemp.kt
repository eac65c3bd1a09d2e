/*
 * Room result pairing one report with every TempBean row whose report_id equals the report's own
 * report_id.
 */
package com.dc.tc101_ancel.mvp.model.bean

import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable

data class ReportInfoWithTemp(
        @Embedded
        val reportInfoBean: ReportInfoBean,
        @Relation(entityColumn = "report_id",parentColumn = "report_id")
        val temps:List<TempBean>
):Serializable
