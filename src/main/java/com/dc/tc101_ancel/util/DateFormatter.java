/*
 * Turns epoch-millisecond timestamps into display strings for the app's chosen language. Most
 * methods read the stored language code from SPUtils, falling back to "sys", and map it to a
 * Locale through LocaleUtils. When Utils.isNonChineseLanguage() is true, they swap a numeric
 * Chinese-style pattern for one that uses a month abbreviation. Every call builds its own
 * SimpleDateFormat, so no formatter object is shared between calls or threads. formatMinutesOfDay
 * works on plain minute counts and uses no locale. The two methods ending in Chinese ignore the
 * stored language and always use Locale.CHINESE.
 */
package com.dc.tc101_ancel.util;

import com.blankj.utilcode.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormatter {

    //HH
    public static  String formatHour(long time) {
        String lg = SPUtils.getInstance()
                .getString("language_code", "sys");
        return new SimpleDateFormat("HH", LocaleUtils.getLocaleByCode(lg)).format(new Date(time));
    }

    public static  String formatHourMinute(long time) {
        String lg = SPUtils.getInstance()
                .getString("language_code","sys");
        return new SimpleDateFormat("HH:mm",LocaleUtils.getLocaleByCode(lg)).format(new Date(time));
    }

    //HH:mm:ss
    public static  String formatTimeOfDay(long time) {
        String lg = SPUtils.getInstance()
                .getString("language_code", "sys");
        return new SimpleDateFormat("HH:mm:ss", LocaleUtils.getLocaleByCode(lg)).format(new Date(time));
    }

    public static  String formatDateTimeCompact(long time) {
        String lg = SPUtils.getInstance()
                .getString("language_code","sys");

        // Neither pattern has separators. The Chinese-style one is 14 digits, year first. The
        // other starts with the standalone month abbreviation (LLL), followed by day, year and
        // time digits.
        String dateFormat = Utils.isNonChineseLanguage() ? "LLLddyyyyHHmmss": "yyyyMMddHHmmss";
        return new SimpleDateFormat(dateFormat, LocaleUtils.getLocaleByCode(lg)).format(new Date(time));
    }

    //M月
    public static  String formatMonth(long time) {
        String lg = SPUtils.getInstance()
                .getString("language_code", "sys");

        // M prints the month number without a leading zero before 月. MMM prints the locale's
        // abbreviated month name.
        String dateFormat = Utils.isNonChineseLanguage() ? "MMM": "M月";
        return new SimpleDateFormat(dateFormat, LocaleUtils.getLocaleByCode(lg)).format(new Date(time));
    }

    //MM月dd日 HH:mm
    public static  String formatMonthDayTime(long time) {
        String lg = SPUtils.getInstance()
                .getString("language_code", "sys");

        // Both branches keep the 24-hour HH:mm time. Only the date part changes between a month
        // name and the numeric 月/日 form.
        String dateFormat = Utils.isNonChineseLanguage() ? "MMM dd HH:mm": "MM月dd日 HH:mm";
        return new SimpleDateFormat(dateFormat, LocaleUtils.getLocaleByCode(lg)).format(new Date(time));
    }

    //MM月dd日
    public static  String formatMonthDay(long time) {
        String lg = SPUtils.getInstance()
                .getString("language_code", "sys");

        String dateFormat = Utils.isNonChineseLanguage() ? "MMM dd": "MM月dd日";
        return new SimpleDateFormat(dateFormat, LocaleUtils.getLocaleByCode(lg)).format(new Date(time));
    }

    //00:00 ~ 23:59 minute in day -> time string
    public static  String formatMinutesOfDay(int minutes) {
        // The input is treated as minutes since midnight, e.g. 125 gives hour 2 and minute 5, so
        // the result is 02:05. There is no range check, so 1500 gives 25:00.
        int hour = minutes / 60;
        int minute = minutes % 60;
        // Values below 10 are padded by hand to two digits, and the result does not depend on any
        // locale.
        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;

        return hourStr + ":" + minuteStr;
    }

    //yyyy
    public static  String formatYear(long time) {
        String lg = SPUtils.getInstance()
                .getString("language_code", "sys");
        return new SimpleDateFormat("yyyy", LocaleUtils.getLocaleByCode(lg)).format(new Date(time));
    }

    //yyyy-MM
    public static  String formatYearMonth(long time) {
        String lg = SPUtils.getInstance()
                .getString("language_code", "sys");

        // The non-Chinese form puts the month abbreviation before the year. The Chinese form is
        // the numeric yyyy-MM.
        String dateFormat = Utils.isNonChineseLanguage() ? "MMM yyyy": "yyyy-MM";
        return new SimpleDateFormat(dateFormat, LocaleUtils.getLocaleByCode(lg)).format(new Date(time));
    }

    public static  String formatYearMonthChinese(long time) {
        // The locale is fixed, so the result does not follow the language setting.
        return new SimpleDateFormat("yyyy-MM", Locale.CHINESE).format(new Date(time));
    }

    //yyyy-MM-dd HH:mm
    public static  String formatDateTimeSlash(long time) {
        String lg = SPUtils.getInstance()
                .getString("language_code", "sys");

        // The non-Chinese pattern joins day and year with a slash after the month abbreviation.
        // The Chinese pattern stays numeric with dashes.
        String dateFormat = Utils.isNonChineseLanguage() ? "MMM dd/yyyy HH:mm": "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(dateFormat, LocaleUtils.getLocaleByCode(lg)).format(new Date(time));
    }

    //yyyy-MM-dd HH:mm:ss
    public static  String formatDateTimeSeconds(long time) {
        String lg = SPUtils.getInstance()
                .getString("language_code", "sys");

        // LLL is the standalone month form, whereas other methods here use MMM, the format form.
        // Some locales spell these differently.
        String dateFormat = Utils.isNonChineseLanguage() ? "LLL dd yyyy HH:mm:ss": "yyyy-MM-dd HH:mm:ss";

        return new SimpleDateFormat(dateFormat, LocaleUtils.getLocaleByCode(lg)).format(new Date(time));
    }

    //yyyy-MM-dd
    public static  String formatDate(long time) {
        String lg = SPUtils.getInstance()
                .getString("language_code", "sys");

        String dateFormat = Utils.isNonChineseLanguage() ? "MMM dd/yyyy": "yyyy-MM-dd";

        return new SimpleDateFormat(dateFormat, LocaleUtils.getLocaleByCode(lg)).format(new Date(time));
    }

    public static  String formatYearChinese(long time) {
        // The Chinese locale is fixed, so the year always comes out as four digits, whatever the
        // stored language.
        return new SimpleDateFormat("yyyy", Locale.CHINESE).format(new Date(time));
    }

}
