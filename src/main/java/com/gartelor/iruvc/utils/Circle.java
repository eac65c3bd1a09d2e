/*
 * Holds a centre point and an integer radius, both fixed at construction; the Point is stored by
 * reference, not copied.
 */
package com.gartelor.iruvc.utils;

import android.graphics.Point;

/**
 * @ClassName Circle
 * @Description 圆类，由圆心和半径组成
 */
public class Circle {
    private final Point center;
    private final int radius;

    public Circle(Point center, int radius) {
        this.center = center;
        this.radius = radius;
    }

    public Point getCenter() {
        return center;
    }

    public int getRadius() {
        return radius;
    }
}
