/*
 * Serializable id with temperature, distance, emissivity and a defaultMode flag.
 */
package com.dc.tc101_ancel.mvp.model

import java.io.Serializable

data class TempFixBean(var id: Int, var temp: Float, var distance: Float, var emissivity: Float, var defaultMode: Boolean) :
    Serializable
