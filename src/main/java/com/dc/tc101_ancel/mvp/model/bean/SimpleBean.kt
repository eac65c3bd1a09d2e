/*
 * A mutable pair of strings: a name and its value.
 */
package com.dc.tc101_ancel.mvp.model.bean

data class SimpleBean(var name: String, var value: String)
