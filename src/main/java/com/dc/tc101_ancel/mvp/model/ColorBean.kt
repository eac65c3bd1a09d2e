/*
 * Serializable color int with a name and two flags defaulting to false.
 */
package com.dc.tc101_ancel.mvp.model

import java.io.Serializable

data class ColorBean(var color: Int, var name: String, var isCheck: Boolean = false , var isMore: Boolean=false): Serializable
