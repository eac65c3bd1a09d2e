/*
 * Shows a year's twelve months in a three-column grid, optionally followed by a full-width "all"
 * item, and reports the tapped item to a MonthSelectListener. showDate sets the shared calendar
 * and selection, and refreshMonths rebuilds the items from that calendar. The two arrow clicks
 * shift the calendar by a year and rebuild again, and forward moves stop at the current year.
 * Views and adapter are created in onCreate, so showDate and setStatusList must be called after
 * the dialog is created. MonthAdapter reads selectedTime, isDayMode and statusList on every bind
 * to draw selection, enabled state and the status image.
 */
package com.dc.tc101_ancel.util.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.DialogMonthBinding
import com.dc.tc101_ancel.mvp.model.MonthItem
import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus
import com.dc.tc101_ancel.util.DateFormatter
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import java.util.Calendar

class MonthDialog(context: Context, themeResId: Int) : Dialog(context, themeResId),
    View.OnClickListener {
    constructor(context: Context) : this(context, R.style.a)

    /**
     * Times are epoch milliseconds; onMonthSelected's second argument is the tapped item's isAll
     * flag.
     */
    interface MonthSelectListener {
        fun onMonthSelected(time: Long,day: Boolean)
        fun onNextYear(time: Long)
        fun onPrevYear(time: Long)
    }

    /**
     * Remembers whether the all item was requested, so that year navigation rebuilds the list with
     * the same shape.
     */
    private var showAll = false
    private lateinit var year: TextView
    private lateinit var rv: RecyclerView
    private lateinit var right: ImageView
    private lateinit var myAdapt: MonthAdapter
    /**
     * Cursor for the shown year; refreshMonths moves its month and day, so it does not hold the
     * selected date.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private var listener: MonthSelectListener? = null
    /**
     * Date to highlight; unlike calendar, it does not change when the user moves between years.
     */
    private var selectedTime: Long = 0
    private var isDayMode: Boolean = false

    private fun initRv() {
        val layoutManager = GridLayoutManager(context, 3)
        rv.layoutManager = layoutManager
        rv.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(1F), false))
        myAdapt = MonthAdapter(null)
        myAdapt.setOnItemChildClickListener(this::onMonthItemClick)
        rv.adapter = myAdapt
        // The "all" item after the twelve months spans the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == 12) {
                    return 3
                }
                return 1
            }
        }
    }

    private fun onMonthItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A month item's time keeps the shown date's day and time of day, and the all item carries
        // January's time.
        val time = myAdapt.data[position]
        dismiss()
        listener?.onMonthSelected(time.time,time.isAll)

    }

    /**
     * Each month item takes the calendar's day, capped at the month's length, and time of day.
     * The loop leaves the calendar set to December of the shown year.
     */
    private fun refreshMonths(isAll: Boolean) {
        year.text = DateFormatter.formatYearChinese(calendar.timeInMillis)
        val months = mutableListOf<MonthItem>()
        // The starting day is read once, before the loop changes it, so every month can be clamped
        // to the same day.
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        for (month in 0 until 12) {
            // Resetting to day 1 before changing the month stops overflow: from the 31st,
            // switching to February would otherwise roll over into March.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, month)
            // For example, a starting day of 31 gives February 28 in a non-leap year, April 30 and
            // December 31.
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
            months.add(MonthItem(calendar.time.time,false))
        }
        if (isAll) {
            // The all item reuses January's timestamp, so its year is the shown year.
            months.add(MonthItem(months[0].time,true))
        }
        myAdapt.setNewData(months)
        // The loop changed only month and day, so the calendar's year is still the shown one. The
        // forward arrow is dimmed in the current year, where onClick ignores it.
        val isCurrentYear = DateFormatter.formatYearChinese(calendar.timeInMillis)
            .equals(DateFormatter.formatYearChinese(Calendar.getInstance().timeInMillis), true)
        right.alpha = if (isCurrentYear) 0.6f else 1.0f
    }
    private var statusList:List<MonthItemStatus>? = null
    fun setStatusList(status:List<MonthItemStatus>?){
        this.statusList = status
        // Rebinds every item so that the status images follow the new list; myAdapt must already
        // exist, so this needs onCreate to have run.
        myAdapt.notifyDataSetChanged()
    }

    fun setListener(listener: MonthSelectListener?) {
        this.listener = listener
    }

    fun showDate(time: Long,isDay:Boolean = false,isAll:Boolean = false) {
        // The navigation cursor and the highlighted date both start at the given time.
        this.calendar.timeInMillis = time
        selectedTime = time
        isDayMode = isDay
        this.showAll = isAll
        refreshMonths(isAll)
    }

    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.W1) {
            calendar.add(Calendar.YEAR, -1)
            refreshMonths(showAll)
            // The calendar sits in December after refreshMonths, so onPrevYear and onNextYear
            // receive a December date in the newly shown year.
            listener?.onPrevYear(calendar.timeInMillis)
        } else if (viewId == R.id.A4) {
            // Moving past the current calendar year is refused by comparing formatted years.
            if (DateFormatter.formatYearChinese(calendar.timeInMillis)
                == DateFormatter.formatYearChinese(Calendar.getInstance().timeInMillis)
            ) {
                return
            }
            calendar.add(Calendar.YEAR, 1)
            refreshMonths(showAll)
            listener?.onNextYear(calendar.timeInMillis)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogMonthBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        year = binding.year
        rv = binding.rv
        right = binding.right
        binding.previousButton.setOnClickListener(this)
        right.setOnClickListener(this)
        initRv()
    }

    inner class MonthAdapter(data: MutableList<MonthItem>?) :
        BaseQuickAdapter<MonthItem, BaseViewHolder>(R.layout.f0,data) {
        override fun convert(helper: BaseViewHolder, item: MonthItem) {
            val monthText = helper.getView<TextView>(R.id.C2)
            val statusImage = helper.getView<ImageView>(R.id.C)
            monthText.text = if (item.isAll) mContext.getString(R.string.e) else DateFormatter.formatMonth(item.time)
            // In day mode only the all item can look selected, and only when its year matches the
            // selected date's year. Otherwise month items use isSelect and the all item is never
            // selected.
            if (isDayMode) {
                monthText.isSelected = item.isAll && DateFormatter.formatYear(selectedTime).equals(DateFormatter.formatYear(item.time),true)
            } else {
                monthText.isSelected = item.isSelect(selectedTime) && !item.isAll
            }
            // The all item is always enabled; month items follow their isEnable flag.
            monthText.isEnabled = item.isAll || item.isEnable
            helper.addOnClickListener(R.id.C2)
            var isGone = false
            // With no status list, the status image stays visible. With a list, the all item hides
            // it when the first entry's year equals its own, and a month item hides it when the
            // list contains a status for its formatted year and month.
            if (statusList != null) {
                isGone = if (item.isAll){
                    statusList?.let { !it.isEmpty() && it[0].year.equals(DateFormatter.formatYear(item.time),true) } ?: false
                }else{
                    statusList?.contains(MonthItemStatus(DateFormatter.formatYearMonthChinese(item.time)))?:false
                }
            }
            helper.setGone(R.id.C,isGone)
            // The status image shows as selected only while it is visible and its month text is
            // selected.
            statusImage.isSelected = monthText.isSelected && statusImage.visibility == View.VISIBLE
        }

    }
}
