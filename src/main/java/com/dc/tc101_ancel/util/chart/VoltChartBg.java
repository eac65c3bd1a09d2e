/*
 * Draws a fixed background grid for a voltage chart: evenly spaced vertical lines and one
 * horizontal line per ordinate label, with the labels in a column on the left. initPaints sets the
 * paints, default size and the space reserved for the left labels, onMeasure settles the size, and
 * drawGrid lays everything out from the measured width and height. The labels are given bottom to
 * top and drawn top to bottom, so the last label sits on the top line.
 */
package com.dc.tc101_ancel.util.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.dc.tc101_ancel.R;

/**
 * 电压图表背景网格
 */
public class VoltChartBg extends View {

    public int abscissaCount; // 默认x轴绘制6个线条，可以通过 setAbscissaNem 修改

    public Paint gridPaint;
    public Paint labelPaint;

    public int maxWidth;
    public int maxHeight;

    public String[] ordinateLabels = {"9v", "11v", "12v", "13v", "15v"}; // 默认数据
    public float labelTextSize; // y轴坐标轴显示数字所占的高度,即 labelPaint 的 textsize
    public float textHeight; // 底部 text 的高度
    public float leftTextWidth; // 左侧文字的宽度
    public float padding; // 留点距离,防止左侧y轴坐标轴显示数字被截取
    public int measuredWidth; // view 实际宽度
    public int measuredHeight; // view 实际高度

    public VoltChartBg(Context context) {
        this(context, null);
    }

    public VoltChartBg(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoltChartBg(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    /**
     * Sets up both paints and the layout sizes; leftTextWidth depends on labelPaint's text size,
     * so it is measured only after the paint is configured.
     */
    public final void initPaints(Context ctx) {
        abscissaCount = 6;
        int colorGrid = ctx.getResources().getColor(R.color.volt_grid_line);
        float textSizeSp = SizeUtils.sp2px(12);

        // 画线的画笔
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(colorGrid);
        //线条两端不延长
        gridPaint.setStrokeCap(Paint.Cap.BUTT);
        //线条宽度
        gridPaint.setStrokeWidth(2);

        // 画坐标的画笔
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设置颜色
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // 设置字体大小
        labelPaint.setTextSize(textSizeSp);

        // view 的默认宽高
        maxWidth = SizeUtils.dp2px(300);
        maxHeight = SizeUtils.dp2px(200);
        textHeight = labelPaint.getTextSize();
        labelTextSize = textHeight;
        leftTextWidth = getLeftTextMaxWidth();
        padding = SizeUtils.dp2px(3);
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST takes the smaller of the default and the limit, and
     * UNSPECIFIED keeps the default; for example, AT_MOST 250 against a default of 300 gives 250.
     */
    public final int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is used for drawing and is also set as the view's measured dimension.
        measuredHeight = measureSize(maxHeight, heightMeasureSpec);
        measuredWidth = measureSize(maxWidth, widthMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
    }

    /**
     * The grid area starts after the left label column plus padding and leaves one text height at
     * the bottom and one label size plus padding at the top.
     */
    public final void drawGrid(Canvas canvas) {
        // 画竖线 ：左边留出 gridLabelWidth
        for (int i = 0; i < abscissaCount; i++) {
            // Vertical lines split the width right of the labels into abscissaCount - 1 equal
            // gaps, so the first line sits on the grid's left edge and the last on the view's
            // right edge.
            float x1 = leftTextWidth + padding + i * (measuredWidth - leftTextWidth - padding) / (abscissaCount-1);
            float y1 = labelTextSize + padding;
            float x2 = leftTextWidth + padding + i * (measuredWidth - leftTextWidth - padding) / (abscissaCount-1);
            float y2 = measuredHeight - textHeight - padding;
            canvas.drawLine(x1, y1, x2, y2, gridPaint);
        }
        // 画横线并标记坐标信息 ：下面留出 gridLabelHeight
        for (int i = 0; i < ordinateLabels.length; i++) {
            float x1 = leftTextWidth + padding;
            // Rows split the remaining height into label count minus one gaps: with a height of
            // 600, text heights of 36 and padding 9, 510 px is split into four gaps of 127.5,
            // giving rows at 45, 172.5, 300, 427.5 and 555.
            float y1 = labelTextSize + padding + i * (measuredHeight - labelTextSize - textHeight - padding * 2) / (ordinateLabels.length - 1);
            float x2 = measuredWidth;
            float y2 = labelTextSize + padding + i * (measuredHeight - labelTextSize - textHeight - padding * 2) / (ordinateLabels.length - 1);
            canvas.drawLine(x1, y1, x2, y2, gridPaint);

            //y 轴的坐标
            float labelX = leftTextWidth / 2;
            float labelY = labelTextSize + padding + i * (measuredHeight - labelTextSize - textHeight - padding * 2) / (ordinateLabels.length - 1);
            canvas.drawText(ordinateLabels[ordinateLabels.length - 1 - i], labelX, labelY, labelPaint);
        }
    }

    //左侧文字的最大宽度
    public float getLeftTextMaxWidth() {
        String str = "1200V";
        return labelPaint.measureText(str);
    }

    //x 轴 几条线
    public void setAbscissaNem(int num) {
        abscissaCount = num;
    }

    /**
     * Replaces the ordinate labels, bottom first, and requests a redraw.
     */
    public void setOrdinateValues(String[] ov) {
        ordinateLabels = ov;
        postInvalidate();
    }
}
