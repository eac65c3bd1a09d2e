package com.dc.tc101_ancel.mvp.model

/**
 * An event on the bus: type is one of the codes in Events, data its payload.
 */
data class MsgEvent<T>(val type: Int, val data: T? = null)
