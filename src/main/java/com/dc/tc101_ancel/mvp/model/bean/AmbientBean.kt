package com.dc.tc101_ancel.mvp.model.bean

import androidx.room.ColumnInfo
import java.io.Serializable

/**
 * @ClassName: AmbientBean
 * @Description: 环境设置
 */
data class AmbientBean(
    /**
     * 环境湿度
     */
    @ColumnInfo(name = "ambient_humidity")
    var ambientHumidity: String? = null,
    var isAmbientHumidity: Boolean = true,
    /**
     * 环境温度
     */
    @ColumnInfo(name = "ambient_temp")
    var ambientTemp: String? = null,
    var isAmbientTemp: Boolean = true,

    /**
     * 辐射率
     */
    @ColumnInfo(name = "emissivity")
    var emissivity: String? = null,

    var isEmissivity: Boolean = true,

    /**
     * 距离
     */
    @ColumnInfo(name = "distance")
    var distance: String? = null,

    var isDistance: Boolean = true
) : Serializable {


}
