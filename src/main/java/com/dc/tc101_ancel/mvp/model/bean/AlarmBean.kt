package com.dc.tc101_ancel.mvp.model.bean

import com.dc.tc101_ancel.mvp.model.ColorBean
import com.dc.tc101_ancel.util.Utils
import java.io.Serializable

/**
 * highTemp defaults to Float.MAX_VALUE; lowTemp's Float.MIN_VALUE is the smallest positive float,
 * not the most negative one.
 */
data class AlarmBean(
    /*openHigh and openLow are used to store whether alarm is turn on.
    * highTemp is used to store high temperature alarm threshold.
    * highColor is used to store the color of alarm threshold in high temperature alarm mode, default is null.
    * tempUnit is used to determine whether temp unit is C or F.*/
    var openHigh: Boolean = false,
    var highTemp: Float = Float.MAX_VALUE,
    var highColor: Int? = null,

    var openLow: Boolean = false,
    var lowTemp: Float = Float.MIN_VALUE,
    var lowColor: Int? = null,

    var isRingtoneOpen : Boolean = false,
    var ringtoneRawId : Int? = null,

    var highCustomColors: MutableList<ColorBean>? = null,
    var lowCustomColors: MutableList<ColorBean>? = null,

    var tempUnit: Int = 0
): Serializable{
    /**
     * Thresholds are stored in tempUnit; these convert them to the requested unit on read.
     */
    fun getHighTemp(type: Int) = Utils.convertTemperature(highTemp , tempUnit, type )
    fun getLowTemp(type: Int) = Utils.convertTemperature(lowTemp, tempUnit, type)
    /**
     * tempUnit 0 means the value is already Celsius; any other value is converted as Fahrenheit.
     */
    fun getCHighTemp() = if (tempUnit == 0) highTemp else Utils.fahrenheitToCelsius(highTemp)
    fun getCLowTemp() = if (tempUnit == 0) lowTemp else Utils.fahrenheitToCelsius(lowTemp)
}
