/*
 * Draws a time-series line chart: a grid with value labels on the left and time labels along the
 * bottom, a data line with a gradient fill beneath it, and a vertical indicator at the touched
 * point with a popup showing that point's time and value. Callers fill it through the setters,
 * onMeasure runs computeLayout to size margins and steps, and each onDraw converts values to
 * pixels in getDataRoords before drawing. A value equal to 1001 is treated as an absent reading:
 * it breaks the line and hides the popup when touched. Touch handling and the popup share
 * selectedIndex, which the popup's dismiss listener resets to -1.
 */
package com.dc.tc101_ancel.util.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.util.DateFormatter;

import java.util.Calendar;

public class ChartView extends View {
    public int backgroundColor;
    public int gridColor;
    public int textColor;
    public float viewWidth, viewHeight;
    public Paint linePaint, gridPaint, textPaint, indicatorPaint, shaderPaint;
    public Rect textBounds = new Rect();
    public float marginLeft, marginTop, marginRight, marginBottom;
    /**
     * Pixel distance between neighbouring x points and between neighbouring horizontal grid lines,
     * recomputed by computeLayout from the measured size and the label counts.
     */
    public float xStep, yStep;
    public float chartHeight, chartWidth;
    public int dataColor = Color.parseColor("#2cb93c");
    public String unit = "%";
    public int[] shaders;
    public boolean drawY = true;//是否绘制竖向网格线
    public String popValueUnit = "";//弹出框中的数据单位

    /**
     * One [x, y] pixel pair per entry of values, filled again on every draw by getDataRoords, so
     * it must have the same length as values.
     */
    public float[][] points;
    public TextView popTimeView;
    public TextView popValueView;
    public DayInterval day = DayInterval.DAY_1;
    public PopupWindow popWindow;

    public ChartType type = ChartType.OTHER;

    /**
     * The x-axis loop only labels indices divisible by xTimes, and in DAY_1 mode only hours
     * divisible by yTimes (set through setTimes).
     */
    public int xTimes = 1;
    public int yTimes = 1;
    public int selectedIndex = -1; //选中点索引
    public boolean showClickPop = true;//是否点击时显示弹出框

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are read before initPaints because initPaints applies backgroundColor and
     * copies gridColor and textColor into the paints.
     */
    public ChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 读取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChartView);
        backgroundColor = typedArray.getColor(R.styleable.ChartView_bgColor, Color.parseColor("#ffffff"));
        gridColor = typedArray.getColor(R.styleable.ChartView_gridColor, Color.parseColor("#e8e8e8"));
        textColor = typedArray.getColor(R.styleable.ChartView_labelColor, Color.parseColor("#ffffff"));
        typedArray.recycle();
        // 初始化画笔
        initPaints();
    }

    /**
     * xLabels are epoch milliseconds, since setPopWinData passes them to setTimeInMillis; yLabels
     * must be ascending, with the first at the bottom and the last at the top; values are parsed
     * with Float.parseFloat, so each one must be numeric.
     */
    public long[] xLabels;
    public int[] yLabels;
    public String[] values;

    //填充弹出框数据
    private void setPopWinData(int index) {
        // The time line uses hour:minute for the one-day interval and month-day-time for the
        // longer ones; xLabels is read at the same index as values, so the two arrays must line
        // up.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(xLabels[index]);
        if (day == DayInterval.DAY_1) {
            popTimeView.setText(DateFormatter.formatHourMinute(cal.getTime().getTime()));
        } else {
            popTimeView.setText(DateFormatter.formatMonthDayTime(cal.getTime().getTime()));
        }

        SpanUtils spanUtils = SpanUtils.with(popValueView);
        float temp1001 = 1001;
        // Nothing is appended for an absent (1001) reading, so no number or unit is shown for it.
        if(Float.parseFloat(values[index]) != temp1001){
            spanUtils.append(values[index] + " ").setFontSize(26, true).append(popValueUnit).setFontSize(18, true);
        }
        spanUtils.create();
    }

    /**
     * Maps each value to pixels: x is marginLeft plus index times xStep, and y is the value
     * clamped to the first and last y label, then placed in the chart height; a larger value gives
     * a smaller y because screen y grows downward.
     */
    private void getDataRoords() {
        float marginLeft = this.marginLeft;
        float marginTop = this.marginTop;
        //获取上下限
        float top = Float.parseFloat(yLabels[yLabels.length - 1] + "");
        float bottom = Float.parseFloat(yLabels[0] + "");
        float yRange = top - bottom;
        //获取坐标点
        for (int i = 0; i < values.length; i++) {

            points[i][0] = marginLeft + i * xStep;

            float currentValue = Float.parseFloat(values[i]);

            // 如果当前值大于 y 轴的最大值，则取 y 轴最大值
            if (currentValue > top) {
                currentValue = top;
            }
            // 如果当前值小于 y 轴的最小值，则取 y 轴最小值
            if (currentValue < bottom) {
                currentValue = bottom;
            }

            if (type == ChartType.OTHER) {
                // Linear scale: with yLabels 0..100 and chartHeight 500, a value of 30 lands at
                // marginTop + 500 - 0.3 * 500 = marginTop + 350.
                points[i][1] = marginTop + chartHeight - (currentValue - bottom) / yRange * chartHeight;
            } else if (type == ChartType.VOLTAGE) {
                // 电压模式按 11V、12V、13V、16V 分段，每段占图表四分之一高度
                if (currentValue <= 11f) {
                    // Voltage scale is piecewise, one quarter of the height per band: 16 maps to
                    // the top, 13 to one quarter down, 12 to half, 11 to three quarters, and 9 to
                    // the bottom; for example 11.5 gives (12 - 11.5) + 2 = 2.5 quarters down.
                    points[i][1] = chartHeight * ((11f - currentValue) / 2f + 3f) / 4f + marginTop;
                } else if (currentValue <= 12f) {
                    points[i][1] = chartHeight * ((12f - currentValue) / 1f + 2f) / 4f + marginTop;
                } else if (currentValue <= 13f) {
                    points[i][1] = chartHeight * ((13f - currentValue) / 1f + 1f) / 4f + marginTop;
                } else if (currentValue <= 16f) {
                    points[i][1] = chartHeight * ((16f - currentValue) / 3f + 0f) / 4f + marginTop;
                }
            }
        }
    }

    /**
     * Used as the popup's dismiss listener; it removes the indicator line by resetting the index
     * and asking for a redraw.
     */
    private void clearSelection() {
        selectedIndex = -1;
        postInvalidate();
    }

    /**
     * Builds the paints and the default data, then the popup; shaderPaint copies linePaint and
     * only gets its gradient shader at draw time in drawDataLines.
     */
    public final void initPaints() {
        // 初始化画笔并设置抗锯齿
        setBackgroundColor(backgroundColor);  // 设置背景颜色
        linePaint = new Paint();  // 用于绘制数据线
        gridPaint = new Paint();  // 用于绘制网格线
        textPaint = new Paint();  // 用于绘制文字

        linePaint.setAntiAlias(true);  // 抗锯齿，线条平滑
        gridPaint.setAntiAlias(true);  // 抗锯齿，网格平滑
        textPaint.setAntiAlias(true);  // 抗锯齿，文字平滑

        gridPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));  // 网格线宽
        gridPaint.setColor(gridColor);  // 网格线颜色

        linePaint.setStrokeWidth(SizeUtils.dp2px(1f));  // 数据线宽
        linePaint.setStrokeCap(Paint.Cap.ROUND);  // 线条端点样式
        linePaint.setTextSize(SizeUtils.dp2px(12f)); // 文字大小

        textPaint.setStrokeWidth(SizeUtils.dp2px(1f));  // 文字描边宽度
        textPaint.setColor(textColor);  // 文字颜色
        textPaint.setTextSize(SizeUtils.dp2px(12f)); // 文字大小

        indicatorPaint = new Paint(linePaint);
        indicatorPaint.setColor(dataColor);
        indicatorPaint.setStrokeWidth(SizeUtils.dp2px(1f));

        // Default data is 31 x slots, y labels 0, 10, … 100 and every value set to 1001, so a
        // fresh view draws only the grid and labels, with no line.
        xLabels = new long[31];
        yLabels = new int[11];
        values = new String[31];
        for (int i = 0; i < xLabels.length; i++) {
            xLabels[i] = i + 1;
        }
        for (int i = 0; i < yLabels.length; i++) {
            yLabels[i] = i * 10;
        }
        for (int i = 0; i < xLabels.length; i++) {
            values[i] = "1001";
        }

        initPopup();

        shaderPaint = new Paint(linePaint);
        int shaderColorStart = Color.parseColor("#662cb93c");
        int shaderColorEnd = Color.parseColor("#112cb93c");
        // The two shader colors are the top and bottom stops of the vertical gradient under the
        // line.
        shaders = new int[]{shaderColorStart, shaderColorEnd};
    }

    /**
     * 天数单位
     */
    public enum DayInterval {
        DAY_1(1),
        DAY_3(3),
        DAY_5(5);

        private final int day;

        DayInterval(int day) {
            this.day = day;
        }

        public static DayInterval[] allValues() {
            return new DayInterval[]{DAY_1, DAY_3, DAY_5};
        }
    }

    public enum ChartType {
        VOLTAGE(1),
        OTHER(2);

        private final int type;

        ChartType(int type) {
            this.type = type;
        }

        public static ChartType[] allValues() {
            return new ChartType[]{VOLTAGE, OTHER};
        }
    }

    /**
     * Must run after the view has a size and after the label arrays are set, since the steps
     * divide the usable area by the label count minus one; with 31 x labels and 900 px between the
     * margins, xStep is 900 / 30 = 30 px.
     */
    public final void computeLayout() {
        // 初始化边距
        marginLeft = SizeUtils.dp2px(40f);
        marginTop = SizeUtils.dp2px(10f);
        marginRight = SizeUtils.dp2px(10f);
        marginBottom = SizeUtils.dp2px(20f);

        // 计算x轴和y轴之间的步长
        xStep = (viewWidth - marginLeft - marginRight) / (xLabels.length - 1);
        yStep = (viewHeight - marginTop - marginBottom) / (yLabels.length - 1);

        chartWidth = xStep * (xLabels.length - 1);  // 计算图表的宽度
        chartHeight = yStep * (yLabels.length - 1);  // 计算图表的高度

        // Reallocated here so points matches values even if setData ran before the first measure.
        points = new float[values.length][2]; // 初始化坐标点数组，用于存储状态数据的坐标点。
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // computeLayout runs only from here, so setxLabel and setyLabel change the steps only
        // after the next measure pass.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        computeLayout();
    }

    public final void initPopup() {
        // Repeated calls reuse the existing popup and its views.
        if (popWindow != null) return;
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_freeze_pop, null);
        popTimeView = v.findViewById(R.id.tv_pop_time);
        popValueView = v.findViewById(R.id.tv_pop_value);
        popWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable together with outside-touchable lets a touch outside
        // the popup dismiss it, which in turn clears the selection.
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setFocusable(false);
        popWindow.setOutsideTouchable(true);
        popWindow.setOnDismissListener(this::clearSelection);
    }

    /**
     * Positions the popup relative to this view: 40 px to the right of the selected point and
     * lifted by two thirds of the view height; an already visible popup is moved with update
     * instead of being shown again.
     */
    public final void showPopup(int i) {
        if (popWindow == null) return;
        setPopWinData(i);
        if (popWindow.isShowing()) {
            popWindow.update((View) this, (int) (marginLeft + (i * xStep) + 40), -((int) (viewHeight / 1.5f)), -2, -2);
        } else {
            popWindow.showAsDropDown(this, (int) (marginLeft + (i * xStep) + 40), -((int) (viewHeight / 1.5f)));
        }
    }


    /**
     * Walks every x slot, drawing a label only where the xTimes and hour filters allow and a
     * vertical grid line at every slot when drawY is set.
     */
    public final void drawXAxis(Canvas canvas) {
        for (int i = 0; i < xLabels.length; i++) {
            if (i % xTimes != 0) continue;
            String label;
            if (day == DayInterval.DAY_1) {
                label = DateFormatter.formatHour(xLabels[i]);
                // A leading zero is stripped from the hour, so "08" becomes "8"; the last slot is
                // forced to "24" to close the day.
                if (label.startsWith("0")) label = label.replaceFirst("0", "");
                if (i == xLabels.length - 1) label = "24";
            } else {
                label = DateFormatter.formatMonthDay(xLabels[i]);
            }
            textPaint.getTextBounds(label, 0, label.length(), textBounds);
            float x;
            // The first label is left-aligned on its grid line, the last right-aligned, and the
            // others centered, so the end labels stay inside the chart.
            if (i == 0) {
                x = marginLeft;
            } else if (i == xLabels.length - 1) {
                x = marginLeft + (i * xStep) - textBounds.width();
            } else {
                x = marginLeft + (i * xStep) - (textBounds.width() >> 1);
            }
            //小时的数字
            int currentI = Integer.parseInt(DateFormatter.formatHour(xLabels[i]));
            if (day == DayInterval.DAY_1) {
                // 每隔 yTimes 小时显示一次，首尾始终显示
                if (currentI % yTimes == 0 || i == xLabels.length - 1 || i == 0) {
                    canvas.drawText(label, x, marginTop + chartHeight + textBounds.height() + 20f, textPaint);
                }
            } else {
                // 多天模式：仅在0点或最后一个点显示
                if (currentI == 0 || i == xLabels.length - 1) {
                    canvas.drawText(label, x, marginTop + chartHeight + textBounds.height() + 20f, textPaint);
                }
            }
            if (drawY) {
                canvas.drawLine(marginLeft + i * xStep, marginTop, marginLeft + i * xStep, marginTop + chartHeight, gridPaint);
            }
        }
    }

    /**
     * Draws from the top down: at i = 0 the last (largest) y label goes at marginTop, and each
     * next label drops one yStep; the text is nudged down by half its height to center it on its
     * grid line.
     */
    public final void drawYAxis(Canvas canvas) {
        // 循环绘制y轴标签
        for (int i = 0; i < yLabels.length; i++) {
            textPaint.getTextBounds(yLabels[yLabels.length - 1 - i] + unit, 0, (yLabels[yLabels.length - 1 - i] + unit).length(), textBounds);
            canvas.drawText(yLabels[yLabels.length - 1 - i] + unit, 20f, marginTop + yStep * i + (textBounds.height() >> 1), textPaint);
            canvas.drawLine(marginLeft, marginTop + yStep * i, marginLeft + chartWidth, marginTop + yStep * i, gridPaint);
        }
    }

    /**
     * Returns 1001 untouched for an absent reading, and otherwise clamps inclusively to the first
     * and last y labels; with labels 0..100, -5 gives 0 and 120 gives 100.
     */
    public final float getClampedValue(int index) {
        int firstY = yLabels[0];
        int lastY = yLabels[yLabels.length - 1];
        float currentValue = Float.parseFloat(values[index]);
        float temp1001 = 1001;
        // 如果当前值是 1001，则不处理，直接返回原值
        if (currentValue == temp1001) {
            return 1001;
        }
        // 如果当前电压值小于 y 轴的最小值，则取 y 轴最小值
        if (currentValue <= firstY) {
            return firstY;
        }

        // 如果当前电压值大于 y 轴的最大值，则取 y 轴最大值
        if (currentValue >= lastY) {
            return lastY;
        }
        // 正常情况返回原值
        return currentValue;
    }


    /**
     * Recomputes the pixel points, then walks neighbouring pairs: a pair of present readings gets
     * a line segment plus a filled trapezoid down to the chart bottom, while a present reading
     * with absent readings on both sides gets a small dot so it stays visible.
     */
    public final void drawDataLines(Canvas canvas) {
        getDataRoords();

        linePaint.setColor(dataColor);
        // The gradient runs from the chart top to the chart bottom and is rebuilt each draw, so a
        // changed chart height or shader colors take effect on the next draw.
        shaderPaint.setShader(new LinearGradient(0, marginTop, 0, marginTop + chartHeight, shaders[0], shaders[1], Shader.TileMode.CLAMP));

        Path path = new Path();
        for (int i = 0; i < values.length - 1; i++) {
            float currentValueY = getClampedValue(i);
            float nextValueY = getClampedValue(i + 1);
            float temp1001 = 1001;
            // 如果当前值和下一个值都是 1001，则跳过绘制
            if (currentValueY == temp1001 && nextValueY == temp1001) {
                continue;  // 跳过该段绘制
            }

            float x = points[i][0];
            float y = points[i][1];
            float nextX = points[i + 1][0];
            float nextY = points[i + 1][1];

            float firstY = yLabels[0];
            // 处理临界值情况
            if (currentValueY >= firstY && nextValueY >= firstY && currentValueY != temp1001 && nextValueY != temp1001) {
                // 如果当前值和下一个值都大于或等于第一个Y标签，则绘制线条
                canvas.drawLine(x, y, nextX, nextY, linePaint);

                // 画线下方的渐变填充
                path.reset();
                path.moveTo(x, y);
                path.lineTo(nextX, nextY);
                path.lineTo(nextX, marginTop + chartHeight);
                path.lineTo(x, marginTop + chartHeight);
                path.close();
                canvas.drawPath(path, shaderPaint);
            } else if (currentValueY >= firstY && nextValueY == 1001) {
                // 如果当前值大于或等于第一个值，且下一个值为1001，则判断上一个值是否为1001
                float prevValue = i > 0 ? getClampedValue(i - 1) : 1001;
                if (prevValue == 1001) {
                    // 如果上一个值为1001，且当前值有效，绘制一个点
                    float radius = 5;
                    canvas.drawCircle(x, y, radius, linePaint);
                }
            } else if (nextValueY >= firstY && currentValueY == 1001) {
                // 如果下一个值大于或等于第一个值，且当前值为1001，则判断下下一个值是否为1001
                float nextNextValue = i + 2 < values.length ? getClampedValue(i + 2) : 1001;
                if (nextNextValue == 1001) {
                    // 如果下下一个值为1001，且下一个值有效，绘制一个点
                    float radius = 5;
                    canvas.drawCircle(nextX, nextY, radius, linePaint);
                }
            }
        }
    }

    /**
     * Drawn last in onDraw so the indicator line sits over the data line; nothing is drawn while
     * selectedIndex is -1.
     */
    public final void drawIndicator(Canvas canvas) {
        indicatorPaint.setColor(dataColor);
        if (selectedIndex > -1) {
            canvas.drawLine(marginLeft + selectedIndex * xStep, marginTop, marginLeft + selectedIndex * xStep, marginTop + chartHeight, indicatorPaint);
        }
    }

    public void setClickPosition(ClickListener listener) {
    }

    public interface ClickListener {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawXAxis(canvas);
        drawYAxis(canvas);
        drawDataLines(canvas);
        drawIndicator(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 根据开关变量控制是否显示弹出框
        if (!showClickPop) return super.onTouchEvent(event);
        try {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    float xx = event.getX();
                    if (!(xx < marginLeft || xx > viewWidth - marginRight)) {
                        // The division truncates: a touch at marginLeft + 2.6 * xStep selects
                        // index 2.
                        int i = (int) ((xx - marginLeft) / xStep);
                        float temp1001 = 1001;
                        if (Float.parseFloat(values[i]) == temp1001) {
                            if (popWindow != null && popWindow.isShowing())
                                popWindow.dismiss();
                            return true;
                        }
                        selectedIndex = i;
                        postInvalidate();
                        showPopup(selectedIndex);
                    }
                    // Returning true for DOWN keeps MOVE events coming, so dragging updates the
                    // selection.
                    return true;

                case MotionEvent.ACTION_UP:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replaces the data and resizes points to match; it does not reset selectedIndex or the popup.
     */
    public void setData(String[] values) {
        this.values = values;
        points = new float[values.length][2];
        postInvalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Changing the label arrays does not recompute xStep or yStep until the next measure pass.
     */
    public void setyLabel(int[] yLabels) {
        this.yLabels = yLabels;
    }

    public void setxLabel(long[] xLabels) {
        this.xLabels = xLabels;
    }

    public void setDataColor(int dataColor) {
        this.dataColor = dataColor;
    }

    public void setDrawy(boolean drawy) {
        this.drawY = drawy;
    }

    public void setPopValueUnit(String popValueUnit) {
        this.popValueUnit = popValueUnit;
    }

    public void setDay(DayInterval day) {
        this.day = day;
    }

    public void setType(ChartType type) {
        this.type = type;
    }

    public void setxTimes(int times) {
        this.xTimes = times;
    }

    /**
     * Sets yTimes, the hour filter used by drawXAxis in the one-day mode.
     */
    public void setTimes(int times) {
        this.yTimes = times;
    }

    public void setShaders(int[] shaders) {
        this.shaders = shaders;
    }

    public void setShowClickPop(boolean showClickPop) {
        this.showClickPop = showClickPop;
    }
}
