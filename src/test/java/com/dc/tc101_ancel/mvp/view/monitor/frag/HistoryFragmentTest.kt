/*
 * Drives the real MainActivity to the monitor tab's history page with Robolectric, over a database
 * emptied before each test and seeded directly through the DAOs. Each test stores readings, opens
 * the page by selecting the outer tab by its label and the inner tab by index, and forces list
 * layout so rows exist. It then clicks rows and dialogs and checks adapter data, database rows and
 * the started activity.
 */
package com.dc.tc101_ancel.mvp.view.monitor.frag

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.mvp.db.AppDatabase
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus
import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean
import com.dc.tc101_ancel.mvp.model.bean.TempReal
import com.dc.tc101_ancel.mvp.view.main.activity.MainActivity
import com.dc.tc101_ancel.mvp.view.monitor.activity.HistoryActivity
import com.dc.tc101_ancel.util.DateFormatter
import dao.MonthItemDao
import dao.TempMonitorDao
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import kotlin.concurrent.thread

/**
 * The history page of the monitor tab: stored readings are listed by month, a record opens its
 * chart, a long press deletes it, and a finished session (event 6) reloads the list.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun ioOnTheCallingThreadAndAnEmptyDatabase() {
        // Trampoline runs Rx IO work on the subscribing thread, so database loads and deletes
        // finish before idle() returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // the database instance outlives a test; clearing is refused on the main thread
        thread { AppDatabase.getDatabase(app).clearAllTables() }.join()
    }

    /** A reading stored the way the live screen stores it: the record and its month. */
    private fun store(time: Long): TempMonitorBean {
        // One reading with an end time one second after the start. The month row is formatted from
        // the same time, so it matches the year and month strings the page queries.
        val bean = TempMonitorBean(1, listOf(TempReal(36.6f, 36.6f, time, 1)), time, time + 1000)
        TempMonitorDao(app).insert(bean)
        MonthItemDao(app).insert(MonthItemStatus(DateFormatter.formatYearMonthChinese(time), DateFormatter.formatYearChinese(time)))
        return bean
    }

    /**
     * Runs the main-looper tasks left pending, such as fragment transactions and posted list
     * updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openHistory(): HistoryFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.binding.tabLayout
        val label = app.getString(R.string.tab_monitor)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
            .first { it.customView!!.findViewById<TextView>(R.id.n7).text == label }.select()
        idle()
        val monitor = activity.supportFragmentManager.fragments.filterIsInstance<TempMonitorFragment>().single()
        // The second inner tab is expected to bring up exactly one HistoryFragment, which single()
        // enforces.
        monitor.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        return monitor.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
    }

    private fun rows(history: HistoryFragment): RecyclerView {
        val list = history.binding.recyclerView
        // An unlaid-out RecyclerView binds no view holders. A fixed 1000 by 2000 layout binds the
        // first rows, so findViewHolderForAdapterPosition can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return list
    }

    /**
     * Reads the adapter's backing data rather than views, keyed by start time.
     */
    private fun listed(history: HistoryFragment): List<Long> =
        (rows(history).adapter as BaseQuickAdapter<*, *>).data.map { (it as TempMonitorBean).startTime }

    @Test
    fun recordsOfTheChosenMonthAreListedAndOpenTheirChart() {
        val now = System.currentTimeMillis()
        // One month back, which in January is December of the previous year.
        val earlier = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val thisMonth = store(now)
        val lastMonth = store(earlier.timeInMillis)

        val history = openHistory()
        // On opening, only the current month is listed, so last month's record is absent.
        assertEquals(listOf(thisMonth.startTime), listed(history))
        assertEquals("1 records", history.binding.secondTextView.text.toString())

        // the month dialog marks the months holding records (the year's MonthItemStatus rows), and a
        // month picked there is listed
        history.binding.firstTextView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // In January the target month belongs to the previous year, so the dialog's year is first
        // changed through the W1 view.
        if (earlier.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
            dialog.findViewById<View>(R.id.W1).performClick()
            idle()
        }
        val months = dialog.findViewById<RecyclerView>(R.id.rv)
        months.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        months.layout(0, 0, 900, 2000)
        // Adapter position is the zero-based Calendar month. For example, if earlier is March (2),
        // the empty cell is (2+6)%12 = 8. It is six months from both stored months, so it holds no
        // record.
        val cell = months.findViewHolderForAdapterPosition(earlier.get(Calendar.MONTH))!!.itemView
        val empty = months.findViewHolderForAdapterPosition((earlier.get(Calendar.MONTH) + 6) % 12)!!.itemView
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.C).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.C).visibility)
        cell.findViewById<View>(R.id.C2).performClick()
        idle()

        assertEquals(listOf(lastMonth.startTime), listed(history))
        rows(history).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Pops the intent that the shadow application recorded when the row click started an
        // activity.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, opened.component!!.className)
        assertEquals(lastMonth.startTime, opened.getLongExtra("startTime", 0))
    }

    @Test
    fun longPressDeletesTheRecordAndAFinishedSessionReloads() {
        val now = System.currentTimeMillis()
        val bean = store(now)
        val history = openHistory()

        // The long press opens a confirmation dialog; only its confirm button performs the delete.
        rows(history).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        idle()
        // The record is gone from storage, not just from the list.
        assertEquals(emptyList<TempMonitorBean>(), TempMonitorDao(app).findByDate(bean.yyyyMMCN))
        assertEquals(0, rows(history).adapter!!.itemCount)
        assertEquals(View.VISIBLE, history.binding.thirdTextView.visibility)
        // the emptied month is no longer among the year's months
        assertEquals(emptyList<String>(), MonthItemDao(app).findByYear(DateFormatter.formatYearChinese(now)).map { it.month })
        // nor stored under any other year
        assertEquals(0, AppDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT month FROM MonthItemStatus").count)

        // This record is stored after the page loaded, so it can appear only through the reload
        // that event 6 triggers.
        store(now + 5000)
        EventBus.getDefault().post(MsgEvent<Any>(6))
        idle()
        assertEquals(listOf(now + 5000), listed(history))
    }
}
