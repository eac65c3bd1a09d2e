package formatter

import com.dc.tc101_ancel.util.DateFormatter
import y1.f_2

/**
 * X-axis labels of the monitoring chart: an axis value counts [type] units (1 sec, 2 min,
 * 3 hour, 4 day) from [firstTime], and is shown as the clock time or date it stands for.
 */
class TimeAxisFormatter(private val firstTime: Long, private val type: Int) : f_2() {

    override fun b(value: Float): String {
        val time = firstTime + value.toLong() * unitMillis()
        return when (type) {
            1 -> DateFormatter.formatTimeOfDay(time)
            2 -> DateFormatter.formatHourMinute(time)
            3 -> DateFormatter.formatMonthDayTime(time)
            else -> DateFormatter.formatMonthDay(time)
        }
    }

    private fun unitMillis(): Long = when (type) {
        1 -> 1000L
        2 -> 60 * 1000L
        3 -> 60 * 60 * 1000L
        4 -> 24 * 60 * 60 * 1000L
        else -> 1L
    }
}
