/*
 * Lists one month's monitoring records through a MonitorPresenter that reports back via the
 * MonthView callbacks. loadMonth is the single reload path. It writes the month label from
 * selectedTime and asks the presenter for that month. The answer arrives in showGroupedData and
 * replaces the adapter data. The month dialog changes selectedTime and requests each shown year's
 * month statuses, which come back through showMonthList into monthDialog. The EventBus
 * registration made in onViewInitialized is undone in onDestroyView.
 */
package com.dc.tc101_ancel.mvp.view.monitor.frag

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.wait.ConfirmDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.FragmentHistoryBinding
import com.dc.tc101_ancel.mvp.base.MvpFragment
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus
import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean
import com.dc.tc101_ancel.mvp.view.monitor.activity.HistoryActivity
import com.dc.tc101_ancel.mvp.view.monitor.presenter.MonitorPresenter
import com.dc.tc101_ancel.util.DateFormatter
import com.dc.tc101_ancel.util.dialog.MonthDialog
import contract.MonthView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The monitoring records of one month, newest first. The month label opens a MonthDialog; a tap
 * opens the record in HistoryActivity, a long press offers to delete it. The list reloads when a
 * monitoring session finishes (event 6).
 */
class HistoryFragment : MvpFragment<MonitorPresenter, FragmentHistoryBinding>(), MonthView {

    /**
     * The month to show, as epoch milliseconds, starting at the current time. It is read only
     * through the year-month and year formatters, so any instant inside the month selects it.
     */
    private var selectedTime = System.currentTimeMillis()
    /**
     * Kept so showMonthList can fill the dialog when the presenter answers, and so onDestroyView
     * can dismiss it. It is null until the label is first tapped, and afterwards it keeps the last
     * dialog opened.
     */
    private var monthDialog: MonthDialog? = null
    /**
     * Lives with the fragment rather than the view. Its data is the shown list and the source for
     * clicks, deletions and the count.
     */
    private val recordAdapter = RecordAdapter()

    override fun createPresenter(): MonitorPresenter {
        return MonitorPresenter(this)
    }

    override fun inflateBinding(): FragmentHistoryBinding {
        return FragmentHistoryBinding.inflate(layoutInflater)
    }

    override fun onViewInitialized() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = recordAdapter
        // The record reaches HistoryActivity only as its startTime, under the extra key startTime.
        recordAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, HistoryActivity::class.java)
            intent.putExtra("startTime", recordAdapter.data[position].startTime)
            startActivity(intent)
        }
        recordAdapter.setOnItemLongClickListener { _, _, position ->
            confirmDelete(recordAdapter.data[position])
            // Returning true consumes the long press, so no item click follows it.
            true
        }
        binding.firstTextView.setOnClickListener { showMonthDialog() }
        // Paired with the unregister in onDestroyView, so each view registers once; EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
        loadMonth()
    }

    /**
     * The label changes at once, while the list keeps the old month's rows until showGroupedData
     * replaces them.
     */
    private fun loadMonth() {
        binding.firstTextView.text = DateFormatter.formatYearMonth(selectedTime)
        presenter.loadExpandList(context, DateFormatter.formatYearMonthChinese(selectedTime))
    }

    override fun showGroupedData(list: List<TempMonitorBean>) {
        // The result may arrive after the view is gone.
        if (binding == null) return
        // Replaces rather than appends, so the list holds only the last month answered.
        recordAdapter.setNewData(list.toMutableList())
        showCount()
    }

    /**
     * Reads the count from the adapter, so it must run after every change to its data. The empty
     * hint shows only at zero: 0 records gives VISIBLE, 3 gives GONE.
     */
    private fun showCount() {
        val count = recordAdapter.data.size
        binding.secondTextView.text = getString(R.string.history_count, count)
        binding.thirdTextView.visibility = if (count == 0) View.VISIBLE else View.GONE
    }

    override fun showMonthList(monthList: List<MonthItemStatus>) {
        // Does nothing if no dialog was ever opened; otherwise the marks go to the latest dialog.
        monthDialog?.setStatusList(monthList)
    }

    /**
     * Builds a new dialog each time. The first show and both year arrows request month statuses
     * for that year, which arrive later in showMonthList.
     */
    private fun showMonthDialog() {
        val dialog = MonthDialog(context)
        dialog.setListener(object : MonthDialog.MonthSelectListener {
            override fun onMonthSelected(time: Long, day: Boolean) {
                // The day flag is ignored; the picked time becomes the month to load.
                selectedTime = time
                loadMonth()
            }

            override fun onNextYear(time: Long) {
                presenter.loadMonthList(context, DateFormatter.formatYearChinese(time))
            }

            override fun onPrevYear(time: Long) {
                presenter.loadMonthList(context, DateFormatter.formatYearChinese(time))
            }
        })
        // Stored before the request below, so showMonthList has a target when the answer comes.
        monthDialog = dialog
        dialog.show()
        dialog.showDate(selectedTime)
        presenter.loadMonthList(context, DateFormatter.formatYearChinese(selectedTime))
    }

    private fun confirmDelete(bean: TempMonitorBean) {
        val dialog = getTipDialog()
        dialog.setTitle(getString(R.string.history_delete_tip))
        dialog.setOnConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                presenter.deleteBean(context, bean)
                // Looks the row up again by the bean instead of reusing the long-pressed position,
                // because the list may have changed while the dialog was open.
                recordAdapter.remove(recordAdapter.data.indexOf(bean))
                showCount()
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }

    /**
     * Delivered on the main thread, so loadMonth can touch the views. Every MsgEvent reaches this
     * method, but only type 6 reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: MsgEvent<Any>) {
        if (msg.type == 6) loadMonth()
    }

    override fun onDestroyView() {
        // Unregistered first, so no event reaches the fragment while its view is torn down.
        // Dismissing the dialog keeps it from outliving the view.
        EventBus.getDefault().unregister(this)
        monthDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Starts with no data; rows come only from setNewData and remove.
     */
    private class RecordAdapter :
        BaseQuickAdapter<TempMonitorBean, BaseViewHolder>(R.layout.item_monitor_record, null) {
        override fun convert(helper: BaseViewHolder, item: TempMonitorBean) {
            helper.setText(
                R.id.record_type, mContext.getString(
                    when (item.type) {
                        // Types 1 and 2 have their own labels; every other value, including
                        // unknown ones, shows the rectangle label.
                        1 -> R.string.region_point
                        2 -> R.string.region_line
                        else -> R.string.region_rectangle
                    }
                )
            )
            // The start shows month, day and time, while the end shows only its time of day,
            // joined by a spaced dash.
            helper.setText(
                R.id.record_time,
                DateFormatter.formatMonthDayTime(item.startTime) + " - " + DateFormatter.formatTimeOfDay(item.endTime)
            )
        }
    }
}
