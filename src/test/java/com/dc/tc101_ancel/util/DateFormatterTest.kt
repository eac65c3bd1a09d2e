/*
 * Checks DateFormatter output for a fixed instant with the default time zone pinned to UTC, so
 * results do not depend on the machine. The patterns depend on the language_code preference. A
 * Chinese code gives numeric dates, other codes give month names, and the Chinese-only helpers
 * ignore the code. Each test stores its code, and @After removes it again and restores the zone.
 */
package com.dc.tc101_ancel.util

import com.blankj.utilcode.util.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateFormatterTest {
    // 2024-03-05 14:07:09 UTC
    private val time = 1709647629000L
    private val savedZone = TimeZone.getDefault()

    @Before
    fun utc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun restore() {
        TimeZone.setDefault(savedZone)
        SPUtils.getInstance().remove("language_code")
    }

    @Test
    fun chineseLanguageUsesNumericPatterns() {
        SPUtils.getInstance().put("language_code", "zh-cn")

        assertEquals("2024-03-05", DateFormatter.formatDate(time))
        assertEquals("2024-03-05 14:07", DateFormatter.formatDateTimeSlash(time))
        // Month 3 followed by the Chinese month sign.
        assertEquals("3月", DateFormatter.formatMonth(time))
        // Fields are packed with no separators: 2024, 03, 05, 14, 07, 09.
        assertEquals("20240305140709", time.formatDateTimeCompact())
    }

    @Test
    fun otherLanguagesUseMonthNames() {
        SPUtils.getInstance().put("language_code", "en")

        assertEquals("Mar 05/2024", DateFormatter.formatDate(time))
        assertEquals("Mar 05/2024 14:07", DateFormatter.formatDateTimeSlash(time))
        assertEquals("Mar 2024", DateFormatter.formatYearMonth(time))
    }

    @Test
    fun chineseOnlyFormatsIgnoreTheLanguage() {
        SPUtils.getInstance().put("language_code", "en")

        assertEquals("2024-03", time.formatYearMonthChinese())
        assertEquals("2024", DateFormatter.formatYearChinese(time))
    }

    @Test
    fun minutesOfDayArePadded() {
        // 65 minutes is 1 hour and 5 minutes, each padded to two digits.
        assertEquals("01:05", DateFormatter.formatMinutesOfDay(65))
        assertEquals("23:59", DateFormatter.formatMinutesOfDay(23 * 60 + 59))
    }
}
