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
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import d2.c_2;

import formatter.TimeAxisFormatter;

import java.util.ArrayList;
import java.util.List;

import w1.e_2;
import w1.g_2;

import x1.h_2;
import x1.k_2;
import x1.l_2;

import y1.f_2;

/**
 * Live temperature line chart. Set index 0 holds a single line; in two-line modes, index 0 is the
 * max line and index 1 is the min line.
 */
public class ChartMonitorView extends LineChart implements c_2 {

    /**
     * Every read and write of this list, and of the chart data, happens under synchronized(this).
     */
    public final List<TempReal> tempList = new ArrayList<>();

    public int[] iconIds;
    public int[] fillColorIds;
    public int[] textColorIds;

    public long firstTime;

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

    public void init() {
        tempList.clear();
        // These three arrays are indexed by the pos passed to createDataSet: 0 is point, 1 is max,
        // 2 is min.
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
            setPinchZoom(false);
            setDoubleTapToZoomEnabled(false);
            setScaleYEnabled(false);
            setScaleXEnabled(true);
            z(0f, 0f, 0f, SizeUtils.dp2px(4f));
            setNoDataText(getContext().getString(R.string.r0));
            setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.j));

            MarkerView mv = new MyMarkerView(getContext(), R.layout.d0);
            mv.setChartView(this);
            setMarker(mv);

            // An empty data object is attached up front, so later getData() calls never return
            // null.
            h_2 data = new k_2();
            data.t(ContextCompat.getColor(getContext(), R.color.j));
            setData(data);

            e_2 l = getLegend();
            l.H(e_2.c_2.CIRCLE);
            l.h(ContextCompat.getColor(getContext(), R.color.j));
            l.g(false);

            g_2 xl = getXAxis();
            xl.h(ContextCompat.getColor(getContext(), R.color.j));
            xl.I(false);
            xl.L(ContextCompat.getColor(getContext(), R.color.b));
            xl.F(ContextCompat.getColor(getContext(), R.color.c));
            xl.V(true);
            xl.g(true);
            xl.W(g_2.a_2.BOTTOM);
            xl.J(1f);
            xl.K(true);
            xl.i(10f);

            w1.h_2 leftAxis = getAxisLeft();
            leftAxis.h(ContextCompat.getColor(getContext(), R.color.j));
            leftAxis.F(ContextCompat.getColor(getContext(), R.color.c));
            leftAxis.I(true);
            leftAxis.L(ContextCompat.getColor(getContext(), R.color.b));
            leftAxis.M(1f);
            leftAxis.O(6, true);

            leftAxis.R(new f_2() {
                @Override
                public String b(float value) {
                    return Utils.formatTempWithUnit(value, AppSettings.getInstance().getSysTempUnit());
                }
            });

            leftAxis.i(10f);

            getAxisRight().g(false);
        }
    }

    /**
     * @param mode 1 single line / 2 double line / 3 double line
     * @param type 1 sec / 2 min / 3 hour / 4 day
     */
    public final void resetTemps(List<TempReal> tempReals, int mode, int type/*1 sec 2 min 3 hour 4 day*/) {
        synchronized (this) {
            tempList.clear();
            tempList.addAll(tempReals);
            lastTime = tempReals.get(tempReals.size() - 1).getTime();
            // 温度范围需要本地处理
            float temperatureMax = tempList.get(0).getMaxTemp();
            float temperatureMin = tempList.get(0).getMinTemp();
            for (TempReal entity : tempList) {
                if (entity.getMaxTemp() > temperatureMax) temperatureMax = entity.getMaxTemp();
                if (entity.getMinTemp() < temperatureMin) temperatureMin = entity.getMinTemp();
            }

            //这里加0.6固定
            getAxisLeft().G(temperatureMax + 0.6f);
            getAxisLeft().h0(false);
            getAxisLeft().H(temperatureMin - 0.6f);
            h_2 data = new k_2();
            data.t(ContextCompat.getColor(getContext(), R.color.j));
            setData(data);

            l_2 set = (l_2) data.e(0);
            if (mode == 1) {
                if (set == null) {
                    // firstTime is set only when the first data set is created; all X values are
                    // offsets from it.
                    firstTime = tempReals.get(0).getTime();
                    getXAxis().R(new TimeAxisFormatter(firstTime, type));

                    set = createDataSet(0, "point temp", buildEntries(tempReals, type, true));

                    data.a(set);

                }
            } else if (mode == 2 || mode == 3) {

                if (set == null) {
                    firstTime = tempReals.get(0).getTime();
                    getXAxis().R(new TimeAxisFormatter(firstTime, type));

                    set = createDataSet(1, "max temp", buildEntries(tempReals, type, true));

                    data.a(set);
                }

                if ((l_2) data.e(1) == null) {
                    data.a(createDataSet(2, "min temp", buildEntries(tempReals, type, false)));
                }
            }

            // Data and chart must be notified after entries change, before the visible range is
            // recomputed.
            data.s();

            y();

            setVisibleXRangeMinimum(5);
            setVisibleXRangeMaximum(500);
            float xRange = getXChartMax() - getXChartMin();
            // Centred axis labels are used for very short ranges of 3 units or fewer.
            getXAxis().O(getAxisLabelCount((int) xRange), xRange <= 3);
            //接近右边界时移动到最新数据
            if (getHighestVisibleX() + 5 > getXChartMax()) W(getXChartMax());

            // Zooms in once, when the set reaches exactly 10 entries.
            if (set.R() == 10) {
                Z(100, 1.0f, getXChartMax(), 0);
            }
        }
    }

    /**
     * Example: a range of 6 gives 3 labels. A range of 2 or less gives 1, and 8 or more gives 4.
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
    public void e(MotionEvent me, d2.b_2.a_2 lastPerformedGesture) {

    }

    @Override
    public void g(MotionEvent me, d2.b_2.a_2 lastPerformedGesture) {

    }

    @Override
    public void f(MotionEvent me) {

    }

    @Override
    public void d(MotionEvent me) {

    }

    @Override
    public void c(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void h(MotionEvent me) {

    }

    @Override
    public void b(MotionEvent me, float distanceX, float distanceY) {
        // Dragging the chart clears the shown highlight.
        r(null);
    }

    @Override
    public void i(MotionEvent me, float scaleX, float scaleY) {
    }

    /**
     * Appends one reading to the list and the data sets, creating the sets on the first call. The
     * Y range is rescanned over the full list on every call, so the cost grows with the list
     * length.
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
            getAxisLeft().G(temperatureMax + 0.6f);
            getAxisLeft().h0(false);
            getAxisLeft().H(temperatureMin - 0.6f);
            h_2 data = getData();

            l_2 set = (l_2) data.e(0);
            if (mode == 1) {
                if (set == null) {
                    firstTime = entity.getTime();
                    getXAxis().R(new TimeAxisFormatter(firstTime, type));
                    set = createEmptySet(0, "point temp");

                    data.a(set);
                }
                Entry entry = new Entry(toXValue(entity.getTime(), firstTime, type), entity.getMaxTemp());
                entry.f(entity);
                set.g0(entry);
            } else if (mode == 2 || mode == 3) {

                if (set == null) {
                    firstTime = entity.getTime();
                    getXAxis().R(new TimeAxisFormatter(firstTime, type));

                    set = createEmptySet(1, "max temp");

                    data.a(set);
                }
                // The max and min entries share the same X value, computed from firstTime.
                Entry entry1 = new Entry(toXValue(entity.getTime(), firstTime, type), entity.getMaxTemp());
                entry1.f(entity);
                set.g0(entry1);

                l_2 minSet = (l_2) data.e(1);
                if (minSet == null) {
                    minSet = createEmptySet(2, "min temp");

                    data.a(minSet);
                }
                Entry entry2 = new Entry(toXValue(entity.getTime(), firstTime, type), entity.getMinTemp());
                entry2.f(entity);
                minSet.g0(entry2);
            }

            data.s();

            y();

            setVisibleXRangeMinimum(5);
            setVisibleXRangeMaximum(500);
            float xRange = getXChartMax() - getXChartMin();
            getXAxis().O(getAxisLabelCount((int) xRange), xRange <= 3);
            //接近右边界时移动到最新数据
            if (getHighestVisibleX() + 5 > getXChartMax()) W(getXChartMax());

            if (set.R() == 10) {
                Z(100, 1.0f, getXChartMax(), 0);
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
     * Integer division floors the value. Example: 90,000 ms at type 2 gives 1, so points within
     * the same minute share an X value.
     */
    public final long toXValue(long time, long first, int modeSignalType) {
        long timeSplit = time - first;
        timeSplit = timeSplit / getUnitMillis(modeSignalType);
        return timeSplit;
    }

    /**
     * pos selects the icon and colour from the arrays set up in init, and must be 0 to 2.
     */
    public final l_2 createDataSet(int pos, String title, List<Entry> entries) {
        l_2 set = new l_2(entries, title);
        set.z0(l_2.a_2.LINEAR);
        set.r0(false);

        set.t0(ContextCompat.getDrawable(getContext(), iconIds[pos]));

        set.c0(w1.h_2.a_2.LEFT);

        set.d0(ContextCompat.getColor(getContext(), fillColorIds[pos]));
        set.x0(ContextCompat.getColor(getContext(), textColorIds[pos]));
        set.w0(ContextCompat.getColor(getContext(), textColorIds[pos]));

        set.t(Color.WHITE);
        set.u0(1.5f);
        set.y0(1f);

        set.s0(200);
        set.f0(10f);
        set.e0(false);
        set.o0(Color.parseColor("#B3FFFFFF"));
        set.p0(false);
        set.q0(1f);

        return set;
    }

    /**
     * @param type 1 sec/2 min/3 hour/4 day
     */
    public final List<Entry> buildEntries(List<TempReal> tempReals, int type, boolean isMax) {
        List<Entry> entries = new ArrayList<>();
        for (TempReal entity : tempReals) {
            // Uses the current firstTime, so it must be set before this is called.
            Entry entry = new Entry(toXValue(entity.getTime(), firstTime, type), isMax ? entity.getMaxTemp() : entity.getMinTemp(), entity);
            entries.add(entry);
        }
        return entries;
    }

    public final l_2 createEmptySet(int pos, String title) {
        return createDataSet(pos, title, null);
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<TempReal> getTempList() {
        return tempList;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public long getLastTime() {
        return lastTime;
    }

}
