/*
 * One max/min temperature reading with its time and type; every field defaults to zero.
 */
package com.dc.tc101_ancel.mvp.model.bean

import java.io.Serializable

data class TempReal(
    val maxTemp: Float = 0.0f,
    val minTemp: Float = 0.0f,
    val time: Long = 0L,
    val type: Int = 0,
) : Serializable
