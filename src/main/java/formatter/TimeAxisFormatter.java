package formatter;

import com.dc.tc101_ancel.util.DateFormatter;
import com.dc.tc101_ancel.util.chart.ChartMonitorView;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X axis labels of ChartMonitorView: an X value counts time units (type 1 sec / 2 min / 3 hour /
 * 4 day) from firstTime, and its label is that moment's clock time or date.
 */
public class TimeAxisFormatter extends ValueFormatter {

    private final long firstTime;
    private final int type;

    public TimeAxisFormatter(long firstTime, int type) {
        this.firstTime = firstTime;
        this.type = type;
    }

    @Override
    public String getFormattedValue(float value) {
        // The (long) cast drops the fraction: 2.9 with type 2 gives firstTime plus 2 minutes, not
        // 2.9.
        long time = firstTime + (long) value * ChartMonitorView.getUnitMillis(type);
        switch (type) {
            case 1:
                return DateFormatter.formatTimeOfDay(time);
            case 2:
                return DateFormatter.formatHourMinute(time);
            case 3:
                return DateFormatter.formatMonthDayTime(time);
            // Type 4 and any other unknown type fall back to the month and day.
            default:
                return DateFormatter.formatMonthDay(time);
        }
    }
}
