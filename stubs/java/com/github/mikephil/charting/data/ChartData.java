/*
 * Stands for MPAndroidChart v3.1.0 (JitPack only) ChartData: the data sets of a chart and the
 * bounds of their entries. setValueTextColor (of the sets held now), getDataSetByIndex (null
 * when out of range), addDataSet, notifyDataChanged (recomputes the bounds).
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class ChartData {

    public final List<LineDataSet> dataSets = new ArrayList<>();
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;
    public int entryCount;

    public void setValueTextColor(int color) {
        for (LineDataSet set : dataSets) {
            set.setValueTextColor(color);
        }
    }

    public LineDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public void addDataSet(LineDataSet set) {
        // A null set is added in this stub and makes notifyDataChanged throw, unlike
        // MPAndroidChart, which ignores it.
        dataSets.add(set);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        entryCount = 0;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.entries) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
            entryCount += set.entries.size();
        }
        if (entryCount == 0) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }
}
