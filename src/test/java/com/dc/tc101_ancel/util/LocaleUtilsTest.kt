/*
 * Checks how LocaleUtils.getLocaleByCode maps stored codes. sys and an unrecognised code such as
 * xx both give the system locale. Known codes give their own Locale, and zh-hk gives
 * Traditional-script Chinese for Hong Kong.
 */
package com.dc.tc101_ancel.util

import android.content.res.Resources
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleUtilsTest {

    /**
     * Read fresh on each access from the system Resources, whose locale Robolectric configures.
     */
    private val system: Locale get() = Resources.getSystem().configuration.locale

    @Test
    fun sysAndUnknownCodesFollowTheSystem() {
        assertEquals(system, LocaleUtils.getLocaleByCode("sys"))
        assertEquals(system, LocaleUtils.getLocaleByCode("xx"))
    }

    @Test
    fun knownCodesMapToTheirLocale() {
        assertEquals(Locale.forLanguageTag("fr"), LocaleUtils.getLocaleByCode("fr"))
        assertEquals(Locale.SIMPLIFIED_CHINESE, LocaleUtils.getLocaleByCode("zh-cn"))
        assertEquals(Locale.TRADITIONAL_CHINESE, LocaleUtils.getLocaleByCode("zh-tw"))
        assertEquals(Locale.forLanguageTag("zh-Hant-HK"), LocaleUtils.getLocaleByCode("zh-hk"))
    }
}
