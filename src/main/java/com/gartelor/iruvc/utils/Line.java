/*
 * Holds a segment as two Point references; the no-arg constructor leaves both null.
 */
package com.gartelor.iruvc.utils;

import android.graphics.Point;

/**
 * @ClassName Line
 * @Description 线类，由起点和终点组成
 */
public class Line {
    /**
     * 起点和终点
     */
    public Point start, end;

    /**
     * constructor
     */
    public Line(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    public Line() {
    }

    /**
     * 复制另一条线的起点和终点
     */
    public Line(Line line) {
        // Copies references only, so both lines then share the same Point objects.
        this.start = line.start;
        this.end = line.end;
    }
}
