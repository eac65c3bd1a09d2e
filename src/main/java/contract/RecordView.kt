package contract

import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean

/** One recorded temperature monitoring session. */
interface RecordView {
    /**
     * Receives a single session, not a list, for the detail screen.
     */
    fun showHistory(bean: TempMonitorBean)
}
