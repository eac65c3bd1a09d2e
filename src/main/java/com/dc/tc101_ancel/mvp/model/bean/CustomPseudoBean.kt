/*
 * Stores a custom pseudo-color palette and its temperature range, kept in the unit tempUnit names
 * and converted when read.
 */
package com.dc.tc101_ancel.mvp.model.bean

import com.dc.tc101_ancel.util.Utils
import java.io.Serializable

/**
 * @ClassName: CustomPseudoBean
 */
data class CustomPseudoBean(
    var customMaxColor: Int,
    var customMiddleColor: Int,
    var customMinColor: Int,

    var isColorCustom: Boolean,
    var isUseCustomPseudo: Boolean,
    /**
     * 是否使用灰度
     */
    var isUseGray: Boolean = true,

    var maxTemp: Float,
    var minTemp: Float,
    var tempUnit: Int = 0,


    ): Serializable {


    /**
     * The parameter shadows the field, so this.tempUnit is the stored source unit and tempUnit is
     * the target unit.
     */
    fun getMaxTemp(tempUnit: Int): Float {
        return Utils.convertTemperature(maxTemp,this.tempUnit,tempUnit)
    }

    fun getMinTemp(tempUnit: Int): Float {
        return Utils.convertTemperature(minTemp,this.tempUnit,tempUnit)
    }

    fun getCMaxTemp(): Float {
       // Unit 0 is read as Celsius; any other unit is treated as Fahrenheit.
       return if(tempUnit==0){
            maxTemp
        }else{
            Utils.fahrenheitToCelsius(maxTemp)
        }
    }

    fun getCMinTemp(): Float {
        return if(tempUnit==0){
            minTemp
        }else{
            Utils.fahrenheitToCelsius(minTemp)
        }
    }


    fun getColorList():IntArray ?{
        // Colors run min, middle, max; null when the custom palette is off.
        if(isUseCustomPseudo){
            return  intArrayOf(customMinColor ,customMiddleColor,customMaxColor)
        }
        return null
    }

}
