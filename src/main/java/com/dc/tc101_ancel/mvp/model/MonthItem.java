/*
 * Represents a month entry by a timestamp, plus a flag for an "all" choice. It also answers
 * whether a given time falls in the same month and whether the entry lies in the past.
 */
package com.dc.tc101_ancel.mvp.model;

import com.dc.tc101_ancel.util.DateFormatter;

import java.util.Calendar;

public class MonthItem {
    private long time;
    private boolean isAll;

    public MonthItem(long time, boolean isAll) {
        this.time = time;
        this.isAll = isAll;
    }

    public long getTime() {
        return time;
    }

    public boolean isAll() {
        return isAll;
    }

    public boolean isSelect(long time) {
        // Both times are formatted to a year-month string and compared, so any two instants in the
        // same calendar month match, whatever the day or hour.
        String s1 = DateFormatter.formatYearMonthChinese(this.time);
        String s2 = DateFormatter.formatYearMonthChinese(time);
        return s1.equalsIgnoreCase(s2);
    }

    public boolean isEnable() {
        // Enabled when the stored time is not after the current moment, so a future month is
        // disabled.
        return time <= Calendar.getInstance().getTimeInMillis();
    }
}
