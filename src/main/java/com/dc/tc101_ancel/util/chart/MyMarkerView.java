/*
 * Fills the chart library's marker popup for a highlighted entry, whose attached data must be a
 * TempReal. Candle entries show only their high value; other entries show either the maximum
 * temperature alone (type 1) or maximum and minimum with icons and labels, formatted in the app's
 * temperature unit, plus the reading's time. Errors while filling are logged so the chart keeps
 * drawing, and getOffset places the marker above and to the left of the touched point.
 */
package com.dc.tc101_ancel.util.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.app.MyApp;
import com.dc.tc101_ancel.mvp.model.AppSettings;
import com.dc.tc101_ancel.mvp.model.bean.TempReal;
import com.dc.tc101_ancel.util.DateFormatter;
import com.dc.tc101_ancel.util.Utils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    public final TextView valueText;
    public final TextView timeText;
    public Context context;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.context = context;
        // Both text views must exist in the layout passed as layoutResource.
        valueText = findViewById(R.id.tv_marker_value);
        timeText = findViewById(R.id.tv_marker_time);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            // The cast fails for entries without a TempReal attached; the catch below logs that
            // and leaves the texts as they were.
            TempReal tempReal = (TempReal) e.getData();
            int type = tempReal.getType();
            if (e instanceof CandleEntry) {
                // Candle entries show only their high value with no decimals, and the time text is
                // not updated for them.
                valueText.setText(com.github.mikephil.charting.utils.Utils.formatNumber(((CandleEntry) e).getHigh(), 0, true));
            } else {
                SpanUtils spanUtils = SpanUtils.with(valueText);
                // Type 1 shows only the maximum temperature; any other type shows a two-row block
                // with icon and label lines above the maximum and minimum values.
                if (type == 1) {
                    spanUtils.append(Utils.formatTempWithUnit(tempReal.getMaxTemp(), AppSettings.getInstance().getSysTempUnit())).setFontSize(18, true).setForegroundColor(MyApp.getInstance().getColor(R.color.marker_value)).setBold();
                } else {
                    spanUtils.appendImage(R.mipmap.ic_temp_max, 2).append(context.getString(R.string.max_temp)).setFontSize(12, true).setForegroundColor(MyApp.getInstance().getColor(R.color.marker_label)).appendLine()
                            .appendLine( Utils.formatTempWithUnit(tempReal.getMaxTemp(), AppSettings.getInstance().getSysTempUnit())).setFontSize(18, true).setForegroundColor(MyApp.getInstance().getColor(R.color.marker_value)).setBold()
                            .appendImage(R.mipmap.ic_temp_min, 2).append(context.getString(R.string.min_temp)).setFontSize(12, true).setForegroundColor(MyApp.getInstance().getColor(R.color.marker_label)).appendLine()
                            .append(Utils.formatTempWithUnit(tempReal.getMinTemp(), AppSettings.getInstance().getSysTempUnit())).setFontSize(18, true).setForegroundColor(MyApp.getInstance().getColor(R.color.marker_value)).setBold();
                }
                spanUtils.create();
                timeText.setText(DateFormatter.formatDateTimeSeconds(tempReal.getTime()));
            }
        } catch (Exception e1) {
            //可能产生异常
            LogUtils.e("MarkerView error: " + e1.getMessage());
        }

        // Called after the try so the library still measures and lays out the marker even when
        // filling the text failed.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting by the full width plus 20 px and the full height puts the marker's bottom-right
        // corner just left of the highlighted point.
        return new MPPointF(-getWidth() - 20, -getHeight());
    }
}
