/*
 * A live temperature line chart built on MPAndroidChart's LineChart. init sets the fixed styling
 * once and installs an empty LineData. resetTemps replaces the whole history and rebuilds the data
 * sets, and addTemp appends one reading to the existing sets. Mode 1 draws one line of max
 * temperatures at data set index 0. Modes 2 and 3 draw a max line at index 0 and a min line at
 * index 1. X values are whole time units since firstTime, with the unit chosen by type, and the Y
 * range is recomputed from all stored readings on every update. Both update methods lock on the
 * view while they change tempList, firstTime, lastTime and the chart data.
 */
package com.dc.tc101_ancel.util.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.mvp.model.AppSettings;
import com.dc.tc101_ancel.mvp.model.bean.TempReal;
import com.dc.tc101_ancel.util.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import formatter.TimeAxisFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartMonitorView extends LineChart implements OnChartGestureListener {

    /**
     * Holds every plotted reading in arrival order: resetTemps replaces it and addTemp appends to
     * it. It is the only source for the Y-axis limits.
     */
    public final List<TempReal> tempList = new ArrayList<>();

    /**
     * These three arrays run in parallel and are indexed by createDataSet's pos: 0 for the mode 1
     * line, 1 for max and 2 for min.
     */
    public int[] iconIds;
    public int[] fillColorIds;
    public int[] textColorIds;

    /**
     * Timestamp that maps to x = 0. It is also the base for toXValue and for the X-axis
     * TimeAxisFormatter.
     */
    public long firstTime;

    /**
     * Timestamp of the latest reading passed to resetTemps or addTemp.
     */
    public long lastTime;

    public ChartMonitorView(Context context) {
        this(context, null);
    }

    public ChartMonitorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartMonitorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Runs from the constructor and installs an empty LineData, so getData() in addTemp is
     * non-null even before any resetTemps call.
     */
    public void init() {
        tempList.clear();
        iconIds = new int[]{R.drawable.e, R.drawable.c, R.drawable.d};
        fillColorIds = new int[]{R.color.d, R.color.e, R.color.f};
        textColorIds = new int[]{R.color.g, R.color.h, R.color.i};
        synchronized (this) {
            setTouchEnabled(true);
            setOnChartGestureListener(this);
            setDragEnabled(true);
            setDrawGridBackground(false);
            setDescription(null);
            setBackgroundResource(R.color.l);
            setScaleEnabled(true);
            // Only horizontal zooming is allowed, so the vertical extent comes solely from the
            // axis limits set by the update methods.
            setPinchZoom(false);
            setDoubleTapToZoomEnabled(false);
            setScaleYEnabled(false);
            setScaleXEnabled(true);
            setExtraOffsets(0f, 0f, 0f, SizeUtils.dp2px(4f));
            setNoDataText(getContext().getString(R.string.r0));
            setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.j));

            // The marker is inflated from a layout and attached to this chart so it can be
            // positioned on highlighted entries.
            MarkerView mv = new MyMarkerView(getContext(), R.layout.d0);
            mv.setChartView(this);
            setMarker(mv);

            ChartData data = new LineData();
            data.setValueTextColor(ContextCompat.getColor(getContext(), R.color.j));
            setData(data);

            Legend l = getLegend();
            l.setForm(Legend.LegendForm.CIRCLE);
            l.setTextColor(ContextCompat.getColor(getContext(), R.color.j));
            l.setEnabled(false);

            XAxis xl = getXAxis();
            xl.setTextColor(ContextCompat.getColor(getContext(), R.color.j));
            xl.setDrawGridLines(false);
            xl.setGridColor(ContextCompat.getColor(getContext(), R.color.b));
            xl.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.c));
            // Keeps the first and last X labels inside the chart bounds rather than cut off at the
            // edges.
            xl.setAvoidFirstLastClipping(true);
            xl.setEnabled(true);
            xl.setPosition(XAxis.XAxisPosition.BOTTOM);
            // A granularity of 1 keeps X labels on whole units, matching the integer values
            // produced by toXValue.
            xl.setGranularity(1f);
            xl.setGranularityEnabled(true);
            xl.setTextSize(10f);

            YAxis leftAxis = getAxisLeft();
            leftAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.j));
            leftAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.c));
            leftAxis.setDrawGridLines(true);
            leftAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.b));
            leftAxis.setGridLineWidth(1f);
            // Forces exactly six evenly spaced Y labels between the axis minimum and maximum.
            leftAxis.setLabelCount(6, true);

            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The unit is read from AppSettings each time a label is formatted, so a
                    // changed setting shows on the next redraw.
                    return Utils.formatTempWithUnit(value, AppSettings.getInstance().getSysTempUnit());
                }
            });

            leftAxis.setTextSize(10f);

            getAxisRight().setEnabled(false);
        }
    }

    /**
     * @param mode 1 single line / 2 double line / 3 double line
     * @param type 1 sec / 2 min / 3 hour / 4 day
     */
    public final void resetTemps(List<TempReal> tempReals, int mode, int type/*1 sec 2 min 3 hour 4 day*/) {
        // tempReals must be non-empty, because its first and last elements are read directly.
        synchronized (this) {
            tempList.clear();
            tempList.addAll(tempReals);
            lastTime = tempReals.get(tempReals.size() - 1).getTime();
            // 温度范围需要本地处理
            float temperatureMax = tempList.get(0).getMaxTemp();
            float temperatureMin = tempList.get(0).getMinTemp();
            // Example: max temps 30.2 and 31.0 with min temps 25.4 and 26.0 give axis limits of
            // 31.6 and 24.8 after the fixed 0.6 margin.
            for (TempReal entity : tempList) {
                if (entity.getMaxTemp() > temperatureMax) temperatureMax = entity.getMaxTemp();
                if (entity.getMinTemp() < temperatureMin) temperatureMin = entity.getMinTemp();
            }

            //这里加0.6固定
            getAxisLeft().setAxisMaximum(temperatureMax + 0.6f);
            getAxisLeft().setDrawZeroLine(false);
            getAxisLeft().setAxisMinimum(temperatureMin - 0.6f);
            // A fresh LineData replaces the old one, so both index lookups below return null and
            // every set is rebuilt from tempReals.
            ChartData data = new LineData();
            data.setValueTextColor(ContextCompat.getColor(getContext(), R.color.j));
            setData(data);

            LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);
            if (mode == 1) {
                if (set == null) {
                    // firstTime is reset to the new first reading, so x values restart at 0 and
                    // the formatter uses the same base.
                    firstTime = tempReals.get(0).getTime();
                    getXAxis().setValueFormatter(new TimeAxisFormatter(firstTime, type));

                    set = createDataSet(0, "point temp", buildEntries(tempReals, type, true));

                    data.addDataSet(set);

                }
            } else if (mode == 2 || mode == 3) {

                if (set == null) {
                    firstTime = tempReals.get(0).getTime();
                    getXAxis().setValueFormatter(new TimeAxisFormatter(firstTime, type));

                    // The max line takes pos 1 styling at data set index 0. The min line follows
                    // at index 1 with pos 2 styling.
                    set = createDataSet(1, "max temp", buildEntries(tempReals, type, true));

                    data.addDataSet(set);
                }

                if ((LineDataSet) data.getDataSetByIndex(1) == null) {
                    data.addDataSet(createDataSet(2, "min temp", buildEntries(tempReals, type, false)));
                }
            }

            // The data is notified first and then the chart, so the extents are recomputed before
            // getXChartMax and getXChartMin are read.
            data.notifyDataChanged();

            notifyDataSetChanged();

            // The visible window is kept between 5 and 500 x units, whatever the zoom.
            setVisibleXRangeMinimum(5);
            setVisibleXRangeMaximum(500);
            float xRange = getXChartMax() - getXChartMin();
            // Example: an x span of 6 gives 3 labels, not forced. At a span of 3 or less, the
            // label count is forced so that labels land on evenly spaced positions.
            getXAxis().setLabelCount(getAxisLabelCount((int) xRange), xRange <= 3);
            //接近右边界时移动到最新数据
            if (getHighestVisibleX() + 5 > getXChartMax()) moveViewToX(getXChartMax());

            // When the set holds exactly 10 entries, the view zooms 100x horizontally around the
            // latest x. At any other count the current zoom is kept.
            if (set.getEntryCount() == 10) {
                zoom(100, 1.0f, getXChartMax(), 0);
            }
        }
    }

    /**
     * Maps the x span to a label count: 0 to 2 gives 1, 3 to 4 gives 2, 5 to 7 gives 3, and 8 or
     * more gives 4. A negative span also gives 1.
     */
    public final int getAxisLabelCount(int xRange) {
        int ret;
        if (xRange <= 2) ret = 1;
        else if (3 <= xRange && xRange < 5) ret = 2;
        else if (5 <= xRange && xRange < 8) ret = 3;
        else if (xRange >= 8) ret = 4;
        else ret = xRange;
        return ret;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float distanceX, float distanceY) {
        // Dragging clears the highlighted point, so the marker does not stay behind after the view
        // scrolls.
        highlightValue(null);
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    /**
     * Appends one reading without rebuilding the data. Missing sets are created empty on first
     * use, and that first use also fixes firstTime at this reading's time.
     */
    public final void addTemp(TempReal entity, int mode, int type/*1 sec 2 min 3 hour 4 day*/) {
        synchronized (this) {
            tempList.add(entity);
            lastTime = entity.getTime();
            // 温度范围需要本地处理
            float temperatureMax = tempList.get(0).getMaxTemp();
            float temperatureMin = tempList.get(0).getMinTemp();
            for (TempReal e : tempList) {
                if (e.getMaxTemp() > temperatureMax) temperatureMax = e.getMaxTemp();
                if (e.getMinTemp() < temperatureMin) temperatureMin = e.getMinTemp();
            }
            getAxisLeft().setAxisMaximum(temperatureMax + 0.6f);
            getAxisLeft().setDrawZeroLine(false);
            getAxisLeft().setAxisMinimum(temperatureMin - 0.6f);
            // Works on the LineData from init or the last resetTemps, so the new entries extend
            // the sets already drawn.
            ChartData data = getData();

            LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);
            if (mode == 1) {
                if (set == null) {
                    firstTime = entity.getTime();
                    getXAxis().setValueFormatter(new TimeAxisFormatter(firstTime, type));
                    set = createEmptySet(0, "point temp");

                    data.addDataSet(set);
                }
                Entry entry = new Entry(toXValue(entity.getTime(), firstTime, type), entity.getMaxTemp());
                // The reading is attached to the entry as its data object, the same as in
                // buildEntries.
                entry.setData(entity);
                set.addEntry(entry);
            } else if (mode == 2 || mode == 3) {

                if (set == null) {
                    firstTime = entity.getTime();
                    getXAxis().setValueFormatter(new TimeAxisFormatter(firstTime, type));

                    set = createEmptySet(1, "max temp");

                    data.addDataSet(set);
                }
                Entry entry1 = new Entry(toXValue(entity.getTime(), firstTime, type), entity.getMaxTemp());
                entry1.setData(entity);
                set.addEntry(entry1);

                // The min line lives at data set index 1 and is created the first time modes 2 and
                // 3 add a reading.
                LineDataSet minSet = (LineDataSet) data.getDataSetByIndex(1);
                if (minSet == null) {
                    minSet = createEmptySet(2, "min temp");

                    data.addDataSet(minSet);
                }
                // The min entry shares the x value of the max entry, so both lines advance
                // together.
                Entry entry2 = new Entry(toXValue(entity.getTime(), firstTime, type), entity.getMinTemp());
                entry2.setData(entity);
                minSet.addEntry(entry2);
            }

            data.notifyDataChanged();

            notifyDataSetChanged();

            setVisibleXRangeMinimum(5);
            setVisibleXRangeMaximum(500);
            float xRange = getXChartMax() - getXChartMin();
            getXAxis().setLabelCount(getAxisLabelCount((int) xRange), xRange <= 3);
            //接近右边界时移动到最新数据
            if (getHighestVisibleX() + 5 > getXChartMax()) moveViewToX(getXChartMax());

            if (set.getEntryCount() == 10) {
                zoom(100, 1.0f, getXChartMax(), 0);
            }
        }
    }

    // 每个时间单位对应的毫秒数
    public static long getUnitMillis(int modeSignalType) {
        long ret;
        switch (modeSignalType) {
            case 1:
                ret = 1000;
                break;
            case 2:
                ret = 60 * 1000;
                break;
            case 3:
                ret = 60 * 60 * 1000;
                break;
            case 4:
                ret = 24 * 60 * 60 * 1000;
                break;
            default:
                ret = 1;
        }
        return ret;
    }

    /**
     * Integer division truncates: with type 2 and 150,000 ms elapsed, x is 2. Readings inside the
     * same unit share one x value, and readings earlier than first give negative x.
     */
    public final long toXValue(long time, long first, int modeSignalType) {
        long timeSplit = time - first;
        timeSplit = timeSplit / getUnitMillis(modeSignalType);
        return timeSplit;
    }

    /**
     * pos selects the fill drawable, the line colour and the circle colours from the three
     * resource arrays, so it must be 0, 1 or 2. Filling is off here, so the fill drawable and fill
     * alpha take effect only if drawFilled is enabled later.
     */
    public final LineDataSet createDataSet(int pos, String title, List<Entry> entries) {
        LineDataSet set = new LineDataSet(entries, title);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawFilled(false);

        set.setFillDrawable(ContextCompat.getDrawable(getContext(), iconIds[pos]));

        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        set.setColor(ContextCompat.getColor(getContext(), fillColorIds[pos]));
        set.setCircleHoleColor(ContextCompat.getColor(getContext(), textColorIds[pos]));
        set.setCircleColor(ContextCompat.getColor(getContext(), textColorIds[pos]));

        set.setValueTextColor(Color.WHITE);
        set.setLineWidth(1.5f);
        set.setCircleRadius(1f);

        set.setFillAlpha(200);
        set.setValueTextSize(10f);
        set.setDrawValues(false);
        // This is ARGB white with alpha 0xB3, about 70 percent opaque, used for the vertical
        // highlight line only.
        set.setHighLightColor(Color.parseColor("#B3FFFFFF"));
        set.setDrawHorizontalHighlightIndicator(false);
        set.setHighlightLineWidth(1f);

        return set;
    }

    /**
     * @param type 1 sec/2 min/3 hour/4 day
     */
    public final List<Entry> buildEntries(List<TempReal> tempReals, int type, boolean isMax) {
        // x values use the current firstTime, which resetTemps sets before calling here. isMax
        // picks the max or the min temperature as y, and each entry keeps its TempReal as its
        // data.
        List<Entry> entries = new ArrayList<>();
        for (TempReal entity : tempReals) {
            Entry entry = new Entry(toXValue(entity.getTime(), firstTime, type), isMax ? entity.getMaxTemp() : entity.getMinTemp(), entity);
            entries.add(entry);
        }
        return entries;
    }

    public final LineDataSet createEmptySet(int pos, String title) {
        // With null entries, MPAndroidChart's DataSet starts from an empty list, so addTemp can
        // add entries to the set at once.
        return createDataSet(pos, title, null);
    }

    public List<TempReal> getTempList() {
        // Returns the live list, not a copy, so a caller's changes affect the next Y-range
        // calculation.
        return tempList;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public long getLastTime() {
        return lastTime;
    }

}
