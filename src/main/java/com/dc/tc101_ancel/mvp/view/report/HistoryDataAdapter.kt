/*
 * Renders a report history list in which date header rows and report rows share one RecyclerView.
 * Each item's type picks its row: onCreateViewHolder inflates a header for 0 and a report row for
 * anything else, and onBindViewHolder dispatches on the holder class. Report rows show a name and
 * timestamp, and rows of type 1 open ReportPreviewActivity with the item's bean when tapped.
 */
package com.dc.tc101_ancel.mvp.view.report

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.mvp.model.bean.ReportHistoryData
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoWithTemp
import com.dc.tc101_ancel.mvp.view.report.activity.ReportPreviewActivity
import com.dc.tc101_ancel.util.DateFormatter

class HistoryDataAdapter(var context: Context, var items: List<ReportHistoryData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is HeaderViewHolder) {
            holder.bind(item)
        } else if (holder is ItemViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // For example, type 0 gets a header, while types 1 and 2 both get an ItemViewHolder.
        return if (viewType == 0) {
            // Header ViewHolder
            val headerView = inflater.inflate(R.layout.item_report_history_header, parent, false)
            HeaderViewHolder(headerView)
        } else {
            // Item ViewHolder
            val dataView = inflater.inflate(R.layout.item_report_history, parent, false)
            // The context is passed on so the row's click listener can start an activity.
            ItemViewHolder(context, dataView)
        }
    }

    // ViewHolder for Date Header
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val dateView: TextView = itemView.findViewById(R.id.tv_report_date)

        fun bind(item: ReportHistoryData) {
            dateView.text = item.date
        }
    }

    // ViewHolder for Data Item
    class ItemViewHolder(var context: Context, itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val nameView: TextView = itemView.findViewById(R.id.tv_report_name)
        val timeView: TextView = itemView.findViewById(R.id.tv_report_time)

        fun bind(item: ReportHistoryData) {
            // A null name falls back to "Report " plus the same formatted reportTime that timeView
            // shows.
            nameView.text = item.name ?: ("Report " + DateFormatter.formatDateTimeSeconds(item.reportTime))
            timeView.text = DateFormatter.formatDateTimeSeconds(item.reportTime)
            // The listener is replaced on every bind, so a recycled view opens the report of its
            // current item.
            itemView.setOnClickListener {
                // Only type 1 rows navigate, and their bean must be a ReportInfoWithTemp or the
                // cast throws.
                if (item.type == 1) {
                    val intent = Intent(context, ReportPreviewActivity::class.java)
                    intent.putExtra("reportInfo", item.bean as ReportInfoWithTemp)
                    context.startActivity(intent)
                }
            }
        }
    }
}
