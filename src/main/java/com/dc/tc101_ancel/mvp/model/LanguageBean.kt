package com.dc.tc101_ancel.mvp.model

/** A row of the language list; code is what is stored under "language_code". */
data class LanguageBean(
    val name: String,
    val description: String,
    val code: String,
    var isSelect: Boolean
)
