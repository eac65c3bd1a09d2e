/*
 * Room entity for one saved thermal image. It holds the rendered bitmap bytes, the standard image
 * bytes, the raw temperature bytes and an optional watermark, plus the min/max readings,
 * temperature bounds, rotation, colour mode, an embedded custom pseudo-colour bean and the
 * environment settings. Identity rests only on the name, which is also the primary key.
 */
package com.dc.tc101_ancel.mvp.model.bean

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.thermal.Rotation
import com.gartelor.iruvc.utils.CommonParams
import java.io.Serializable
import java.util.Arrays

@Entity
data class ImageReportBean(
    // 图片bitmap数据
    var bitmap: ByteArray,
    // 标准图片bitmap数据
    var imageSrc: ByteArray,
    // 温度数据
    val temp: ByteArray,
    // 水印bitmap数据
    val waterMark: ByteArray?,
    // 图片名称
    @PrimaryKey
    var name: String,
    // 图片最低温
    val min: Float,
    // 图片最高温
    val max: Float,
    // 图片宽
    val width: Int,
    // 图片高
    val height: Int,
    // 图片温度下限值
    val rangeMin: Float = Float.MIN_VALUE,
    // 图片温度上限值
    val rangeMax: Float = Float.MAX_VALUE,
    // 图片旋转角度
    val rotate: Rotation,
    // 图片色彩模式
    var pseudoMode: CommonParams.PseudoColorType,
    // 自定义伪彩bean
    @Embedded
    val customPseudoBean: CustomPseudoBean?,
    // 环境温度
    var environmentTemp:String?,
    // 距离
    var environmentDistance:String?,
    // 辐射率
    var environmentEmissivity:String?
) : Serializable {
    /**
     * Only the name is compared, so two records with the same name but different pixel or
     * temperature bytes count as equal; this matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ImageReportBean
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {

        // Arrays.toString writes out every byte, so the output grows with the image size; a null
        // waterMark prints as "null".
        return "ImageReportBean(bitmap=${Arrays.toString(bitmap)}, imageSrc=${Arrays.toString(imageSrc)}, temp=${Arrays.toString(temp)}, waterMark=${Arrays.toString(waterMark)}, name=$name, min=$min, max=$max, width=$width, height=$height, rangeMin=$rangeMin, rangeMax=$rangeMax, rotate=$rotate, pseudoMode=$pseudoMode, customPseudoBean=${customPseudoBean}, environmentTemp=$environmentTemp, environmentDistance=$environmentDistance, environmentEmissivity=$environmentEmissivity)"
    }


}
