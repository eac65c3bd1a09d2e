package com.dc.tc101_ancel.util

/** [DateFormatter.formatDateTimeCompact] on a millisecond time. */
fun Long.formatDateTimeCompact(): String = DateFormatter.formatDateTimeCompact(this)

/** [DateFormatter.formatYearMonthChinese] on a millisecond time. */
fun Long.formatYearMonthChinese(): String = DateFormatter.formatYearMonthChinese(this)
